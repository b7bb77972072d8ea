/*
 * Two public fields, both null until a caller assigns them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流的选择结果：候选的（首个可用）加载器与其后要展示的加载器。
 */
public class AdSelection {
    public AdLoader candidate;
    public AdLoader selected;
}
