/*
 * Adapts KsAdSDK to the shared network base class. It reports the network's fixed placement id and
 * accepts only load types 1 and 2 as available. doLoad finds an app id and initialises the SDK
 * once with keys taken from the config. Only after that does it call markLoaded, so a failed
 * lookup leaves the network unloaded. The custom controller refuses the SDK's own access to phone
 * state, installed packages and OAID, and hands it identifiers gathered by the app.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KuaishouAdSdk extends AdLoaderBase2 {
    /**
     * Runs the base class handling first, then passes the same flag to KsAdSDK as the
     * personalised-recommendation switch.
     */
    @Override
    public void logState(boolean state) {
        long _star = System.currentTimeMillis();
        super.logState(state);
        KsAdSDK.setPersonalRecommend(state);
        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public String getPlacementId() {
        long _star = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return string;

    }

    /**
     * Only load types 1 and 2 count as available. For example, 2 gives true and 3 gives false.
     */
    @Override
    public boolean isAvailable(int currentLoadType) {
        long _star = System.currentTimeMillis();
        boolean result = currentLoadType == 1 || currentLoadType == 2;
        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
    }

    /**
     * Always false for every load type, whatever isAvailable reports.
     */
    @Override
    public boolean canLoad(int currentLoadType) {
        long _star = System.currentTimeMillis();
        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
    }

    /**
     * Gathers the app id, app key and web key from the config and initialises KsAdSDK with them.
     * It then marks the network loaded. A missing app id makes it log an error and return before
     * either step.
     */
    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long _star = System.currentTimeMillis();
        String typeAdId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = config.getCacheFlag();
        String appKey = config.getLoadKey();
        String appWebKey = config.getAdFormatValue();
        // When the config has no direct app id, the first entry of the list stored under a fixed
        // key is used instead. A null or empty list leaves the id empty.
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getTimeoutSet(typeAdId);
            if (null != appIds && appIds.size() > 0){
                appId = appIds.get(0);
            }
        }
        // Returning here skips both SDK init and markLoaded.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }

        //创建 SDK 配置
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getPartnerName())
                .showNotification(true)
                .debug(config.isEnabled())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // Returning false keeps the SDK from reading phone state itself. The IMEI it
                    // needs comes from getImei below instead.
                    @Override
                    public boolean canUsePhoneState() {
                        long _star = System.currentTimeMillis();
                        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
                    }

                    // Supplies the IMEI collected by DeviceInfo2 from the same context that doLoad
                    // received.
                    @Override
                    public String getImei() {
                        long _star = System.currentTimeMillis();
                        String string = DeviceInfo2.getImei(context);
                        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return string;
                    }

                    // Refuses the SDK permission to list installed packages.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long _star = System.currentTimeMillis();
                        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
                    }

                    // Supplies the device id from DeviceInfo2.getUniqueId as the Android id.
                    @Override
                    public String getAndroidId() {
                        long _star = System.currentTimeMillis();
                        String string = DeviceInfo2.getUniqueId(context);
                        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return string;
                    }

                    // Returning false keeps the SDK from looking up OAID itself, so it uses the
                    // value from getOaid.
                    @Override
                    public boolean canUseOaid() {
                        long _star = System.currentTimeMillis();
                        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
                    }

                    // Supplies the OAID held in the shared session record.
                    @Override
                    public String getOaid() {
                        long _star = System.currentTimeMillis();
                        String string = SdkBootstrap2.getSessionRecord().getOaid();
                        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return string;
                    }
                })
                .build()
        );
        // Reached only after KsAdSDK.init has been called with a non-empty app id.
        markLoaded();
        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235426L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
