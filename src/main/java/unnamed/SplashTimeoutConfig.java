/*
 * Supplies a timeout value for the current user group, persisted in MMKV's default store.
 * setTimeoutJson and setGroup keep non-empty input both in memory and in storage. getTimeout
 * lazily parses the JSON array of FirstSplashTimeoutBean and picks the first entry whose userGroup
 * equals TokenUtils.currentCheckDigit. Its result is cached and never reset, so a setTimeoutJson
 * after the first getTimeout call does not change what later calls return in this process.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Taken from ConfigHolder, so both getInstance methods return the same object.
     */
    private static final SplashTimeoutConfig INSTANCE = ConfigHolder.getInstance();
    /**
     * Sentinel for no matching configuration: getTimeout returns it and isTimeoutEnabled compares
     * against it.
     */
    private final int noTimeoutValue = -2;
    // -1 表示尚未读取，-2 表示没有匹配的配置
    private int cachedTimeout = -1;
    private final MMKV storage;
    private String timeoutJson;
    private String groupConfig;

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    private boolean isGroupMatch(String groupConfig) {
        if (TextUtils.isEmpty(groupConfig)) {
            return false;
        }
        String currentPhoneDigit = String.valueOf(TokenUtils.currentCheckDigit());
        try {
            String[] groups = groupConfig.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String group : groups) {
                if (currentPhoneDigit.equals(group)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Splits each group entry into a value part and a key part. Returns the key of the first entry
     * whose value part TokenUtils.containsCurrentDigit accepts; entries with fewer than two parts
     * are skipped. Only the in-memory groupConfig is read, so this returns null until setGroup has
     * been called in this process.
     */
    public String getMatchedValue() {
        if (groupConfig != null) {
            String[] groups = groupConfig.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String gv : groups) {
                String[] parts = gv.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (parts.length > 1) {
                    String val = parts[0];
                    String k = parts[1];
                    if (TokenUtils.containsCurrentDigit(val)) {
                        return k;
                    }
                }
            }
        }
        return null;
    }

    public void setGroup(String groupConfig) {
        // Empty input is ignored and the previous group is kept.
        if (!TextUtils.isEmpty(groupConfig)) {
            this.groupConfig = groupConfig;
            storage.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), groupConfig);
        }
    }

    public int getTimeout() {
        // Every path below replaces -1, so the storage read and the JSON parse happen only on the
        // first call.
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                // Falls back to the persisted JSON when setTimeoutJson has not been called in this
                // process.
                timeoutJson = storage.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> timeoutBeans = null;
                try {
                    // Malformed JSON leaves timeoutBeans null, which ends as no match.
                    timeoutBeans = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                if (timeoutBeans != null) {
                    int phoneDigit = TokenUtils.currentCheckDigit();
                    for (FirstSplashTimeoutBean bean : timeoutBeans) {
                        // The null check comes before unboxing, so entries without a group are
                        // skipped rather than throwing.
                        if (bean.userGroup != null && bean.userGroup == phoneDigit) {
                            // A matching entry without a timeout yields 5; for example
                            // [{"userGroup":3}] with current digit 3 gives 5.
                            this.cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // Still -1 here when there is no JSON, parsing failed or no entry matched. The value is
        // then fixed at -2 for the rest of the process.
        if (cachedTimeout == -1) {
            cachedTimeout = noTimeoutValue;
        }
        return cachedTimeout;
    }

    public boolean isTimeoutEnabled() {
        return getTimeout() != noTimeoutValue;
    }

    public void setTimeoutJson(String timeoutJson) {
        if (!TextUtils.isEmpty(timeoutJson)) {
            this.timeoutJson = timeoutJson;
            storage.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), timeoutJson);
        }
    }

    private SplashTimeoutConfig() {
        // MMKV must already be initialised when ConfigHolder first loads, since the constructor
        // runs at that point.
        storage = MMKV.defaultMMKV();
    }

    public static class ConfigHolder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private ConfigHolder() {

        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }
}
