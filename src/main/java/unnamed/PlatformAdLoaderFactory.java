/*
 * Builds an ad loader for one placement, but only when the placement id matches an accepted value,
 * ignoring case. It gathers the placement id and ad type, each with a fallback for null input, and
 * logs them under a tag built from the index. It then either rejects the request with an error log
 * or hands every argument unchanged to AdFactory.createAdLoader. Callers must handle a null result
 * from both the rejection path and a failed creation.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PlatformAdLoaderFactory implements AdLoaderFactory7 {

    @Override
    public AdLoader createLoader(
            Context ticket,
            AdLoaderBase2 createTypeT,
            PositionConfigBean.PositionConfigItem resultIndex,
            AdListener position,
            ViewState uploadUrl,
            String index
    ) {
        long ticketTime = System.currentTimeMillis();
        String ticketAdId;
        // A null placement source becomes an empty id, so the case-insensitive check below never
        // runs on a null receiver.
        if (createTypeT != null) {
            ticketAdId = createTypeT.getPlacementId();
        } else {
            ticketAdId = "";
        }
        // -1 marks "no config item" in the logs. It is not checked anywhere else in this method.
        int currentAdType = -1;

        if (resultIndex != null) {
            currentAdType = resultIndex.getAdType();
        }

        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{});

        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ticketAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType);

        // Rejection path: the id did not match, ignoring case, so no loader is built and null is
        // returned.
        if (!ticketAdId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            LogUtil.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ticketAdId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229235426L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = AdFactory.createAdLoader(ticket, createTypeT, resultIndex, position, uploadUrl, index);
        // A null from the factory is logged as a warning with the ad type and then returned as is.
        if (adLoader != null) {

            LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {

            LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229235426L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
