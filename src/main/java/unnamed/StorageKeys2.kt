/*
 * Declares four strings from StringDecoder, each computed once when the object initializes and
 * exposed to Java as a static field.
 */
package unnamed

object StorageKeys2 {
    @JvmField
    val sharedKeyOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val sharedKeyTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val sharedKeyThree = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val sharedKeyFour = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
