/*
 * The string constants are computed at run time by StringDecoder.decode when their holder class
 * initialises, so they can't be const val; @JvmField exposes them to Java as plain static fields
 * such as Constants3.DEFAULT_PATH or Constants3.JsonKeys.JSON_KEY_01. Only the Modes values are
 * true compile-time constants.
 */
package unnamed

class Constants3 {
    companion object {
        /**
         * Decoded once, when Constants3 is first initialised; every reader then shares that one
         * string.
         */
        @JvmField
        val DEFAULT_PATH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Modes is a class, yet its values live in the companion, so callers read them without
     * creating a Modes.
     */
    class Modes {
        companion object {
            /**
             * const val inlines 1 into each caller at compile time, so a changed value only takes
             * effect in callers that are recompiled.
             */
            const val MODE_FIRST = 1
            const val MODE_SECOND = 2
        }
    }

    /**
     * Thirty-one key names, JSON_KEY_01 to JSON_KEY_31, with two-digit numbers; all of them are
     * decoded together the first time any JsonKeys member is touched.
     */
    class JsonKeys {
        companion object {
            @JvmField
            val JSON_KEY_01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_05 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_06 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_07 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_08 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_09 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val JSON_KEY_31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
