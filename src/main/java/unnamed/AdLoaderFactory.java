/*
 * Builds ad loaders and ad sources by reflection, using classes looked up in AdSourceManager by
 * placement ID. findAdSource turns a placement ID into a new AdLoaderBase2 instance of the entry's
 * source class. createAdLoader takes that kind of base loader, reads its placement ID, and
 * instantiates the entry's loader class as an AdLoaderFactory7 that builds the final AdLoader. Any
 * missing entry or failed instantiation becomes a null result rather than an exception. Each
 * method prints its elapsed milliseconds only when they exceed a fixed threshold, which never
 * changes the returned value.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory {

    /**
     * Instantiates cls through its no-arg constructor; a null class, a failing constructor or a
     * class that is not an AdLoaderFactory7 all land in the catch and yield null.
     */
    private static AdLoaderFactory7 createLoader(Class<?> cls) {
        var startTime14 = System.currentTimeMillis();
        AdLoaderFactory7 creator;
        try {
            creator = (AdLoaderFactory7) cls.newInstance();
        } catch (Exception ignored) {
            var cost14 = System.currentTimeMillis() - startTime14;
            if (cost14 > 1703229234886L) {
                System.out.println(cost14
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        var cost14 = System.currentTimeMillis() - startTime14;
        if (cost14 > 1703229234886L) {
            System.out.println(cost14
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return creator;
    }

    /**
     * Instantiates cls as an AdLoaderBase2, returning null for a null class or any instantiation
     * or cast failure, and logs the placement ID only when an instance was made.
     */
    private static AdLoaderBase2 createAdSource(Class<?> cls) {
        var    startTime15 = System.currentTimeMillis();
        AdLoaderBase2 adLoader = null;
        if (cls != null) {
            try {
                adLoader = (AdLoaderBase2) cls.newInstance();
            } catch (Exception ignored) {

            }
        }
        // Logging is skipped on failure, so the log never dereferences a null loader.
        if (adLoader != null) {
            LogUtil.logInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPlacementId()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adLoader);
        }
        var cost15 = System.currentTimeMillis() - startTime15;
        if (cost15 > 1703229234886L) {
            System.out.println(cost15
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 创建广告加载器
     *
     * @param baseLoader   广告加载器接口
     * @param positionItem 广告配置数据
     * @param listener     广告状态监听
     * @param viewState    view的生命周期状态
     * @param ylh          广告位置
     */
    public static AdLoader createAdLoader(Context context, AdLoaderBase2 baseLoader, PositionConfigBean.PositionConfigItem positionItem,
                                          AdListener listener, ViewState viewState, String ylh) {
        var    startTime16 = System.currentTimeMillis();
        // The tag is built from ylh and used only by the warning below.
        String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ylh
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // A null base loader gives an empty placement ID, which is still passed to the config
        // lookup.
        String placementId = baseLoader != null ? baseLoader.getPlacementId() : "";
        AdSourceEntry cc = AdSourceManager.getConfig(placementId);
        // The creator is tried only when a config entry exists; a fresh creator instance is made
        // on every call.
        AdLoaderFactory7 loaderCreator = cc != null ? createLoader(cc.loaderClass) : null;
        if (loaderCreator != null) {
            AdLoader loader = loaderCreator.createLoader(context, baseLoader, positionItem, listener, viewState, ylh);
            var cost16 = System.currentTimeMillis() - startTime16;
            if (cost16 > 1703229234886L) {
                System.out.println(cost16
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Reached when there is no entry or the creator could not be instantiated; the caller gets
        // null and must handle it.
        LogUtil.logWarn(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + placementId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        var cost16 = System.currentTimeMillis() - startTime16;
        if (cost16 > 1703229234886L) {
            System.out.println(cost16
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告加载器接口
     *
     * @param placementId 广告代码位
     */
    public static AdLoaderBase2 findAdSource(String placementId) {
        var    startTime17 = System.currentTimeMillis();
        AdSourceEntry entry = AdSourceManager.getConfig(placementId);
        if (entry != null) {
            // Each call makes a new source instance, so callers do not share one object per
            // placement ID.
            AdLoaderBase2 adSource = createAdSource(entry.sourceClass);
            var cost17 = System.currentTimeMillis() - startTime17;
            if (cost17 > 1703229234886L) {
                System.out.println(cost17
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return adSource;
        }
        var cost17 = System.currentTimeMillis() - startTime17;
        if (cost17 > 1703229234886L) {
            System.out.println(cost17
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
