package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Text wrapped to a width by hand (TextFormatUtils.setWrappedText), measured by the real text paint. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextWrapTest {

    @Test
    public void aCharacterWiderThanTheWidthTakesALineOfItsOwn() throws InterruptedException {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // on a thread of its own, so that a wrap that never ends fails the case instead of hanging the run
        Thread wrap = new Thread(() -> TextFormatUtils.setWrappedText(view, "ab", 1));
        wrap.setDaemon(true);
        wrap.start();
        wrap.join(10000);
        assertEquals("a\nb", view.getText().toString());
    }
}
