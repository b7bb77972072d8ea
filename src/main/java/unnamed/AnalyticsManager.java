/*
 * Sets up analytics, crash reporting, logging and app service components in stages around a stored
 * flag. init does first-stage work (storage, Umeng pre-init, logger, lifecycle callbacks). start
 * keeps the ad parameters, pre-initialises the ad service in restricted mode and, when AppSettings
 * reports its flag set, runs the full analytics setup at once. Otherwise initAfterConsent runs
 * that setup later, stores the flag and turns on Sensors data collection. The static initialized
 * flag lets initAfterConsent skip a setup that has already run, and launchConfig must be set by
 * start before initComponents or initServices write into it.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {

    /**
     * Taken from the holder, so both getInstance methods return the one object built by the
     * private constructor.
     */
    private static final AnalyticsManager instance = SingletonHolder.getInstance();
    /**
     * Set just before initAnalytics runs from start or initAfterConsent; initAfterConsent checks
     * it and returns early once it is set.
     */
    private static boolean initialized = false;
    private final Application application;
    /**
     * Ad parameters passed to start; null until then, and both ad init paths write launchActivity
     * into it.
     */
    private AdParams launchConfig;

    /**
     * Umeng pre-initialisation with an app key read from manifest metadata and the channel; the
     * full UMConfigure.init happens later in initUmengCrash.
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" rather than passing a null
        // reference.
        String channel = String.valueOf(ChannelUtils.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        // 设置UMENG 自动页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static AnalyticsManager getInstance() {
        return instance;
    }

    private void initComponents() {
        // Restricted mode is on for this early stage; initServices switches it off before the full
        // ad init.
        ComponentManager.Companion.getInstance().getAdService()
                .setRestrictedMode(application, true);
        FlagSet flags = new FlagSet();

        flags.enableDefaults();

        // The launch activity must be on the config before preInit reads it.
        launchConfig.launchActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdService()
                .preInit(application, launchConfig);

        // In debug builds this device's own identifier is registered as an ad test device.
        if (DebugConfig.isDebug()){
            ComponentManager.Companion.getInstance().getAdService()
                    .setTestDeviceId(DeviceInfoHelper3.getDeviceIdentifier(application));
        }

        ComponentManager.Companion.getInstance().getAppService()
                .init(application);
    }

    /**
     * Full setup in a fixed order: services and ads first, then crash reporting, login and
     * open-app events, a config fetch, the Sensors identity and profile, and last the launch
     * service.
     */
    private void initAnalytics() {
        initServices();
        initUmengCrash();
        // A login is reported only when a user id exists and the stored date has not expired.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserService().getUserId())
            && !AppSettings.getInstance().isStoredDateExpired()) {
            ComponentManager.Companion.getInstance().getEventService().reportLogin();
        }
        ComponentManager.Companion.getInstance().getEventService().openApp();
        ComponentManager.Companion.getInstance().getConfigService().fetchConfig();
        String distinctId = DeviceInfoHelper3.getDeviceIdentifier(IntentHelper.getApplication());
        // The distinct id is the build type, a decoded separator and the device identifier;
        // initAfterConsent builds the same id the same way.
        SensorsDataAPI.sharedInstance().identify(
                AdConfig5.buildType + StringDecoder.decode(new byte[]{}, new byte[]{}) + distinctId
        );
        // 注册神策用户属性
        JSONObject userProperties = new JSONObject();
        try {
            // Skipped for a null or empty id, since charAt(length - 1) would throw on an empty
            // string.
            if (!TextUtils.isEmpty(distinctId)){
                // The last character of the id, lowercased: an id ending in "F" gives 'f'.
                char deviceChar = Character.toLowerCase(distinctId.charAt(distinctId.length() - 1));
                int mode = TokenUtils.charMod8(deviceChar);
                int sum = TokenUtils.suffixValue(distinctId);

                userProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),deviceChar);
                userProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),mode);
                userProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),sum);
            }
            // The manufacturer is added even when the device id is empty.
            userProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.MANUFACTURER);

            SensorsAnalytics.pushProfile(userProperties, true);
        } catch (Exception ignored) {}


        // Runs even if building or pushing the profile threw, because the catch above swallows
        // every exception.
        ComponentManager.Companion.getInstance().getLaunchService().init(application);
    }

    private void initLogger() {
        // No thread info and no method stack lines in each log entry.
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int code, @Nullable String message) {
                // Logging depends only on the debug flag, so release builds log nothing at any
                // priority.
                return DebugConfig.isDebug();
            }
        });
    }

    private void initComponentsExtra() {
        ComponentManager.Companion.getInstance().getExtraService()
                .start();
    }

    private void initUmengCrash() {
        String channelStr = String.valueOf(ChannelUtils.getChannel(IntentHelper.getApplication()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(IntentHelper.getApplication(), IntentHelper.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(IntentHelper.getApplication(), IntentHelper.getApplication().getPackageName());
        // Debug builds report a build code from a stored setting; other builds use
        // AdConfig5.versionCode.
        String buildCode = Integer.toString(DebugConfig.isDebug() ? AppSettings.getInstance().getParsedIntSetting() : AdConfig5.versionCode);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Full Umeng init, following the pre-init done in preInitUmeng.
        UMConfigure.init(IntentHelper.getApplication(), appKey, channelStr, UMConfigure.DEVICE_TYPE_PHONE, AdConfig5.cpuAbi);
        UMCrash.setAppVersion(versionName, buildCode, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // The crash callback attaches a decoded prefix plus the build code captured above.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildCode;
            }
        });
        //上传日志
        FileLogWriter.getInstance().uploadLog(channelStr, versionName, buildCode);
    }

    private void initServices() {
        // The user service's channel is used first; ChannelUtils is the fallback when it is null
        // or empty.
        String channel = ComponentManager.Companion.getInstance().getUserService().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtils.getChannel(IntentHelper.getApplication());
        }
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Lifts the restriction set in initComponents before the full ad init.
        ComponentManager.Companion.getInstance().getAdService()
                .setRestrictedMode(application, false);

        launchConfig.launchActivity = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdService()
                .init(application, launchConfig);

        ComponentManager.Companion.getInstance().getDeviceService()
                .init(IntentHelper.getApplication());

        updateStatus();
    }

    /**
     * Needs launchConfig and is meant to run once per process; the full analytics setup runs here
     * only when the stored flag is already set.
     */
    public void start(AdParams adParams) {
        this.launchConfig = adParams;
        ComponentManager.Companion.getInstance().getEventService().openApp();
        ReflectHelper.initWithApplication(application);
        SensorsAnalytics.initSensors(application);
        // The lambda schedules a user refresh through executeBackground and preloads the
        // preference stores.
        ThreadUtil.execute(() -> {
            ThreadUtil.executeBackground(() -> ComponentManager.Companion.getInstance().getUserService().refresh());
            PreferenceStore2.preloadStores();
        });
        initComponents();
        try {
            JSONObject object = new JSONObject();
            // Ad SDK version code and name become Sensors super properties, attached to each later
            // event; a JSON error just skips them.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getAdService()
                            .getSDKVersionCode());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getAdService()
                            .getSDKVersionName());
            SensorsDataAPI.sharedInstance()
                    .registerSuperProperties(object);
        } catch (JSONException e) {
        }

        // With the flag set, the full setup runs now and initialized makes a later
        // initAfterConsent return early.
        if (AppSettings.getInstance().isStoredFlagDefaultFalse()) {
            initialized = true;
            initAnalytics();
        }
        // Extra services start whether or not the full setup ran.
        initComponentsExtra();
    }

    public void initAfterConsent() {
        if (initialized) {
            return;
        }
        // Set before initAnalytics, so a second call during setup returns early.
        initialized = true;
        AppSettings.getInstance().markFlagTrue();
        initAnalytics();
        // Collection is enabled before the repeated identify, so the distinct id is sent once
        // collection is on.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AdConfig5.buildType + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper3.getDeviceIdentifier(IntentHelper.getApplication()));
    }

    /**
     * Also called at the end of initServices.
     */
    public void updateStatus() {
        ComponentManager.Companion.getInstance().getAppService().refreshStatus();
    }

    /**
     * Needs no launchConfig, so it can run before start.
     */
    public void init() {
        MmkvManager.getInstance().init();
        preInitUmeng();
        initLogger();
        AppLifecycleManager.getInstance().registerLifecycleCallbacks(application);
    }

    private AnalyticsManager() {
        // The application is read once here, when the holder class is first initialised.
        this.application = IntentHelper.getApplication();
    }

    /**
     * Holder-class idiom: the JVM builds the instance once, thread-safely, during class
     * initialisation.
     */
    public static class SingletonHolder {
        private static final AnalyticsManager instance = new AnalyticsManager();

        private SingletonHolder() {
        }

        public static AnalyticsManager getInstance() {
            return SingletonHolder.instance;
        }
    }

}
