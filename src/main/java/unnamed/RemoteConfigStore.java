/*
 * Holds an ad timeout in milliseconds, picked from a JSON array of timeout configs whose user
 * groups match the current user, with 12000 ms as the fallback. updateFromJson parses fresh JSON
 * with fastjson, applies it in memory and saves the raw string to MMKV on a background task. When
 * nothing has been applied yet, getTimeoutMs parses the cached string again from the store. A
 * separate integer setting is read lazily from the same store and written through to it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RemoteConfigStore {

    // 单例
    public static RemoteConfigStore getInstance() {
        return RemoteConfigStore.SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        /**
         * The JVM builds the instance when the holder class is first initialised, which is the
         * first getInstance call, so no locking is needed.
         */
        private static final RemoteConfigStore INSTANCE = new RemoteConfigStore();

        private SingletonHolder() {
        }

        public static final RemoteConfigStore getInstance() {
            return INSTANCE;
        }
    }

    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /*-----------------------------------------------------------------------*
     * 成员变量定义区
     *-----------------------------------------------------------------------*/

    private static final String KEY_DEFAULT_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 缓存的json配置
    private static final String KEY_JSON_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_INT_SETTING = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returned by getTimeoutMs whenever no config has matched.
     */
    private static final int DEFAULT_TIMEOUT_MS = 12000;

    /**
     * 1. 初始化为-1，标记位
     * 2. 配置数据中的超时时间
     */
    private int parsedTimeoutMs = -1;

    /*-----------------------------------------------------------------------*
     * 方法定义区
     *-----------------------------------------------------------------------*/

    /**
     * 此类具备成员变量，应该采用单例模式
     */
    private RemoteConfigStore() {
        // The store is opened once with a fixed decoded id, so every key below lives in that one
        // MMKV instance.
        kvStore = MmkvManager.getInstance().mmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks every config in list order, and for each one takes the timeout of the first group that
     * TokenUtils.containsCurrentDigit accepts. The break only leaves the inner loop, so a later
     * matching config overrides an earlier one: configs with timeouts 5 and 8 that both match give
     * 8000. If nothing matches, the previous value stays, possibly -1.
     */
    private void applyConfigItems(List<DualAdLoader.AdTimeoutConfig> adsConfigRoots) {
            for (DualAdLoader.AdTimeoutConfig configItem : adsConfigRoots) {
                String[] groups = configItem.getUserGroups();
                for (String g : groups) {// 返回如果在对应的组，那么就走这边的设置
                    if (TokenUtils.containsCurrentDigit(g)) {
                        parsedTimeoutMs = (configItem.timeout * 1000);
                        break;
                    }
                }
            }
    }

    /**
     * Write failures are swallowed, so the only effect is that getTimeoutMs finds no cache on a
     * later cold start.
     */
    private void saveJsonToStore(String json) {
        try {
            MMKV mmkv = kvStore;
            mmkv.encode(KEY_JSON_CACHE, json);
        } catch (Exception e) {
        }
    }

    /*-----------------------------------------------------------------------*
     * 静态mmkv
     *-----------------------------------------------------------------------*/
    private final MMKV kvStore;

    // 为空时从mmkv读取
    private Integer storedValue = null;
    /**
     * The first call reads from the store, with -1 when the key is absent, and later calls serve
     * the boxed copy. setStoredValue keeps the copy and the store in step.
     */
    public int getStoredValue() {
        if (storedValue == null) {
            storedValue = kvStore.decodeInt(KEY_INT_SETTING, -1);
        }
        return storedValue;
    }
    public void setStoredValue(int i) {
        storedValue = i;
        kvStore.encode(KEY_INT_SETTING, i);
    }

    public void updateFromJson(String json) {
        // Null or empty JSON is ignored completely and nothing is saved.
        if (!TextUtils.isEmpty(json)) {
            try {
                List<DualAdLoader.AdTimeoutConfig> adsConfigRoots = JSON.parseArray(json, DualAdLoader.AdTimeoutConfig.class);
                if (adsConfigRoots != null) {
                    applyConfigItems(adsConfigRoots);
                }
            } catch (Exception e) {
            }
            // The string is saved even when parsing threw, so getTimeoutMs will later parse the
            // same string again from the cache.
            TaskExecutor.getInstance().execute(() -> saveJsonToStore(json));
        }

    }

    public int getTimeoutMs() {
        // The cache is consulted only while no value has been applied. A cached array that matches
        // no group leaves -1, so every call parses it again.
        if (parsedTimeoutMs == -1) {
            MMKV mmkv = kvStore;
            String jsonStr = mmkv.decodeString(KEY_JSON_CACHE, "");
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    List<DualAdLoader.AdTimeoutConfig> adsConfigRoots = JSON.parseArray(jsonStr, DualAdLoader.AdTimeoutConfig.class);
                    if (adsConfigRoots != null) {
                        applyConfigItems(adsConfigRoots);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Neither fresh nor cached JSON produced a matching group, so the fixed 12000 ms default
        // applies.
        if (parsedTimeoutMs == -1) {
        	StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        } else {// 启用后台动态配置值
        	String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + parsedTimeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});
            return parsedTimeoutMs;
        }
    }
}
