/*
 * Links handlers into a singly linked chain through getNextHandler and setNextHandler. Each
 * handler receives a context and an OAID string.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链处理器：handle 处理请求或交给下一个处理器（ChainedAdHandler 实现）。
 */
public interface AdChainHandler {

    AdChainHandler getNextHandler();

    void setNextHandler(AdChainHandler next);

    boolean handle(Context context, String oaid);
}
