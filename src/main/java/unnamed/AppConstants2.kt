/*
 * Holds one application-wide name constant, decoded once when the object initializes.
 */
package unnamed

object AppConstants2 {
    @JvmField
    val NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
