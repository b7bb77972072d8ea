/*
 * Splits a millisecond difference into whole days, hours, minutes and seconds and joins them with
 * decoded separators; formatBetween subtracts the start time from the end time first.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatBetween(Date start, Date end) {
        long diff = end.getTime() - start.getTime();
        return format(diff);
    }

    public static String format(long diff) {
        // Each unit is the remainder of the next larger one: 90061000 ms gives 1 day, 1 hour, 1
        // minute and 1 second, and a negative diff gives negative parts.
        long days = diff / (24 * 60 * 60 * 1000);
        long hours = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (diff % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (diff % (60 * 1000)) / 1000;
        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
