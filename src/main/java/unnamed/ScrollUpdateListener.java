/*
 * Drives a view's scrolling from a ValueAnimator. createUpdateListener accepts a nonzero offset
 * only when the target can scroll in that direction. Each animation frame then scrolls by the
 * change in the animated value since the previous frame. AbsListView targets go through
 * ListScrollHelper, and other views use scrollBy on the x axis only.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUpdateListener extends ScrollAnimatorBase {
    public ScrollUpdateListener(@NonNull View view) {
        super(view);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createUpdateListener(int scrollOffset) {
        // Returns null, so no listener is attached, for a null view, a zero offset, or a direction
        // the view cannot scroll. The sign picks the direction: negative checks backward, positive
        // checks forward.
        if (targetView != null && scrollOffset != 0) {
            if ((scrollOffset < 0 && ScrollHelper.canScrollBackward(targetView))
                    || (scrollOffset > 0 && ScrollHelper.canScrollForward(targetView))) {
                this.scrollOffset = scrollOffset;
                return this;
            }
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int currentScrollOffset = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            if (targetView instanceof AbsListView) {
                ListScrollHelper.scrollListBy((AbsListView) targetView, currentScrollOffset - scrollOffset);
            } else {
                targetView.scrollBy(currentScrollOffset - scrollOffset, 0);
            }
        } catch (Throwable th) {
            // scrolling failures are ignored
        }
        // Storing the current value means the next frame moves only by its delta. For example,
        // animated values 10 then 25 scroll by 15 on the second frame.
        scrollOffset = currentScrollOffset;
    }
}
