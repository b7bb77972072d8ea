/*
 * Each ad type's handler receives a record and its loader in one call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 按广告类型把一个加载器放进对应的缓存池并上报（AdHandlerFactory 的各类型处理器实现）。 */
public interface AdHandler {
    void handle(ItemRecord itemRecord, AdLoader adLoader);
}
