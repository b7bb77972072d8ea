/*
 * Attaches a LifecycleObserver to an Activity's lifecycle through one of two ObserverBinder
 * strategies, which bindObserver picks. A FragmentActivity already owns a Lifecycle, so its binder
 * adds and removes the observer directly. A plain Activity instead gets a headless
 * LifecycleFragment, found or added under a fixed tag, whose Lifecycle hosts the observer.
 * bindObserver returns the binder it used, and callers pass that same binder to unbindObserver so
 * removal hits the same Lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 生命周期绑定工具类.
 */
public class LifecycleBinder {

    /**
     * Both strategies share this interface, so callers can unbind without knowing which kind of
     * Activity was bound.
     */
    public interface ObserverBinder {
        void addObserver2(LifecycleObserver observer);
        void removeObserver2(LifecycleObserver observer);
    }

    public static final class FragmentActivityBinder implements ObserverBinder {

        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234872L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234872L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityBinder implements ObserverBinder {

        /**
         * Every ActivityBinder uses this one tag, so all observers bound to one Activity share a
         * single fragment rather than each adding its own.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            FragmentManager fm = activity.getFragmentManager();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            // A fragment already added under the tag is reused; a new LifecycleFragment is added
            // only when none is found, which keeps repeated binds from stacking fragments.
            Fragment fragment = fm.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, fragmentTag);
                // commitAllowingStateLoss lets the add go through even after the Activity has
                // saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }

            // The fragment under the tag must implement LifecycleOwner; any other fragment stored
            // under the same tag would make this cast throw ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // Observers that unregister themselves are handed the fragment's Lifecycle before they
            // are added to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234872L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long currentTimeMillis = System.currentTimeMillis();
            FragmentManager fm = activity.getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(fragmentTag);
            // With no fragment under the tag there is nothing to remove the observer from, so the
            // call does nothing.
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234872L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static ObserverBinder bindObserver(Activity activity, LifecycleObserver observer) {
        long currentTimeMillis = System.currentTimeMillis();
        ObserverBinder binder;
        // FragmentActivity is tested first because it is also an Activity; every other Activity
        // falls through to the fragment-based binder.
        if (activity instanceof FragmentActivity) {
            binder = new FragmentActivityBinder((FragmentActivity) activity);
        } else {
            binder = new ActivityBinder(activity);
        }
        binder.addObserver2(observer);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234873L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binder;
    }

    public static void unbindObserver(ObserverBinder binder, LifecycleObserver observer) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null binder, such as one from a bind that never happened, is ignored instead of
        // throwing.
        if (binder != null) {
            binder.removeObserver2(observer);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234873L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
