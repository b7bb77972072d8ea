package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载控制器
 * 此处包含：加载与展示流程、链路绑定、兜底校验与“最优可用广告”查找、调试信息输出等
 */
public abstract class AdLoadController2 extends AdWaterfall implements Observer {


    public boolean autoRefill;

    /* 是否已绑定下层链路（child）。 */
    public boolean attached;
    /* 是否允许兜底加载。 */
    public boolean allowFallback;
    /* 本链路下层 */
    public AbstractAdChain child;
    /* 下层链路当前的加载器 */
    public AdLoader currentLoader;
    public boolean hasPendingReplacement;
    public static final int DEFAULT_STATE = 1;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private double bestPrice = -1;


    /**
     * 加载并展示
     */
    private void loadAndShow() {
        long start = System.currentTimeMillis();
        String infoStr = "";
        AdLoader loader = peekLoader();
        {
            if (loader != null) {
                if (loader.lllIl11() || loader.IIiIIlilil()
                ) {
                    linkLoaders(loader, currentLoader);
                }
                loader.iIiiIIl();
            }
            if (loader != null) {
                infoStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            }
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + infoStr, loading);
        }
        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        startLoad();
        tryLoad(loader);
        {
            loader = peekLoader();
            if (loader != null) {
                infoStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Ii1lI11Il() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                infoStr = "";
            }
            LogUtil.logInfoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + infoStr, loading);
        }
        ThreadUtil.runOnMainThread(() -> reportLoaded());
        autoRefill = true;
        if (adSlot != null) {
            adSlot.storeConfig(adSourceName);
        }
        {
            loader = peekLoader();
            String loaderId = "";
            if (loader != null) {
                loaderId = loader.i1ii1iI();
            }
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234878L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attach(AbstractAdChain child) {
        long start = System.currentTimeMillis();
        this.child = child;
        attached = true;
        if (child == null) {
            hasPendingReplacement = true;
        } else {
            currentLoader = child.peekLoader();
            hasPendingReplacement = currentLoader == null;
        }
        if (checkCycles() || allowFallback) {
            if (hasBidder) {
                initInBackground();
            } else {
                scheduleLoad();
            }
        } else {
            LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), loading);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在可用的加载器中查找价格最高的一个（无价格的跳过）
     */
    private AdLoader findTopPricedLoader() {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader node = headLoader;
        if (node == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234878L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (node != null) {
            if (isLoaderUsable(node)) {
                if (best == null && node.i1iiliil != null) {
                    best = node;
                } else if (node.i1iiliil != null && node.i1iiliil > best.i1iiliil) {
                    best = node;
                }
            }
            node = node.iIili();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234878L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void setFloorPrice(double price) {
        long start = System.currentTimeMillis();
        bestPrice = price;
        if (autoRefill) {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (allowFallback) {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 检查所有加载器是否都准备好了
        if (!allLoadersReady()) {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234879L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 查找最优广告
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            if (bestLoader.l1i11lIlI() >= price && price >= 0) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                moveLoaderToHead(bestLoader);
                loadAndShow();
            } else {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.l1i11lIlI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AdLoadController2 adLoadController2) {
        long start = System.currentTimeMillis();
        Map map = adLoadController2.loaderStates;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void appendLog(AbstractAdChain fillLoader) {
        long start = System.currentTimeMillis();
        StringBuffer fillLog = null;
        if (fillLoader != null) {
            fillLog = fillLoader.getLog();
        }
        if (fillLog != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuffer.append(fillLog);
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234879L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
