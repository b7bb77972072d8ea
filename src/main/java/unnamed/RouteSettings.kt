/*
 * Holds one shared RouteSettings instance that keeps a channel string and a route, and opens the
 * route through ARouter. The channel is filled lazily: the getter first reads MMKV storage. If it
 * is still empty, addListener fetches it from the app provider of ComponentManager and stores it
 * through saveChannel before passing it to the callback. saveChannel ignores empty input, so an
 * empty channel is never written to memory or storage.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RouteSettings private constructor() {

    val listeners = CopyOnWriteArrayList<((String) -> Unit)>()

    val initialized: AtomicBoolean = AtomicBoolean(false)

    var route: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Falls back to the value cached in MMKV while nothing is held in memory.
    var channel: String = ""
        get() {
            if (field.isEmpty()) {
                field = MmkvManager.getMmkv(channelKey).decodeString(storageKey, "").orEmpty()
            }
            return field
        }
        private set

    object InstanceHolder {
        val instance = RouteSettings()
    }

    private fun fetchChannel() = ComponentManager.getInstance().getAppProvider().getChannel().orEmpty()

    // Resolves the channel if it is not known yet and hands it to the callback.
    fun addListener(function: ((String) -> Unit)) {
        if (channel.isEmpty()) {
            // If the provider also returns an empty string, saveChannel does nothing and the
            // callback receives an empty channel.
            saveChannel(fetchChannel())
        }
        function.invoke(channel)
    }

    fun removeListener(function: ((String) -> Unit)) {
        listeners.remove(function)
    }

    fun navigate() {
        // While the route is empty, no navigation happens; otherwise the route is attached as a
        // string extra next to fixed flags.
        if (route.isNotEmpty()) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).run {
                withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), route)
                navigation()
            }
        }
    }

    fun saveChannel(channel: String) {
        if (channel.isNotEmpty()) {
            this@RouteSettings.channel = channel
            MmkvManager.getMmkv(channelKey).encode(storageKey, channel)
        }
    }

    companion object {

        @JvmField
        val channelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val storageKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Reading the holder here creates the single instance during companion initialization,
         * which the JVM runs only once.
         */
        val instance: RouteSettings = InstanceHolder.instance
    }
}
