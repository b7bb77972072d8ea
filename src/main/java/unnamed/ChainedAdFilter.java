/*
 * Chain-of-responsibility JSON filter that decides whether an ad entry for a platform is filtered
 * out. It checks the AppConfig6 whitelist and two integer fields of the entry, and when none of
 * its rules match it defers to the next filter.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 过滤广告数据
 *
 */
public class ChainedAdFilter implements JsonFilter {

    /**
     * Next filter in the chain; null ends the chain with a result of false.
     */
    private final JsonFilter next;

    public ChainedAdFilter(JsonFilter next) {
        this.next = next;
    }

    @Override
    public boolean isFiltered(String platform, JSONObject jsonObject) {
        //广告id白名单
        List<String> whiteListIds = AdModuleRegistry.getInstance(AppConfig6.class).getWhitelist();
        boolean isGoPangle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        // A platform counts as whitelisted only when the list is non-null, non-empty and contains
        // it.
        boolean hasAdInWhiteList = whiteListIds != null && whiteListIds.size() > 0 && whiteListIds.contains(platform);
        boolean isGoGdt = hasAdInWhiteList && jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean isWhitelistPlatform = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform);
        boolean isPanglePlatform = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform);
        boolean isGdtPlatform = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(platform);
        // 其他平台只看白名单
        if (!isPanglePlatform && !isGdtPlatform && !isWhitelistPlatform) {
            if (hasAdInWhiteList) {
                return true;
            }
        } else if (isPanglePlatform && isGoPangle || isGdtPlatform && isGoGdt
                || isWhitelistPlatform && hasAdInWhiteList) {
            return true;
        }
        // Reached only when no rule above returned true.
        return next != null && next.isFiltered(platform, jsonObject);
    }


}
