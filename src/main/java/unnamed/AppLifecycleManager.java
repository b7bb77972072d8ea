/*
 * Tracks whether the app is in the foreground by counting started activities through one
 * ActivityLifecycleCallbacks registration, and reacts to the transitions. When the count rises
 * from zero, it resumes usage tracking and starts the ten-second tick. If the app was in the
 * background longer than a configured threshold and the activity is not excluded, it also routes
 * to a screen via ARouter. When the count falls to zero, it records the background time, may
 * schedule a delayed callback and notifies the app-state component. backgroundTime carries state
 * between the two transitions and is reset to -1 once used or when MainActivity is created.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * App生命周期管理
 */
public class AppLifecycleManager {

    /**
     * Number of activities between onActivityStarted and onActivityStopped, so 0 means background.
     * Only the 0→1 and 1→0 transitions run logic, so every start must be paired with a stop or the
     * transitions stop firing.
     */
    private int startedCount;
    private long appStartTime = System.currentTimeMillis();
    /**
     * Time in ms of the latest 1→0 transition, or -1 when there is no background period to
     * measure. While it is -1, the next foreground transition skips the threshold check and the
     * routing.
     */
    private long backgroundTime = -1;

    /**
     * Same object as SingletonHolder's. Static initializers run in text order, so
     * excludedActivities is filled after this instance exists; it is read only from lifecycle
     * callbacks, after class initialization ends.
     */
    private static final AppLifecycleManager INSTANCE = SingletonHolder.getInstance();


    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }
    


    /**
     * Returns true when the local class name is listed in excludedActivities. Otherwise, for
     * classes whose full name contains AdConfig5.publisherId, it asks a static method looked up by
     * reflection on the class named AdConfig5.bootId, which takes the Activity.
     */
    private boolean isActivityExcluded(Activity activity) {
        if (excludedActivities.contains(activity.getLocalClassName())) {
            return true;
        }

        // 类名包含指定标识时，通过反射判断
        if (activity.getClass().getName().contains(AdConfig5.publisherId)) {
            try {
                Class<?> clazz = Class.forName(AdConfig5.bootId);
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                // A missing class or method, an invoke failure, or a null result being unboxed all
                // throw inside this try, are logged, and fall through to false (not excluded).
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    // 不需要触发resume逻辑的Activity列表
    private static final List<String> excludedActivities = new ArrayList<>();
    static {
        // Entries are matched against getLocalClassName(), which gives names relative to the app
        // package, not fully qualified names.
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This instance is scheduled when the app goes to the background and removed when it returns.
     * Removal matches by identity, so the same Runnable must be used in both places.
     */
    private Runnable resumeCallback = () -> {

    };

    /**
     * Seconds counted by onTick, growing by 10 per run; nothing here resets it.
     */
    private int tickCount = 0;
    private Runnable timerTask = () -> {
        onTick();
    };

    private void onTick() {
        tickCount += 10;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                + tickCount;
        // Re-posts itself every 10 000 ms. Nothing in this class removes timerTask, so each post
        // of it starts a chain that keeps repeating.
        ThreadUtil.postDelayed(timerTask, 10 * 1000);
    }



    /**
     * 注册生命周期回调
     */
    public void registerLifecycleCallbacks(Application application) {
        // Call once per process. Each extra registration adds another callback that also changes
        // the shared startedCount.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String className = activity.getLocalClassName();
                // Only activities whose local name contains one of two decoded markers reach
                // ActivityTracker's created hook. The one named by the activity component's
                // excluded name is skipped, and this return also skips the MainActivity check
                // below.
                if (className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityComponent().getExcludedActivityName(),
                            className)) {
                        return;
                    }
                    ActivityTracker.getInstance().onActivityCreated(activity, bundle);
                }

                // Creating MainActivity clears any pending background time, so the next foreground
                // transition will not route. Analytics start here only when the stored
                // default-false flag is false.
                if (activity instanceof MainActivity) {
                    backgroundTime = -1;
                    if (!AppSettings.getInstance().isStoredFlagDefaultFalse()) {
                        AnalyticsManager.getInstance().initAfterConsent();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount++;
                if (startedCount == 1) {
                    // 应用从后台切换到前台
                    UsageTracker.getInstance().resume();
                    // Set before the difference below, so the elapsed background time is now minus
                    // the stop time.
                    appStartTime = System.currentTimeMillis();
                    if (backgroundTime != -1) {
                        String excludedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isActivityExcluded(activity);
                        if (!isActivityExcluded(activity)) {
                            // The stored threshold is in seconds, and a negative value falls back
                            // to AdConfig5.startTime, used as ms. Example: stored 30 gives 30000
                            // ms, and returning after 45 s gives 45000 > 30000. Routing then
                            // happens only if both stored flags are true and the route is not
                            // blocked.
                            long memory = AppSettings.getInstance().getMemoryInt();
                            if (memory >= 0) {
                                memory = memory * 1000L;
                            } else {
                                memory = AdConfig5.startTime;
                            }
                            if ((appStartTime - backgroundTime) > memory
                                    && AppSettings.getInstance().isStoredFlagDefaultTrue() && AppSettings.getInstance().isStoredFlagDefaultFalse()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getAppStateComponent().isRouteBlocked()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        // The background period is consumed even when routing was skipped, so it
                        // counts only once.
                        backgroundTime = -1;
                    }

                    // Cancels the delayed callback scheduled at the last background transition if
                    // it has not run yet.
                    ThreadUtil.removeCallbacks(resumeCallback);
                    ThreadUtil.post(timerTask);
                    // isActivityExcluded may be evaluated up to three times on this path, each
                    // possibly through reflection.
                    if (!isActivityExcluded(activity)) {
                        ComponentManager.Companion.getInstance().getAppStateComponent().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedCount--;
                // Last visible activity stopped; orientation changes can also drop the count to 0
                // briefly between stop and the next start.
                if (startedCount == 0) {
                    // 应用从前台切换到后台
                    UsageTracker.getInstance().stop();
                    backgroundTime = System.currentTimeMillis();

                    // Both values come from session preferences. value is a delay in seconds, for
                    // example 5 becomes a schedule of 5000 ms. It is used only when value > 0,
                    // splashRollback is false and delayed tasks are not disabled.
                    PreferenceStore2 preferenceHelper = PreferenceStore2.forSession(IntentHelper.getApplication());
                    boolean splashRollback = preferenceHelper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int value = preferenceHelper.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String valueMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashRollback + value;
                    if (!splashRollback && !AppSettings.getInstance().isDelayedTaskDisabled() && value > 0) {
                        ThreadUtil.schedule(resumeCallback, value * 1000);
                        ThreadUtil.postDelayed(timerTask, 10 * 1000);
                    }
                    // Runs on every 1→0 transition, whether or not the delayed callback was
                    // scheduled.
                    ComponentManager.Companion.getInstance().getAppStateComponent().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker.getInstance().onActivityDestroyed(activity);
            }
        });
    }


    private AppLifecycleManager() {

    }

    /**
     * AppLifecycleManager之单例模式
     */
    public static class SingletonHolder {
        /**
         * Created when this holder class initializes, which is triggered by AppLifecycleManager's
         * own static INSTANCE initializer.
         */
        private static final AppLifecycleManager INSTANCE = new AppLifecycleManager();

        private SingletonHolder() {
        }

        public static AppLifecycleManager getInstance() {
            return INSTANCE;
        }
    }
}
