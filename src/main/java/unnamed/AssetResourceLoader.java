/*
 * Opens files under the app's assets from the path part of a URL, optionally under a base
 * directory. The singleton needs init with a Context before opening or scanning, because those
 * calls use the context and init creates the path set. With the index enabled, scanAssetsAsync
 * walks the asset tree on a new thread and stores each leaf path relative to basePath. openAsset
 * then opens only a stored path that the requested path ends with. cancel sets a flag that the
 * walk's queue loop checks, and empties the set.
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

/**
 * 资源加载器，不输出log；有效路径需基于assets根目录；
 *
 */
public class AssetResourceLoader {

    private volatile static AssetResourceLoader instance;
    private Context context;
    private String basePath = "";
    private boolean cancelled = false;
    private boolean useAssetIndex = false;
    /**
     * Null until init. The scan thread writes to it while openAsset iterates over a snapshot of
     * it.
     */
    private CopyOnWriteArraySet<String> assetPaths;

    public static AssetResourceLoader getInstance() {
        if (instance == null) {
            synchronized (AssetResourceLoader.class) {
                if (instance == null) {
                    instance = new AssetResourceLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Replaces the path set with an empty one and clears the cancel flag, so calling init again
     * discards any earlier index.
     */
    public AssetResourceLoader init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<String>();
        cancelled = false;

        return this;
    }

    /** 默认不启用，有需求时再调用 */
    public AssetResourceLoader setUseAssetIndex(boolean useAssetIndex) {
        this.useAssetIndex = useAssetIndex;

        return this;
    }

    public AssetResourceLoader setBasePath(String path) {
        this.basePath = path;

        return this;
    }

    public void cancel() {
        this.cancelled = true;

        if (this.assetPaths != null && assetPaths.size() > 0) {
            this.assetPaths.clear();
        }
    }


    /**
     * 取URL中的路径并打开对应的资源
     */
    public InputStream openAsset(String filePath) {
        // A malformed URL yields an empty path and therefore null. With the index on, the first
        // stored entry that the path ends with is opened: for path "pages/img/a.png", entry
        // "img/a.png" and basePath "web", it opens "web/img/a.png". Before the scan stores
        // anything, null is returned.
        String path = toAssetPath(filePath);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        if (!useAssetIndex) {
            return TextUtils.isEmpty(basePath) ? openRaw(path) :
                    openRaw(basePath + File.separator + path);
        }

        if (assetPaths == null) {
            return null;
        }

        for (String tmp : assetPaths) {
            if (path.endsWith(tmp)) {
                return TextUtils.isEmpty(basePath) ? openRaw(tmp) :
                        openRaw(basePath + File.separator + tmp);
            }
        }

        return null;
    }


    /**
     * 相对assets的路径
     */
    public InputStream openRaw(String filePath) {
        try {
            return context.getAssets().open(filePath);

        } catch (IOException e) {
            return null;
        }
    }



    /**
     * Keeps only the URL's path. When that path starts with the decoded prefix and is longer than
     * one character, its first character is dropped.
     */
    private String toAssetPath(String url) {
        String path = "";
        try {
            URL urlObj = new URL(url);
            path = urlObj.getPath();

            if(path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if(path.length() == 1) return path;
                path = path.substring(1);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Starts a scan only if the index is enabled and nothing has been stored yet. It requires
     * init, since the set is read without a null check.
     */
    public AssetResourceLoader scanAssetsAsync() {
        if (!useAssetIndex) {
            return this;
        }

        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    listAssetsFrom(AssetResourceLoader.this, getBasePath(AssetResourceLoader.this));
                }
            }).start();
        }

        return this;
    }

    /**
     * 扫描目录路径；配合 openAsset使用
     */
    public static AssetResourceLoader listAssetsFrom(AssetResourceLoader loader, String path) {
        return loader.scanAssetDir(path);
    }


    /**
     * Walks breadth-first: an entry whose own listing is empty is stored as a leaf, otherwise it
     * is queued as a directory. For "web" holding "index.html" and folder "js" with "app.js", it
     * passes "web/index.html", then "web/js/app.js" to addAssetPath. An IOException ends the walk
     * silently and keeps what was stored.
     */
    private AssetResourceLoader scanAssetDir(String path) {
        try{
            LinkedList<String> linkedList = new LinkedList<String>();
            String[] files=context.getAssets().list(path);
            for (String file : files) {
                String newPath = TextUtils.isEmpty(path) ? file : path + File.separator + file;
                if (context.getAssets().list(newPath).length == 0) {
                    addAssetPath(newPath);
                } else {
                    linkedList.add(newPath);
                }
            }
            // Only queued directories are checked against cancel, so the top-level listing always
            // completes.
            while (!linkedList.isEmpty() && !cancelled) {
                // 将第一个元素出栈并作为当前的遍历目录
                String tempPath = linkedList.removeFirst();
                String[] temp =context.getAssets().list(tempPath);
                if (temp.length == 0) {
                    addAssetPath(tempPath);
                    continue;
                }
                for (String file : temp) {
                    if (context.getAssets().list(tempPath+ File.separator + file).length == 0) {
                        addAssetPath(tempPath+ File.separator + file);
                    } else {
                        linkedList.add(tempPath + File.separator + file);
                    }
                }
            }
        } catch (IOException e){
        }

        return this;
    }

    /**
     * Removes everything up to and including the first "basePath/": with basePath "web",
     * "web/js/app.js" becomes "js/app.js". With an empty basePath the path is kept whole.
     */
    private void addAssetPath(String tempPath) {
        String reg = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            //去除前缀，只关注每个路径中的相对路径
            int pos = tempPath.indexOf(reg);
            if (pos >= 0) {
                tempPath = tempPath.substring(pos + reg.length());
            }
        }

        assetPaths.add(tempPath);
    }

    public static String getBasePath(AssetResourceLoader loader) {
        return loader.basePath;
    }
}
