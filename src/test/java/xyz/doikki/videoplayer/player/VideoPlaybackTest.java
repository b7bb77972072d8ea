package xyz.doikki.videoplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.DebugConfig;
import unnamed.LoaderFactory;
import unnamed.PlayerConfig;
import unnamed.TextureRenderViewFactory;
import unnamed.VideoPlayer2;
import unnamed.VideoViewManager;

/** Video playback: MyVideoView over VideoPlayer2 (MediaPlayer), set up the way AnswerVideoView does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoPlaybackTest {
    private static final String URL = "http://127.0.0.1/clip.mp4";
    private Context context;
    private MyVideoView<VideoPlayer2> view;
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(URL), null),
                new ShadowMediaPlayer.MediaInfo(3000, 10));
        VideoViewManager.initConfig(PlayerConfig.builder().setProgressManager(DebugConfig.progressManager())
                .setPlayerFactory(LoaderFactory.getDuration())
                .setRenderViewFactory(TextureRenderViewFactory.create()).build());
        view = new MyVideoView<>(context);
        view.I1IlII(6);
        view.lliIIliliI(false);
        view.i1IIIill(states::add);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsPausesResumesAndReleasesThroughTheManager() {
        view.li1i1li(null, URL);
        idle(50);
        assertTrue(view.isPlaying());
        assertEquals(URL, view.liIil1lI1());
        assertEquals(MyVideoView.STATE_PLAYING, (int) states.get(states.size() - 1));
        assertTrue(states.contains(MyVideoView.STATE_PREPARING));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());

        view.pause();
        assertFalse(view.isPlaying());
        assertEquals(MyVideoView.STATE_PAUSED, view.getCurrentPlayState());
        view.lilI1II1I();
        assertTrue(view.isPlaying());

        VideoViewManager manager = VideoViewManager.getInstance();
        manager.putVideoView(view, "exam");
        assertTrue(manager.isPlaying("exam"));
        manager.releaseAndRemove("exam");
        assertNull(manager.getVideoView("exam"));
        assertEquals(MyVideoView.STATE_IDLE, view.getCurrentPlayState());
    }

    @Test
    public void completesWithoutLoopingAndReplaysFromTheStart() {
        view.li1i1li(null, URL);
        idle(4000);
        assertEquals(MyVideoView.STATE_PLAYBACK_COMPLETED, view.getCurrentPlayState());
        assertFalse(view.isPlaying());

        view.iiIlil();
        idle(50);
        assertTrue(view.isPlaying());
    }

    @Test
    public void aReadErrorDuringPlaybackEndsInError() {
        String broken = "http://127.0.0.1/broken.mp4";
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 10);
        info.scheduleErrorAtOffset(500, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(broken), null), info);
        view.li1i1li(null, broken);
        idle(1000);
        assertEquals(MyVideoView.STATE_ERROR, view.getCurrentPlayState());
    }
}
