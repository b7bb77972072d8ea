/*
 * Runs a chain of responsibility over AdChainHandler. Each handler asks its own canHandle with the
 * context and OAID string. Only when that returns false does it pass the same arguments to the
 * handler linked through setNextHandler. The first handler that accepts ends the walk with true,
 * and a handler with no successor that rejects ends it with false. Callers link the handlers first
 * and then call handle on the head.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链中的抽象处理器
 */
public abstract class ChainedAdHandler implements AdChainHandler {


    /**
     * handle reads this field directly, and null marks the end of the chain. A handler whose
     * successor is never set is the last link.
     */
    public AdChainHandler nextHandler;

    @Override
    public AdChainHandler getNextHandler() {
        long startTime = System.currentTimeMillis();
        AdChainHandler handler = nextHandler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234992L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Override
    public void setNextHandler(AdChainHandler next) {
        long startTime = System.currentTimeMillis();
        this.nextHandler = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234992L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理请求
     */
    @Override
    public boolean handle(Context context, String oaid) {
        long startTime = System.currentTimeMillis();
        // canHandle runs before any forwarding, so an earlier handler shadows later ones. For
        // example, in A -> B -> C where both A and B would accept, only A's canHandle is called.
        if (canHandle(context, oaid)) {
            // 当前处理器可以处理，停止后续处理
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234992L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (nextHandler != null) {
            // 当前处理器不能处理，传递给下一个处理器
            boolean handle = nextHandler.handle(context, oaid);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234992L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handle;
        }
        // 没有下一个处理器，链结束，未处理
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234992L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 子类实现此方法来判断是否可以处理请求
     */
    public abstract boolean canHandle(Context context, String oaid);
}
