/*
 * Prefetches the start of a resource over HTTP for one ad slot, reading it in chunks into a reused
 * buffer. enqueue submits the task to an executor only if it is not already queued. While it is
 * queued, cancel sets a flag that either skips the download when run starts or ends the read loop
 * at the next chunk. run clears both flags when it finishes, so the same task can be enqueued
 * again. A URL that fails once goes into a static list that all instances share, and it is skipped
 * from then on.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * 下载任务
 */
public class DownloadTask3 implements Runnable {
    public String url;
    public int slotId;// 广告位id
    public CacheFileLocator resolver;
    private boolean queued;// 是否已经入队列
    private boolean cancelled;// 是否已经取消
    /**
     * Entries are only ever added here, so a URL stays skipped for the lifetime of the class.
     */
    private static final List<String> failedUrls = new ArrayList<>();// 下载失败的url
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void download() {
        if (failedUrls.contains(url)) {
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;

        HttpURLConnection connection = null;

        try {
            // 创建URL对象
            String replacedUrl = resolver.resolveUrl(url);
            // This local shadows the url field inside the try block only, so the catch block
            // records the original field value, not the resolved one.
            URL url = new URL(replacedUrl);


            // 打开连接
            connection = (HttpURLConnection) url.openConnection();

            // 设置连接超时时间和读取超时时间
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            // 获取输入流
            InputStream input = new BufferedInputStream(connection.getInputStream());


            int bytesRead;
            // The count starts at -1, so after one full 8192-byte read it holds 8191.
            int totalBytesRead = -1;
            byte[] buffer = new byte[8192];

            // 读取数据
            while ((bytesRead = input.read(buffer)) != -1) {
                totalBytesRead += bytesRead;

                // 未取消时, 读满缓存大小(2MB)才停止
                if (!cancelled) {
                    // If no manager instance exists, this throws, and the catch block marks the
                    // URL as failed.
                    Objects.requireNonNull(VideoCacheManager.getInstance());
                    // An uncancelled read continues until the count reaches 2097152, which takes
                    // about 256 full 8192-byte reads; if the stream ends first, the while
                    // condition ends the loop instead.
                    if (totalBytesRead < 2097152) {
                        continue;
                    }
                }
                // This point is reached either because cancel was called or because the 2 MB limit
                // was hit; both cases leave the loop after this chunk.
                if (cancelled) {
                    String cancelMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String cachedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            failedUrls.add(url);
        } finally {
            // 关闭连接
            if (connection != null) {
                connection.disconnect();
            }
            String endMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        }
    }

    /**
     * 将任务添加到队列中
     */
    public void enqueue(ExecutorService executor) {
        // 判断当前任务是否已经入队列
        if (queued) {
            // A repeated enqueue before run has finished is ignored.
            return;
        }
        queued = true;
        executor.submit(this);
    }

    /**
     * 取消之前的下载任务
     */
    public void cancel() {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + queued;
        // On a task that is not queued, cancel does nothing, so it cannot block a later enqueue.
        if (queued) {
            cancelled = true;
        }
    }


    @Override
    public void run() {
        if (!cancelled) {
            download();
        }
        // The flags are reset after every run, including a skipped one, so a cancel left over from
        // this run cannot affect the next one.
        queued = false;
        cancelled = false;
    }
}
