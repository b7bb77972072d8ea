/*
 * Drives the quiz page's bridge handlers through the QuizPage rule, which calls them by name with
 * a JSON argument. It checks their effects on the quiz video view: the exam's question and number
 * texts, the player's playing state and URL, the scripts sent back to the page, and whether taps
 * on the answer choices are taken. Steps that depend on time, such as the answer clip ending and
 * the 30-second guide hint, are reached by advancing the main looper or the rule's timers.
 */
package com.syvetor.answer.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syvetor.answer.HiddenColorShadow;
import com.syvetor.answer.QuizPage;
import com.syvetor.answer.R;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DisplayUtil;
import xyz.doikki.videoplayer.player.MyVideoView;

/**
 * The quiz page's bridge handlers, called as the page calls them on the quiz screen of the launched MainActivity,
 * reach the quiz video view and change what it shows. Their argument keys are hidden strings, "" here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class QuizBridgeHandlersTest {
    /**
     * As a rule, QuizPage sets up and tears down the quiz screen around each test, and every
     * helper below reads through it.
     */
    @Rule
    public final QuizPage quiz = new QuizPage();

    /**
     * After videoInit, the player is the first child of the quiz video view.
     */
    private MyVideoView<?> player() {
        return (MyVideoView<?>) quiz.video().getChildAt(0);
    }

    private TextView text(int id) {
        return quiz.find(id);
    }

    @Test
    public void videoInitPutsTheVideoInTheContainerAndVideoShowPlaysAndPausesIt() throws Exception {
        quiz.call("videoInit", null); // no argument: ignored
        assertEquals(0, quiz.container().getChildCount());

        // Exam 7 with the choices Paris and Rome must show Q7 as the question and 1 as its number,
        // and the video stays paused until videoShow.
        quiz.call("videoInit", QuizPage.init(0, QuizPage.exam(7, "Paris", "Rome")));
        assertEquals("Q7", text(R.id.question_content_stv).getText().toString());
        assertEquals("1", text(R.id.question_num_stv).getText().toString());
        assertFalse(player().isPlaying());

        // The last script run in the page is kept, so the assert after videoShow can tell that the
        // exam was sent on.
        String before = quiz.lastScript();
        quiz.call("videoShow", new JSONObject().put("", true));
        assertTrue(player().isPlaying());
        // The clip played is exam 7's question video, q7.mp4.
        assertEquals("http://127.0.0.1:9/q7.mp4", player().getUrl());
        assertNotEquals(before, quiz.lastScript()); // the exam went to the page
        quiz.call("videoShow", new JSONObject().put("", false));
        assertFalse(player().isPlaying());

        // getContainerSize answers with the content layout's width, converted from px to dp and
        // rounded, under the hidden key.
        String size = quiz.call("getContainerSize", new JSONObject());
        int width = quiz.page.getContentLayout().getWidth();
        // The width must be positive, or the dp comparison below would pass on 0.
        assertTrue(width > 0);
        assertEquals(DisplayUtil.pxToDpRounded(width), new JSONObject(size).getInt(""));
    }

    @Test
    public void videoCanAnswerDecidesWhetherTheVideoTakesTapsAndPageSelectBringsTheNextExam() throws Exception {
        quiz.call("videoInit", QuizPage.init(0, QuizPage.exam(7, "Paris", "Rome")));
        quiz.call("videoShow", new JSONObject().put("", true));
        TextView first = text(R.id.selection_1_stv);
        // The idle background is kept so that a tap can be judged by whether the background
        // changed.
        android.graphics.drawable.Drawable idle = first.getBackground();

        quiz.call("videoCanAnswer", new JSONObject().put("", false)); // the video takes no touches
        String before = quiz.lastScript();
        quiz.tap(first);
        // With no new script and no background change, the tap never reached the choice.
        assertEquals(before, quiz.lastScript());
        assertEquals(idle, first.getBackground());

        quiz.call("videoCanAnswer", new JSONObject().put("", true));
        // pageSelect queues exam 8 as the next exam, with one exam answered and one correct so
        // far.
        quiz.call("pageSelect", new JSONObject().put("answerExamTotal", 1).put("correctTotal", 1)
                .put("exams", new JSONArray().put(QuizPage.exam(8, "Oslo", "Bern"))));
        // With taps allowed, the first choice gets marked and a right or wrong clip starts; which
        // one depends on the order the choices landed in.
        quiz.tap(first);
        assertNotEquals(idle, first.getBackground()); // marked right or wrong
        String clip = player().getUrl();
        assertTrue(clip.endsWith("/right.mp4") || clip.endsWith("/wrong.mp4"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the clip ends: the page's next exam
        assertEquals("Q8", text(R.id.question_content_stv).getText().toString());
        assertEquals("2", text(R.id.question_num_stv).getText().toString());
    }

    @Test
    public void guideShowsOrCallsOffTheFingerAndDisabledAreasKeepTapsFromTheVideo() throws Exception {
        quiz.call("videoInit", QuizPage.init(0, QuizPage.exam(7, "Paris", "Rome")));
        quiz.call("videoShow", new JSONObject().put("", true));
        // The choices can appear in either order, so the finger to watch is found from where Paris
        // landed, which the test treats as the right answer.
        boolean rightIsFirst = "Paris".contentEquals(text(R.id.selection_1_stv).getText());
        View finger = quiz.find(rightIsFirst ? R.id.selection_1_finger_iv : R.id.selection_2_finger_iv);

        quiz.call("videoGuideAnswer", new JSONObject().put("", false)); // calls off the 30 s hint
        // Running the rule's timers 30 s ahead passes the moment the hint would have appeared, and
        // the finger must stay gone.
        quiz.advanceTimers(30);
        assertEquals(View.GONE, finger.getVisibility());
        quiz.call("videoGuideAnswer", new JSONObject().put("", true)); // shows it at once
        assertEquals(View.VISIBLE, finger.getVisibility());

        TextView first = text(R.id.selection_1_stv);
        android.graphics.drawable.Drawable idle = first.getBackground();
        // The choice's window position and size in px, converted to dp, give an area that covers
        // exactly the first choice.
        int[] at = new int[2];
        first.getLocationInWindow(at);
        JSONObject area = new JSONObject().put("x", DisplayUtil.pxToDpRounded(at[0])).put("y", DisplayUtil.pxToDpRounded(at[1]))
                .put("w", DisplayUtil.pxToDpRounded(first.getWidth())).put("h", DisplayUtil.pxToDpRounded(first.getHeight()));
        // The areas go to the handler as a JSON array string under the hidden key, not as a nested
        // array.
        quiz.call("videoDisableTouchArea", new JSONObject().put("", new JSONArray().put(area).toString()));
        quiz.tap(first);
        assertEquals(idle, first.getBackground());

        // An empty list lifts every disabled area, so the same tap now marks the choice.
        quiz.call("videoDisableTouchArea", new JSONObject().put("", "[]"));
        quiz.tap(first);
        assertNotEquals(idle, first.getBackground());
    }
}
