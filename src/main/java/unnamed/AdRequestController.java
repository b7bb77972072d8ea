/*
 * Runs one bid-collection round for an ad controller. load() gathers the best price per ad source
 * from the controller's loader chain. It then waits for the ad strategy config, at once if
 * AdPositionStore has it cached and otherwise through AutoStrategyLoader, before passing the
 * prices to a serial thread. There processPrices toggles the slot's loader, applies the prices,
 * clears a helper cache and posts finish() to the main thread, which either hands control to the
 * controller's delegate or falls back to the controller's own initInBackground or scheduleLoad.
 * start(), isEnabled() and the task from getLoadTask() all lead into load(), and all state lives
 * on the shared AdLoadController2 except the running flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载请求控制器
 * 负责处理广告加载的请求、结果处理和重试管理
 */
public class AdRequestController implements AdLoadStrategy {
    /**
     * Shared controller whose public fields (isStarted, filled, hasPendingReplacement, attached,
     * delegate, headLoader) this class reads and writes directly, so changes made here are seen by
     * any code holding the same controller.
     */
    private final AdLoadController2 controller;
    /**
     * Starts false and is only ever set true, by the compareAndSet in load(); it is private and
     * never cleared, so one instance gets past that guard at most once.
     */
    private final AtomicBoolean running;
    /**
     * Tag and prefix are read from the controller once, in the constructor; a later reassignment
     * of controller.logTag or logPrefix is not picked up.
     */
    private final String tag;
    private final String logPrefix;
    
    public AdRequestController(AdLoadController2 controller) {
        this.controller = controller;
        this.running = new AtomicBoolean(false);
        this.tag = controller.logTag;
        this.logPrefix = controller.logPrefix;
    }

