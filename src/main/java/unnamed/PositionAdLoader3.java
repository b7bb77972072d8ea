/*
 * Position-level ad loader that only collects ready loaders and never loads or shows ads itself:
 * tryLoad and canLoad always return false, isEnabled returns true and showAd does nothing.
 * appendLoader filters out invalid loaders before delegating to the parent. onLoaderReady records
 * each ready loader under this instance's adSourceName before handing off to the parent's
 * onLoaderReady. The log prefix built in the constructor tags every log line with the slot key,
 * client tag and ad type.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader3 extends AdLoader2 {

    public PositionAdLoader3(ClientSettings clientSettings, PositionConfigBean positionConfigBean) {
        super(clientSettings, positionConfigBean);
        // Built after super returns, so slotKey and adType here are whatever the parent
        // constructor left in those fields.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientSettings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryLoad(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Invalid loaders are only logged and dropped; they never reach super.appendLoader.
        if (!adLoader.isValid()) {
            LogUtil.logInfo(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end-start)>1703229234898L) {
                System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int adType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        // The key is always this instance's adSourceName, not one taken from the arriving loader.
        // When observable is set, the loader is first passed to logAndRemove, then stored again
        // and moved to the head, in that order. Both branches end in super.onLoaderReady.
        if (observable == null) {
            putLoader(adSourceName, adLoader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logAndRemove(adLoader, false);
            putLoader(adSourceName, adLoader);
            moveLoaderToHead(adLoader);
        }
        super.onLoaderReady(adLoader);
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
