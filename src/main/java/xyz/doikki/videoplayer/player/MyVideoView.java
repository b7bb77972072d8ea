/*
 * A FrameLayout that plays one video at a time through a player and a render view built from the
 * global VideoViewManager config. play() stores the url and path. startPlay then creates the
 * player, attaches a fresh render view to the inner container, starts async preparation and
 * reports PLAYER_NORMAL. The player calls back into this view through onPrepared, onInfo,
 * onCompletion, onError and onVideoSizeChanged. Every play-state change goes through setPlayState,
 * which stores the state and tells each listener. Positions are saved per url in the configured
 * TimingTracker on pause and release and read back before preparing, so playing a url again starts
 * where it stopped.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdProvider2;
import unnamed.AudioFocusHelper;
import unnamed.BasePlayer;
import unnamed.PlayerConfig;
import unnamed.ProviderBase;
import unnamed.ThumbnailView;
import unnamed.TimingTracker;
import unnamed.VideoViewManager;

/**
 * A video view over a {@link BasePlayer} made by the configured player factory, drawn by the configured
 * render view ({@link VideoViewManager#getConfig()}).
 */
public class MyVideoView<P extends BasePlayer> extends FrameLayout implements BasePlayer.PlayerEventListener {
    /**
     * isInPlaybackState treats every state except ERROR, IDLE, PREPARING and PLAYBACK_COMPLETED as
     * one the player can be started or paused in.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /**
     * The only player state this view reports. startPlay sends it each time playback is built.
     */
    public static final int PLAYER_NORMAL = 10;

    /** Told of each play state (STATE_*). */
    public interface OnPlayStateChangeListener {
        void onPlayStateChanged(int playState);
    }

    /** Told of the player (screen) state (PLAYER_*). */
    public interface OnPlayerStateChangeListener {
        void onPlayerStateChanged(int playerState);
    }

    protected P mMediaPlayer;
    protected AdProvider2<P> mPlayerFactory;
    protected ProviderBase mRenderViewFactory;
    protected ThumbnailView mRenderView;
    protected FrameLayout mPlayerContainer;
    protected TimingTracker mProgressManager;
    protected AudioFocusHelper mAudioFocusHelper;
    protected boolean mEnableAudioFocus;

    protected String mUrl;
    protected String mPlayPath;
    /**
     * Position to seek to once prepared. It is loaded from the progress tracker and set to 0 on
     * completion, replay and release.
     */
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mScreenScaleType;
    protected boolean mLooping;
    protected boolean mMute;

    /**
     * Listeners are kept unique by a contains check and notified over a copy of the list, so a
     * listener may add listeners during its call without a ConcurrentModificationException.
     */
    private final List<OnPlayStateChangeListener> mStateListeners = new ArrayList<>();
    private final List<OnPlayerStateChangeListener> mPlayerStateListeners = new ArrayList<>();

    public MyVideoView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The config is read once here, so later changes to the global config do not reach views
        // already built.
        PlayerConfig config = VideoViewManager.getConfig();
        mEnableAudioFocus = config.enableAudioFocus;
        mProgressManager = config.progressManager;
        mPlayerFactory = config.playerFactory;
        mScreenScaleType = config.screenScaleType;
        mRenderViewFactory = config.renderViewFactory;
        mPlayerContainer = new FrameLayout(context);
        // Render views go into this inner container, so they can be swapped at index 0 without
        // touching the view's other children.
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Plays path (a cached copy, or null) of url from the start. */
    public void play(String path, String url) {
        // Releasing the old player first also saves its progress and fires STATE_IDLE before the
        // new clip starts.
        if (mMediaPlayer != null) {
            release();
        }
        mUrl = url;
        // A null or empty path falls back to the url. Progress is always keyed by the url, even
        // when a local copy is played.
        mPlayPath = TextUtils.isEmpty(path) ? url : path;
        startPlay();
    }

    protected void startPlay() {
        if (mEnableAudioFocus) {
            mAudioFocusHelper = new AudioFocusHelper(this);
        }
        if (mProgressManager != null && mUrl != null) {
            // Restores this url's saved position, and onPrepared seeks there when it is above 0.
            mCurrentPosition = mProgressManager.getDuration(mUrl);
        }
        // The order matters: the player must exist before addDisplay passes it to the render view,
        // and both must be set up before preparation starts.
        initPlayer();
        addDisplay();
        startPrepare();
        setPlayerState(PLAYER_NORMAL);
    }

