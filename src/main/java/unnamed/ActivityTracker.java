/*
 * Keeps a process-wide list of live activities through Application lifecycle callbacks. Code can
 * then fetch the newest one, or finish them all and end the process. register must run first;
 * among the callbacks, only create and destroy change the list.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private LinkedList<Activity> activities = new LinkedList<>();
    private Context context;
    private static ActivityTracker instance = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Pops from oldest to newest and calls finish only on activities not already finishing, then
     * ends the process.
     */
    public void exitApp() {
        while (!activities.isEmpty()) {
            Activity activity = activities.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * This is the newest created activity not yet destroyed, not necessarily the foreground one,
     * since resume and pause are ignored; it is null when empty or before register.
     */
    public Activity getTopActivity() {
        if (!activities.isEmpty()) {
            return activities.getLast();
        } else {
            return null;
        }
    }

    /**
     * Registers the shared instance on the Application; the cast throws if the application context
     * is not an Application. Only the application context is kept.
     */
    public void register(Context context) {
        Application app =  (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(getInstance());
        this.context = context.getApplicationContext();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Skips an activity already tracked, so a repeated callback cannot add it twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
