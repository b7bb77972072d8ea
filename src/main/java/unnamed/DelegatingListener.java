/*
 * Passes dispatch and onResp calls on to one replaceable LoginListener and drops them when none is
 * set; onUserInfo is not passed on. Each method wraps its work in the same wall-clock timing
 * check, which prints the elapsed milliseconds plus a decoded suffix only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * Forwards events and responses to an optional delegate listener.
 */
public class DelegatingListener implements LoginListener {
    /**
     * Null until setDelegate is called, and it may be set back to null, so the forwarding methods
     * check it on every call.
     */
    private LoginListener delegate;

    public void setDelegate(LoginListener delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatch(Settings2 event) {
        long startTime = System.currentTimeMillis();
        // With no delegate set, the event is silently dropped.
        if (delegate != null) {
            delegate.dispatch(event);
        }
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo ui) {
        // Nothing is forwarded here, so a delegate never receives user info through this class;
        // only the timing check runs.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
