/*
 * Drives a video view backed by a MediaPlayer-based player through Robolectric's shadow media
 * player, checking play, pause, resume, completion, replay, error and audio-focus handling, plus
 * the manager that holds views by tag. Before each test, setUp registers the clip with the shadow
 * player, installs the global player config and builds a fresh view whose state changes go into a
 * shared list. Time moves only when idle advances the main looper's clock, so later assertions see
 * the callbacks the shadow player scheduled. The last three tests check the size measurer, the
 * orientation listener and the chunked media data source on their own.
 */
package xyz.doikki.videoplayer.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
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

import unnamed.AssetMediaDataSource;
import unnamed.AudioFocusHelper;
import unnamed.DebugConfig;
import unnamed.LoaderFactory;
import unnamed.OrientationListener;
import unnamed.PlayerConfig;
import unnamed.TextureRenderViewFactory;
import unnamed.VideoPlayer2;
import unnamed.VideoSizeMeasurer;
import unnamed.VideoViewManager;

/** Video playback: MyVideoView over VideoPlayer2 (MediaPlayer), set up the way AnswerVideoView does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoPlaybackTest {
    private static final String URL = "http://127.0.0.1/clip.mp4";
    private Context context;
    private MyVideoView<VideoPlayer2> view;
    /**
     * Every play state the view reports, in order, so a test can check both the latest state and
     * one passed on the way.
     */
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Gives the shadow player a 3000 ms clip with a 10 ms preparation delay for this URL; the
        // shadow player works from media info registered this way.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(URL), null),
                new ShadowMediaPlayer.MediaInfo(3000, 10));
        // The global config is installed before the view is created.
        VideoViewManager.initConfig(PlayerConfig.builder().setProgressManager(DebugConfig.progressManager())
                .setPlayerFactory(LoaderFactory.getDuration())
                .setRenderViewFactory(TextureRenderViewFactory.create()).build());
        view = new MyVideoView<>(context);
        view.setScreenScaleType(6);
        view.setLooping(false);
        view.addOnPlayStateChangeListener(states::add);
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due, which is how
     * preparation, completion and scheduled errors get delivered.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsPausesResumesAndReleasesThroughTheManager() {
        view.play(null, URL);
        // 50 ms is past the 10 ms preparation delay, so the view has reached playing.
        idle(50);
        assertTrue(view.isPlaying());
        assertEquals(URL, view.getUrl());
        assertEquals(MyVideoView.STATE_PLAYING, (int) states.get(states.size() - 1));
        assertTrue(states.contains(MyVideoView.STATE_PREPARING));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Starting playback must have asked the AudioManager for focus.
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());

        view.pause();
        assertFalse(view.isPlaying());
        assertEquals(MyVideoView.STATE_PAUSED, view.getCurrentPlayState());
        view.resume();
        assertTrue(view.isPlaying());

        VideoViewManager manager = VideoViewManager.getInstance();
        manager.putVideoView(view, "exam");
        assertTrue(manager.isPlaying("exam"));
        // Releasing through the manager both drops the "exam" entry and returns the view to idle.
        manager.releaseAndRemove("exam");
        assertNull(manager.getVideoView("exam"));
        assertEquals(MyVideoView.STATE_IDLE, view.getCurrentPlayState());
    }

    @Test
    public void completesWithoutLoopingAndReplaysFromTheStart() {
        view.play(null, URL);
        // 4000 ms runs past the 3000 ms clip; with looping off the view stops in the completed
        // state.
        idle(4000);
        assertEquals(MyVideoView.STATE_PLAYBACK_COMPLETED, view.getCurrentPlayState());
        assertFalse(view.isPlaying());

        view.replay();
        idle(50);
        assertTrue(view.isPlaying());
    }

    @Test
    public void aReadErrorDuringPlaybackEndsInError() {
        String broken = "http://127.0.0.1/broken.mp4";
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 10);
        // At 500 ms into playback the shadow player raises what=1 (MEDIA_ERROR_UNKNOWN) with extra
        // -1004 (MEDIA_ERROR_IO); idling 1000 ms covers the 10 ms preparation plus that offset.
        info.scheduleErrorAtOffset(500, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(broken), null), info);
        view.play(null, broken);
        idle(1000);
        assertEquals(MyVideoView.STATE_ERROR, view.getCurrentPlayState());
    }
    @Test
    public void losingAudioFocusPausesAndRegainingItResumes() {
        view.play(null, URL);
        idle(50);
        AudioFocusHelper focus = new AudioFocusHelper(view);
        // A transient loss should pause; the later gain should restart playback. Each 10 ms idle
        // lets any posted work run.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle(10);
        assertFalse(view.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle(10);
        assertTrue(view.isPlaying());
    }

    @Test
    public void resumingAfterAPauseAsksForAudioFocusAgain() {
        view.play(null, URL);
        idle(50);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Object first = shadowOf(audio).getLastAudioFocusRequest();
        view.pause();
        view.resume();
        // A new request object shows that resume asked for focus again instead of relying on the
        // first grant.
        assertNotSame(first, shadowOf(audio).getLastAudioFocusRequest());
    }

    @Test
    public void sizeMeasuringKeepsTheClipShapeAndHonoursRotation() {
        VideoSizeMeasurer measurer = new VideoSizeMeasurer();
        measurer.setVideoSize(1920, 1080);
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        // The 16:9 clip keeps its shape in a 1080 x 1920 box: height = 1080 * 1080 / 1920 = 607.5,
        // truncated to 607.
        assertArrayEquals(new int[]{1080, 607}, measurer.measure(width, height));
        measurer.setVideoRotation(90);
        // With a 90° rotation the specs are passed swapped (1920 wide, 1080 high), yet the result
        // is the same 1080 x 607.
        assertArrayEquals(new int[]{1080, 607}, measurer.measure(height, width));
        measurer.setVideoRotation(0);
        measurer.setScreenScale(4);
        // With scale type 4 the result is the full 1920 x 1080, not the shape-kept 1080 x 607.
        assertArrayEquals(new int[]{1920, 1080}, measurer.measure(width, height));
    }

    @Test
    public void orientationChangesAreReportedAtMostEvery300Ms() {
        OrientationListener listener = new OrientationListener(context);
        List<Integer> seen = new ArrayList<>();
        listener.setOnOrientationChangeListener(seen::add);
        listener.onOrientationChanged(90);
        // This second change comes straight after the first, inside 300 ms, so it must not be
        // reported.
        listener.onOrientationChanged(180);
        assertEquals(1, seen.size());
        assertEquals(90, (int) seen.get(0));
    }

    @Test
    public void aMediaDataSourceGivesTheClipToItsLastByte() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(clip.toPath(), bytes);
        AssetMediaDataSource source = new AssetMediaDataSource(new AssetFileDescriptor(
                ParcelFileDescriptor.open(clip, ParcelFileDescriptor.MODE_READ_ONLY), 0, bytes.length));
        assertEquals(bytes.length, source.getSize());
        // read in chunks the way a player does, until the source reports the end
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[3];
        int n;
        // With a 3-byte buffer and 5 bytes: offset 0 gives 3, offset 3 gives 2, and offset 5 is
        // the end, where readAt returns 0 or less and the loop stops.
        while ((n = source.readAt(read.size(), buffer, 0, buffer.length)) > 0) {
            read.write(buffer, 0, n);
        }
        assertArrayEquals(bytes, read.toByteArray());
    }
}
