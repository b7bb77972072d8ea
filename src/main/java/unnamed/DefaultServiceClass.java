/*
 * Streams the response body in 8192-byte chunks straight into the target file, reporting progress
 * per chunk, then reports success.
 */
package unnamed;

import org.lzh.framework.updatepluginlib.impl.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * UpdateConfig's default download task: fetches the apk with HttpURLConnection into the file, reporting progress.
 */
public class DefaultServiceClass extends DownloadTask2 {

    @Override
    public void writeFile(String url, File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Only the connect timeout is set; getResponseCode then sends the request and waits for
        // the status.
        conn.setConnectTimeout(10 * 1000);
        int responseCode = conn.getResponseCode();
        // Any non-2xx status, such as 404, throws HttpException before the file is opened.
        if (responseCode < 200 || responseCode >= 300) {
            conn.disconnect();
            throw new HttpException(responseCode, conn.getResponseMessage());
        }
        // getContentLength gives -1 when the server sends no length, and that -1 reaches
        // notifyProgress as total.
        long total = conn.getContentLength();
        long downloaded = 0;
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                downloaded += len;
                notifyProgress(downloaded, total);
            }
        } finally {
            conn.disconnect();
        }
        notifySuccess(file);
    }
}