    protected void initPlayer() {
        // A new player is made for each start, and this view registers itself so the player's
        // events reach the callbacks below.
        mMediaPlayer = mPlayerFactory.createAd(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        setPlayerOptions();
    }

    private void setPlayerOptions() {
        mMediaPlayer.setLooping(mLooping);
        // Mute is applied as zero volume on both channels. replay applies it again after reset.
        float volume = mMute ? 0.0f : 1.0f;
        mMediaPlayer.setVolume(volume, volume);
    }

    protected void addDisplay() {
        // The old render view is removed and released before a new one is made, so the container
        // holds only one.
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory.createProvider(getContext());
        mRenderView.setHolder(mMediaPlayer);
        mRenderView.setScaleType(mScreenScaleType);
        // Index 0 places the video under any other child of the container.
        mPlayerContainer.addView(mRenderView.getView(), 0, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected boolean startPrepare() {
        // With no path, nothing is prepared and the play state is left as it was.
        if (TextUtils.isEmpty(mPlayPath)) {
            return false;
        }
        setPlayState(STATE_PREPARING);
        mMediaPlayer.setDataSource(mPlayPath, null);
        mMediaPlayer.prepareAsync();
        return true;
    }

    /** Starts playing: from the start when idle, else from where it stands. */
    public void start() {
        // IDLE, or no player at all, means a full rebuild, as after release(). A leftover player
        // is released first. Any other playable state just restarts the existing player.
        if (mCurrentPlayState == STATE_IDLE || mMediaPlayer == null) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            startPlay();
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            if (mAudioFocusHelper != null && !mMute) {
                mAudioFocusHelper.requestFocus();
            }
        }
    }

    public void pause() {
        // Progress is saved only when a pause actually happens, so pausing an already paused clip
        // records nothing.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            saveProgress();
            if (mAudioFocusHelper != null && !mMute) {
                mAudioFocusHelper.abandonFocus();
            }
        }
    }

    /** Resumes a paused clip. */
    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            if (mAudioFocusHelper != null && !mMute) {
                mAudioFocusHelper.requestFocus();
            }
        }
    }

    /** Plays the current clip again from its start. */
    public void replay() {
        // Cleared first so that onPrepared does not seek back to the saved progress.
        mCurrentPosition = 0;
        if (mMediaPlayer == null) {
            startPlay();
            return;
        }
        // Reuses the same player after reset. Looping and volume are set again, and the same path
        // is prepared anew.
        mMediaPlayer.reset();
        addDisplay();
        setPlayerOptions();
        startPrepare();
    }

    /** Releases the player and its render view. */
    public void release() {
        // Releasing twice does nothing, so no second STATE_IDLE is fired.
        if (mCurrentPlayState == STATE_IDLE && mMediaPlayer == null) {
            return;
        }
        // Saved before the player is freed, because the position is read from the player.
        saveProgress();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        if (mAudioFocusHelper != null) {
            mAudioFocusHelper.abandonFocus();
            mAudioFocusHelper = null;
        }
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    private void saveProgress() {
        if (mProgressManager != null && mMediaPlayer != null && mUrl != null
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED) {
            mProgressManager.record(mUrl, mMediaPlayer.getCurrentPosition());
        }
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    /** The url being played. */
    public String getUrl() {
        return mUrl;
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.setScaleType(screenScaleType);
        }
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public boolean isMute() {
        return mMute;
    }

    /**
     * Reaches only the current player. A new player takes its volume from mMute in
     * setPlayerOptions.
     */
    public void setVolume(float left, float right) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(left, right);
        }
    }

    public void addOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
    }

    public void addOnPlayerStateChangeListener(OnPlayerStateChangeListener listener) {
        if (listener != null && !mPlayerStateListeners.contains(listener)) {
            mPlayerStateListeners.add(listener);
        }
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        for (OnPlayStateChangeListener listener : new ArrayList<>(mStateListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        for (OnPlayerStateChangeListener listener : new ArrayList<>(mPlayerStateListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        // A position of 0 plays from the start with no seek.
        if (mCurrentPosition > 0) {
            mMediaPlayer.seekTo(mCurrentPosition);
        }
        // Audio focus is requested when preparation finishes unless the view is muted, even before
        // start() is called.
        if (mAudioFocusHelper != null && !mMute) {
            mAudioFocusHelper.requestFocus();
        }
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        if (mProgressManager != null && mUrl != null) {
            // Records 0, so the next play of this url starts from the beginning.
            mProgressManager.record(mUrl, 0);
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (mRenderView != null) {
            // The scale type is applied again before the new size, so the measurer lays out with
            // both.
            mRenderView.setScaleType(mScreenScaleType);
            mRenderView.setSize(width, height);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        // BasePlayer info codes map to play states, and VIDEO_RENDERING_START is reported as
        // PLAYING. INFO_CUSTOM's extra is passed to the render view as a rotation in degrees.
        // Other codes are ignored.
        switch (what) {
            case BasePlayer.BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case BasePlayer.BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case BasePlayer.VIDEO_RENDERING_START:
                setPlayState(STATE_PLAYING);
                break;
            case BasePlayer.INFO_CUSTOM:
                if (mRenderView != null) {
                    mRenderView.setOrientation(extra);
                }
                break;
        }
    }
}
