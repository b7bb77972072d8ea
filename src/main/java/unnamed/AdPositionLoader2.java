/*
 * Subclass of PositionAdLoader2 that changes only error reporting and load start. reportError
 * throws away the message it is given and logs a formatted line built from the class name,
 * placement id, app id and an ad source identifier. startLoad runs the parent's load first and
 * then logs the adSourceId.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdPositionLoader2 extends PositionAdLoader2 {

    public AdPositionLoader2(Context context, AdLoaderBase2 fetcher, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String adId) {
        super(context, fetcher, positionConfigItem, adListener, viewState, adId);
    }

    @Override
    public void reportError(String msg) {
        // adSourceId is replaced by adPlatform when it is null or empty, and again when it equals
        // a decoded sentinel string, so in those cases the log names the platform.
        String tempId = this.adSourceId;
        if (TextUtils.isEmpty(tempId)) {
            tempId = adPlatform;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tempId)) {
            tempId = adPlatform;
        }

        // The msg parameter is overwritten here. Locale.CHINA fixes how the values are formatted,
        // whatever the device locale is.
        msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdPositionLoader2.class.getSimpleName(),
                getPlacementId(),
                appId,
                tempId);

        LogUtil.logError(logTag, msg);
    }


    @Override
    public void startLoad() {
        // The parent's load starts before anything is logged, so the log entry comes after the
        // request is under way.
        super.startLoad();

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId);
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
