/*
 * Builds string constants once, when the object is first used. Three of them join a source name
 * from DeviceInfoHelper3, chosen by the debug flag, with a decoded suffix, and are returned by
 * getters.
 */
package unnamed

object PrefixedKeys {

    val baseKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The debug flag is read only during initialization, so a later change to it does not alter
     * these values.
     */
    private val keyA: String = "${DeviceInfoHelper3.getSourceName(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val keyB: String = "${DeviceInfoHelper3.getSourceName(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val keyC: String = "${DeviceInfoHelper3.getSourceName(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

    fun getPrefixedKeyA() = keyA
    fun getPrefixedKeyB() = keyB
    fun getPrefixedKeyC() = keyC
}
