/*
 * Static helpers that format native-ad data for display: one checks whether a response carries
 * every field an app-download ad needs, one turns a release timestamp into a relative "time ago"
 * label, and one shortens large play counts. They keep no state, and the date pattern and every
 * label fragment come from StringDecoder.decode calls.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdUtils {

    /**
     * The month and year constants below are fixed 30- and 365-day spans, so labels are
     * approximate: 364 days is 31,449,600 seconds, which is under a year, and 31,449,600 /
     * 2,592,000 truncates to 12 months.
     */
    private static final long SECONDS_PER_DAY = 86400;

    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365;

    /**
     * True only for action type 2 with version, publisher, permission link and privacy link all
     * present; TextUtils.isEmpty treats null and "" alike, so any one missing field gives false.
     */
    public static boolean isDownloadApp(NativeResponse response){
        return response.getAdActionType() == 2 && !TextUtils.isEmpty(response.getAppVersion())
                && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPermissionLink())
                && !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    /**
     * The input string is the fallback result, returned unchanged when parsing throws, when parse
     * yields null, or when the time lies in the future.
     */
    public static String formatTimeAgo(String releaseDateTime) {
        String timeAgoString = releaseDateTime;
        try {
            // 定义时间格式
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);

            // 解析发布时间字符串为 Date 对象
            Date releaseDate = sdf.parse(releaseDateTime);

            if (releaseDate == null) {
                return timeAgoString;
            }
            // 获取当前时间的毫秒数
            long currentTimeMillis = System.currentTimeMillis();
            // 获取发布时间的毫秒数
            long releaseTimeMillis = releaseDate.getTime();

            // A release time ahead of the device clock would give a negative difference, so the
            // raw string is kept instead.
            if (currentTimeMillis < releaseTimeMillis) {
                return timeAgoString;
            }

            // 计算时间差（单位：秒）
            long timeDifferenceSeconds = (currentTimeMillis - releaseTimeMillis) / 1000;

            // The first branch whose bound exceeds the difference picks the unit, and integer
            // division truncates: 5400 seconds is at least 3600 but under 86400, so hours = 5400 /
            // 3600 = 1.
            if (timeDifferenceSeconds < SECONDS_PER_MINUTE) {
                timeAgoString = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceSeconds < SECONDS_PER_HOUR) {
                // 计算分钟数
                int minutes = (int) (timeDifferenceSeconds / SECONDS_PER_MINUTE);
                timeAgoString = minutes + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceSeconds < SECONDS_PER_DAY) {
                // 计算小时数
                int hours = (int) (timeDifferenceSeconds / SECONDS_PER_HOUR);
                timeAgoString = hours + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceSeconds < SECONDS_PER_MONTH) {
                // 计算天数
                int days = (int) (timeDifferenceSeconds / SECONDS_PER_DAY);
                timeAgoString = days + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDifferenceSeconds < SECONDS_PER_YEAR) {
                // 计算月数
                int months = (int) (timeDifferenceSeconds / SECONDS_PER_MONTH);
                timeAgoString = months + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // 计算年数
                int years = (int) (timeDifferenceSeconds / SECONDS_PER_YEAR);
                timeAgoString = years + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {
            // 解析失败，返回原始时间字符串
        }
        return timeAgoString;
    }

    /**
     * Negative counts print as 0 and counts under 10000 print whole; larger ones show whole
     * ten-thousands plus one truncated thousands digit, e.g. 123456 gives 12, remainder 3456, then
     * 3456 / 1000 = 3.
     */
    public static String formatCount(int playCount) {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (playCount < 0) {
            stringBuilder.append(0);
        } else if (playCount < 10000) {
            stringBuilder.append(playCount);
        } else {
            int tenthousand = playCount / 10000;
            stringBuilder.append(tenthousand);
            int thousand = playCount % 10000;
            if (thousand > 0) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(thousand / 1000);
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder.toString();
    }
}
