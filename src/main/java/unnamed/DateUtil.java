/*
 * Static helpers that parse and format dates with SimpleDateFormat and compute day and minute
 * differences from epoch milliseconds. Each method builds its own formatter from a decoded
 * pattern, so no formatter instance is shared between calls or threads. Two of the methods format
 * server time from TimeProvider rather than the device clock.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * 解析日期字符串
     */
    public static Date parseDate(String dateStr) {
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match, so callers must handle a null Date.
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.parse(dateStr, pos);
    }


    public static String formatMillis(long l) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(new Date(l));
    }


    public static String minuteOfHour(long expire) {
        long DAY = 1000 * 60 * 60 * 24;
        // Removes whole days, then whole hours, leaving the milliseconds into the current hour;
        // the whole minutes of that remainder are returned as text. For 90,061,000 ms (one day,
        // one hour, one minute and one second), remain becomes 3,661,000, then 61,000, and the
        // method returns "1".
        long remain = expire - (expire / DAY) * DAY;
        long HOUR = 1000 * 60 * 60;
        remain = remain - (remain / HOUR) * HOUR;
        return remain / (1000 * 60) + "";
    }

    public static long parseTimeMillis(String time) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A string that does not match makes parse return null, so the getTime call below then
        // throws NullPointerException.
        Date strtodate = simpleDateFormat.parse(time, pos);
        return strtodate.getTime();
    }

    public static int daysBetween(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        // Integer division truncates toward zero: 36 hours gives 1 and minus 36 hours gives -1, so
        // the sign shows which date is earlier.
        long days = diff / (1000 * 60 * 60 * 24);
        return (int) days;
    }

    public static String formatEpochMillis(long l) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(new Date(l));
    }

    /**
     * 将日期格式化为字符串
     */
    public static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    public static boolean isSameDay(long timeStamp1, long timeStamp2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // format receives a long, which SimpleDateFormat accepts as a Number. The two stamps count
        // as the same day only when their formatted strings are equal, so the result depends on
        // which fields the pattern includes.
        String date1 = sdf.format(timeStamp1);
        String date2 = sdf.format(timeStamp2);
        return date1.equals(date2);
    }

    public static long daysBetweenIgnoringTime(long timestamp1, long timestamp2) {
        // 获取第一个时间戳对应的日期
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(timestamp1));
        // Zeroing the hour, minute, second and millisecond in the default time zone moves each
        // stamp to local midnight, so only the calendar dates count; for example, 23:00 on one day
        // and 01:00 on the next give 1, not 0.
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        // 获取第二个时间戳对应的日期
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(timestamp2));
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        // 计算两个日期之间的差值（以毫秒为单位）
        long timeDiff = cal2.getTime().getTime() - cal1.getTime().getTime();

        // 将毫秒转换为天数
        long daysDiff = timeDiff / (1000 * 60 * 60 * 24);

        // 返回天数差的绝对值
        return Math.abs(daysDiff);
    }

    /**
     * 获取当前系统日期字符串
     *
     * @return 格式化后的当前日期
     */
    public static String formatCurrentDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    /**
     * 格式化日期为字符串
     *
     * @param date 要格式化的日期
     * @return 格式化后的日期
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    /**
     * 格式化服务器时间戳为字符串
     *
     * @return 格式化后的服务器时间
     */
    public static String formatServerTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The time comes from TimeProvider rather than new Date(), and the long is passed straight
        // to format as a Number.
        long millis = TimeProvider.getInstance().getServerTimeMillis();
        return simpleDateFormat.format(millis);
    }

    /**
     * 获取当前系统日期时间字符串
     *
     * @return 格式化后的当前日期时间
     */
    public static String formatCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    /**
     * 格式化服务器时间
     *
     * @return 服务器时间字符串
     */
    public static String formatServerTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long millis = TimeProvider.getInstance().getServerTimeMillis();
        return simpleDateFormat.format(millis);
    }

    /**
     * 格式化当前日期时间
     */
    public static String formatNow() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }


}
