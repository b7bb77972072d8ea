/*
 * Runs one ad slot's part in a price auction between ad loaders, on top of the base loader's
 * loading and reporting. A bidding round starts with startBidding, or with applyBidResult once a
 * server-side bid response arrives. The outcome then comes back through onBidWon or onBidLost.
 * Each outcome checks canBid(), sets the state and stage, records the other loader and a price
 * derived from it, and only then calls a subclass hook. Prices are kept as integers at one hundred
 * times the loader's price.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AbstractBiddingAdLoader extends AdLoader {
    
    @Deprecated
    public boolean bidFlag;
    public AdLoader pendingLoader; //比你大的
    public AdLoader previousLoader; //比你小的，出价的基础
    /**
     * Not read or written anywhere in this class.
     */
    public AdLoader relatedLoader;
    
    /**
     * Set only in onBidWon from calculatePrice, before onLowerLoaderReady runs, so the hook can
     * read it.
     */
    public int bidPrice; 
    /**
     * Set only in onBidLost from the winner's price via convertPrice, before onHigherLoaderReady
     * runs.
     */
    public int lastPrice;
    
    public String adUnitId;
    public Double floorPrice;
    public String extraTag;

    /**
     * A non-empty value makes onBidLost send a loss event; onBidWon checks extraTag instead.
     */
    public String reportKey;

    /** 服务端竞价的应答（广告素材）与胜出、落败通知地址，由 applyBidResult 记下。 */
    public String bidResponse;
    public String winNoticeUrl;
    public String lossNoticeUrl;
    

    public AbstractBiddingAdLoader(Context context, AdLoaderBase2 abase, PositionConfigBean.PositionConfigItem configItem, AdListener callback, ViewState viewState, String tag) {
        super(context, abase, configItem, callback, viewState, tag);
    }
    

    @Override
    public void onBidLost(AdLoader loader) {
        // The start time and the fixed threshold below only decide whether the elapsed time gets
        // printed; neither changes the result. The same pattern repeats in the other methods.
        long startTime = System.currentTimeMillis();
        super.onBidLost(loader);
        
        // When canBid() is false, only the base class handling and the timing run.
        if(canBid()) {
            bidFlag = false;
            setState(8);
            setStage(4);
            
            // The winning loader is read right away, so a null loader throws here.
            pendingLoader = loader;
            lastPrice = convertPrice(pendingLoader.getPrice());
            LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + pendingLoader.getPrice()
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + lastPrice
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            
            LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdRequest().getPlacementId()
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + lastPrice
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            // Runs after lastPrice is set, so subclasses see the converted winning price.
            onHigherLoaderReady();
            
            LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdRequest().getPlacementId()
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + adType
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + lastPrice);
            // The error report is skipped when the feature flag forces a refresh.
            if(!FeatureFlags2.getInstance().shouldForceRefresh()) {
                reportError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }

            if(!TextUtils.isEmpty(reportKey)) {
                EventReporter4.reportEvent(getAdInfo(), false, lastPrice);
            }
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234877l;
        if(costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    
    @Override
    public void onBidWon(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onBidWon(loader);
        if(canBid()) {
            bidFlag = true;
            setState(4);
            setStage(8);
            // Must be stored before calculatePrice, which uses this loader's price as the
            // benchmark.
            previousLoader = loader;
            bidPrice = calculatePrice();
            LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdRequest().getPlacementId()
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + bidPrice
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}));
            // Runs after bidPrice is computed.
            onLowerLoaderReady();
            LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdRequest().getPlacementId()
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + adType
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + bidPrice);
            if(!TextUtils.isEmpty(extraTag)) {
                EventReporter4.reportEvent(getAdInfo(), true, bidPrice);
            }
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234877l;
        if(costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234877l;
        if(costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        
        // Always true, whatever the loader's state; supportsBidding below behaves the same.
        return true;
    }
    
    
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234877l;
        if(costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        
        return true;
    }
    
    
    public void startBidding(String adUnitId, Double floorPrice, String extraTag, String reportKey) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        this.floorPrice = floorPrice;
        this.extraTag = extraTag;
        this.reportKey = reportKey;
        // The floor price is stored and applied before loading starts, so the load can use it.
        addAssetPathOrFloor(floorPrice);
        startLoading();
        // The start time is taken from the uptime clock after loading begins, not from the wall
        // clock used for timing.
        AdInfoReporter.setStartTime(SystemClock.uptimeMillis());
        LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdRequest().getPlacementId()
                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + adType
                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + floorPrice);
        
        // The bid-start report goes out last, once every field and the start time are set.
        reportBidStart();
        
        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234876l;
        if(costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
    

    /** 服务端竞价胜出：记下应答、价格与通知地址，再按应答加载广告。 */
    public void applyBidResult(String adm, Double price, String winUrl, String lossUrl) {
        bidResponse = adm;
        winNoticeUrl = winUrl;
        lossNoticeUrl = lossUrl;
        // A null price skips the eCPM report but still loads the ad.
        if (price != null) {
            reportEcpm(price);
        }
        // Runs after the response and notice URLs are stored, so the load can use them.
        loadAd();
    }


    /**
     * Called from onBidLost once the loader has lost to a higher one.
     */
    public abstract void onHigherLoaderReady();

    /**
     * Called from onBidWon once the loader has beaten a lower one.
     */
    public abstract void onLowerLoaderReady();
    
    /**
     * Subclass hook that runBidding calls after initBidding.
     */
    public abstract void prepareBidding();

    public void runBidding() {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdRequest().getPlacementId()
                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + adType
                + lIIl.iIiil1(new byte[]{}, new byte[]{}));

        //初始化竞价流程
        initBidding();

        prepareBidding();

        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234877l;
        if (costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    //计算价格
    public int calculatePrice() {
        long startTime = System.currentTimeMillis();
        double rounding = 0.01;
        BigDecimal ratio = FeatureFlags2.getInstance().getMinRatio();
        // A random whole number from 1 to 5, which becomes a cut of 0.01 to 0.05 below this
        // loader's own price.
        double min = Math.floor(Math.random() * 5.0d + 1.0d);

        // Without a previous loader, the benchmark is this loader's own price.
        double benchmarkPrice = previousLoader != null ? previousLoader.getPrice() : getPrice();

        // The bid is the smaller of the own price minus the cut and the benchmark plus the ratio,
        // scaled by 100 and truncated. Example: own price 10.0, benchmark 8.0, ratio 0.5, cut
        // factor 3 gives min(9.97, 8.5) = 8.5, so the bid is 850.
        int price = BigDecimal.valueOf(Math.min(getPrice() - min * rounding,benchmarkPrice + ratio.doubleValue()))
                .multiply(BigDecimal.valueOf(100))// 转成整数
                .intValue();
        // Negative results are clamped to 0.
        price = Math.max(0,price);
		
        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234877l;
        if(costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }

        return price;
    }
    
    

    // 加上配置的增量后向下取整，再乘以100
    public int convertPrice(double p) {
        long startTime = System.currentTimeMillis();
        BigDecimal ratio = FeatureFlags2.getInstance().getRatio();
        // Because the fraction is dropped before scaling, the result is a multiple of 100.
        // Example: p 3.7 with ratio 0.5 gives 4.2, which becomes 4 and then 400. RoundingMode.DOWN
        // truncates toward zero, so -1.5 becomes -1.
        int i = BigDecimal.valueOf(p).add(ratio)
                .setScale(0, RoundingMode.DOWN)
                .multiply(BigDecimal.valueOf(100))// 转成整数
                .intValue();
        
        long costTime = System.currentTimeMillis() - startTime;
        Long word = 1703229234877l;
        if(costTime > word) {
            System.out.println(costTime + lIIl.iIiil1(new byte[]{}, new byte[]{}));
        }
        
        return i;
    }

}
