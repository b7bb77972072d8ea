/*
 * Provides one string from StringDecoder through the companion object, computed once at
 * initialization.
 */
package unnamed

class TagConstants {
    companion object {
        val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
