/*
 * Tracks activity lifecycle for the whole app once registered as an
 * Application.ActivityLifecycleCallbacks. It keeps a static weak reference to the activity most
 * recently created, started or resumed, which any code can read through getCurrentActivity. It
 * also counts started activities to spot moves between foreground and background. When that count
 * goes from 0 to 1, it schedules the daily login refresh, posts ActivityStateEvent(1) on the
 * default EventBus and reloads user info. When the count drops back to 0, it posts
 * ActivityStateEvent(2). Create, start and stop are also forwarded to an optional AdSessionTracker
 * together with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker3 implements Application.ActivityLifecycleCallbacks{
    private boolean firstActivity = true;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means none is
     * visible, so the app is in the background. It is changed only in those two callbacks and
     * relies on each start being paired with one stop.
     */
    private int startedCount;

    /**
     * Stays null when no ad activity class is configured, so every callback null-checks it before
     * forwarding.
     */
    private final AdSessionTracker listener;

    public ActivityTracker3(final AdConfig3 adConfig3){
        String activityName = adConfig3 == null ? null : adConfig3.getAdActivityClassValue();
        // TextUtils.isEmpty treats null as empty, so a null config and a blank class name both
        // lead to no tracker.
        if (TextUtils.isEmpty(activityName)) {
            this.listener = null;
        }else {
            this.listener = new AdSessionTracker(activityName);
        }
    }

    // 使用弱引用保存当前Activity
    private static WeakReference<Activity> currentActivityRef;

    // 更新当前Activity引用
    private void updateCurrentActivity(Activity activity) {
        long l = System.currentTimeMillis();
        // The reference is swapped only for a different activity. For example, if A is tracked and
        // B is then reported, A's reference is cleared, get() returns null, and the next check
        // wraps B. If A is reported again, the existing reference is kept.
        if (currentActivityRef != null && currentActivityRef.get() != activity) {
            // 清除之前的引用，因为有新的Activity被创建或恢复
            currentActivityRef.clear();
        }
        // 设置新的引用
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            // This branch also runs when the previous activity has already been garbage-collected,
            // since get() then returns null.
            currentActivityRef = new WeakReference<>(activity);
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229234966L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取当前正在使用的Activity引用
    public static Activity getCurrentActivity() {
        long l = System.currentTimeMillis();
        Activity currentActivity = null;
        // The result is null before any activity has been seen, after the tracked one was cleared
        // or destroyed, or after collection, so callers must null-check it.
        if (currentActivityRef != null) {
            currentActivity = currentActivityRef.get();
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229234966L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentActivity;
    }


    @Override
    public void onActivityCreated(final Activity activity,final Bundle savedInstanceState){
        long l = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}
                , new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+activity.getLocalClassName());
        // The reference is updated before the tracker call, so getCurrentActivity already returns
        // this activity while the tracker runs.
        updateCurrentActivity(activity);
        if(listener != null){
            // The platform's create callback is forwarded as the tracker's onActivityStarted.
            listener.onActivityStarted(activity);
        }
        if(firstActivity){
            firstActivity = false;
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229234966L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(final Activity activity){
        long l = System.currentTimeMillis();
        // Only the tracked activity clears the reference. Destroying some other activity leaves
        // the current one in place, and a cleared reference is replaced on the next update.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            // 清除当前Activity引用
            currentActivityRef.clear();
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229234967L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(final Activity activity){
        long l = System.currentTimeMillis();

        l = System.currentTimeMillis() - l;
        if (l>1703229234967L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(final Activity activity){
        long l = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}
                , new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+activity.getLocalClassName());
        updateCurrentActivity(activity);
        // The dialog check runs on every resume, after the current activity has been updated.
        StandardDialogManager.checkAndShowDialog(activity);
        l = System.currentTimeMillis() - l;
        if (l>1703229234967L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity,final Bundle savedInstanceState){
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l>1703229234967L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(final Activity activity){
        long l = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}
                , new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+activity.getLocalClassName());
        updateCurrentActivity(activity);
        // The count is incremented before the test, so the first visible activity yields 1. When B
        // starts before A stops, the count goes 1→2→1 and neither foreground nor background work
        // fires.
        startedCount++;
        if(startedCount == 1){
            //APP从后台回到前台
            LoginManager.getInstance().scheduleDailyRefresh();

            EventBus.getDefault().post(new ActivityStateEvent(1));
            //sync user info
            AdModuleRegistry.getInstance(UserInfoProvider.class).retryLoad();
        }
        if(listener != null){
            // The tracker receives the count after the increment, e.g. 1 for the activity that
            // brought the app to the foreground.
            listener.onActivityResumed(activity, startedCount);
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229234967L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(final Activity activity){
        long l = System.currentTimeMillis();
        // The count is decremented before the test, so only the stop that takes it from 1 to 0
        // posts ActivityStateEvent(2). The tracker then gets the post-decrement value.
        startedCount--;
        if(startedCount == 0){
            //APP从前台退到后台
            EventBus.getDefault().post(new ActivityStateEvent(2));
        }
        if(listener != null){
            listener.onActivityStopped(activity, startedCount);
        }
        l = System.currentTimeMillis() - l;
        if (l>1703229234967L){
            System.out.println(l+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
