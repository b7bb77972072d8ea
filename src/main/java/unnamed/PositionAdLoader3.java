package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader3 extends AdSubtypeNode {

    public PositionAdLoader3(ClientSettings clientSettings, PositionConfigBean positionConfigBean) {
        super(clientSettings, positionConfigBean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientSettings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isAvailable(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void handleLoad(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (!adLoader.isValid()) {
            LogUtil.logInfo(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if ((end-start)>1703229234898L) {
                System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.handleLoad(adLoader);
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canRequest() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean shouldSkip() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onActivityShow(Activity activity, int adType) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        if (nextNode == null) {
            notifyState(stateKey, adLoader);
        } else {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoading(adLoader, false);
            notifyState(stateKey, adLoader);
            onLoaded(adLoader);
        }
        super.showAd(adLoader);
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234898L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
