package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具类
 * 提供日期时间的格式化、解析、比较等常用操作
 */
public class DateUtils2 {

    // 日期时间格式常量：年-月-日 时:分:秒
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取当前日期时间并按照 "yyyy-MM-dd HH:mm:ss" 格式返回
     *
     * @return 当前日期时间的格式化字符串
     */
    public static String nowFormatted() {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date());
    }

    /**
     * 解析日期字符串
     * 支持 RFC 1123 格式和时间戳（秒）两种格式
     *
     * @param dateString 待解析的日期字符串
     * @return 解析后的 Date 对象，解析失败返回 null
     */
    public static Date parseDate(String dateString) {
        // 不含 GMT 时按时间戳处理
        if (dateString.indexOf("GMT") < 0) {
            try {
                // 处理时间戳格式（秒为单位）
                long sec = Long.valueOf(dateString);
                return new Date(sec * 1000);
            } catch (Exception e) {
                return null;
            }
        }

        // 使用 RFC 1123 日期格式解析
        SimpleDateFormat rfc1123Format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'",
                Locale.US);
        Date date = null;
        try {
            date = rfc1123Format.parse(dateString.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 比较两个日期的先后关系
     * 判断第一个日期是否在第二个日期之后
     *
     * @param first  第一个日期
     * @param second 第二个日期
     * @return true 表示第一个日期在第二个日期之后，false 表示其他情况
     */
    public static boolean isAfter(Date first, Date second) {
        // 空值检查
        if (first == null || second == null) {
            return false;
        }

        // 比较时间戳差值（毫秒）
        return first.getTime() - second.getTime() > 0;
    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的日期字符串转换为Date对象
     *
     * @param dateTimeString 符合"yyyy-MM-dd HH:mm:ss"格式的日期时间字符串
     * @return 解析后的Date对象，解析失败时返回null
     */
    public static Date parseDateTime(String dateTimeString) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_PATTERN);
        Date date = null;

        try {
            date = dateTimeFormat.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将秒级时间戳转换为 Date 对象
     *
     * @param seconds 秒级时间戳
     * @return 转换后的 Date 对象，异常时返回 null
     */
    public static Date secondsToDate(Long seconds) {
        try {
            return new Date(seconds * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
