/*
 * Holds two strings from StringDecoder as static fields that Java reads without getters.
 */
package unnamed

class KeyConstants2 {
    companion object {
        @JvmField
        val firstKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val secondKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
