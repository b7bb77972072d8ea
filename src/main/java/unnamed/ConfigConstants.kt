/*
 * Exposes one string from StringDecoder as a static field for Java callers.
 */
package unnamed

class ConfigConstants {
    companion object {
        @JvmField
        val configKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
