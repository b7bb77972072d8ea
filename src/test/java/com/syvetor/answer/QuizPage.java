package com.syvetor.answer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import wendu.dsbridge.DWebView;

/**
 * The quiz screen as the launched MainActivity shows it (the fragment from its route's navigation(): the service's own
 * route name is hidden), its page loaded, and the page's bridge calls (dsbridge's call(name, json)).
 * The quiz video's 30 s / 60 s timers run on a test clock ({@link #advanceTimers}).
 */
public class QuizPage extends ExternalResource {
    public static final String URL = "http://127.0.0.1/quiz/index.html";

    public VideoQuanWebView page;
    private Object bridge;
    private final TestScheduler clock = new TestScheduler();
    private ActivityController<MainActivity> screen;

    @Override
    protected void before() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment")
                .withString(CommonWebViewFragment.KEY_URL, URL).navigation();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.veldezo.qtbl.R.id.main_content, fragment).commitNow();
        page = (VideoQuanWebView) fragment.getView();
        shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), URL);
        bridge = shadowOf(page.getWebView()).getJavascriptInterface(DWebView.BRIDGE_NAME);
        // the page's layer takes every touch, as a device's web view does (Robolectric's has no size): the video
        // gets only what VideoQuanWebView hands on
        page.getContentLayout().setOnTouchListener((v, event) -> true);
    }

    /** A finger taps the middle of a view of the quiz video, on the page. */
    public void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page calls a handler with a JSON argument (or none); the posted view work then runs. */
    public String call(String name, Object json) throws Exception {
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String result = (String) call.invoke(bridge, name, json == null ? null : json.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return result;
    }

    public void advanceTimers(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the screen (the utilities' activity stack outlives a test) and puts RxJava back. */
    @Override
    protected void after() {
        screen.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    public ViewGroup container() {
        return page.findViewById(R.id.container_fl);
    }

    public AnswerVideoView video() {
        return (AnswerVideoView) container().getChildAt(0);
    }

    /** The last script the app sent into the page (JsBridge loads it as a javascript: URL). */
    public String lastScript() {
        return shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    public <T extends View> T find(int id) {
        return video().findViewById(id);
    }

    /** An exam as the page sends it: its question, clip and two answers, the first one right. */
    public static JSONObject exam(int id, String right, String wrong) throws Exception {
        return new JSONObject().put("examId", id).put("question", "Q" + id)
                .put("playUrl", "http://127.0.0.1:9/q" + id + ".mp4")
                .put("answerVos", new JSONArray()
                        .put(new JSONObject().put("answerName", right).put("correct", true))
                        .put(new JSONObject().put("answerName", wrong).put("correct", false)));
    }

    /** videoInit's argument: the counters and the exam group with the common clips (right, wrong, waiting). */
    public static JSONObject init(int correctTotal, JSONObject... exams) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject exam : exams) {
            list.put(exam);
        }
        return new JSONObject().put("correctTotal", correctTotal).put("answerExamTotal", correctTotal)
                .put("adVideoStart", 2).put("adVideoInterval", 3)
                .put("examGroupInfo", new JSONObject().put("exams", list).put("commonUrls", new JSONObject()
                        .put("primary", "http://127.0.0.1:9/right.mp4")
                        .put("secondary", "http://127.0.0.1:9/wrong.mp4")
                        .put("tertiary", "http://127.0.0.1:9/wait.mp4")));
    }
}
