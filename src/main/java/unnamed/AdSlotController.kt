/*
 * Wraps an AdController for a single placement. It turns an AdRequestBuilder's container, view
 * factory and lock flag into a ViewState, and sends controller events back to the request's
 * adCallback through a listener bridge. showAd and showWithDelay queue their work in KeyedRunQueue
 * under the placement id. That work first checks whether the placement is blocked and whether
 * AdSourceCache holds it, and only then calls the controller. The shared KeyedRunQueue enabled
 * flag is set when an ad starts and cleared on dismiss, close or show-in-activity, but only when
 * the current ad's source type is reward video.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * The request's container, view factory and lock flag are read only in init; later calls take the
 * placement id and callback from config.
 */
internal class AdSlotController(request: AdRequestBuilder) : AdWrapper(request) {

    /**
     * Assigned once in init. Every lifecycle override delegates to it, and the companion helpers
     * reach it through the instance they are given.
     */
    private val adController: AdController

    init {
        val placement = LabelHolder(request.placementId)
        val viewState = ViewState()
        // The container is set only when the request supplies one; a null container leaves the
        // ViewState untouched.
        request.container?.let(viewState::setContainer)
        // The factory is wrapped as the ViewState listener; buildAdView passes only the context,
        // container and factory to DefaultAdViewCreator.
        request.viewFactory?.let { factory ->
            viewState.setListener { style, context, container, nativeAd ->
                buildAdView(factory, style, context, container, nativeAd)
            }
        }
        // Any Throwable from setLocked is swallowed, so a failure here still lets adController be
        // created below.
        try {
            viewState.setLocked(request.locked)
        } catch (e: Throwable) {
        }
        // The bridge keeps this controller so that start, dismiss and close events can toggle the
        // reward-video flag, which reads getAdInfo.
        val listener: AdListener2 = AdListenerBridge(request, this)
        adController =
            AdController(request.context, placement, viewState, listener)
    }

    override fun load() {
        adController.attachView()
    }

    /**
     * Builds a new HistoryItem on every call. The loader supplies the placement id, the ecpm as
     * loader key, sourceName as tag and positionId as extra; a missing loader or adInfo leaves
     * those fields unset.
     */
    override fun getAdInfo(): HistoryItem {
        val aInfo = HistoryItem()
        adController.adLoader?.let { loader ->
            val ad = loader.getAdSource()
            aInfo.setPlacementId(ad?.placementId)
            aInfo.setLoaderKey(loader.getEcpm())
            aInfo.setLoaderTag(loader.sourceName)
            aInfo.setLoaderExtra(loader.positionId)
        }
        adController.adInfo?.let { ad ->
            aInfo.setAdId(ad.adId)
            // The mapping is one to one. For example, REWARD_VIDEO becomes
            // AInfoAdSourceType.REWARD_VIDEO, which is the only value the flag helpers act on; a
            // null sourceType leaves the field unset.
            ad.sourceType?.let { source ->
                aInfo.setSourceType(
                    when (source) {
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    }
                )
            }
        }
        return aInfo
    }

    override fun destroy() {
        adController.destroy()
    }

    /**
     * The queued work runs showAdWithFallbackRetry, whose last step is adController.showAd().
     */
    override fun showWithDelay() {
        KeyedRunQueue.getInstance().execute(config.placementId) { showAdWithFallbackRetry(this) }
    }

    override fun pause() {
        adController.dismiss()
    }

    override fun resume() {
        adController.onPause()
    }

    /**
     * Returns false while the controller has no loader.
     */
    override fun isReady(): Boolean {
        return adController.adLoader?.isReady ?: false
    }

    /**
     * The queued work runs showAdWithFallback, whose last step is adController.loadAd().
     */
    override fun showAd() {
        KeyedRunQueue.getInstance().execute(config.placementId) { showAdWithFallback(this) }
    }

