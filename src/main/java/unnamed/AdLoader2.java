/*
 * Controls ad loading for one position: the first load can be held back until strategy config is
 * ready, and only then does the load chain run. hasCachedAd calls scheduleLoad2. If no ad event
 * record exists and AutoStrategyLoader is not yet loaded, a callback is registered and a
 * zero-price placeholder is stored in adEntity. Otherwise finishLoad runs at once. finishLoad
 * sends the slot a has-result flag, applies zero bid prices for each configured platform and sets
 * running. Once running is set, later scheduling is blocked. loadController is built from this
 * instance and gets later config updates through setPositionConfig.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载控制器基类
 */
public abstract class AdLoader2 extends AbstractAdController {

    /**
     * 广告结果
     */
    public ConfigLookup.LookupResult adEntity;

    /**
     * 广告位配置
     */
    public final PositionConfigBean positionConfig;

    // adKey 用于标识广告位
    public final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey;

    // 构造函数
    public AdLoader2(ClientSettings clientSettings, PositionConfigBean positionConfig) {
        // positionId is assigned after the super constructor returns, so it replaces any value
        // super may have set.
        super(clientSettings, positionConfig);
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        LogUtil.log(logTag, positionId);
        // loadController is created last, after positionConfig is assigned, because the loader is
        // handed this instance together with clientSettings and biddingEnabled.
        loadController = new EcpmAdLoader(this, positionConfig, clientSettings, biddingEnabled);
    }

