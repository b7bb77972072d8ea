/*
 * Pauses and resumes a MyVideoView as Android audio focus moves. requestFocus asks AudioManager
 * for full focus on the music stream. The system then calls onAudioFocusChange, which skips
 * repeats of the stored state and posts the work to the main thread. There handleFocusChange
 * starts or pauses the view, or restores its volume. pendingResume and pausedByFocus record why
 * playback should restart when focus comes back, and abandonFocus clears both the request and the
 * stored state.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.MyVideoView;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    //声音焦点状态：未获得
    private static final int AUDIOFOCUS_NONE = 0;
    //声音焦点状态：获得
    private static final int AUDIOFOCUS_GAIN = 1;

    /**
     * A weak reference lets the view be collected while this helper lives on; handleFocusChange
     * then does nothing.
     */
    private WeakReference<MyVideoView> videoViewRef;
    private AudioManager audioManager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    //丢失声音焦点后，播放器是否处于播放状态
    private boolean pausedByFocus = false;
    //当前声音焦点状态
    private int focusState = AUDIOFOCUS_NONE;
    //请求声音焦点未成功，获得焦点后是否恢复播放
    private boolean pendingResume = false;

    public AudioFocusHelper(@NonNull MyVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        // Looked up through the application context; if it is null, requestFocus and abandonFocus
        // return without doing anything.
        audioManager = (AudioManager) videoView.getContext().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求获得声音焦点
     */
    public void requestFocus() {
        if (focusState == AUDIOFOCUS_GAIN)
            return;
        if (audioManager == null) {
            return;
        }
        int status = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == status) {
            focusState = AUDIOFOCUS_GAIN;
        } else {
            // A denied request is remembered, so a later gain callback starts playback.
            pendingResume = true;
        }
    }

    /**
     * 放弃声音焦点
     */
    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        pendingResume = false;
        focusState = AUDIOFOCUS_NONE;
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Compared with system focus codes; AudioManager.AUDIOFOCUS_GAIN is 1, the same value as
        // the local gain constant.
        if (focusState == focusChange) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });
        // Set at once, before the posted task runs, so an identical second callback is dropped
        // even while the first is still queued.
        focusState = focusChange;
    }

    /**
     * 处理声音焦点变化
     *
     * @param focusChange focusChange
     */
    private void handleFocusChange(final int focusChange) {
        MyVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Example: the view plays, a transient loss pauses it and sets pausedByFocus, then
                // the next gain starts it and clears both flags.
                if (pendingResume || pausedByFocus) {
                    videoView.start();
                    pendingResume = false;
                    pausedByFocus = false;
                }
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Only a view that is playing is paused and flagged, so a view the user had
                // already paused is not restarted on gain.
                if (videoView.isPlaying()) {
                    pausedByFocus = true;
                    videoView.pause();
                }
                // Any other focus code, such as a duck-able loss, matches no case and changes
                // nothing.
                break;
        }
    }

}
