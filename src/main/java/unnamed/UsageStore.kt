/*
 * Keeps a usage record in an MMKV store as fastjson text. recordUsage loads the record, updates
 * the daily and total counts, stamps the current time and writes the record back. Loading returns
 * null when the store is unavailable, the value is empty or parsing fails. clear removes only the
 * record key.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils

import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

/**
 * 使用数据存储管理
 */
object UsageStore {
    private val STORE_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val RECORD_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 保存使用数据
     *
     */
    private fun saveRecord(record: StateInfo) {
        val mmkv = MMKV.mmkvWithID(STORE_ID)
        // If the store can't be opened, the update is silently dropped.
        if (mmkv == null) {
            return
        }
        mmkv.encode(RECORD_KEY, JSON.toJSONString(record))
    }

    /**
     * 读取使用数据
     *
     */
    fun loadRecord(): StateInfo? {
        val mmkv = MMKV.mmkvWithID(STORE_ID)
        if (mmkv != null) {
            try {
                var stateJson = mmkv.decodeString(RECORD_KEY, "")
                // An empty or absent value means there is no record yet, and parse errors fall
                // through to the null return.
                if (!TextUtils.isEmpty(stateJson)) {
                    val record: StateInfo = JSON.parseObject(stateJson, StateInfo::class.java)
                    return record
                }
            } catch (ignore: Exception) {
            }
        }
        return null
    }

    /**
     * 清除使用数据
     */
    fun clear() {
        MMKV.mmkvWithID(STORE_ID)?.removeValueForKey(RECORD_KEY)
    }

    /**
     * 记录一次使用数据
     *
     */
    fun recordUsage() {
        var record = loadRecord()
        // A missing or unreadable record restarts from a new StateInfo, whose defaults become the
        // starting counts.
        if (record == null) {
            record = StateInfo()
        }
        var todayCount = record.todayCount
        var totalCount = record.totalCount

        // DateUtils.isToday uses the device's local day: a time from yesterday resets todayCount
        // to 1, while one from earlier today turns 2 into 3.
        if (DateUtils.isToday(record.lastUsedTime)) {
            todayCount += 1
            record.todayCount = todayCount
        } else {
            record.todayCount = 1
        }

        // The total grows on every call, whatever the day.
        totalCount += 1
        record.totalCount = totalCount

        record.lastUsedTime = System.currentTimeMillis()
        saveRecord(record)
    }
}
