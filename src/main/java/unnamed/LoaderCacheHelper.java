/*
 * Shares one token and one startTime between loaders whose ad source's placement id equals a fixed
 * decoded string. applyCache handles a single loader and seeds cachedToken from the first matching
 * loader it sees. propagateCache walks the waterfall's linked loaders from headLoader and writes
 * the same pair onto each match. If propagateCache runs before any matching applyCache, the
 * loaders receive a null token.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 在类型匹配的 loader 之间共享缓存的凭证与 startTime。
 *
 * cachedToken 首次从匹配的 loader 取得后不再重置；
 * startTime 在创建时生成，之后保持不变。
 */
public class LoaderCacheHelper {

    /**
     * Stays null until a matching loader's getToken returns a non-null value; a null token leaves
     * it null, so the next match tries again.
     */
    private String cachedToken = null;
    /**
     * Set once per instance from IdGenerator.randomNumber and never reassigned, so every loader
     * this instance touches gets the same value.
     */
    private int startTime = IdGenerator.randomNumber();

    public LoaderCacheHelper(String tag) {
        LogUtil.d(null, StringDecoder.fromHex(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.fromHex(new byte[]{}, new byte[]{}) + startTime);
    }

    // ========== 公开方法 ==========

    /**
     * 对类型匹配的 loader 注入缓存的凭证与 startTime。
     *
     * <p>cachedToken 为空时，先取该 loader 的凭证作为缓存。</p>
     *
     * @param loader 当前 loader
     */
    public void applyCache(AdLoader loader) {
        long _sv = System.currentTimeMillis();
        if (loader == null) {
            long _et = System.currentTimeMillis() - _sv;
            if (_et > 1703229234914L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
            return;
        }
        // equals is called on the decoded constant, so a null placement id simply fails to match.
        if (StringDecoder.fromHex(new byte[]{}, new byte[]{}).equals(loader.getAdSource().getPlacementId())) {
            if (cachedToken == null) {
                cachedToken = loader.getToken();
                LogUtil.d(null, StringDecoder.fromHex(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                        + StringDecoder.fromHex(new byte[]{}, new byte[]{}) + startTime
                        + StringDecoder.fromHex(new byte[]{}, new byte[]{}) + cachedToken);
            }
            // Runs on every matching call, not only the first, so a loader always ends up holding
            // the current cached pair.
            loader.sharedToken = cachedToken;
            loader.sharedStartTime = startTime;
        }
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229234914L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * 将缓存的凭证与 startTime 写入 waterfall 中所有类型匹配的 loader。
     *
     * @param waterfall        整个 waterfall
     * @param sourceLoaderName 写入日志的来源名称
     */
    public void propagateCache(AdWaterfall waterfall, String sourceLoaderName) {
        long _sv = System.currentTimeMillis();
        LogUtil.d(null, StringDecoder.fromHex(new byte[]{}, new byte[]{}) + sourceLoaderName
                + StringDecoder.fromHex(new byte[]{}, new byte[]{}) + startTime
                + StringDecoder.fromHex(new byte[]{}, new byte[]{}) + cachedToken);
        // 沿链表遍历，类型匹配的 loader 写入相同的值
        if (waterfall != null) {
            AdLoader current = waterfall.headLoader;
            // Follows getNextLoader until it returns null; loaders with a null ad source are
            // skipped through the null name.
            while (current != null) {
                String name = current.getAdSource() != null ? current.getAdSource().getPlacementId() : null;
                if (StringDecoder.fromHex(new byte[]{}, new byte[]{}).equals(name)) {
                    current.sharedToken = cachedToken;
                    current.sharedStartTime = startTime;
                }
                current = current.getNextLoader();
            }
        }
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229234914L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }
}
