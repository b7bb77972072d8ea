/*
 * Exposes two report key strings that Java sees as static fields, decoded when the companion
 * initializes.
 */
package unnamed

class ReportKeys {
    companion object {
        @JvmField
        val KEY_PRIMARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_SECONDARY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
