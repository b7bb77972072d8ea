package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

	@Deprecated
	public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	private static final int FLAG_ENABLED = 1;
	private static final int FLAG_4 = 4;


	private static final int FLAG_8 = 8;
	private static final int FLAG_64 = 64;
	private static final int FLAG_128 = 128;
	private static final int FLAG_256 = 256;

	private static final int FLAG_512 = 512;
	private static final int FLAG_1024 = 1024;

	private static final int FLAG_2048 = 2048;



	private AdLoader adLoader;



	private AdWaterfall loaderChain;
	private AdLoaderManager adCache2;

	private final String positionId;

	public String adPosition;

	public static long DEFAULT_TIMEOUT_MS = 5000L;

	private int retryCount;


	private String vAdPosId;
	private String adPositionTypeName;

	private String requestId;

	private final String positionId2;



	private Context context;

	private boolean errorReportEnabled;



	private long lastLoadTime;

	private static final int MAX_RETRY_COUNT = 2;


	private static final int CACHE_CAPACITY_32 = 32;
	private static final int BATCH_SIZE_16 = 16;

	private long startTimeMillis;

	private List<AdListener> listeners = new CopyOnWriteArrayList<>();


	private long expireTime;

	private final AtomicBoolean loadingFlag = new AtomicBoolean();

	/**
	 * Receives the position config for its owning manager and starts loading that position.
	 */
	public static class LoadFailureListener implements AdListener4 {

		private final String adPosId;

		private final AdLoadManager owner;

		public LoadFailureListener(AdLoadManager manager, String adPosId) {

			owner = manager;

			this.adPosId = adPosId;
		}

		/**
		 * Applies the received position config to the owning manager, reports it and starts the load.
		 */
		@Override
		public void onPositionConfig(PositionConfigBean PositionConfigBean) {


			long startMillis = System.currentTimeMillis();
			if (owner == null) {

				long elapsed = System.currentTimeMillis() - startMillis;

				if (elapsed > 1703229234971L) {

					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			} else {

				if (owner.isLocked()) {

					long elapsed = System.currentTimeMillis() - startMillis;

					if (elapsed > 1703229234971L) {

						System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				} else {

					if (getCallback(owner) != null) {

						getCallback(owner).onPositionConfig(PositionConfigBean);
					}

					setVAdPosId(owner, PositionConfigBean.getVAdPosId());

					setAdType(owner, PositionConfigBean.getAdPositionType());

					setPlaceId(owner, PositionConfigBean.getAdPositionTypeName());

					getReporter2(owner).report(PositionConfigBean, adPosId);


					if (!owner.isBlocked() && !owner.isFlag1024Set()) {

						owner.adPosition = owner.getEffectiveKey();
					} else {

						owner.adPosition = String.valueOf(PositionConfigBean.getAdPositionType());
					}

					if (PositionConfigBean.isAutoStrategy() || PositionConfigBean.isBidStrategy()) {

						LogUtil.logDebug(EventReporter4.TAG, owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

						FeatureFlags2.getInstance().forceRefresh();

					}

					if (owner.isFlagOneSet()) {

						if (!TextUtils.isEmpty(getSourceName(owner))) {

							if (AdLoadCache.getInstance().registerRequest(getSourceName(owner), owner)) {

								LogUtil.verboseChunked(getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

								long elapsed = System.currentTimeMillis() - startMillis;

								if (elapsed > 1703229234971L) {

									System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
								}

								return;
							} else {

								LogUtil.verboseChunked(getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

							}

						}

						AdLoader loader = buildLoader(owner, PositionConfigBean);
						if (loader != null) {
							dispatchLoadResult(owner, PositionConfigBean, loader, adPosId);
							long elapsed = System.currentTimeMillis() - startMillis;

							if (elapsed > 1703229234971L) {

								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}

							return;
						}

					}

					if (owner.isWaiting() && getLoader(owner) != null) {

						loadWithConfig(owner, PositionConfigBean, getLoader(owner));
						LogUtil.verboseChunked(getAdSource(owner), getPositionId(owner) + " " + getSourceName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						long elapsed = System.currentTimeMillis() - startMillis;

						if (elapsed > 1703229234971L) {

							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}


					} else if (owner.isFlag128Set() && LoadedAdCache.getInstance().getCachedAd(owner.adPosition) != null) {

						LogUtil.logInfo(getAdSource(owner), getPositionId(owner) + " " + getSourceName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
						getReporter2(owner).reportBasic(PositionConfigBean);

						if (getFallbackListener(owner) != null)
							getFallbackListener(owner).onAdLoaded();

						long elapsed = System.currentTimeMillis() - startMillis;

						if (elapsed > 1703229234971L) {

							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}

					} else {


						getReporter2(owner).reportSummary(PositionConfigBean);

						final int adPositionType = PositionConfigBean.getAdPositionType();

						int ageType = FeatureFlags2.getInstance().getSlotConfig(adPositionType).configLevel;



						AdSlotState AdSlotState = owner.getCacheEntry(adPosId);


						long creationTime = AdSlotState.getDuration();

						if (PositionConfigBean.isEmpty() && !TextUtils.isEmpty(PositionConfigBean.getStgId())) {

							ItemRecord2 itemRecord = ItemRecord2.from(PositionConfigBean);
							itemRecord.setIndexLimit(owner.hashCode());

							EventReporter4.applyLimits(itemRecord, PositionConfigBean);
							itemRecord.setAdPosId(adPosId);
							itemRecord.setPositionId(getPositionId(owner));
							itemRecord.setStartTime(SystemClock.uptimeMillis());


							if (owner.isLoadAllowed()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isBlocked()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isFlag1024Set()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isFlag256Set()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isRequestInProgress()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else if (owner.isFlag2048Set()) {

								itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
							} else {

								itemRecord.setSessionKey(PositionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
							}


							itemRecord.setVisible2(PositionConfigBean.isConfigFromCache());
							if (owner.isBlocked()) {

								itemRecord.setEndTime(getRequestTime(owner));
							} else {

								itemRecord.setEndTime(SystemClock.uptimeMillis());
							}
							itemRecord.setLoadCount(0);
							itemRecord.setStartTime2(ageType);
							itemRecord.setStateBits(owner.getStateBits());

							if (getAdConfig(owner) != null) {

								itemRecord.setPayload(getAdConfig(owner).getExtraJson());
							}

							EventReporter4.uploadFullEvent(itemRecord);


							LogUtil.verboseChunked(getAdSource(owner), getPositionId(owner) + " " + getSourceName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							ThreadUtil.runOnMainThread(() -> onPositionFailed(PositionConfigBean));
							long elapsed = System.currentTimeMillis() - startMillis;

							if (elapsed > 1703229234971L) {

								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}

							return;
						}

						long EndTime = SystemClock.uptimeMillis();

						AdSlotState.setTimestamp(EndTime);

						ItemRecord2 itemRecord = ItemRecord2.from(PositionConfigBean);
						itemRecord.setAdPosId(adPosId);
						itemRecord.setPositionId(getPositionId(owner));
						itemRecord.setIndex(PositionConfigBean.getFillAdTargetNum());
						itemRecord.setStartTime(EndTime);

						if (owner.isLoadAllowed()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isBlocked()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag1024Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag256Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isRequestInProgress()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag2048Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else {

							itemRecord.setSessionKey(PositionConfigBean.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

						}

						itemRecord.setStartTime2(ageType);
						itemRecord.setVisible2(PositionConfigBean.isConfigFromCache());
						itemRecord.setFormat(PositionConfigBean.getUseLocalStgReason());
						itemRecord.setStateBits(owner.getStateBits());
						if (getAdConfig(owner) != null) {

							itemRecord.setPayload(getAdConfig(owner).getExtraJson());
						}
						itemRecord.setScore(owner.getEcpm());

						EventReporter4.applyLimits(itemRecord, PositionConfigBean);

						AdSlotState.setCallback(itemRecord);

						itemRecord = ItemRecord2.from(PositionConfigBean);
						EventReporter4.applyLimits(itemRecord, PositionConfigBean);

						itemRecord.setAdPosId(adPosId);
						itemRecord.setIndexLimit(owner.hashCode());
						itemRecord.setPositionId(getPositionId(owner));

						itemRecord.setStartTime(creationTime);
						if (owner.isLoadAllowed()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isBlocked()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag1024Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag256Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isRequestInProgress()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else if (owner.isFlag2048Set()) {

							itemRecord.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
						} else {

							boolean configFromCache = PositionConfigBean.isConfigFromCache();
							byte[] keyBytes = new byte[1];
							String sessionKey;
							if (configFromCache) {
								keyBytes[0] = 29;
								sessionKey = StringDecoder.decode(keyBytes, new byte[]{});
							} else {
								keyBytes[0] = 28;
								sessionKey = StringDecoder.decode(keyBytes, new byte[]{});
							}
							itemRecord.setSessionKey(sessionKey);
						}

						itemRecord.setVisible2(PositionConfigBean.isConfigFromCache());
						itemRecord.setFormat(PositionConfigBean.getUseLocalStgReason());
						if (owner.isBlocked()) {

							itemRecord.setEndTime(getRequestTime(owner));
						} else {

							itemRecord.setEndTime(SystemClock.uptimeMillis());
						}
						itemRecord.setLoadCount(0);
						itemRecord.setStartTime2(ageType);
						itemRecord.setStateBits(owner.getStateBits());
						if (getAdConfig(owner) != null) {

							itemRecord.setPayload(getAdConfig(owner).getExtraJson());
						}

						EventReporter4.uploadFullEvent(itemRecord);


						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId2(owner));
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getCpAdPosId());
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getVAdPosId());
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getAdPosName());
						owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getStgId());

						LogUtil.logInfo(getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

						LogUtil.logInfo(getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PositionConfigBean.getVAdPosId());


						loadPosition(owner, adPosId, PositionConfigBean);


						if (getReporter(owner) == null) {

							LogUtil.logError(getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId2(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
							ThreadUtil.runOnMainThread(() -> onLoadFailed());
							long elapsed = System.currentTimeMillis() - startMillis;
							if (elapsed > 1703229234971L) {

								System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}

							return;
						}

						notifyEvent(owner, adPosId);

						LogUtil.logInfo(getAdSource(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner));

						setReady(owner, false);
						getReporter(owner).startLoading();


						int loaderCount = owner.countLoaders();

						getHandler(owner).removeCallbacksAndMessages(null);
						getHandler(owner).postDelayed(() -> {

							long runStartMillis = System.currentTimeMillis();
							runPendingLoad(owner);
							long runElapsed = System.currentTimeMillis() - runStartMillis;
							if (runElapsed > 1703229234971L) {
								System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}, getReporter(owner).getLoadTimeout() * loaderCount);
						long elapsed = System.currentTimeMillis() - startMillis;

						if (elapsed > 1703229234971L) {

							System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}

						return;
					}
				}
			}
		}



	}

}
