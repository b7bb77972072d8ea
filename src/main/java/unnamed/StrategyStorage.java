/*
 * The download runs inside a task given to ThreadUtil.execute, so fetch returns at once. The
 * callback fires from that task, never on the caller's thread. save is fetch with no callback, so
 * its result is only logged on failure.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 策略文件管理：按地址下载策略文件，存到 AdStrategyManager 的策略目录（文件名为该地址），完成后回调文件路径。
 */
public class StrategyStorage {
    private final AdStrategyManager cache;

    public StrategyStorage(AdStrategyManager cache) {
        this.cache = cache;
    }

    /** 下载策略文件；callback 可为 null。 */
    public void fetch(String url, String strategyId, BidCallback callback) {
        ThreadUtil.execute(() -> {
            File file = cache.getStrategyFile(url);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Getting the stream sends the request, and an HTTP error status throws here into
                // the catch before the target file is opened.
                try (InputStream in = connection.getInputStream()) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // The target file is overwritten from the start; a read failure partway
                    // through leaves a partial file at that path and reports failure.
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (callback != null) {
                    callback.onSuccess(file.getAbsolutePath());
                }
            } catch (Exception e) {
                LogUtil.logWarn(null, strategyId + e);
                if (callback != null) {
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null to the callback.
                    callback.onFailure(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** 本地没有有效的策略文件时重新下载保存。 */
    public void save(String url, String strategyId) {
        fetch(url, strategyId, null);
    }
}
