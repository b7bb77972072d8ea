package unnamed;

/** A WeChat pay result posted on the EventBus (WxPayHelper.postPayEvent). */
public class PayEvent {
    public int code;
    public String message;
}