    override fun showInActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The flag is cleared before the activity is passed to the controller.
        disableRewardVideoFlag()
        adController.onActivityDestroy(activity)
    }

    /**
     * The parameter config shadows the inherited one. The view setup comes from this argument,
     * while the placement id still comes from this.config.
     */
    override fun showInActivityWithConfig(
        activity: Activity?,
        config: AdRequestBuilder
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.config.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        disableRewardVideoFlag()
        // A new ViewState is built here, so the container and factory given in init are not reused
        // for this show.
        val viewState = ViewState()
        config.container?.let(viewState::setContainer)
        config.viewFactory?.let { factory ->
            viewState.setListener { style, context, container, nativeAd ->
                buildAdViewForLoad(factory, style, context, container, nativeAd)
            }
        }
        // As in init, a failing setLocked is ignored so the show still proceeds.
        try {
            viewState.setLocked(config.locked)
        } catch (e: Throwable) {
        }
        adController.showAdInActivity(activity, viewState)
    }

    // Only reward video ads toggle the queue flag.
    private fun enableRewardVideoFlag() {
        // Builds a whole HistoryItem through getAdInfo only to read its source type.
        val sourceType = getAdInfo().sourceType
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            KeyedRunQueue.getInstance().setEnabled(true)
        }
    }

    /**
     * Called from showInActivity, showInActivityWithConfig, onAdDismissed and onAdClosed.
     */
    private fun disableRewardVideoFlag() {
        val sourceType = getAdInfo().sourceType
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            KeyedRunQueue.getInstance().setEnabled(false)
        }
    }

    companion object {
        /**
         * Used only by showInActivityWithConfig. The returned AdConfig comes from
         * DefaultAdViewCreator built from the context, container and factory.
         */
        private fun buildAdViewForLoad(
            adViewFactory: AdViewFactory,
            style: Int,
            context: Context,
            container: ViewGroup?,
            nativeAd: BaseNativeAd<*>
        ): AdConfig {
            return DefaultAdViewCreator(
                context,
                container,
                adViewFactory
            ).create()
        }

        /**
         * Reached from the retry path when AdSourceCache already holds the placement.
         */
        private fun notifyLoadError(adSlotController: AdSlotController) {
            adSlotController.config.adCallback?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * The block check runs before the cache check, and each early return skips the controller
         * entirely. Failures are posted through ThreadUtil instead of being reported inline.
         */
        private fun showAdWithFallback(adSlotController: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotController.config.placementId
            if (ComponentManager.getInstance().getAppStateComponent().isAdBlocked(adSlotController.config.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotController.config.placementId
                ThreadUtil.post { notifyDisplayError(adSlotController) }
                return
            }
            if (AdSourceCache.getInstance().isCached(adSlotController.config.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotController.config.placementId
                ThreadUtil.post { notifyShowError(adSlotController) }
                return
            }
            adSlotController.adController.loadAd()
        }

        /**
         * Reached from the retry path when the app-state component blocks the placement.
         */
        private fun notifyLoadErrorAsync(adSlotController: AdSlotController) {
            adSlotController.config.adCallback?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Runs the same two checks as showAdWithFallback. A blocked placement reports through
         * notifyLoadErrorAsync, a cached one through notifyLoadError, and otherwise the method
         * calls showAd.
         */
        private fun showAdWithFallbackRetry(adSlotController: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotController.config.placementId
            if (ComponentManager.getInstance().getAppStateComponent().isAdBlocked(adSlotController.config.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotController.config.placementId
                ThreadUtil.post { notifyLoadErrorAsync(adSlotController) }
                return
            }
            if (AdSourceCache.getInstance().isCached(adSlotController.config.placementId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSlotController.config.placementId
                ThreadUtil.post { notifyLoadError(adSlotController) }
                return
            }
            adSlotController.adController.showAd()
        }

        /**
         * Reports the blocked case on the showAd path.
         */
        private fun notifyDisplayError(adSlotController: AdSlotController) {
            adSlotController.config.adCallback?.onFailed(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Used by the listener set in init.
         */
        private fun buildAdView(
            adViewFactory: AdViewFactory,
            style: Int,
            context: Context,
            container: ViewGroup?,
            nativeAd: BaseNativeAd<*>
        ): AdConfig {
            return DefaultAdViewCreator(
                context,
                container,
                adViewFactory
            ).create()
        }

        /**
         * Reports the cached case on the showAd path.
         */
        private fun notifyShowError(adSlotController: AdSlotController) {
            adSlotController.config.adCallback?.onFailed(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Every forward is null-safe, so without an adCallback the only effects left are the queue
     * releases and flag changes.
     */
    private class AdListenerBridge(
        private val requestBuilder: AdRequestBuilder,
        private val adSlotController: AdSlotController
    ) : AdListener2 {

        override fun onAdShown() {
            requestBuilder.adCallback?.onShow()
        }

        /**
         * The event is received and ignored.
         */
        override fun onAdInfo(error: TypedLabel?) {
        }

        override fun onAdDismissed() {
            adSlotController.disableRewardVideoFlag()
        }

        override fun onAdError(error: TypedLabel?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestBuilder.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (error == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
            // The error's label and type are copied into a LabeledCount, with the type stored as
            // the count.
            requestBuilder.adCallback?.onLoadError(
                LabeledCount().apply {
                    setLabel(error?.label)
                    setCount(error?.type!!)
                }
            )
        }

        override fun onAdReward() {
            requestBuilder.adCallback?.onReward()
        }

        override fun onAdData(data: AdData2?) {
            requestBuilder.adCallback?.onImpression()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestBuilder.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Releases the placement's key before reporting. This and onAdLoaded are the only
            // places here that call release.
            KeyedRunQueue.getInstance().release(requestBuilder.placementId)
            requestBuilder.adCallback?.onFailed(msg)
        }

        override fun onAdClosed() {
            // The flag is cleared before onClose is forwarded.
            adSlotController.disableRewardVideoFlag()
            requestBuilder.adCallback?.onClose()
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestBuilder.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Releases the key taken when showAd or showWithDelay queued the work under this
            // placement id.
            KeyedRunQueue.getInstance().release(requestBuilder.placementId)
            requestBuilder.adCallback?.onLoad()
        }

        override fun onAdStarted() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestBuilder.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Enables the queue flag only for a reward-video ad, and does so before onStart
            // reaches the callback.
            adSlotController.enableRewardVideoFlag()
            requestBuilder.adCallback?.onStart()
        }

        override fun onAdClicked() {
            requestBuilder.adCallback?.onClick()
        }

        override fun onAdCompleted() {
            requestBuilder.adCallback?.onComplete()
        }

        override fun onSkippedVideo() {
            requestBuilder.adCallback?.onSkip()
        }
    }
}
