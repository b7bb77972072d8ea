package unnamed;

import java.io.File;

/**
 * Base for tasks that work on a file, where a missing file
 * is treated as a non-error condition.
 */
public abstract class FileTask {

    public abstract boolean process() throws Exception;
    public abstract void cleanup() throws Exception;

    public UpdateInfo listener;
    public File file;

    /**
     * Runs the task only if the configured file exists.
     *
     * <p>
     * Any exception is caught, printed and reported as failure.
     * </p>
     *
     * @return the result of process(), or false when the file was missing
     *         or processing failed.
     */
    @SuppressWarnings("CallToPrintStackTrace")
    public final boolean runIfFileExists() {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            return process();
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public final void init(UpdateInfo listener, File file) {
        this.listener = listener;
        this.file = file;
    }
}
