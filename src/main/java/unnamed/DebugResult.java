package unnamed;

/** The WeChat user of an app-side login (LoginCallbackHelper), uploaded by ApiRequestManager.postUserInfo. */
public class DebugResult {
    public String openId;
    public String unionId;
    public String nickName;
    public String token;
    public String avatar;
    public int gender;
    public String city;
}
