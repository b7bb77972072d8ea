package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore2 extends AdLoaderManager {

    String DEFAULT_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * 从队列中删除
     *
     * @param realUnitId 真实广告id
     */
    void remove(String realUnitId);

    /**
     * 支持 peek 和 get  获取到已准备好的可播放的广告
     *
     * @param realUnitId 真实广告id （知道真实广告id的情况下）
     * @param isClear    true 清除所有过期广告
     * @return 广告加载器队列
     */
    AdLoader[] getAdLoaders(String realUnitId, @Nullable AdLoader originAdLoader, boolean isClear);

    /**
     * @param realUnitId 真实广告id
     * @param hasPeek    如果为true，表示数量包含peek类型的数量
     * @return 返回可播放的广告数量
     */
    int getLoaderCount(String realUnitId, boolean hasPeek);

    void addLoader(String realUnitId, AdLoader adLoader);

    /**
     * 存放广告；
     *
     * @param realUnitId 真实广告id
     * @param adLoader   adLoader
     */
    void putLoader(String realUnitId, AdLoader adLoader);

    /**
     * 支持 peek 和 get  获取到已准备好的可播放的广告
     */
    AdLoader getLoader(String realUnitId, boolean isPop);


    AdLoader peekLoader(String realUnitId);

    /**
     * @param realUnitId    真实的广告位id
     * @param isFirst       true 返回第一个
     * @param isClear       true 清理所有过期广告
     * @return 返回可播放最新广告
     */
    AdLoader replaceLoader(String realUnitId, @Nullable AdLoader originAdLoader, boolean isFirst, boolean isClear);


    boolean hasLoader(String realUnitId);
}
