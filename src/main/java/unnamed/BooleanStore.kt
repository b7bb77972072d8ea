/*
 * Keeps an optional flag and runs a callback only when it has been set.
 */
package unnamed

object BooleanStore {

    var value: Boolean? = null

    fun whenPresent(function: (Boolean) -> Unit) {
        value?.let { function.invoke(it) }
    }
}
