/*
 * Tests the quiz video as QuizPage drives it: bridge calls load an exam and show the video, then
 * taps and the test clock exercise the answer buttons, the red-pocket icons, the finger hint and
 * the answer handling. The QuizPage rule launches the screen before each test and closes it
 * afterwards. HiddenColorShadow lets the answer buttons parse their colours. No test assumes the
 * order of the answers on screen: the helpers find which button holds a given answer, then pick
 * the icon or hint view at that position.
 */
package com.syvetor.answer.video;

import static org.junit.Assert.assertEquals;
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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import xyz.doikki.videoplayer.player.MyVideoView;

/**
 * The quiz video, started by the page on the quiz screen of the launched MainActivity: an exam's two answers, the
 * red-pocket icon on the right answer when AdDisplayController says so, the finger hint after 30 s without an answer,
 * and the answer: marked, its clip played and the result sent to the page through JsBridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class QuizVideoTest {
    @Rule
    public final QuizPage quiz = new QuizPage();

    private TextView button(String answer) {
        TextView first = quiz.find(R.id.selection_1_stv);
        // Returns the first button if its text equals the answer and the second otherwise, so an
        // answer on neither button still gives the second.
        return answer.contentEquals(first.getText()) ? first : quiz.find(R.id.selection_2_stv);
    }

    private boolean rightIsFirst(String right) {
        // The result chooses between the selection_1 and selection_2 view of an icon or a hint.
        return button(right).getId() == R.id.selection_1_stv;
    }

    @Test
    public void twoAnswersAndTheRedPocketOnTheRightOneWhenAnAdIsDue() throws Exception {
        // 4 right so far, ads from the 2nd every 3rd: due now
        quiz.call("videoInit", QuizPage.init(4, QuizPage.exam(7, "Paris", "Rome")));
        quiz.call("videoShow", new JSONObject().put("", true));
        // The texts are compared as sets, since either answer may sit on either button.
        assertEquals(Set.of("Paris", "Rome"), Set.of(((TextView) quiz.find(R.id.selection_1_stv)).getText().toString(),
                ((TextView) quiz.find(R.id.selection_2_stv)).getText().toString()));
        // The icon view is chosen by where the right answer landed, so the check holds for either
        // order.
        View onRight = quiz.find(rightIsFirst("Paris") ? R.id.selection_1_red_pocket_iv : R.id.selection_2_red_pocket_iv);
        View onWrong = quiz.find(rightIsFirst("Paris") ? R.id.selection_2_red_pocket_iv : R.id.selection_1_red_pocket_iv);
        assertEquals(View.VISIBLE, onRight.getVisibility());
        assertEquals(View.GONE, onWrong.getVisibility());

        // the next exam, at 5 right: no ad due, no icon
        quiz.call("pageSelect", new JSONObject().put("answerExamTotal", 5).put("correctTotal", 5)
                .put("exams", new JSONArray().put(QuizPage.exam(8, "Oslo", "Bern"))));
        // QuizPage's media info gives every clip 3000 ms, so 4 s on the main looper lets the
        // right-answer handling run before the next question is read.
        quiz.tap(button("Paris"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Q8", ((TextView) quiz.find(R.id.question_content_stv)).getText().toString());
        assertEquals(View.GONE, quiz.find(R.id.selection_1_red_pocket_iv).getVisibility());
        assertEquals(View.GONE, quiz.find(R.id.selection_2_red_pocket_iv).getVisibility());
    }

    @Test
    public void fingerPointsAtTheRightAnswerAfter30sWithoutAnAnswer() throws Exception {
        quiz.call("videoInit", QuizPage.init(0, QuizPage.exam(7, "Paris", "Rome")));
        quiz.call("videoShow", new JSONObject().put("", true));
        // Only the hint beside the right answer is checked.
        View finger = quiz.find(rightIsFirst("Paris") ? R.id.selection_1_finger_iv : R.id.selection_2_finger_iv);
        // 29 s on the test clock is one second short of the 30 s timer, so the hint is still
        // hidden; the next second makes it visible.
        quiz.advanceTimers(29);
        assertEquals(View.GONE, finger.getVisibility());
        quiz.advanceTimers(1);
        assertEquals(View.VISIBLE, finger.getVisibility());
    }

    @Test
    public void noHintAfterTheVideoIsDetached() throws Exception {
        quiz.call("videoInit", QuizPage.init(0, QuizPage.exam(7, "Paris", "Rome")));
        quiz.call("videoShow", new JSONObject().put("", true));
        View finger = quiz.find(rightIsFirst("Paris") ? R.id.selection_1_finger_iv : R.id.selection_2_finger_iv);
        // Removing the video from its container detaches it, and a full 30 s later the hint stays
        // hidden.
        quiz.container().removeView(quiz.video());
        quiz.advanceTimers(30);
        assertEquals(View.GONE, finger.getVisibility());
    }

    @Test
    public void aWrongAnswerIsMarkedPlaysItsClipAndGoesToThePage() throws Exception {
        quiz.call("videoInit", QuizPage.init(0, QuizPage.exam(7, "Paris", "Rome")));
        quiz.call("videoShow", new JSONObject().put("", true));
        TextView wrong = button("Rome");
        android.graphics.drawable.Drawable idle = wrong.getBackground();
        // The last script loaded before the tap; a different one afterwards shows that the result
        // was sent.
        String before = quiz.lastScript();

        quiz.tap(wrong);
        assertNotEquals(idle, wrong.getBackground());
        // getCreatedFromResId shows which drawable resource the new background was built from.
        assertEquals(R.drawable.gz_answer_selection_wrong_bg, shadowOf(wrong.getBackground()).getCreatedFromResId());
        MyVideoView<?> player = (MyVideoView<?>) quiz.video().getChildAt(0);
        // The player now holds the secondary common clip that init sets up.
        assertTrue(player.getUrl().endsWith("/wrong.mp4"));
        assertNotEquals(before, quiz.lastScript()); // JsBridge.sendGroupResult

        // The right answer keeps its plain background, so a second tap on the same exam is not
        // marked.
        quiz.tap(button("Paris")); // one answer per exam
        assertEquals(R.drawable.gz_answer_selection_bg, shadowOf(button("Paris").getBackground()).getCreatedFromResId());
    }
}