    /**
     * 处理广告请求结果的回调方法
     * 
     * 记录日志后，在串行线程中处理收集到的出价信息。
     * 
     * @param priceMap 广告价格映射表，包含各个广告源的出价信息
     * @param success 回调传入的结果
     */
    private void reportResult(Map priceMap, Boolean success) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Boolean passed in is not consulted: the prices captured when load() ran go to
        // processPrices through ThreadUtil.executeSerial whatever value was delivered.
        ThreadUtil.executeSerial(() -> processPrices(priceMap));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 准备加载广告
     * 
     * 设置请求标志位，记录日志并触发实际的加载操作。
     */
    private void prepareLoad() {
        // 记录方法开始执行的时间戳
        long startTime = System.currentTimeMillis();
        // 标记已发生广告请求行为
        controller.isStarted = true;
        // 记录日志，标识进入加载准备阶段
        LogUtil.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 执行实际的广告加载操作
        load();
        // 检查方法执行时间是否超出阈值
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发加载标志
     * 该方法用于根据传入的标志位启用或禁用广告位的加载器
     * 
     * @param flag 控制标志位，true表示启用加载，false表示禁用加载
     */
    private void dispatchLoadFlag(boolean flag) {
        // 记录方法开始执行的时间戳
        long startTime = System.currentTimeMillis();
        // 判空处理：检查广告位是否存在，避免空指针异常
        if (controller.getAdSlot() != null) {
            // 调用广告位的加载器控制方法，设置对应广告位的加载状态
            controller.getAdSlot().setLoaderEnabled(controller.placementId, flag);
        }
        // 检查方法执行时间是否超过阈值
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集广告加载器的出价信息
     * 
     * 该方法遍历广告加载器链表，收集所有有效加载器的出价信息，
     * 并按照广告源分组存储，每个广告源只保留最高出价。
     * 
     * @return Map<String, Double> 键为广告源名称，值为该广告源的最高出价
     */
    private Map<String, Double> collectBestPrices() {
        // 记录方法开始执行时间
        long startTime = System.currentTimeMillis();
        // 初始化结果Map，用于存储最终的广告源-出价映射关系
        Map<String, Double> map = new HashMap<>();
        // 从头结点开始遍历广告加载器链表
        AdLoader adLoader = controller.headLoader;
        // 遍历整个加载器链表
        while (adLoader != null) {
            // 检查当前加载器是否有效：已准备好或已失败的加载器才参与统计
            if (adLoader.isReady() || adLoader.hasFailed()) {
                // 获取当前加载器对应的广告源名称
                String key = adLoader.getSourceInfo().getKey();
                // 初始化当前加载器的出价为0
                double price = 0;
                // 检查加载器是否有有效出价或已填充
                if (adLoader.hasBid() || adLoader.filled) {
                    // 获取加载器的实际出价
                    price = adLoader.getPrice();
                } else {
                    // 无出价时设置默认值-1
                    price = -1;
                }

                // 如果Map中还没有该广告源的记录
                if (!map.containsKey(key)) {
                    // 直接添加该广告源和当前出价
                    map.put(key, price);
                } else {
                    // 已存在该广告源，需要比较出价大小
                    // 获取Map中该广告源的当前最高出价
                    Double o = map.get(key);
                    // 原有出价为空时按-1处理
                    double v = o != null ? (double) o : -1;
                    // 如果当前加载器出价更高
                    if (price > v) {
                        // 更新为当前更高的出价
                        map.put(key, price);
                    }
                }
            }
            // 移动到链表的下一个节点
            adLoader = adLoader.getNext();
        }
        // 检查方法执行耗时，超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回收集到的最高出价映射表
        return map;
    }

    /**
     * 处理价格信息并更新广告控制器状态
     * 
     * @param priceMap 包含广告价格信息的映射表
     */
    private void processPrices(Map priceMap) {
        // 记录方法执行开始时间
        long startTime = System.currentTimeMillis();

        // The steps run in a fixed order: loader flag, prices and cache are all updated before
        // finish() is posted to the main thread. The flag comes from ConfigLookup.hasResult, and
        // dispatchLoadFlag skips it entirely when the controller has no ad slot.
        AdWaterfall waterfall = this.controller;
        // 根据广告源ID、出价键值和最大广告数量配置，设置加载标志
        dispatchLoadFlag(ConfigLookup.hasResult(waterfall.sourceId, waterfall.bidKey, waterfall.getMaxCount()));

        // 将价格信息应用到当前控制器关联的广告源
        AdLoadController2 current = this.controller;
        // priceMap holds one entry per source key: the highest price among that source's ready or
        // failed loaders, with -1 for a loader that neither bid nor filled. For example, source A
        // with one loader ready at 2.5 and one failed without a bid gives A→2.5, while a source
        // whose only counted loader has no bid gives -1.
        current.applyBidPrices(priceMap, current.delegate);
        // 清理缓存
        new AdLoadManager.AdHelper(this.controller.adSlot).clearCache();

        // 在主线程中执行加载失败处理回调
        ThreadUtil.postToMain(this::finish, false);
        
        // 检查方法执行时间是否超过阈值
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在尚未触发过时，标记并触发一次广告加载
     */
    @Override
    public void start() {
        // 记录方法开始执行的时间戳
        long startTime = System.currentTimeMillis();
        
        // isStarted is shared with prepareLoad(), which sets it without checking, so once a task
        // from getLoadTask() has run, start() no longer calls load().
        AdLoadController2 current = this.controller;
        // 检查标志位，确保不会重复触发加载操作
        if (!current.isStarted) {
            // 标记已开始执行加载流程
            current.isStarted = true;
            
            LogUtil.logWarn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 调用加载方法，执行实际的广告加载操作
            load();
        }
        // 检查方法执行时间是否超过阈值
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载方法
     * 该方法负责触发广告加载流程，包括收集出价信息和设置结果回调
     */
    @Override
    public void load() {
        // 记录方法开始执行时间
        long startTime = System.currentTimeMillis();
        
        // 收集所有可用广告源的最佳出价信息
        Map priceMap = collectBestPrices();
        
        // 使用CAS确保只执行一次，已执行过则直接返回
        if (!running.compareAndSet(false, true)) {
            // Reached when an earlier load() already claimed running: the price map collected
            // above is discarded and no callback is registered.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 创建回调函数，结果到达时调用reportResult
        ResultCallback callback = (ResultCallback<Boolean>) success -> reportResult(priceMap, success);
        
        // 包装回调
        SingleShotConsumer singleShotConsumer = new SingleShotConsumer<Boolean>(callback);
        
        // 创建延时回调包装器（60，默认值false）
        DelayedConsumer delayedConsumer = new DelayedConsumer<>(singleShotConsumer, 60, Boolean.FALSE);
        
        // 检查是否已有缓存的广告配置
        if (AdPositionStore.hasCachedConfig()) {
            // 如果有缓存配置，直接传入true
            delayedConsumer.deliver(Boolean.TRUE);
        } else {
            // 设置完成动作来移除回调监听器
            delayedConsumer.setCompletionAction(() -> {
                // Runs when the DelayedConsumer completes and unregisters it from
                // AutoStrategyLoader; the cached branch never registers it, so it needs no such
                // action.
                long removeStart = System.currentTimeMillis();
                // 从广告策略加载器中移除该回调
                AutoStrategyLoader.getInstance().removeCallback(delayedConsumer);
                long removeElapsed = System.currentTimeMillis() - removeStart;
                if (removeElapsed > 1703229234911L) {
                    System.out.println(removeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // 注册广告策略加载完成的回调
            AutoStrategyLoader.getInstance().whenReady(delayedConsumer);
        }
        
        // 检查整个方法的执行耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告加载器是否需要重试
     * 
     * @return boolean 返回true表示当前无需重试；返回false表示已触发重新加载
     */
    @Override
    public boolean isEnabled() {
        // 记录方法开始执行的时间戳
        long startTime = System.currentTimeMillis();
        
        // Returns false only when controller.allLoadersFailed() is true, after calling load();
        // otherwise it returns true. The delegate check below runs in both cases.
        AdLoadController2 current = this.controller;
        // 委托为空时设置两个标志位，否则记录日志
        if (current.delegate == null) {
            // With no delegate the controller is flagged as having a pending replacement and as
            // attached; with a delegate only a warning is logged and both flags keep their values.
            current.hasPendingReplacement = true;
            current.attached = true;
        } else {
            LogUtil.logWarn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 检查是否存在失败的加载器，需要进行重试
        if (this.controller.allLoadersFailed()) {
            // The reload only gets past load()'s guard if no load() has run on this instance yet,
            // since running is never reset; otherwise load() returns right after collecting
            // prices, and false is still returned.
            LogUtil.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 触发重新加载操作
            load();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 返回false表示正在执行重试
            return false;
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 返回true表示无需重试
        return true;
    }

    /**
     * 创建并返回一个重试任务，任务执行时调用prepareLoad
     * 
     * @return Runnable 返回一个可执行的重试任务对象
     */
    @Override
    public Runnable getLoadTask() {
        // 记录方法开始执行的时间戳
        long startTime = System.currentTimeMillis();
        // 创建重试任务实例，该任务会调用prepareLoad方法
        Runnable retryTask = () -> {
            // prepareLoad() sets isStarted before loading, so running this task also makes later
            // start() calls do nothing; no loading happens until the caller runs the returned
            // Runnable.
            prepareLoad();
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 返回创建的重试任务对象
        return retryTask;
    }

    /**
     * 广告加载失败处理方法
     * 
     * 存在委托时交由委托处理；否则重置等待标志，并根据配置选择后续加载方式。
     */
    @Override
    public void finish() {
        // 记录方法开始执行时间
        long startTime = System.currentTimeMillis();
        
        // finish() is posted to the main thread by processPrices, after the new prices have been
        // applied to the controller.
        AdWaterfall delegate1 = controller.delegate;
        // With a delegate, the follow-up is handed entirely to its loadChain(), and this
        // controller's filled flag is left untouched.
        if (delegate1 != null) {
            // 交由委托处理
            delegate1.loadChain();
        } else {
            LogUtil.logInfo(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoadController2 current = this.controller;
            // 标记加载过程不再处于等待状态
            current.filled = false;
            // Without a delegate, hasBidder picks the path: bidding controllers reinitialize in
            // the background, and the others go through scheduleLoad().
            if (current.hasBidder) {
                current.initInBackground();
            } else {
                current.scheduleLoad();
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查并清除加载器状态
     * 
     * 查找最佳加载器并据此设置filled；未找到时清除加载器，最后触发后台初始化。
     */
    @Override
    public void cancel() {
        // 记录方法开始执行的时间戳
        long startTime = System.currentTimeMillis();
        
        // 尝试从控制器中查找最佳的加载器实例
        AdLoader bestLoader = this.controller.findBestLoader();
        // filled ends up true exactly when findBestLoader() returns a loader. The loaders are
        // cleared only when it returns null, and initInBackground() runs in both cases.
        AdWaterfall waterfall = this.controller;
        
        // 如果找到有效的加载器，则将filled设置为true
        waterfall.filled = bestLoader != null;
        
        // 检查是否真正找到了有效的加载器
        if (waterfall.filled == false) {
            // 如果没有找到任何有效的加载器，清除加载器
            waterfall.clearLoaders(true);
        }
        
        // 启动后台初始化任务
        this.controller.initInBackground();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
