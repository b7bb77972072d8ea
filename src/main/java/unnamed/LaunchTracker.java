/*
 * Reports an event when an activity starts after the app was paused for longer than the timer's
 * expiry interval. Each pause stores its time in the timestamp cache. On a start past that
 * interval, a device id string is set from the current time if it is empty, the pending flag is
 * cleared, and an event is tracked that carries whether an earlier report was sent and the
 * activity's class name. After the first successful report, reported stays true.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchTracker implements Application.ActivityLifecycleCallbacks {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * False until the first event is tracked; its value goes into each event, so the first report
     * can be told apart from later ones.
     */
    private boolean reported = false;
    private ValueStore deviceIdStore = new ValueStore();
    private FlagStore pendingFlag = new FlagStore();
    /**
     * Written only in onActivityPaused, so the gap is measured from the most recent pause.
     */
    private TimestampCache activeTimer = new TimestampCache();

    // Compares the time elapsed since the cached timestamp with the expiry interval.
    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // max keeps the current time no lower than a fixed floor, and abs makes the gap
        // nonnegative; if the expiry were 30000 ms, a pause 40000 ms earlier gives 40000 > 30000,
        // which counts as expired.
        result |= (Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - activeTimer.getCachedValue()) > activeTimer.getExpiryMillis());
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void ensureDeviceId() {
        long startTime = System.currentTimeMillis();
        // Set only while empty, so the first value is kept for later reports.
        if (TextUtils.isEmpty(deviceIdStore.getValue())) {
            deviceIdStore.setValue(DateFormatHelper.formatTimestamp(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (isSessionExpired()) {
                ensureDeviceId();
                if (pendingFlag.isEnabled()) {
                    pendingFlag.setEnabled(false);
                }
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                // The class name is put in its own try block so a failure there does not skip the
                // event; a JSONException from the first put abandons the event and leaves reported
                // unchanged.
                try {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ex) {
                }
                EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                // Set only after trackEvent returns, so a failed build or send leaves it false.
                reported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        activeTimer.setTimestamp(System.currentTimeMillis());
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235101L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