    /**
     * 创建一个新的 Map 对象，用于存储键值对数据
     * @return Map<String, Double> 以广告平台为键、初始值为 0 的 Map 对象
     */
    private Map<String, Double> createPlatformMap() {
        // Maps each configured ad platform to 0.0, for use as starting bid prices in finishLoad. A
        // null config or null item list gives an empty map. Repeated platforms collapse to one
        // key, so items A, B, A give {A=0.0, B=0.0}.
        long totalCost = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();

        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                map.put(item.getAdPlatform(), 0.0D);
            }
        }
        long totalCost1 = System.currentTimeMillis() - totalCost;
        // The elapsed time is printed only when it exceeds this large constant threshold.
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }

    /**
     * 将状态分发给广告监听器
     * @param shouldSwipe 状态值
     */
    private void dispatchState(boolean shouldSwipe) {
        // Passes the flag to the ad slot's setLoaderEnabled for this placementId. Nothing happens
        // when there is no slot.
        long totalCost = System.currentTimeMillis();

        if (getAdSlot() != null) {
            getAdSlot().setLoaderEnabled(placementId, shouldSwipe);
        }

        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the deferred path. The consumer (finishLoad) runs first, so bid prices and running
     * are set before loadChain resumes loading.
     */
    private void invokeAndFinish(Consumer<Boolean> consumer, Boolean value) {
        long totalCost = System.currentTimeMillis();
        consumer.accept(value);
        loadChain();
        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value argument is not read. The result flag comes from ConfigLookup.hasResult for
     * sourceId, bidKey and getMaxCount(). running is set last, which makes every later
     * scheduleLoad2 call return false.
     */
    private void finishLoad(Boolean value) {
        long totalCost = System.currentTimeMillis();
        boolean hasEvent = ConfigLookup.hasResult(sourceId, bidKey, getMaxCount());
        dispatchState(hasEvent);
        applyBidPrices(createPlatformMap(), this);
        running = true;
        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告 key
     *
     * @return 广告 key
     */
    @Override
    public String getSlotKey() {
        long totalCost = System.currentTimeMillis();

        // adKey is fixed when the object is built. Instance field initializers run after the super
        // constructor, so it uses slotKey as super left it.
        String str = adKey;

        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 若已安排加载，则记录一个空结果并返回 true，否则交由父类处理
     *
     * @return 是否已处理
     */
    @Override
    public boolean hasCachedAd() {
        long totalCost = System.currentTimeMillis();

        // When scheduleLoad2 has deferred the load, a placeholder result is recorded for bidKey
        // with both prices 0.0, and true is returned without asking the parent.
        if (scheduleLoad2()) {
            adEntity = ConfigLookup.LookupResult.create(bidKey, 0.0, 0.0,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long totalCost1 = System.currentTimeMillis() - totalCost;
            if (totalCost1 > 1703229234884L) {
                System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // Reached when nothing was deferred. That includes the case where finishLoad has just
            // run synchronously inside scheduleLoad2.
            boolean show1 = super.hasCachedAd();
            long totalCost1 = System.currentTimeMillis() - totalCost;
            if (totalCost1 > 1703229234884L) {
                System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return show1;
        }
    }

    /** 策略配置请求等了多久（ms），AdLoadTask2 在配置到达时写入。 */
    public long waitTime;

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    /** 服务端按出价下发的本层配置：交给候选列表。 */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        // Only loadController receives the new config. The final positionConfig field, which
        // createPlatformMap reads, keeps the constructor's value.
        loadController.setPositionConfig(positionConfig);
    }

    /** 配置到达后继续本层的加载。 */
    public void complete() {
        // Resumes loading through the loadChain override below once config has arrived.
        loadChain();
    }

    public void dispatchResult() {
        long totalCost = System.currentTimeMillis();
        if (getAdSlot() != null) {
            // Sends adEntity to the slot for this placementId. This may be the placeholder from
            // hasCachedAd, or null if none was stored.
            getAdSlot().applyConfig(placementId, adEntity);
        }
        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有结果
     *
     * @return 是否无结果
     */
    @Override
    public boolean shouldPreload() {
        // Returns true when bidResults is null, empty, or holds only null values. It returns false
        // as soon as one non-null result is found, so {a=null, b=r} gives false.
        long totalCost = System.currentTimeMillis();
        boolean b = true;
        if (bidResults != null && bidResults.size() != 0) {
            b = true;
            for (ConfigLookup.LookupResult event : bidResults.values()) {
                if (event != null) {
                    b = false;
                    break;
                }
            }

            if (b) {
                // The warning is logged only when the map has entries but all of them are null.
                LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long totalCost1 = System.currentTimeMillis() - totalCost;
            if (totalCost1 > 1703229234884L) {
                System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 计划加载广告的方法
     * @return 是否已注册回调等待策略加载完成
     */
    public boolean scheduleLoad2() {
        long totalCost = System.currentTimeMillis();
        // 批量处理参数检查和验证
        if (!isSkipped() && loadCount == 1 && !running) {

            // The scheduling logic runs only on the first load (loadCount == 1), when the load is
            // not skipped and finishLoad has not yet set running.
            LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 定义回调函数
            Consumer<Boolean> callback = eventTriggered -> {
                finishLoad(eventTriggered);
            };

            // 尝试获取事件
            Catalog event = AdPositionStore.getAdEventRecord();

            // The code waits only when there is no event record and the strategy loader has not
            // finished. In every other case finishLoad runs immediately with whether a record
            // exists, and the caller continues without a loadChain call from here.
            if (event == null && !AutoStrategyLoader.getInstance().isLoaded()) {
                Consumer<Boolean> targetConsumer = eventTriggered -> {
                    invokeAndFinish(callback, eventTriggered);
                };
                // The deferred path wraps the consumer in a SingleShotConsumer, then in a
                // DelayedConsumer built with 60 and Boolean.FALSE. The wrapped consumer runs
                // finishLoad and then loadChain.
                SingleShotConsumer singleShotConsumer = new SingleShotConsumer<>(targetConsumer);
                DelayedConsumer delayedConsumer = new DelayedConsumer<>(singleShotConsumer, 60, Boolean.FALSE);
                // 设置回调完成后的操作
                delayedConsumer.setCompletionAction(() -> {
                    long totalCost1 = System.currentTimeMillis();
                    // When the delayed consumer completes, it removes itself from
                    // AutoStrategyLoader so the registration does not stay behind.
                    AutoStrategyLoader.getInstance().removeCallback(delayedConsumer);
                    long totalCost2 = System.currentTimeMillis() - totalCost1;
                    if (totalCost2 > 1703229234884L) {
                        System.out.println(totalCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                // 注册回调函数
                AutoStrategyLoader.getInstance().whenReady(delayedConsumer);
                long totalCost1 = System.currentTimeMillis() - totalCost;
                if (totalCost1 > 1703229234884L) {
                    System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning true tells hasCachedAd to store the placeholder result while the load
                // waits for strategy readiness.
                return true;
            } else {
                // 直接触发回调，参数表示事件是否存在
                callback.accept(event != null);
            }

        }

        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // false means either the first-load conditions failed or finishLoad has already run
        // synchronously.
        return false;
    }

    @Override
    public void destroy() {
        long totalCost = System.currentTimeMillis();
        super.destroy();
        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void loadChain() {
        long totalCost = System.currentTimeMillis();
        super.loadChain();
        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229234884L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
