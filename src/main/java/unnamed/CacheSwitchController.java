/*
 * Listens on the default EventBus for config holder events and starts or stops an AdCacheMonitor
 * according to a status flag in the request frequency config. register2 must be called before any
 * events are delivered, and unregister2 stops delivery. The handler runs on the main thread, and
 * the monitor field is written only there.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheSwitchController {

    /**
     * Null means monitoring is off. Non-null means notification is enabled and log monitoring has
     * started.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregister2() {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register2() {
        long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 全局配置更新时按开关启停缓存广告监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigHolder event) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig7 info = event.getInfo();
        // If the info or its frequency config is missing, the current monitor state stays as it
        // is.
        if (info != null) {
            AdConfig7.FreqConfig reqFreqConfig = info.adReqFreqConfig;
            if (reqFreqConfig != null) {
                // A status of 1 turns monitoring on, and any other value turns it off.
                if (reqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    // Repeated events with status 1 reuse the existing monitor instead of starting
                    // a second one.
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        //缓存广告 通知监听 开关打开
                        cacheMonitor.enableNotify();
                        //开始日志监听
                        cacheMonitor.startLogMonitor();
                    }
                } else {
                    if (cacheMonitor != null) {
                        // Undoes the two start steps in the reverse of the order they were run.
                        cacheMonitor.stopLogMonitor();
                        cacheMonitor.disableNotify();
                    }
                    //开关设为关闭之后，直接置空
                    cacheMonitor = null;
                    // This log is written on every event that turns monitoring off, even when no
                    // monitor existed.
                    String utilTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.debugChunked(utilTag, msg);
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234995L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
