/*
 * Holds the latest map of common answer-video addresses in one shared instance; pick methods
 * return an address for playback and register methods pass addresses to VideoCacheManager for
 * preloading. Every access goes through synchronized methods on that instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 答题通用视频地址（页面 examGroupInfo.commonUrls）：答对、答错、题目循环视频等。
 * pick* 取出要播放的地址，register* 交给 VideoCacheManager 预加载。
 */
public class KeyIdRegistry {

    public static final String KEY_PRIMARY = "primary";
    public static final String KEY_SECONDARY = "secondary";
    public static final String KEY_TERTIARY = "tertiary";
    public static final String KEY_QUATERNARY = "quaternary";

    private static final KeyIdRegistry instance = new KeyIdRegistry();

    private Map<String, String> lastConfig = Collections.emptyMap();

    public static KeyIdRegistry getInstance() {
        return instance;
    }

    /**
     * Copies the map, so later edits by the caller do not change what is picked; a null map fails
     * in the HashMap constructor.
     */
    public synchronized void setLastConfig(Map<String, String> config) {
        lastConfig = new HashMap<>(config);
    }

    /** 答对时播放的视频 */
    public synchronized String pickPrimaryKey() {
        // Returns null until a config holding this key has been set.
        return lastConfig.get(KEY_PRIMARY);
    }

    /** 答错时播放的视频 */
    public synchronized String pickSecondaryKey() {
        return lastConfig.get(KEY_SECONDARY);
    }

    /** 等待作答时循环播放的视频 */
    public synchronized String pickTertiaryKey() {
        return lastConfig.get(KEY_TERTIARY);
    }

    public synchronized void registerNextPending() {
        register(KEY_TERTIARY);
    }

    public synchronized void registerNextQuaternary() {
        register(KEY_QUATERNARY);
    }

    public synchronized void registerAllPending() {
        // Preloads every key present, including keys other than the four constants.
        for (String key : lastConfig.keySet()) {
            register(key);
        }
    }

    private void register(String key) {
        String url = lastConfig.get(key);
        // Missing or empty addresses are skipped rather than preloaded.
        if (!TextUtils.isEmpty(url)) {
            VideoCacheManager.getInstance().preload(url, 0);
        }
    }
}
