/*
 * Writes a blank PNG of known size to a temp file and decodes it through each utility at half its
 * side. It then looks through /proc/self/fd to check that no descriptor is left open on the file.
 * The native graphics mode gives Bitmap real pixel data, so compress and decode work on an actual
 * image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Images decoded from a file at a reduced size (BitmapUtils.decodeSampledFile, ImageUtils.decodeSampledBitmapFile). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDecodeTest {

    private static File png(int width, int height) throws IOException {
        File file = File.createTempFile("image", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 passed to compress has no effect on the bytes
            // written.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Whether this process still holds a descriptor open on the file. */
    private static boolean isOpen(File file) throws IOException {
        // toRealPath resolves links in the temp path, so it can match the resolved targets the
        // /proc/self/fd links point to.
        Path target = file.toPath().toRealPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(target);
                } catch (IOException | UnsupportedOperationException e) {
                    return false;
                }
            });
        }
    }

    @Test
    public void bitmapUtilsDecodesAtHalfSizeAndLeavesTheFileClosed() throws IOException {
        File file = png(64, 64);
        // The 64-pixel image is requested at 32 by 32, and the width of 32 shows it was reduced by
        // a factor of 2.
        assertEquals(32, BitmapUtils.decodeSampledFile(file.getPath(), 32, 32).getWidth());
        // This check needs a /proc file system; where none exists, Files.list throws and the test
        // fails rather than passing.
        assertFalse(isOpen(file));
    }

    @Test
    public void imageUtilsDecodesAtHalfSizeAndLeavesTheFileClosed() throws IOException {
        File file = png(64, 64);
        assertEquals(32, ImageUtils.decodeSampledBitmapFile(file.getPath(), 32, 32).getWidth());
        assertFalse(isOpen(file));
    }
}
