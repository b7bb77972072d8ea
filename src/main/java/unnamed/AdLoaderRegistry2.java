package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdLoaderManager {


    /**
     * 广告策略key
     */
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 添加一个广告
     *
     * @param stageCode 广告阶段
     * @param adLoader  广告
     */
    void putLoader(String stageCode, AdLoader adLoader);


    /**
     * 获取加载过的广告
     *
     * @param stageCode 广告阶段
     * @return 返回广告，有可能是空广告
     */
    AdLoader getLoader(String stageCode, @Nullable String groupId, @Nullable String strategyId);

    //************************************************************************************************
    //****************************************高级方法***********************************************
    //***********************************************************************************************


    /**
     * 创建一个广告加载器
     *
     * @param stageCode 广告入口分组，如icon分组
     * @return 广告加载器
     */
    AdLoader createLoader(String stageCode, @Nullable String groupId, @Nullable String strategyId, @Nullable AdLoader lastLoader, boolean fromLast, boolean create);


    /**
     * 获取一个广告配置对象
     *
     * @param stageCode 广告入口分组，如icon分组
     */
    AdLoader obtainLoader(String stageCode, @Nullable String groupId, @Nullable String strategyId, boolean create);


    /**
     * 获取一个或者多个
     *
     * @param stageCode    广告env
     * @param srcAppPkg    广告来源的包名
     * @param lastAdLoader 上一次load的广告
     * @param async        是否是异步广告加载器
     * @return 广告加载器
     */
    AdLoader[] getLoaders(String stageCode, @Nullable String srcAppPkg, @Nullable String groupId, @Nullable AdLoader lastAdLoader, boolean async);

    /**
     * 当前广告环境是否可以加载
     *
     * @param stageCode 广告环境
     * @param appPkg 广告来源包名
     * @param groupId 场景id
     * @return true 可以，false 不可以
     */
    boolean canLoad(String stageCode, @Nullable String appPkg, @Nullable String groupId);


    /**
     * 缓存广告加载器
     *
     * @param stageCode 广告阶段，如banner、icon
     * @param loader    加载器
     */
    void cacheLoader(String stageCode, AdLoader loader);


    /**
     * 移除这个env中所有缓存
     *
     * @param stageCode 广告环境
     */
    void removeLoaders(String stageCode);



    /**
     * 获取这个env所有广告中，是否已经加载了广告
     *
     * @param stageCode 环境
     * @param groupId 场景id
     * @return true 已加载，false 未加载
     */
    boolean isLoaded(String stageCode, String groupId);
}
