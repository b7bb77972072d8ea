package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Locale;

/** Dates as text (DateFormatHelper): a pattern formats in the locale it is asked for. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatTest {

    @Test
    public void onePatternInTwoLocales() {
        Date date = new Date(1000000000000L); // 9 September 2001
        assertEquals("September", DateFormatHelper.formatDate(date, "MMMM", Locale.US));
        assertEquals("septembre", DateFormatHelper.formatDate(date, "MMMM", Locale.FRENCH));
    }
}
