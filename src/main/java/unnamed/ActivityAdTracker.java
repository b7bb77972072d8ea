/*
 * Matches activity local class names against lists of substring rules stored per key, as a single
 * lifecycle-callback instance. When an activity is created, every key with a matching rule joins
 * the matched set. setActivityRules clears that match for its key, and releaseActivity drops a key
 * only if it was matched. The wrapping routine moves a matching activity's decor children into a
 * ProxyAdFrameLayout once per class name, and destroying an activity forgets that name. The
 * tracker also keeps per-key de-duplication sets and a flag that is raised when two consecutive
 * nonzero positions are equal.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按类名规则记录匹配到的页面，并可用 ProxyAdFrameLayout 包裹页面根视图。
 */

public class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ActivityAdTracker instance;

    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the class names whose decor view was already wrapped, so the same class is not wrapped
     * twice; destroying an activity removes its name.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();

    /**
     * Holds rule keys, not class names: matchActivity adds the keys whose rules matched, and
     * releaseActivity checks membership before removing a key.
     */
    private HashSet<String> matchedActivities = new HashSet<>();
    /**
     * Maps each key to the substrings searched for in an activity's local class name; null lists
     * are skipped when matching.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();

    /**
     * Maps each key to the values already seen under it, for recordKeyedEntry.
     */
    private ConcurrentHashMap<String, HashSet<String>> dedupeSets = new ConcurrentHashMap<>();

    /**
     * Raised by recordPosition and cleared only by unwrapActivity, so it stays true until an
     * activity is destroyed.
     */
    private boolean samePosition;
    /**
     * lastX and lastY start at 0 and hold the previous coordinates given to recordPosition.
     */
    private float lastX;
    private float lastY;

    // 唯一实例
    private ActivityAdTracker() {
    }

    // Moves the decor view's children into a ProxyAdFrameLayout, once per matching activity.
    private void wrapActivityViews(Activity activity) {
        long startTime = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        boolean matched = false;
        // Stops at the first rule of any key that is a substring of the name; for example, the
        // rule "Splash" matches the local class name "ui.SplashActivity".
        for (ArrayList<String> rules : activityRules.values()) {
            if (rules != null) {
                for (String rule : rules) {
                    if (activity.getLocalClassName().contains(rule)) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                break;
            }
        }

        // Without a match the view tree is left untouched.
        if (!matched) {
            long executionTime = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed threshold, and every
            // timed method here makes the same check.
            if (executionTime > 1703229234941L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (!wrappedActivities.contains(className)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout overlayVG = new ProxyAdFrameLayout(activity);

                    // The loop walks backwards so that removing a child does not shift the indices
                    // still to be visited, and inserting at index 0 keeps the original order:
                    // children A,B give [B] after i=1 and then [A,B] after i=0.
                    for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                        View originChildVG = decorView.getChildAt(i);
                        if (originChildVG != null) {
                            decorView.removeView(originChildVG);
                            overlayVG.addView(originChildVG, 0);
                        }
                    }

                    // The overlay is added once the decor is empty, so it becomes the decor's only
                    // child and holds all of the former children.
                    decorView.addView(overlayVG);
                }
            }

            // The name is recorded even when the window or decor view was null, so that class is
            // not tried again until it is destroyed.
            wrappedActivities.add(className);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void unwrapActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        // Clears the position flag on every destroy, whether or not the activity matched a rule.
        samePosition = false;

        // Only the name is forgotten and the overlay stays in the view tree, so the next instance
        // of this class can be wrapped again.
        wrappedActivities.remove(className);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void matchActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Unlike the wrapping loop, this checks every key, and it adds each key that has at least
        // one matching rule; adding the same key again leaves the set unchanged.
        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> pkgs = entry.getValue();
            if (pkgs != null) {
                for (String pkg : pkgs) {
                    if (activity.getLocalClassName().contains(pkg)) {
                        matchedActivities.add(entry.getKey());
                    }
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ActivityAdTracker getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ActivityAdTracker.class) {
                    if (instance == null) {
                        instance = new ActivityAdTracker();
                    }
                }
            }
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1703229234941L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return instance;
    }

    /**
     * Removing the key first means releaseActivity returns false for it until an activity created
     * afterwards matches the new rules; if put throws, as ConcurrentHashMap does for a null key or
     * value, the exception is swallowed after that removal has already happened.
     */
    public void setActivityRules(String key, ArrayList<String> rules) {
        long startTime = System.currentTimeMillis();
        try {
            matchedActivities.remove(key);
            activityRules.put(key, rules);
        } catch (Exception e) {
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getSamePosition() {
        long startTime = System.currentTimeMillis();
        try {
            // The finally block does its timing check before the flag is returned.
            return samePosition;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1703229234941L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Returns true only when the value was already recorded under the key.
    public boolean recordKeyedEntry(String key, String value) {
        long startTime = System.currentTimeMillis();
        try {
            // A null or empty value returns false and records nothing.
            if (TextUtils.isEmpty(value)) {
                return false;
            }

            try {
                HashSet<String> values = dedupeSets.get(key);
                // The first value under a key creates the set; this path falls through to the
                // final return false.
                if (values == null) {
                    values = new HashSet<>();
                    values.add(value);
                    dedupeSets.put(key, values);
                } else if (values.add(value)) {
                    return false;
                } else {
                    return true;
                }
            } catch (Throwable e) {
                // Any failure, such as a null key passed to ConcurrentHashMap.get, is reported as
                // not seen.
                return false;
            }
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1703229234941L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    public void recordPosition(float x, float y) {
        long startTime = System.currentTimeMillis();
        try {
            // The flag is raised only when both coordinates equal the previous call's and neither
            // is zero: (10,20) followed by (10,20) raises it, but (0,5) twice does not, and the
            // first call never matches because the stored values start at 0.
            if (lastX == x && lastY == y && x != 0.0f && y != 0.0f) {
                samePosition = true;
            }
            lastX = x;
            lastY = y;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1703229234941L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean releaseActivity(String pkg) {
        long startTime = System.currentTimeMillis();
        try {
            try {
                // A key is released only if an activity created after its rules were set matched
                // them; its rules are then removed too, so later activities no longer match it.
                if (matchedActivities.contains(pkg)) {
                    matchedActivities.remove(pkg);
                    activityRules.remove(pkg);
                } else {
                    return false;
                }
            } catch (Exception e) {
                // A failure during removal still returns true, even though the rules may not have
                // been removed.
                return true;
            }
            return true;
        } finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1703229234941L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //  Activity 生命周期方法
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            // Matching runs at creation; any exception is swallowed so it never reaches the
            // lifecycle caller.
            matchActivity(activity);
        } catch (Exception e) {
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The started, resumed, paused, stopped and save-state callbacks only time themselves.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Destruction clears the wrapped name and the position flag; exceptions are swallowed
            // as in onActivityCreated.
            unwrapActivity(activity);
        } catch (Exception e) {
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229234941L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
