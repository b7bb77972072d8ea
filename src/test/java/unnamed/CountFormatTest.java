package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Counts as text (NumberUtils.formatCount): from ten thousand on, in ten-thousands with one decimal, halves rounded up. */
public class CountFormatTest {

    @Test
    public void aHalfTenthRoundsUp() {
        assertEquals("1.2", NumberUtils.formatCount(11500));
    }
}
