package unnamed;

/** WeChat pay parameters of one order (WxPayHelper.pay). */
public class PayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
