/*
 * Keeps ad timing and count state in a PrefsStore: timestamps in epoch milliseconds, one boolean
 * flag, integer counts and an interval in seconds. Each method opens its own PrefsStore and reads
 * or writes one value under its own key. checkDayChange compares a stored timestamp with the
 * current time and, through setFlagAndStamp, clears the flag and records a fresh timestamp.
 * hoursSince and getIntervalSeconds turn stored values into durations. decrementCount and
 * isExhausted build on getCount and setCount. Every method also measures its own run time, from
 * _sv to _et.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * 计时与次数工具类
 * 数据保存在本地存储中
 */
public class AdTimerUtil {

    /**
     * Writes the flag and then calls recordTimeStamp, so each flag change also stores the current
     * time; checkDayChange passes false here to clear the flag.
     */
    public static void setFlagAndStamp(Context context, boolean value) {
        // _sv holds the call's start time, and _et below is the elapsed time in milliseconds for
        // this call.
        long _sv = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .putBoolean(StringDecoder.fromHex(new byte[]{}, new byte[]{}), value);
        recordTimeStamp(context);
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }


    /**
     * Stores the current epoch milliseconds, read once at the moment of the write.
     */
    public static void recordTimeNow(Context context) {
        long _sv = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored long as it is, with no clamping; getClampedTimeValue is the variant that
     * floors the value at 0.
     */
    public static long getTimestamp(Context context) {
        long _sv = System.currentTimeMillis();
        long _r = new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * Called by setFlagAndStamp after the flag is written, so it runs on every flag change.
     */
    public static void recordTimeStamp(Context context) {
        long _sv = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * checkDayChange reads its timestamp through this method.
     */
    public static long getTimestampValue(Context context) {
        long _sv = System.currentTimeMillis();
        long _r = new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * Stores the current epoch milliseconds under this method's key.
     */
    public static void recordTimeAgain(Context context) {
        long _sv = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取还剩余次数
     * @param context 上下文
     * @return 剩余次数
     */
    public static int getCount(Context context) {
        // Shared by decrementCount and isExhausted, so all three see the same stored count.
        long _sv = System.currentTimeMillis();
        int _r = new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .getInt(StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * 检查日期是否有变化（新的一天重置）
     * @param context 上下文
     */
    public static void checkDayChange(Context context) {
        long _sv = System.currentTimeMillis();
        // A stored value of 0 or less counts as never recorded and takes the same reset path as a
        // changed date.
        long stamp = getTimestampValue(context);

        if (stamp <= 0) {
            setFlagAndStamp(context, false);
        } else {
            try {
                // Whether a change is detected depends only on this pattern: both times are
                // formatted with it, in the default time zone and locale, and compared as strings.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.fromHex(new byte[]{}, new byte[]{}));
                String savedDate = sdf.format(stamp);
                String currentDate = sdf.format(System.currentTimeMillis());
                // If the formatted strings differ, the flag is cleared and a new timestamp is
                // written. Equal strings leave both untouched.
                if (!savedDate.equals(currentDate)) {
                    setFlagAndStamp(context, false);
                }
            } catch (Exception e) {
                // ignore
            }
        }

        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * 剩余次数减一
     * @param context 上下文
     */
    public static void decrementCount(Context context) {
        long _sv = System.currentTimeMillis();
        // Reads and writes in two separate store calls with no lower bound: a count of 0 becomes
        // -1, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE.
        int count = getCount(context);
        setCount(context, count - 1);
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取时间戳值（不小于0）
     * @param context 上下文
     * @return 时间戳
     */
    public static long getClampedTimeValue(Context context) {
        long _sv = System.currentTimeMillis();
        // Math.max floors negative stored values at 0, so callers such as hoursSince never see a
        // negative timestamp.
        long _r = Math.max(new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.fromHex(new byte[]{}, new byte[]{})), 0L);
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * 计算距离上次记录的小时数
     * @param context 上下文
     * @return 小时数
     */
    public static int hoursSince(Context context) {
        long _sv = System.currentTimeMillis();
        // A result of 0 here means nothing usable is stored, and the method returns 0 hours.
        long stamp = getClampedTimeValue(context);
        if (stamp <= 0) { long _et = System.currentTimeMillis() - _sv; if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{})); return 0; }
        // Whole hours, truncated: 7,200,000 ms ago gives 7,200,000/1000/3600 = 2, and 5,399,999 ms
        // gives 1. A timestamp in the future gives a negative or zero result.
        int _r = (int) ((System.currentTimeMillis() - stamp) / 1000 / 3600);
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * 读取 flag 值
     * @param context 上下文
     * @return flag 值
     */
    public static boolean isFlagSet(Context context) {
        long _sv = System.currentTimeMillis();
        // Passes false as the default, so a missing entry reads as an unset flag.
        boolean _r = new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .getBoolean(StringDecoder.fromHex(new byte[]{}, new byte[]{}), false);
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * 设置剩余次数
     * @param context 上下文
     * @param count 次数
     */
    public static void setCount(Context context, int count) {
        long _sv = System.currentTimeMillis();
        // Overwrites the stored count without checks, so negative values are stored as given.
        new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .putInt(StringDecoder.fromHex(new byte[]{}, new byte[]{}), count);
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化计时器，如果未设置时间则记录当前时间
     * @param context 上下文
     */
    public static void ensureTimestamp(Context context) {
        long _sv = System.currentTimeMillis();
        // One PrefsStore instance serves both the read and the conditional write below.
        PrefsStore p = new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        long stamp = p.getLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        // Writes only when the stored value is 0 or less, so an existing timestamp is kept and
        // repeated calls are harmless.
        if (stamp <= 0) {
            p.putLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取间隔时长（默认24小时）
     * @param context 上下文
     * @return 间隔时长（秒）
     */
    public static int getIntervalSeconds(Context context) {
        long _sv = System.currentTimeMillis();
        int _r = new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .getInt(StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        // Zero or negative stored values fall back to 24 * 3600 = 86,400 seconds.
        if (_r <= 0) {
            _r = 24 * 3600; // 默认24小时
        }
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * 保存次数
     * @param context 上下文
     * @param count 次数
     */
    public static void saveCount(Context context, int count) {
        long _sv = System.currentTimeMillis();
        // Writes an int with no validation; its key is separate from the one setCount uses.
        new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .putInt(StringDecoder.fromHex(new byte[]{}, new byte[]{}), count);
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查次数是否耗尽
     * @param context 上下文
     * @return 是否耗尽
     */
    public static boolean isExhausted(Context context) {
        long _sv = System.currentTimeMillis();
        // Counts of zero or below are exhausted: after decrementCount takes 1 to 0, this returns
        // true.
        boolean _r = getCount(context) <= 0;
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static long getStoredLong(Context context) {
        long _sv = System.currentTimeMillis();
        // Returns the raw stored long with no clamping or default substitution.
        long _r = new PrefsStore(context, StringDecoder.fromHex(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        long _et = System.currentTimeMillis() - _sv;
        if (_et > 1703229235002L) System.out.println(_et + StringDecoder.fromHex(new byte[]{}, new byte[]{}));
        return _r;
    }
}
