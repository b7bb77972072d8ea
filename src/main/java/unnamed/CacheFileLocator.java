package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video cache: a local HTTP proxy on 127.0.0.1 that passes a clip on to the player (or to a pre-load
 * task) while writing it to {@link #getTempFile}; a clip read to its end becomes {@link #getCacheFile}.
 * A later request first gets what the temp file holds, then the rest from the server.
 */
public class CacheFileLocator {
    private static final String PROXY_PATH = "/video?url=";
    private final File cacheDir;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<>();
    private ServerSocket serverSocket;

    public CacheFileLocator(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            executor.submit(this::acceptLoop);
        } catch (IOException e) {
            serverSocket = null;
        }
    }

    public File getCacheFile(String url) {
        return new File(cacheDir, WebClientHolder.md5(url));
    }

    public File getTempFile(String url) {
        return new File(cacheDir, WebClientHolder.md5(url) + ".download");
    }

    /** The address to read url through: the local proxy, or url itself when the proxy could not start. */
    public String resolveUrl(String url) {
        if (serverSocket == null) {
            return url;
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + PROXY_PATH + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    /** What to play for url: the complete cached file, else the proxy address. */
    public String getCachePath(String url) {
        if (url == null) {
            return null;
        }
        File file = getCacheFile(url);
        return file.exists() ? file.getAbsolutePath() : resolveUrl(url);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                executor.submit(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            // read the headers to their end: closing with unread input would reset the connection
            String header;
            do {
                header = readLine(in);
            } while (!header.isEmpty());
            String[] parts = requestLine.trim().split(" ");
            if (parts.length < 2 || !parts[1].startsWith(PROXY_PATH)) {
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(PROXY_PATH.length()), "UTF-8");
            OutputStream out = socket.getOutputStream();
            File complete = getCacheFile(url);
            if (complete.exists()) {
                writeHeader(out, complete.length());
                copy(new FileInputStream(complete), out, null);
            } else {
                proxy(url, out);
            }
            out.flush();
        } catch (IOException e) {
            // the reader went away: what was written so far stays in the temp file
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private void proxy(String url, OutputStream out) throws IOException {
        Object lock = locks.putIfAbsent(url, new Object());
        synchronized (lock != null ? lock : locks.get(url)) {
            proxyLocked(url, out);
        }
    }

    private void proxyLocked(String url, OutputStream out) throws IOException {
        cacheDir.mkdirs(); // the system may have cleared the cache folder
        File temp = getTempFile(url);
        long cached = temp.exists() ? temp.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        if (cached > 0) {
            connection.setRequestProperty("Range", "bytes=" + cached + "-");
        }
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                cached = 0;
            }
            long rest = connection.getContentLength();
            writeHeader(out, rest < 0 ? -1 : cached + rest);
            if (cached > 0) {
                copy(new FileInputStream(temp), out, null);
            }
            try (FileOutputStream file = new FileOutputStream(temp, cached > 0)) {
                copy(connection.getInputStream(), out, file);
            }
            temp.renameTo(getCacheFile(url));
        } finally {
            connection.disconnect();
        }
    }

    private static void writeHeader(OutputStream out, long length) throws IOException {
        String header = "HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\n"
                + (length >= 0 ? "Content-Length: " + length + "\r\n" : "") + "Connection: close\r\n\r\n";
        out.write(header.getBytes("UTF-8"));
    }

    /** Copies in to out (and to file as well, first); the file keeps what was read even when out fails. */
    private static void copy(InputStream in, OutputStream out, OutputStream file) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (file != null) {
                    file.write(buffer, 0, n);
                }
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
