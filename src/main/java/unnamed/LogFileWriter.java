/*
 * Appends log lines on a background I/O thread to a file under the app's external files directory.
 * The file uses either the given name or a decoded default name. Each writeLog call queues its own
 * task, which looks up the application context when it runs, deletes the file first if it has
 * grown past 256 MB, and then appends the line with a trailing newline. Success, failure and
 * cancellation of the task are not passed back to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {

    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes. The int product fits without overflow before it is
     * widened to long.
     */
    private static final long maxFileSize = 256 * 1024 * 1024; // 256MB in bytes
    private static final String logDir = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String fileName;

    public LogFileWriter(@Nullable String fileName) {
        // A null name and an empty name both fall back to the decoded default.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the background task uses to read the resolved file name from the
     * enclosing writer.
     */
    public static String getFileName(LogFileWriter logFileWriter) {
	    long startTime = System.currentTimeMillis();
	    String temp = logFileWriter.fileName;
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235342L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
	    return temp;
    }

    public void writeLog(String log) {
	    long startTime = System.currentTimeMillis();
	    // Returns as soon as the task is queued. The write happens later on the I/O pool, so the
	    // line may not be on disk when this method returns.
	    ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
	            long startTime1 = System.currentTimeMillis();
	            Context context = ApplicationProvider.getInstance().getApplication();
	            // Without an application the task ends quietly and the line is discarded.
	            if (context == null) {
		            long endTime1 = System.currentTimeMillis();
		            if (endTime1 - startTime1 > 1703229235341L) {
			            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		            }
                    return null;
                }
                // The target lives in a subdirectory of the app's external files directory, named
                // by a decoded string.
                File file = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFileWriter.this));

                long fileSize = FileUtils3.getFileSize(file);
                // Size is checked before writing, so one append can push the file past the limit.
                // For example, a file at 268,435,000 bytes gets the line appended, and the next
                // call finds it over 268,435,456 bytes, deletes it and starts a fresh file with
                // its own line.
                if (file.exists() && fileSize > maxFileSize) {
                    FileUtils3.deleteFileIfExists(file.getPath());
                }

                // The true flag appends to the existing file rather than overwriting it.
                FileIOUtils.writeFileFromString(file, log + "\n", true);
	            long endTime1 = System.currentTimeMillis();
	            if (endTime1 - startTime1 > 1703229235341L) {
		            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	            }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
	            long startTime1 = System.currentTimeMillis();
	            long endTime1 = System.currentTimeMillis();
	            if (endTime1 - startTime1 > 1703229235341L) {
		            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	            }
            }

            @Override
            public void onFail(Throwable t) {
	            long startTime1 = System.currentTimeMillis();
	            long endTime1 = System.currentTimeMillis();
	            if (endTime1 - startTime1 > 1703229235341L) {
		            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	            }
            }

            @Override
            public void onCancel() {
	            long startTime1 = System.currentTimeMillis();
	            long endTime1 = System.currentTimeMillis();
	            if (endTime1 - startTime1 > 1703229235341L) {
		            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	            }
            }
        });
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235342L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }
}
