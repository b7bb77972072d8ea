/*
 * Holds three group-list strings on a lazily created singleton and tests each one against the
 * value from TokenUtils.currentCheckDigit. Each of the three match methods passes one list to
 * matchesGroup, so a list left null reports no match.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.TokenUtils

class UserGroupTestManager private constructor() {


    companion object {
        val instance: UserGroupTestManager by lazy { UserGroupTestManager() }
    }

    var primaryGroupList: String? = null

    var secondaryGroupList: String? = null

    var tertiaryGroupList: String? = null

    /**
     * 按分隔符拆分分组列表，判断其中是否包含当前校验值
     */
    fun matchesGroup(groupList: String?): Boolean {
        // A null or empty list returns false before TokenUtils is called.
        if (groupList == null || TextUtils.isEmpty(groupList)) return false
        val todayDigit = TokenUtils.currentCheckDigit().toString()
        return try {
            // The split pattern comes from StringDecoder.decode, and a match needs one piece to
            // equal the whole digit string exactly.
            groupList.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .dropLastWhile { it.isEmpty() } // 去除末尾空字符串
                .any { it == todayDigit } // 是否包含匹配项
        } catch (e: Exception) {
            // Any exception from decoding, building the Regex or splitting is treated as no match
            // rather than being thrown.
            false
        }
    }

    fun isPrimaryGroupMatch(): Boolean {
        return matchesGroup(primaryGroupList)
    }

    fun isTertiaryGroupMatch(): Boolean {
        return matchesGroup(tertiaryGroupList)
    }

    fun isSecondaryGroupMatch(): Boolean {
        return matchesGroup(secondaryGroupList)
    }

}
