/*
 * Each call builds its own SimpleDateFormat, so no formatter instance is shared between threads.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Formats dates in the base library's DateStyle patterns. */
public class DateFormatter {

    public static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    public static String format(Date date) {
        return format(date, DateStyle.YYYY_MM_DD);
    }

    /** Whole days from one YYYY_MM_DD date to another; 0 if either does not parse. */
    public static int daysBetween(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
        // Parsing both dates in UTC keeps every day 24 hours long, so a daylight-saving change
        // can't shorten a gap and drop a day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long diff = format.parse(first).getTime() - format.parse(second).getTime();
            // abs makes argument order irrelevant and toDays truncates; a 4-day gap is 345,600,000
            // ms, giving 4 either way round.
            return (int) Math.abs(TimeUnit.MILLISECONDS.toDays(diff));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
