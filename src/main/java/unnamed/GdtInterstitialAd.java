package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Adapts the ad SDK's unified interstitial ad to this program's ad source type. It turns the SDK's
 * callbacks into calls on the inherited adListener. loadAd builds a new SDK ad object and its
 * listener, then starts the request. The listener's receive callback records price, extras and the
 * loaded flag, and only then reports success. showAd, the bid notifications and destroy all act on
 * the SDK object that the last loadAd stored in interstitialAd. The static accessors at the bottom
 * give the anonymous listener a way to read and write this instance's fields.
 */
public class GdtInterstitialAd extends RewardVideoAdSource {

    /**
     * The SDK ad object. It stays null until loadAd gets past its Activity check, and each later
     * loadAd replaces it. Every method that can run before a load checks it for null first;
     * extractJsonObject and isReady do not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to the superclass, which holds the shared state used here: context,
     * positionId, logTag, adListener, bidResponse, bidPrice and soundMode.
     */
    public GdtInterstitialAd(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState adState, String adFixedConfigId) {
        super(context, adSource, positionConfigItem, adListener, adState, adFixedConfigId);
    }

    @Override
    public void loadAd() {
        // The SDK ad needs an Activity, so without one the load fails at once. prepareLoad runs
        // before onAdFailed, in the same order the onNoAD path uses through finishLoad and
        // notifyError. Returning early leaves interstitialAd as it was.
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String noActivityContextValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(this.logTag, noActivityContextValue);
            prepareLoad();
            adListener.onAdFailed(noActivityContextValue);
            if (SdkBootstrap2.isDebug()) {
                // A duration of 0 is Toast.LENGTH_SHORT. The toast appears only in debug builds
                // and joins a decoded prefix, the position id and the failure text.
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + " " + noActivityContextValue, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229235208L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Forwards SDK events to adListener. Click, close, exposure, receive and no-ad are
        // handled. Left-application, opened, render fail, render success and video-cached do
        // nothing beyond the timing block.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // The null check goes through getCallback and the call through getClickCallback.
                // Both return the same adListener field, so the check guards the object that is
                // called.
                LogUtil.logInfo(GdtInterstitialAd.getClickTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getCallback(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickCallback(GdtInterstitialAd.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Unlike the other handlers, this log call passes null as its tag instead of
                // logTag.
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getCloseListener and getCloseCallback both read adListener, so a null listener
                // means onAdClosed is skipped.
                if (GdtInterstitialAd.getCloseListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getCloseCallback(GdtInterstitialAd.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(GdtInterstitialAd.getExposureTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is reported to the listener as onAdShow.
                if (GdtInterstitialAd.getExposureCallback(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getExposureListener(GdtInterstitialAd.this).onAdShow();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                // The order matters: price and extras are applied and loadSucceeded is set before
                // onAdLoaded fires. A listener that reads price or load state inside onAdLoaded
                // therefore sees the values from this response.
                LogUtil.logInfo(GdtInterstitialAd.getReceiveTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd gdtInterstitialAd = GdtInterstitialAd.this;
                // Passes the SDK's eCPM value and eCPM level to the inherited applyPrice. Both are
                // read from the ad object stored in interstitialAd when the callback runs.
                gdtInterstitialAd.applyPrice(GdtInterstitialAd.getInterstitialAD(gdtInterstitialAd).getECPM(), GdtInterstitialAd.getInterstitialAD(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd gdtInterstitialAd2 = GdtInterstitialAd.this;
                // Hands the SDK's extra info for this response to the inherited handleExtras
                // before the loaded flag is set.
                gdtInterstitialAd2.handleExtras(GdtInterstitialAd.getInterstitialAD(gdtInterstitialAd2).getExtraInfo());
                GdtInterstitialAd.setLoaded(GdtInterstitialAd.this, true);
                if (GdtInterstitialAd.getLoadedListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getAdLoadedCallback(GdtInterstitialAd.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK error message is appended to a decoded prefix for the log. The error
                // code is used only in the failure text sent to the listener below.
                LogUtil.logInfo(GdtInterstitialAd.getNoAdTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Runs before finishLoad and the failure callback, so whatever it records happens
                // before the listener learns of the failure.
                GdtInterstitialAd.this.requestWithPlaceholders("", 0, 3);
                GdtInterstitialAd.finishLoad(GdtInterstitialAd.this);
                // The failure text is the numeric error code, then a decoded separator, then the
                // SDK message. For example, code 5004 gives "5004", then the separator, then the
                // message.
                GdtInterstitialAd.notifyError(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703229235208L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Read again here because the check above only tested it. The same Activity is passed to
        // the SDK constructor.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". With no bid response, the plain
        // three-argument constructor is used. Otherwise the five-argument form passes null as its
        // fourth argument and the bid response as its last.
        if (TextUtils.isEmpty(this.bidResponse)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialADListener, null, this.bidResponse);
        }
        // Video options are set on the new object before loadAD, so they are in place when the
        // request starts.
        applyVideoOption();
        this.interstitialAd.loadAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps soundMode onto the SDK's video option. 0 sets no option and leaves the SDK default. 1
     * mutes both autoplay and the detail page. Any other value unmutes both, so soundMode 2 builds
     * an option with muted false. This does nothing while interstitialAd is null.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            int soundMode = this.soundMode;
            if (soundMode != 0) {
                boolean muted = true;
                if (soundMode != 1) {
                    muted = false;
                }
                this.interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.bidPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = extractJsonObject();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            applyVideoOption();
            this.interstitialAd.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the SDK's internal object chain by reflection to reach the ad's raw JSON data.
     */
    public JSONObject extractJsonObject() throws Throwable {
        // Eight field reads in a row, each starting from the value the previous read returned. The
        // first read looks up the field on the grandparent class of the SDK object. The next five
        // use the value's own runtime class. The last two use the value's superclass. A null
        // interstitialAd or a null value partway through fails at its getClass call, before the
        // next read.
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectUtils2.getFieldValue(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtils2.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectUtils2.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectUtils2.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field value is cast directly. Any non-null value that is not a JSONObject
        // throws ClassCastException here.
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue7, fieldValue7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void reportBidResult(String winAdapter, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdapter + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.interstitialAd.sendLossNotification(price, 1, winAdapter);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static writer that lets the anonymous listener set loadSucceeded on a given instance. It
     * returns the value it was passed, so setLoaded(ad, true) returns true.
     */
    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.loadSucceeded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * This accessor and getClickTag, getExposureTag and getReceiveTag all return the same logTag
     * field. They differ only in which listener callback uses them.
     */
    public static String getNoAdTag(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the failure text to adListener.onAdFailed without a null check, unlike the click,
     * close, exposure and load paths.
     */
    public static void notifyError(GdtInterstitialAd gdtInterstitialAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.adListener.onAdFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Each AdListener accessor here returns the same adListener field as its partner getters.
     * Changing which field one of them reads would break the null-check-then-call pairs in the
     * listener.
     */
    public static AdListener getAdLoadedCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getExposureListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadedListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getExposureTag(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Gives the listener the current SDK object. The receive callback reads it three times, and
     * each read sees the field's value at that moment.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    public static AdListener getExposureCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getReceiveTag(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtInterstitialAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getClickCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Lets the listener run the inherited prepareLoad. In onNoAD it is called after
     * requestWithPlaceholders and before notifyError.
     */
    public static void finishLoad(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.prepareLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Paired with getCloseListener in onADClosed. Both return adListener, so the checked object
     * and the called object are the same.
     */
    public static AdListener getCloseCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229235208L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
