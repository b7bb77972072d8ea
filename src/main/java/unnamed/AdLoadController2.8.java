package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall implements Observer {

    private AdLoadStrategy loadTimer;
    private AdLoader adLoader;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract void linkLoaders(AdLoader pre, AdLoader next);

    @Override
    public void getAdSource() {
        long t0 = System.currentTimeMillis();
        adSourceList.clear();
        if (!loadTimer.isEnabled()) {
            long duration = System.currentTimeMillis() - t0;
            if (duration > 1703229234878L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 遍历加载器链表
        AdLoader loader = loaderChain;
        LogUtil.logInfo(TAG, logName + StringFog.decrypt(new byte[]{}, new byte[]{}) + (hasBidder ? StringFog.decrypt(new byte[]{}, new byte[]{}) : StringFog.decrypt(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String flag = loader.isLoaded() ? StringFog.decrypt(new byte[]{}, new byte[]{}) : (loader.isLoading() ? StringFog.decrypt(new byte[]{}, new byte[]{}) : (loader.isExpired() ? StringFog.decrypt(new byte[]{}, new byte[]{}) : StringFog.decrypt(new byte[]{}, new byte[]{})));
            LogUtil.logInfoToFile(TAG, logName + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPriority() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getPrice() + StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + flag + StringFog.decrypt(new byte[]{}, new byte[]{}), loadLogText);
            loader.start();
            getAdSlot().incrementCount(logId);
            loader = loader.getNext();
        }
        mainHandler.postDelayed(loadTimer.getLoadTask(), startTime);
        AdLoadManager.AdHelper adHelper = new AdLoadManager.AdHelper(adParams);
        adHelper.release();
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1703229234878L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        long t0 = System.currentTimeMillis();
        if (data instanceof AdData3) {
            AdData3 event = (AdData3) data;
            String eventType = event.adId;
            if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                LogUtil.debugChunked(TAG, logName + StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (hasBidder) {
                    initInBackground();
                } else {
                    scheduleLoad();
                }
                beginLoad();
            } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                appendLog(event.adInfo);
                attach(event.adInfo);
            } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                LogUtil.debugChunked(TAG, logName + StringFog.decrypt(new byte[]{}, new byte[]{}) + event.score);
                ThreadUtil.runOnMainThread(() -> onEvent(event));
            } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(eventType)) {
                LogUtil.debugChunked(TAG, logName + StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (hasBidder) {
                    initInBackground();
                } else {
                    scheduleLoad();
                }
            }
        } else {
            long duration = System.currentTimeMillis() - t0;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - t0;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
