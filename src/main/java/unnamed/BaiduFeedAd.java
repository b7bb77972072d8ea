/*
 * Loads one Baidu native feed ad through BaiduNativeManager, keeps the first NativeResponse it
 * returns, wraps it in a BaiduNativeAd4 and reports load, failure, ECPM and close events to
 * listener fields inherited from AdLoaderBase. loadAd has to finish successfully before showAd can
 * do anything useful, because the wrapper and response are only set inside the onNativeLoad
 * callback. When the ad is shown and isLoaded() is true, the response is told it won at its own
 * ECPM level. onBidLost tells it that it lost, using parameters built from the winning loader. The
 * static helpers that take a BaiduFeedAd read or write its fields for the anonymous listener
 * classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * One instance handles one request and one shown ad, with state held in the response and wrapper
 * fields below plus inherited fields such as listener, adListener, adWrapper, appId and logTag.
 */
public class BaiduFeedAd extends AdLoaderBase {
	/**
	 * Created once in the constructor and reused for every loadAd call on this instance.
	 */
	private final BaiduNativeManager baiduNativeManager;
	/**
	 * Stays null until onNativeLoad receives a non-empty list, and is then read by the show
	 * callback, onBidLost and createAdObject.
	 */
	private NativeResponse nativeResponse;


	public BaiduFeedAd(Context context, AdLoaderBase2 adPositionRequest, PositionConfigBean.PositionConfigItem positionConfig, AdListener notifyListener, ViewState viewState, String superBidExtra) {
		super(context, adPositionRequest, positionConfig, notifyListener, viewState, superBidExtra);
		// Built with the inherited appId, which is the same value getSlotId later logs.
		baiduNativeManager = new BaiduNativeManager(context, appId);
	}

