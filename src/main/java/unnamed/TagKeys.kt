package unnamed

class TagKeys {
    companion object {
        @JvmField
        val TAG_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
