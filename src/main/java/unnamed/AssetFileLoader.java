/*
 * Opens app assets named by a URL, either by mapping the URL path straight onto an asset path or
 * by matching it against an index of asset file paths. init must come first to set the context and
 * create the index; preload then scans baseDir breadth-first on a new thread when indexing is on
 * and the index is empty. open2 reduces the URL to its path and, with indexing on, opens the first
 * indexed path that the URL path ends with. reset stops a running scan and clears the index.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetFileLoader {


    /**
     * When false, open2 maps paths straight through and the index is not used.
     */
    private boolean indexEnabled = false;
    /**
     * Holds paths relative to baseDir. The concurrent set lets the scan thread add entries while
     * open2 iterates, and duplicates collapse.
     */
    private CopyOnWriteArraySet<String> assetPaths;


    private Context context;
    /**
     * Set by reset and cleared by init; the scan checks it before each queued directory.
     */
    private boolean cancelled = false;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private volatile static AssetFileLoader instance;

    /**
     * Empty means the asset root.
     */
    private String baseDir = "";


    /**
     * Strips everything up to and including the first "baseDir/": with baseDir "web",
     * "web/js/app.js" is stored as "js/app.js".
     */
    private void addPath(String assetPath) {
        String assetDir = baseDir + File.separator;
        if (TextUtils.isEmpty(baseDir)) {
        } else {
            int index = assetPath.indexOf(assetDir);
            if (index >= 0)
                assetPath = assetPath.substring(index + assetDir.length());
        }
        assetPaths.add(assetPath);
    }

    /**
     * A path whose listing is empty counts as a file, so empty directories are indexed too. An
     * IOException ends the scan and keeps the paths found so far.
     */
    private AssetFileLoader scanAssets(String dir) {
        try {
            LinkedList<String> dirLinkedList = new LinkedList<>();
            for (String item : context.getAssets().list(dir)) {
                String assetPath = TextUtils.isEmpty(dir) ? item : dir + File.separator + item;
                if (context.getAssets().list(assetPath).length == 0) {
                    addPath(assetPath);
                } else {
                    dirLinkedList.add(assetPath);
                }
            }
            // Breadth-first: subdirectories join the tail of the queue, and reset stops the loop
            // between directories.
            while (!dirLinkedList.isEmpty() && !cancelled) {
                String assetPath = dirLinkedList.removeFirst();
                String[] list = context.getAssets().list(assetPath);
                if (list.length == 0) {
                    addPath(assetPath);
                } else {
                    for (String item : list) {
                        if (context.getAssets().list(assetPath + File.separator + item).length == 0) {
                            addPath(assetPath + File.separator + item);
                        } else {
                            dirLinkedList.add(assetPath + File.separator + item);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // scanning stops on read errors
        }
        return this;
    }

    public static AssetFileLoader getInstance() {
        if (instance == null) {
            synchronized (AssetFileLoader.class) {
                if (instance == null) {
                    instance = new AssetFileLoader();
                }
            }
        }
        return instance;
    }

    private String extractPath(String urlString) {
        String path = "";
        try {
            URL url = new URL(urlString);
            path = url.getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1)
                    return path;
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public AssetFileLoader setIndexEnabled(boolean indexEnabled) {
        this.indexEnabled = indexEnabled;
        return this;
    }

    public AssetFileLoader setBaseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    /**
     * Returns null for an empty path, for no index match, or when the asset cannot be opened.
     */
    public InputStream open2(String path) {
        path = extractPath(path);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!indexEnabled) {
            if (TextUtils.isEmpty(baseDir)) {
                return openAsset(path);
            } else {
                return openAsset(baseDir + File.separator + path);
            }
        }

        if (assetPaths != null) {
            for (String assetPath : assetPaths) {
                // Paths are checked in insertion order and the first suffix match wins:
                // "static/js/app.js" matches the indexed "js/app.js".
                if (path.endsWith(assetPath)) {
                    if (TextUtils.isEmpty(baseDir)) {
                        return openAsset(assetPath);
                    } else {
                        return openAsset(baseDir + File.separator + assetPath);
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns null when the asset is missing; the caller owns and must close the stream.
     */
    public InputStream openAsset(String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Replaces the context and starts a fresh, empty index, so a later preload can scan again.
     */
    public AssetFileLoader init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public AssetFileLoader preload() {
        if (!indexEnabled)
            return this;

        // Needs init first, since assetPaths is null before it; the scan starts only while the
        // index is empty.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssets(baseDir);
                }
            }).start();
        }
        return this;
    }

    public void reset() {
        // Stops a running scan at its next directory check; init must be called again before a new
        // scan can run.
        cancelled = true;
        if (assetPaths != null) {
            if (assetPaths.size() > 0)
                assetPaths.clear();
        }
    }
}
