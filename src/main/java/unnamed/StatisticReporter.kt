/*
 * Uploads a numeric status code to the statistics service only when it is higher than the highest
 * code already confirmed. That confirmed code is persisted in MMKV and cached in memory.
 * readStoredCode loads it lazily, and saveStoredCode runs only from the upload's success callback.
 * Because of this, a failed upload stores nothing and the same code can be retried.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticReporter {
    /**
     * -5 means not loaded yet. If the store holds nothing, the cache stays -5 and the store is
     * read again on each check.
     */
    private var cachedCode = -5
    @JvmField
    val CODE_FAILED = -1

    @JvmField
    val CODE_TIMEOUT = -2

    @JvmField
    val CODE_NET_ERROR = -3

    @JvmField
    val CODE_PARSE_ERROR = -4

    @JvmField
    val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val storedCodeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Example: with -2 stored, code -1 is uploaded while code -3 or -2 is dropped; all CODE_
     * constants exceed -5, so any can go first.
     */
    fun reportCode(code: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + readStoredCode()

        // Only codes above the stored one are sent
        if (code <= readStoredCode()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        try {
            StatisticNetModel.Companion.getInstance().uploadCode(
                code,
                { response: JSONObject ->
                    val successMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
                    saveStoredCode(code)
                },
                { error: VolleyError ->
                    val failureMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
                }
            )
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }

    private fun readStoredCode(): Int {
        if (cachedCode == -5) {
            val store = MMKV.defaultMMKV()
            // A missing store or key falls back to -5, the same as not loaded.
            cachedCode = store?.getInt(storedCodeKey, -5) ?: -5
        }
        return cachedCode
    }

    private fun saveStoredCode(code: Int) {
        // The cache is set first, so later checks in this process see the new code even when no
        // store is available.
        cachedCode = code
        val store = MMKV.defaultMMKV()
        store?.putInt(storedCodeKey, code)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }
}
