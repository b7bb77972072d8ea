/*
 * Measures the milliseconds between successive calls. The last timestamp and a call counter are
 * kept in unsynchronized object state.
 */
package unnamed

/**
 * 计时日志工具
 * 用于计算相邻两次调用之间的时间间隔
 */
object TimingLogger {
    
    // 日志标签
    @JvmField
    val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    // 最后调用时间
    private var lastCallTime = 0L
    
    // 调用计数
    private var callCount = 1
    
    /**
     * 记录每次调用的时间间隔
     *
     */
    fun logCall(msg: String) {
        val nowTime = System.currentTimeMillis()
        // The first call only records the start time, since no interval exists yet, and callCount
        // stays at 1.
        if (lastCallTime == 0L) {
            lastCallTime = nowTime
            val fire = msg + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        
        // The counter starts at 1, so the second call reports 2; calls at 1000 and 1250 ms give an
        // interval of 250.
        callCount += 1
        val call = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callCount + "," + msg + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (nowTime - lastCallTime).toString()
        lastCallTime = nowTime
    }
}
