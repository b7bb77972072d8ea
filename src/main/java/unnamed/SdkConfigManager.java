/*
 * Builds and caches one AdConfig3 request object for the process, filling its builder from
 * AdParams, static values in AdConfig5, device and region helpers, and app resources. The
 * singleton is created through InstanceHolder; buildRequest builds on its first call and returns
 * the same object afterwards, and resolveLogTags turns the caller's FlagSet into the log tag array
 * passed to the builder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class SdkConfigManager {
    /**
     * Both this field and InstanceHolder's refer to the one object created when InstanceHolder is
     * initialized, which happens during this class's static initialization.
     */
    private final static SdkConfigManager instance = InstanceHolder.getInstance();

    private AdConfig3 cachedRequest;

    private SdkConfigManager() {
        // 私有构造函数
    }

    public static class InstanceHolder {
        private static final SdkConfigManager instance = new SdkConfigManager();

        private InstanceHolder() {}

        public static SdkConfigManager getInstance() {
            return instance;
        }
    }

    public static SdkConfigManager getInstance() {
        return instance;
    }


    /**
     * Needs the application object from IntentHelper and the app_name string resource to be
     * available, since both are read while building.
     */
    public AdConfig3 buildRequest(@NonNull AdParams params) {
        // The cache is filled once; on later calls params is ignored entirely, so a different
        // appId, displayMode, callback or logFlags has no effect.
        if (cachedRequest == null) {
            // regionType is 0 when DeviceInfoHelper3.isTargetRegion() is true, else 2 when
            // isOverseasRegion() is true, else 1; the two supplier lambdas are stored unevaluated,
            // so the device info reflects PrivacyManager's agreement state at the moment a
            // supplier is invoked, while every other value is read once here.
            AdConfig3.Builder builder = AdConfig3.builder()
                    .appId(params.appId)
                    .regionType(DeviceInfoHelper3.isTargetRegion() ? 0 : DeviceInfoHelper3.isOverseasRegion() ? 2 : 1)
                    .reportUrl(AdConfig5.reportUrl)
                    .hostName(AdConfig5.hostName)
                    .fallbackUrl(AdConfig5.fallbackUrl)
                    .backupUrl(AdConfig5.fallbackUrl)
                    .configKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .buildType(AdConfig5.buildType)
                    .channel(ChannelUtils.getChannel(IntentHelper.getApplication()))
                    .traceId(AdConfig5.traceId)
                    .sampleRate(AdConfig5.sampleRate)
                    .versionCode(AdConfig5.versionCode)
                    .appName(IntentHelper.getApplication().getResources().getString(R.string.app_name))
                    .infoSupplier(() -> ComponentManager.Companion.getInstance().getProvider().getInfo())
                    .packageName(AdConfig5.packageName)
                    .deviceInfoSupplier(() -> DeviceInfoHelper3.buildDeviceInfo(IntentHelper.getApplication(), false, !PrivacyManager.getInstance().isAgreed()))
                    .modelName(AdConfig5.modelName)
                    .osVersion(AdConfig5.osVersion)
                    .screenSize(AdConfig5.screenSize)
                    .imeiHash(AdConfig5.imeiHash)
                    .oaid(AdConfig5.oaid)
                    .setAdCode(AdConfig5.hardwareId)
                    .tagName(AdConfig5.tagName)
                    .metaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .cpuAbi(AdConfig5.cpuAbi)
                    .extraConfig(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .displayMode(params.displayMode)
                    .debugMode(DebugConfig.isDebugMode())
                    .enabled(true)
                    .eventHandlerClass(WhitelistEventHandler.class)
                    .allowedChannel(AdRegionUtils.isAllowedChannel())
                    .chinaRegion(AdRegionUtils.isChinaRegion() ? 1 : 0)
                    .strategyMode(0)
                    .packageList(AdRegionUtils.getPackageList())
                    .settingsLoader(new SettingsLoader())
                    .callback(params.callback)
                    .vendor(DeviceChecker.resolveVendor(IntentHelper.getApplication()))
                    .brandCode(DeviceChecker.resolveBrandCode())
                    .logTags(resolveLogTags(params.logFlags));

            cachedRequest = builder.build();
        }

        return cachedRequest;
    }

    /**
     * A null FlagSet gives the default pair AD_LOAD and AD_SOURCE; otherwise each true flag adds
     * its own tag in the fixed order below, so all-false flags give an empty array, not the
     * default. For example, only active and focused true yields USER_TAG then AD_SOURCE.
     */
    private LogConfigE[] resolveLogTags(FlagSet flags) {
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }

        List<LogConfigE> tags = new ArrayList<>();
        if (flags.getActive()) tags.add(LogConfigE.USER_TAG);
        if (flags.getVisible()) tags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        if (flags.getSelected()) tags.add(LogConfigE.AD_STATIST_LOG);
        if (flags.getLocked()) tags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        if (flags.getExpanded()) tags.add(LogConfigE.AD_LOAD);
        if (flags.getMuted()) tags.add(LogConfigE.HIGH_ECPM);
        if (flags.getPinned()) tags.add(LogConfigE.NET_REQUEST);
        if (flags.getHidden()) tags.add(LogConfigE.INNER_SENSORS_DATA);
        if (flags.getEnabled()) tags.add(LogConfigE.WIND_CONTROL);
        if (flags.getChecked()) tags.add(LogConfigE.BEHAVIOR);
        if (flags.getFocused()) tags.add(LogConfigE.AD_SOURCE);
        if (flags.getArchived()) tags.add(LogConfigE.PUSH);
        if (flags.getStarred()) tags.add(LogConfigE.AD_LOADER_INTERCEPT);

        return tags.toArray(new LogConfigE[0]);
    }
}
