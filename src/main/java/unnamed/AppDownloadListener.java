/*
 * Receives app-download callbacks from the ad SDK's download listener interface. Only onInstalled
 * does real work: it joins the file name, a decoded separator and the app name, then logs the
 * result at error level. Every callback also reads the clock twice. It prints the elapsed
 * milliseconds, followed by decoded text, only when that difference exceeds a fixed constant.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {

    @Override
    public void onInstalled(String fileName, String appName) {
        // The clock is read before the message is built, so the measured span covers the string
        // building and the log call.
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // The order is fileName, then the decoded text, then appName; StringBuilder writes a null
        // name as the text "null".
        sb.append(fileName).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(appName);
        String message = sb.toString();
        // The tag is decoded at runtime; the joined message is the log body.
        LogUtil.logError(StringDecoder.decode(new byte[]{},new byte[]{}), message);

        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;
        // Elapsed is the difference of two currentTimeMillis reads in milliseconds, and printing
        // happens only when it is strictly greater than the constant.
        if (responseTime > 1703229235554L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The byte counts and names are not read; the method only times the span between two clock
        // reads and applies the same check as onInstalled.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;
        if (responseTime > 1703229235554L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // The byte counts and names are not read here either; only the same timing check runs.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;
        if (responseTime > 1703229235554L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Same timing check; the total size and names are unused.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;
        if (responseTime > 1703229235554L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;
        if (responseTime > 1703229235554L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        // onIdle takes no arguments and only runs the timing check.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long responseTime = endTime - startTime;
        if (responseTime > 1703229235554L) {
            System.out.println(responseTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
