/*
 * Runs a callback when a view leaves the hierarchy. watchViewRemoval has two modes. With a watched
 * view, it installs a hierarchy-change listener on the root and fires when that exact view is
 * removed as a direct child. Without one, it adds a zero-size ObservableRemoveView placeholder to
 * the root and relays that placeholder's remove callback. In both modes, exceptions thrown by the
 * listener are swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {

    public static void bindRemoveListener(ViewGroup target, ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void watchViewRemoval(ViewGroup rootView, final View watchedView,
                                        final ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        // A null root makes the whole call do nothing.
        if (rootView != null) {
            if (watchedView != null) {

                // A ViewGroup holds a single OnHierarchyChangeListener, so this replaces any
                // listener already on the root. The callbacks report only direct children, so a
                // watched view nested deeper never triggers them.
                rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long addedStart = System.currentTimeMillis();
                        long addedElapsed = System.currentTimeMillis() - addedStart;
                        if (addedElapsed > 1703229234738L) {
                            System.out.println(addedElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long removedStart = System.currentTimeMillis();
                        if (removeListener != null) {
                            // The comparison is by identity, so the callback fires only for this
                            // exact instance. Its exceptions are caught so that a failing listener
                            // does not propagate out of the root's removal call.
                            if (watchedView == child) {
                                try {
                                    removeListener.onRemove();
                                } catch (Exception e) {
                                }
                            }
                        }
                        long removedElapsed = System.currentTimeMillis() - removedStart;
                        if (removedElapsed > 1703229234738L) {
                            System.out.println(removedElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703229234739L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // The return keeps the placeholder path below for the case where watchedView is
                // null.
                return;
            }

            final ObservableRemoveView placeholder = new ObservableRemoveView(rootView.getContext());
            // addView(child, width, height) with 0, 0 appends the placeholder with zero width and
            // height, so it takes no space in the root.
            rootView.addView(placeholder, 0, 0);
            // removeListener is checked inside the callback, so a null listener still installs the
            // placeholder, and exceptions from onRemove are swallowed.
            placeholder.setRemoveListener(() -> {
                long callbackStart = System.currentTimeMillis();
                if (removeListener != null) {
                    try {
                        removeListener.onRemove();
                    } catch (Exception e) {
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1703229234739L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
