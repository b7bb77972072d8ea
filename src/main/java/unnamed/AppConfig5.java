package unnamed;

import java.util.List;

/**
 * The app server's answer on the user's session and the app's switches: a platform config with the
 * session (LoginManager keeps it, cached as JSON; ConfigJsonParser and LaunchController read the app part).
 */
public class AppConfig5 extends AdPlatformConfig {
    public int code;
    public boolean statusFlag;
    public StrategyInfo strategy;
    public List<String> allowedIds;

    public boolean switchOn;
    public String channel;
    public String version;
    public String appId;
    public String appName;
    public boolean autoLogin;
    public boolean premiumOnly;
    public long expireTime;
    public boolean testMode;
    public String region;
    public String channelId;
    public List<String> blockedPackages;
    public String privacyUrl;
    public String agreementUrl;

    public String noticeTitle;
    public String noticeContent;

    public boolean appUnusable;
    public boolean closeHttp;
    public boolean popEnable;
    public Long delay;
}