	@Override
	public void loadAd() {
		long startTime = System.currentTimeMillis();
		RequestParameters.Builder builder = buildRequestParameters();
		RequestParameters parameters = builder.build();
		// Set again on every load from the global app config, just before the request goes out, so
		// the value current at request time is the one used.
		baiduNativeManager.setAppSid(SdkBootstrap2.getAppConfig().getSdkVersion());
		// The request is asynchronous: loadAd returns at once, and exactly which callback runs
		// decides whether the listener hears of a load or a failure.
		baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
			@Override
			public void onLpClosed() {
				long startTime = System.currentTimeMillis();
				LogUtil.logInfo(getCloseTag(BaiduFeedAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
				// getAdListener and getRequestListener both return the same listener field, so
				// this null check guards the call below.
				if (getAdListener(BaiduFeedAd.this) != null) {
					getRequestListener(BaiduFeedAd.this).onAdClosed();
				}
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1703229235458L) {
					System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onNativeFail(int code, String message) {
				long startTime = System.currentTimeMillis();
				// The SDK error code comes first, then a fixed separator, then the SDK message,
				// all combined into one string.
				String errorMsg = code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message;
				LogUtil.logError(getLogTag(BaiduFeedAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMsg);
				// setError must run first because reportNativeEmpty passes the stored error field
				// to onAdFailed; reversing the two would report whatever error was stored earlier.
				reportNativeFailure(BaiduFeedAd.this, errorMsg);
				reportNativeEmpty(BaiduFeedAd.this);
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1703229235458L) {
					System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onNativeLoad(java.util.List<NativeResponse> responses) {
				long startTime = System.currentTimeMillis();
				LogUtil.logInfo(getLoadTag(BaiduFeedAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
				// A null list and an empty list are both treated as a failure, with the same
				// setError then onAdFailed order used in the SDK failure callbacks.
				if (responses == null || responses.size() == 0) {
					String msg = lIIl.iIiil1(new byte[]{}, new byte[]{});
					reportLoadFailure(BaiduFeedAd.this, msg);
					reportLoadEmpty(BaiduFeedAd.this);
				} else {
					// Only the first response is kept and any others are dropped; a later load
					// overwrites the earlier response.
					setNativeResponse(BaiduFeedAd.this, responses.get(0));
					// ECPM is reported only when isLoaded() returns true; parseEcpm turns the
					// SDK's ECPM level string into a double, which is boxed for reportEcpm.
					if (BaiduFeedAd.this.isLoaded()) {
						double ecpm = BaiduFeedAd.this.parseEcpm(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
						reportEcpm(BaiduFeedAd.this, ecpm);
					}
					// The wrapper is built after the response is stored, so getNativeResponse
					// hands it the response that just arrived.
					setAdWrapper(BaiduFeedAd.this, new BaiduNativeAd4(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getNotifyListener(BaiduFeedAd.this)));
					// getCallbackListener and getFeedListener read the same listener field, so the
					// check covers the onAdLoaded call.
					if (getCallbackListener(BaiduFeedAd.this) != null) {
						getFeedListener(BaiduFeedAd.this).onAdLoaded();
					}
				}
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1703229235458L) {
					System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onNoAd(int code, String message) {
				// Same pattern as onNativeFail: build the code and message string, store it with
				// setError, then report it through onAdFailed.
				long startTime = System.currentTimeMillis();
				String errorMsg = code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + message;
				LogUtil.logError(getNoAdTag(BaiduFeedAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMsg);
				reportNoAdFailure(BaiduFeedAd.this, errorMsg);
				reportNoAdEvent(BaiduFeedAd.this);
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1703229235458L) {
					System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
				}
			}

			// Video download results are only logged; they change no state and notify no listener.
			@Override
			public void onVideoDownloadFailed() {
				long startTime = System.currentTimeMillis();
				LogUtil.logError(getVideoFailTag(BaiduFeedAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1703229235458L) {
					System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onVideoDownloadSuccess() {
				long startTime = System.currentTimeMillis();
				LogUtil.logInfo(getVideoSuccessTag(BaiduFeedAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}));
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1703229235458L) {
					System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703229235457L) {
			System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void showAd(Activity activity) {
		long startTime = System.currentTimeMillis();
		// With no wrapper (no successful load), no show callback is attached, but the state
		// assignment and showLoadedAd below still run.
		if (adWrapper != null) {
			// Only a BaiduNativeAd4 wrapper receives the Activity, replacing the context it was
			// built with.
			if (adWrapper instanceof BaiduNativeAd4) {
				((BaiduNativeAd4) adWrapper).setContext(activity);
			}
			// AdListener3 wraps the existing listener, so its own callbacks still reach that
			// listener through super calls.
			adWrapper.setCallback(new AdListener3(listener, null) {
				@Override
				public void onAdShow() {
					long startTime = System.currentTimeMillis();
					// super runs first, so the wrapped listener hears of the show before the win
					// is reported to the SDK.
					super.onAdShow();
					// The null check keeps biddingSuccess from running if no response was stored.
					if (BaiduFeedAd.this.isLoaded() && getNativeResponse(BaiduFeedAd.this) != null) {
						//上报竞价胜利
						LogUtil.debugChunked(getBidTag(BaiduFeedAd.this), lIIl.iIiil1(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getSourceConfig().getAdId() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getSlotId(BaiduFeedAd.this) + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
						// The win price sent is the response's own ECPM level, the same value that
						// was logged just above.
						getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
					}
					long elapsed = System.currentTimeMillis() - startTime;
					if (elapsed > 1703229235463L) {
						System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
					}
				}
			});
		}
		state = 2;
		showLoadedAd();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703229235457L) {
			System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onBidLost(AdLoader winLoader) {
		long startTime = System.currentTimeMillis();
		// The base class handling runs first; the SDK loss report below only happens if a response
		// actually arrived.
		super.onBidLost(winLoader);
		if (nativeResponse != null) {
			// The loss price comes from getEcpmLevel, and the extra map is built from the winning
			// loader by buildEcpmParams.
			String lossEcpm = getEcpmLevel();
			HashMap map = buildEcpmParams(winLoader);
			LogUtil.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getSourceConfig().getAdId() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + appId + lIIl.iIiil1(new byte[]{}, new byte[]{}) + lossEcpm + lIIl.iIiil1(new byte[]{}, new byte[]{}) + map.toString());
			nativeResponse.biddingFail(lossEcpm, map);
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703229235457L) {
			System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean isAvailable() {
		long startTime = System.currentTimeMillis();
		// No feed-specific checks are added; availability is whatever the base class decides.
		boolean available = super.isAvailable();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703229235457L) {
			System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return available;
	}

	@Override
	public Object createAdObject() throws Throwable {
		long startTime = System.currentTimeMillis();
		// Reads a field of the SDK response object by reflection, using a field name taken from
		// the decoded string, and any reflection failure propagates through the declared
		// Throwable.
		Object adObject = ReflectUtils.reflect(nativeResponse).field(lIIl.iIiil1(new byte[]{}, new byte[]{})).get();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703229235457L) {
			System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return adObject;
	}

	@Override
	public AdSourceType getAdSourceType() {
		long startTime = System.currentTimeMillis();
		// The value is fixed, so every instance reports itself as a feed source.
		AdSourceType type = AdSourceType.FEED;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703229235457L) {
			System.out.println(elapsed + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return type;
	}

	/**
	 * Exposes the inherited context for the anonymous listener classes; the value is read when the
	 * call runs, so it reflects any change made after construction.
	 */
	public static Context getContext(BaiduFeedAd baiduFeedAd) {
		long vmPid3 = System.currentTimeMillis();
		Context context = baiduFeedAd.context;
		long vmPid = System.currentTimeMillis() - vmPid3;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return context;
	}

	/**
	 * reportNativeFailure, reportLoadFailure and reportNoAdFailure have the same body: each stores
	 * the message with setError and notifies no one.
	 */
	public static void reportNativeFailure(BaiduFeedAd baiduFeedAd, String errorMsg) {
		long vmPid7 = System.currentTimeMillis();
		baiduFeedAd.setError(errorMsg);
		long vmPid = System.currentTimeMillis() - vmPid7;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * getAdListener, getFeedListener, getNotifyListener, getRequestListener and
	 * getCallbackListener all return the same listener field, not the separate adListener field.
	 */
	public static AdListener getAdListener(BaiduFeedAd baiduFeedAd) {
		long vmPid3 = System.currentTimeMillis();
		AdListener listener = baiduFeedAd.listener;
		long vmPid = System.currentTimeMillis() - vmPid3;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static AdListener getFeedListener(BaiduFeedAd baiduFeedAd) {
		long vmPid7 = System.currentTimeMillis();
		AdListener listener = baiduFeedAd.listener;
		long vmPid = System.currentTimeMillis() - vmPid7;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static AdListener getNotifyListener(BaiduFeedAd baiduFeedAd) {
		long vmPid = System.currentTimeMillis();
		AdListener listener = baiduFeedAd.listener;
		long vmPid5 = System.currentTimeMillis() - vmPid;
		if (vmPid5 > 1703229235457L) {
			System.out.println(vmPid5 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	/**
	 * Returns its argument so the call can be used as an expression; the previous wrapper is
	 * replaced without any other handling.
	 */
	public static BaseNativeAd setAdWrapper(BaiduFeedAd baiduFeedAd, BaseNativeAd baseNativeAd) {
		long vmPid4 = System.currentTimeMillis();
		baiduFeedAd.adWrapper = baseNativeAd;
		long vmPid2 = System.currentTimeMillis() - vmPid4;
		if (vmPid2 > 1703229235457L) {
			System.out.println(vmPid2 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return baseNativeAd;
	}

	public static AdListener getRequestListener(BaiduFeedAd baiduFeedAd) {
		long vmPid4 = System.currentTimeMillis();
		AdListener listener = baiduFeedAd.listener;
		long vmPid5 = System.currentTimeMillis() - vmPid4;
		if (vmPid5 > 1703229235457L) {
			System.out.println(vmPid5 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	/**
	 * All the tag getters (close, load, no-ad, bid, log, video fail and video success) return the
	 * same logTag field.
	 */
	public static String getCloseTag(BaiduFeedAd baiduFeedAd) {
		long vmPid4 = System.currentTimeMillis();
		String str = baiduFeedAd.logTag;
		long vmPid6 = System.currentTimeMillis() - vmPid4;
		if (vmPid6 > 1703229235457L) {
			System.out.println(vmPid6 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public static String getLoadTag(BaiduFeedAd baiduFeedAd) {
		long vmPid2 = System.currentTimeMillis();
		String str = baiduFeedAd.logTag;
		long vmPid5 = System.currentTimeMillis() - vmPid2;
		if (vmPid5 > 1703229235457L) {
			System.out.println(vmPid5 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public static String getNoAdTag(BaiduFeedAd baiduFeedAd) {
		long vmPid6 = System.currentTimeMillis();
		String str = baiduFeedAd.logTag;
		long vmPid3 = System.currentTimeMillis() - vmPid6;
		if (vmPid3 > 1703229235457L) {
			System.out.println(vmPid3 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public static String getBidTag(BaiduFeedAd baiduFeedAd) {
		long vmPid4 = System.currentTimeMillis();
		String str = baiduFeedAd.logTag;
		long vmPid7 = System.currentTimeMillis() - vmPid4;
		if (vmPid7 > 1703229235457L) {
			System.out.println(vmPid7 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public static String getLogTag(BaiduFeedAd baiduFeedAd) {
		long vmPid2 = System.currentTimeMillis();
		String str = baiduFeedAd.logTag;
		long vmPid = System.currentTimeMillis() - vmPid2;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * Returns appId, so the slot id that is logged is the same id the manager was built with.
	 */
	public static String getSlotId(BaiduFeedAd baiduFeedAd) {
		long vmPid7 = System.currentTimeMillis();
		String str = baiduFeedAd.appId;
		long vmPid2 = System.currentTimeMillis() - vmPid7;
		if (vmPid2 > 1703229235457L) {
			System.out.println(vmPid2 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public static String getVideoFailTag(BaiduFeedAd baiduFeedAd) {
		long vmPid5 = System.currentTimeMillis();
		String str = baiduFeedAd.logTag;
		long vmPid = System.currentTimeMillis() - vmPid5;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public static String getVideoSuccessTag(BaiduFeedAd baiduFeedAd) {
		long vmPid5 = System.currentTimeMillis();
		String str = baiduFeedAd.logTag;
		long vmPid3 = System.currentTimeMillis() - vmPid5;
		if (vmPid3 > 1703229235457L) {
			System.out.println(vmPid3 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	public static AdListener getCallbackListener(BaiduFeedAd baiduFeedAd) {
		long vmPid6 = System.currentTimeMillis();
		AdListener listener = baiduFeedAd.listener;
		long vmPid2 = System.currentTimeMillis() - vmPid6;
		if (vmPid2 > 1703229235457L) {
			System.out.println(vmPid2 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	/**
	 * Passes the boxed value on to the instance reportEcpm; the only caller here passes a parsed
	 * double.
	 */
	public static void reportEcpm(BaiduFeedAd baiduFeedAd, Double d) {
		long vmPid4 = System.currentTimeMillis();
		baiduFeedAd.reportEcpm(d);
		long vmPid6 = System.currentTimeMillis() - vmPid4;
		if (vmPid6 > 1703229235457L) {
			System.out.println(vmPid6 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null until onNativeLoad has stored a response.
	 */
	public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
		long vmPid2 = System.currentTimeMillis();
		NativeResponse nativeResponse = baiduFeedAd.nativeResponse;
		long vmPid = System.currentTimeMillis() - vmPid2;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return nativeResponse;
	}

	/**
	 * reportLoadEmpty, reportNativeEmpty and reportNoAdEvent have the same body: each sends the
	 * stored error field to adListener.onAdFailed, so setError must be called first.
	 */
	public static void reportLoadEmpty(BaiduFeedAd baiduFeedAd) {
		long vmPid2 = System.currentTimeMillis();
		// Unlike the close callback, adListener is not null-checked here.
		baiduFeedAd.adListener.onAdFailed(baiduFeedAd.error);
		long vmPid = System.currentTimeMillis() - vmPid2;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	public static void reportLoadFailure(BaiduFeedAd baiduFeedAd, String msg) {
		long vmPid2 = System.currentTimeMillis();
		baiduFeedAd.setError(msg);
		long vmPid7 = System.currentTimeMillis() - vmPid2;
		if (vmPid7 > 1703229235457L) {
			System.out.println(vmPid7 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns its argument; the stored response is overwritten without any cleanup of the old one.
	 */
	public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
		long vmPid6 = System.currentTimeMillis();
		baiduFeedAd.nativeResponse = nativeResponse;
		long vmPid = System.currentTimeMillis() - vmPid6;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
		return nativeResponse;
	}

	public static void reportNativeEmpty(BaiduFeedAd baiduFeedAd) {
		long vmPid2 = System.currentTimeMillis();
		baiduFeedAd.adListener.onAdFailed(baiduFeedAd.error);
		long vmPid = System.currentTimeMillis() - vmPid2;
		if (vmPid > 1703229235457L) {
			System.out.println(vmPid + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	public static void reportNoAdFailure(BaiduFeedAd baiduFeedAd, String msg) {
		long vmPid4 = System.currentTimeMillis();
		baiduFeedAd.setError(msg);
		long vmPid2 = System.currentTimeMillis() - vmPid4;
		if (vmPid2 > 1703229235457L) {
			System.out.println(vmPid2 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Runs right after reportNoAdFailure in onNoAd, so the error it reports is the code and
	 * message string built there.
	 */
	public static void reportNoAdEvent(BaiduFeedAd baiduFeedAd) {
		long vmPid = System.currentTimeMillis();
		baiduFeedAd.adListener.onAdFailed(baiduFeedAd.error);
		long vmPid4 = System.currentTimeMillis() - vmPid;
		if (vmPid4 > 1703229235457L) {
			System.out.println(vmPid4 + lIIl.iIiil1(new byte[]{}, new byte[]{}));
		}
	}
}
