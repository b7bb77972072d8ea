/*
 * Implements the AppConfig6 callbacks on top of BaseAppContext, mostly by forwarding each query to
 * static helpers such as SdkBootstrap2, AdPositionStore, EventReporter4, PushMessageHandler and
 * PrivacyManager. Every method, including the private joinList, wraps its work in the same timing
 * block: it reads System.currentTimeMillis before and after, and prints the elapsed milliseconds
 * with a decoded suffix only when they exceed a fixed threshold. Methods that dereference
 * SdkBootstrap2.getAppConfig() or getSessionRecord() without a null check need that object to
 * exist first, and isHolderNull lets callers test the config case. The two ad-source methods load
 * a fresh snapshot on every call and log what they found.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Declares no fields of its own, so every answer is computed fresh from the superclass or the
 * static helpers, and two calls can return different results if that shared state changes in
 * between.
 */
public class SdkBridge extends BaseAppContext implements AppConfig6 {

    /**
     * Builds one string from a decoded prefix, then each element as String.valueOf would print it
     * followed by a decoded separator, then a decoded suffix. A null or empty list yields just
     * prefix plus suffix. For example [3, 7] gives prefix, "3", separator, "7", separator, suffix,
     * so the separator also follows the last item, and a null element appears as "null".
     */
    private String joinList(List<?> source) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (source != null && source.size() > 0) {
            for (Object item : source) {
                builder.append(item);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String text = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        // The elapsed time is printed only when it is greater than this fixed constant; the same
        // check closes every method below, on every return path.
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public List<String> getList() {
        long startTime = System.currentTimeMillis();
        AdConfig7 snapshot = AdPositionStore.loadAdSourceSnapshot();
        List<?> source = null;
        if (snapshot == null) {
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            source = snapshot.filterEventList;
            // joinList runs only in this branch, so a missing snapshot never reaches it; an empty
            // list still logs the prefix and suffix.
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(source));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (List<String>) source;
    }

    @Override
    public boolean isHolderNull() {
        long startTime = System.currentTimeMillis();
        // True while SdkBootstrap2 has no app config. Check this before calling getVersionNumber,
        // getServiceClass, isFlagSet, getChannel or getName, which dereference the config directly
        // and throw NullPointerException when it is absent.
        boolean result = SdkBootstrap2.getAppConfig() == null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Needs no app config; the answer comes straight from SdkBootstrap2.isAllowed().
        boolean result = SdkBootstrap2.isAllowed();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getVersionNumber() {
        long startTime = System.currentTimeMillis();
        // Requires a non-null app config; see isHolderNull.
        int result = SdkBootstrap2.getAppConfig().getVersionNumber();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends AdProvider> getServiceClass() {
        long startTime = System.currentTimeMillis();
        // The raw Class from the config is returned under the bounded wildcard type with no
        // runtime check that it extends AdProvider.
        Class result = SdkBootstrap2.getAppConfig().getServiceClass();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Forwards SdkBootstrap2.isPremiumEnabled(); no app config is needed.
        boolean result = SdkBootstrap2.isPremiumEnabled();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isFlagSet() {
        long startTime = System.currentTimeMillis();
        // Requires a non-null app config; see isHolderNull.
        boolean result = SdkBootstrap2.getAppConfig().isFlagSet();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public JSONObject getJsonConfig() {
        long startTime = System.currentTimeMillis();
        // A JSON object is built by SdkBootstrap2.buildReportJson on each call, not cached here.
        JSONObject result = SdkBootstrap2.buildReportJson();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // Answers with SdkBootstrap2.getConfigString(), while getSessionToken further down answers
        // with SdkBootstrap2.getAppKey(); keep this pairing in mind when changing either.
        String result = SdkBootstrap2.getConfigString();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // Requires a non-null app config; see isHolderNull.
        String result = SdkBootstrap2.getAppConfig().getChannel();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        // The Application held by SdkBootstrap2 is passed as the context, so the result depends on
        // that application having been set.
        String result = SdkBootstrap2.getAdvertisingId(SdkBootstrap2.getApplication());
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        // A fixed SDK version code of 30011, separate from the host app's version code returned by
        // getVersionCode.
        int result = 30011;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTrackingId() {
        long startTime = System.currentTimeMillis();
        // Unlike getChannel or getName, this is null-safe: it returns null instead of throwing
        // when no app config exists. getSignature follows the same pattern.
        String result = SdkBootstrap2.getAppConfig() != null ? SdkBootstrap2.getAppConfig().getTrackingId() : null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        // Only delegates to BaseAppContext; the timing block is the sole addition.
        super.setApplication(app);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The user id returned here is SdkBootstrap2.getUserAgent().
        String result = SdkBootstrap2.getUserAgent();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDefaultString() {
        long startTime = System.currentTimeMillis();
        // Always returns the empty string literal, with no lookup.
        String result = "";
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getName() {
        long startTime = System.currentTimeMillis();
        // Requires a non-null app config; see isHolderNull.
        String result = SdkBootstrap2.getAppConfig().getName();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void storeValue(Context context, String json) {
        long startTime = System.currentTimeMillis();
        // Nothing is stored in this class; the context and JSON text go straight to
        // PushMessageHandler.handleMessage.
        PushMessageHandler.handleMessage(context, json);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(String parameters, JSONObject obj) {
        long startTime = System.currentTimeMillis();
        // Both arguments are passed unchanged to EventReporter4.postJson.
        EventReporter4.postJson(parameters, obj);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        // Also consulted by getVersionCode to decide whether a configured override applies.
        boolean result = SdkBootstrap2.isDebug();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getVersionCode() {
        long startTime = System.currentTimeMillis();
        // Fetched before the debug branch but used only when falling back to the installed version
        // code.
        Context app = SdkBootstrap2.getApplication();
        // In debug mode a positive configured value takes precedence over the installed version code.
        if (isDebug()) {
            String value = ReflectHelper.getStringConfig();
            // Integer.parseInt throws NumberFormatException for text that is not an integer, so a
            // debug value must be numeric. For "120" the method returns 120; for "0" or "-5" the
            // test fails and the installed version code is returned instead.
            if (value != null && Integer.parseInt(value) > 0) {
                int re = Integer.parseInt(value);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229235056L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return re;
            }
        }
        // Reads the version code of the app's own package, using the application context from
        // SdkBootstrap2.
        int result = AppUtils3.getAppVersionCode(app, app.getPackageName());
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isPrivacyAccepted() {
        long startTime = System.currentTimeMillis();
        // Reports SdkBootstrap2.isSdkReady(), whereas isCollecting reads PrivacyManager's
        // agreement flag; the two can differ.
        boolean result = SdkBootstrap2.isSdkReady();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        // A decoded constant, recomputed on each call.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        // See getAppKey above for the opposite pairing.
        String result = SdkBootstrap2.getAppKey();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        // getSessionRecord() is dereferenced without a null check, here and in getUuid and
        // getAccountId, so a session record must exist first.
        String result = SdkBootstrap2.getSessionRecord().getRegion();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        // The int comes from SdkBootstrap2.getLoginType().
        int result = SdkBootstrap2.getLoginType();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUuid() {
        long startTime = System.currentTimeMillis();
        String result = SdkBootstrap2.getSessionRecord().getUuid();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isCollecting() {
        long startTime = System.currentTimeMillis();
        // Reads the agreement flag from the PrivacyManager singleton.
        boolean result = PrivacyManager.getInstance().isAgreed();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAccountId() {
        long startTime = System.currentTimeMillis();
        String result = SdkBootstrap2.getSessionRecord().getAccountId();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void sendEvent(JSONObject event) {
        long startTime = System.currentTimeMillis();
        // event must be non-null. The two values are read with optString, which gives an empty
        // string rather than null for a missing key, so the bean never carries null in those
        // fields; the event type is a fixed decoded string.
        ReportEvent bean = new ReportEvent();
        bean.eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        bean.primaryValue = event.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        bean.secondaryValue = event.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Upload is delegated to EventReporter4.uploadBean; this method neither waits for nor
        // checks a result.
        EventReporter4.uploadBean(bean);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // The session id returned is SdkBootstrap2.getChannelOrDefault().
        String result = SdkBootstrap2.getChannelOrDefault();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        // True only when a snapshot exists and its uploadMarkStatus equals 1; a status of 0 or 2,
        // or no snapshot, gives false. The log label is picked by the same test.
        AdConfig7 snapshot = AdPositionStore.loadAdSourceSnapshot();
        if (snapshot == null) {
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String value = snapshot.uploadMarkStatus == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        // The condition is evaluated again here so the missing-snapshot case yields false through
        // the same return as the others.
        boolean result = snapshot != null && snapshot.uploadMarkStatus == 1;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSignature() {
        long startTime = System.currentTimeMillis();
        // Null-safe like getTrackingId: returns null when no app config exists.
        String result = SdkBootstrap2.getAppConfig() != null ? SdkBootstrap2.getAppConfig().getSignature() : null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229235056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
