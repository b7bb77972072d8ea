/*
 * Receives the outcome of the order-service payment that PayResponseHandler starts for pay type 1.
 * It forwards that outcome to AdTracker, to the caller callbacks held by the handler, and to
 * InnerBuyService.timedPostEvent with the handler's pay type.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class OrderPayCallback implements OrderPayListener {
    public final PayResponseHandler handler;
    public final String orderId;

    public OrderPayCallback(PayResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    /**
     * The caller's error callback runs before the pay event is posted, and both carry the same
     * code and message.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        long timingStartTime = System.currentTimeMillis();
        AdTracker.reportCodeEvent(errorCode, errorMessage);
        handler.errorCallback.onError(new ApiError(errorCode, errorMessage));
        InnerBuyService.timedPostEvent(handler.service, orderId, handler.payType, errorCode, errorMessage);
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235533L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Success returns the order id from the server response, not the decrypted payload. It then
     * posts code 200 with an empty message.
     */
    @Override
    public void onSuccess() {
        long timingStartTime = System.currentTimeMillis();
        AdTracker.reportEvent(orderId);
        FunctionInnerBuy.II1l1Ilii result = new FunctionInnerBuy.II1l1Ilii();
        result.II1l1Ilii(orderId);
        handler.successCallback.onSuccess(result);
        InnerBuyService.timedPostEvent(handler.service, orderId, handler.payType, 200, "");
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235533L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
