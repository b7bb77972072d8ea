/*
 * Pushes exam group data from native code into a WebView page by building a script call whose
 * single argument is a JSON object and loading it into the view. The two public methods share two
 * pieces of state: the play URL of the last group sent, and the time that URL last changed.
 * sendGroupInfo is expected to run before sendGroupResult for the same group, because only
 * sendGroupInfo sets the change time that sendGroupResult turns into an elapsed duration. A null
 * WebView or item makes either method return without touching the page.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto.ExamItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

object JsBridge {
    /**
     * Play URL of the group most recently passed to sendGroupInfo, compared with the next one to
     * set the same-group flag; it is only ever replaced by a non-empty URL.
     */
    private var lastGroupName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Epoch milliseconds when sendGroupInfo last saw a different play URL; while it is still zero,
     * sendGroupResult leaves the duration out.
     */
    private var lastChangeTime: Long = 0

    private fun logPayload(tag: String, json: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag + JsonUtils.formatJson(json.toJSONString())
    }

    /**
     * Passes the group info to the page and remembers the current group.
     */
    fun sendGroupInfo(pWebView: WebView?, pInfo: ExamItem?, skipFirst: Boolean) {
        if (pWebView == null || pInfo == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // A null play URL is compared as an empty string, so it never matches a remembered URL.
        val playUrl = pInfo.playUrl ?: ""
        val isSameGroup = playUrl == lastGroupName

        // Only a change of URL restamps the time, so repeated calls for the same group keep
        // measuring from the first one.
        if (!isSameGroup) {
            lastChangeTime = System.currentTimeMillis()
        }

        try {
            val groupInfo = JSON.toJSON(pInfo)
            val params = JSONObject()
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), groupInfo)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), skipFirst)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isSameGroup)

            // The JSON text is appended to the prefix and closed with a parenthesis, so the prefix
            // must open the page-side call.
            val script = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$params)"
            pWebView.loadUrl(script)
            SensorsDataAutoTrackHelper.loadUrl2(pWebView, script)
            logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs even when building the script failed, and a group without a play URL leaves
        // the previous URL in place.
        val params = pInfo.playUrl
        if (!params.isNullOrEmpty()) {
            lastGroupName = params
        }
    }

    /**
     * Passes the group result to the page, with the time since the group last changed.
     */
    fun sendGroupResult(pWebView: WebView?, pInfo: ExamItem?, groupIndex: Int, success: Boolean, skipped: Boolean, exited: Boolean) {
        if (pWebView == null || pInfo == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        try {
            val groupInfo = JSON.toJSON(pInfo)
            val params = JSONObject()
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), groupInfo)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), groupIndex)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), success)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), skipped)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exited)

            // Example: lastChangeTime 1000 and now 4500 give a duration of 3500 ms since the group
            // last changed.
            if (lastChangeTime > 0) {
                val duration = System.currentTimeMillis() - lastChangeTime
                params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
            }

            val script = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$params)"
            pWebView.loadUrl(script)
            SensorsDataAutoTrackHelper.loadUrl2(pWebView, script)
            logPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
