/*
 * Wraps another Handler and forwards each message to its handleMessage, catching any Exception so
 * a failing handler only prints a stack trace instead of letting the exception propagate out of
 * this method.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {

    private Handler wrappedHandler;

    public SafeHandler(Handler wrappedHandler) {
        this.wrappedHandler = wrappedHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        long a = System.currentTimeMillis();
        try {
            wrappedHandler.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c>1703229235345L){
            System.out.println(c+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
