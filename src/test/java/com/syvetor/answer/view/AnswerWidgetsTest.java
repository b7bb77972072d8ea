/*
 * Builds each widget straight onto a Robolectric activity and checks what it shows or how it
 * reacts. The tests cover the stroke text view's colour attribute and mirrored text, the new-user
 * tip's inflated child, the picture-mode sheet's show, dismiss and listener hand-off, and the red
 * envelope dialog's refusal of Back. Each test makes its own widget. The activity field is the
 * only state they share, and JUnit builds a fresh instance of the class for every test method.
 */
package com.syvetor.answer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.answer.R;
import com.syvetor.answer.dialog.FanliSuccessRedEnvelopeViewDialog;
import com.syvetor.basis.widget.PicModeSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** The module's widgets inflate, show and react. */
@RunWith(RobolectricTestRunner.class)
public class AnswerWidgetsTest {

    /**
     * setup() creates, starts and resumes the activity, so views built on it get a live context
     * and window.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void strokeTextViewTakesItsStrokeColourAndMirrorsItsText() {
        // The attribute set carries only the stroke colour; the test expects it on the inner
        // border text rather than as the view's own text colour.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.customStrokeColor, "#FF0000").build();
        CustomStrokeTextView view = new CustomStrokeTextView(activity, attrs);
        // setText on the outer view must also reach the border text, so the two layers show the
        // same string.
        view.setText("Q1");
        assertEquals(Color.RED, view.getBorderText().getCurrentTextColor());
        assertEquals("Q1", view.getBorderText().getText().toString());
    }

    @Test
    public void newUserTipInflatesItsLayout() {
        assertEquals(1, new NewUserTipView(activity).getChildCount());
    }

    @Test
    public void picModeSheetShowsAndHandsOnTheChoice() {
        PicModeSelectView sheet = new PicModeSelectView(activity);
        AtomicInteger camera = new AtomicInteger();
        AtomicInteger gallery = new AtomicInteger();
        sheet.setListeners(camera::incrementAndGet, gallery::incrementAndGet);
        // The sheet is made invisible first, so dismissIfShowing has nothing to hide and returns
        // false.
        sheet.setVisibility(View.INVISIBLE);
        assertFalse(sheet.dismissIfShowing());

        // showWithTag makes the sheet visible; clicking the gallery item must then fire only the
        // gallery listener and hide the sheet again.
        sheet.showWithTag(1L, "avatar");
        assertEquals(View.VISIBLE, sheet.getVisibility());
        sheet.findViewById(R.id.gallery).performClick();
        assertEquals(1, gallery.get());
        assertEquals(0, camera.get());
        assertEquals(View.INVISIBLE, sheet.getVisibility());
    }

    @Test
    public void picModeSheetShowsAndHidesAgainAfterItsWindowDetachesAndReattaches() {
        PicModeSelectView sheet = new PicModeSelectView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Adding, removing and re-adding the sheet runs its detach and attach callbacks; showing
        // and dismissing must still work afterwards.
        content.addView(sheet);
        content.removeView(sheet);
        content.addView(sheet);

        sheet.showWithTag(2L, "avatar");
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertTrue(sheet.dismissIfShowing());
    }

    @Test
    public void redEnvelopeDialogShowsAndCannotBeCancelled() {
        FanliSuccessRedEnvelopeViewDialog dialog = new FanliSuccessRedEnvelopeViewDialog(activity);
        dialog.show();
        // show() can post work to the main looper; idling it lets that work run before the
        // dialog's state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // Back is pressed on the dialog itself, and it must still be showing afterwards.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
