/*
 * Holds the settings and runtime state of one ad platform, mostly as public fields. Its only logic
 * is isEnabled, which resolves a nullable override against a default switch.
 */
package unnamed;

import java.util.List;

public class AdPlatformConfig {

    public Boolean enabledOverride; // 平台开关覆盖值，null表示使用默认
    public boolean defaultEnabled = true; // 默认开关状态
    public String platformName;
    public String adPlatform;
    public int maxRetries;
    public int requestTimeout;
    public long timestamp;
    public List<String> platformIds;
    public boolean loaded;
    public boolean closed;
    /**
     * loadState starts at 1, not at the int default of 0.
     */
    public int loadState = 1;
    public int statusCode;
    public String sessionToken;
    public boolean loggedIn;
    public int loginType;
    public boolean premium;
    /**
     * ResultCodes groups fixed status values that can be compared with statusCode.
     */
    public interface ResultCodes {
        int SUCCESS = 200;
        int SERVER_ERROR = 500;
        int ERROR = -2;
        int NONE = -1;
    }

    public AdStrategy strategy;

     // 检查平台开关状态
    public boolean isEnabled() {
        long totalCost = System.currentTimeMillis();

        // A non-null override wins even when it is false. For example, override FALSE with default
        // true gives false, and a null override falls back to defaultEnabled, which is true unless
        // changed.
        if (enabledOverride != null) {
            boolean b = enabledOverride;
            long totalCost1 = System.currentTimeMillis() - totalCost;
            if (totalCost1 > 1703229235022L) {
                System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        } else {
            boolean b = defaultEnabled;
            long totalCost1 = System.currentTimeMillis() - totalCost;
            if (totalCost1 > 1703229235022L) {
                System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

    }

}
