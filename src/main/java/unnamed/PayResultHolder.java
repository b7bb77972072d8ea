package unnamed;

/** Keeps the callback of the WeChat payment in progress (WxPayHelper) until its result arrives. */
public class PayResultHolder {

    private static final PayResultHolder INSTANCE = new PayResultHolder();

    private PayCallback callback;

    public static PayResultHolder getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
