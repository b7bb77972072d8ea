/*
 * Holds one ad source's state while a position loads. Every field is public, and all but started
 * can be reassigned, so the code that builds a candidate fills it in directly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 待加载的一个广告源：配置项、按 eCPM 排出的名次与并行层级、加载器和竞价查表结果。
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem configItem;
    public AdLoader loader;
    public int level;
    public int rank;
    /**
     * The flag is atomic, so a compareAndSet from false to true succeeds for only one caller, even
     * when several threads race to start this source.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    public ConfigLookup.LookupResult result;
    public Catalog.Metrics metrics;
}
