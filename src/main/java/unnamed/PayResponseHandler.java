/*
 * Handles the server response to startPurchase. It saves the returned expiry, decrypts the payment
 * payload and dispatches it by pay type: 1 goes to OrderService with an OrderPayCallback, and 2
 * goes to AuthApi with the stored activity and a WebPayCallback. Those callbacks read service,
 * payType and the two caller callbacks through the public fields of this handler.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;

import org.json.JSONObject;

public class PayResponseHandler implements Response.Listener {
    public final InnerBuyService service;
    public final ErrorCallback errorCallback;
    public final int payType;
    public final SuccessCallback successCallback;
    /**
     * Used only for pay type 2; pay type 1 passes the Application taken from the service instead.
     */
    public final Activity activity;

    public PayResponseHandler(InnerBuyService service, ErrorCallback errorCallback, int payType,
                              SuccessCallback successCallback, Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        long timingStartTime = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235534L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    public void handleResponse(JSONObject response) {
        long timingStartTime = System.currentTimeMillis();
        // A null response fails with -1 before anything is saved.
        if (response == null) {
            errorCallback.onError(new ApiError(
                    -1,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            ));
            long timingEndTime = System.currentTimeMillis();
            if (timingEndTime - timingStartTime > 1703229235533L) {
                System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        String orderId = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String encryptedOrderId = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // optLong yields 0 for a missing field, and that 0 is still saved, which stops
        // queryProducts from answering from memory.
        long expireTime = response.optLong(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Saved before decryption, so the expiry is kept even when decryption or the payment call
        // throws.
        InnerBuyService.setExpireTimeAndSave(service, expireTime);

        try {
            String decryptedOrderId = StringCipher.decrypt(encryptedOrderId);
            // startPurchase passes only 1 or 2; for any other value neither branch runs and no
            // callback fires.
            if (payType == 1) {
                OrderService orderService = AdModuleRegistry.getInstance(OrderService.class);
                orderService.startWxPay(
                        InnerBuyService.getApplication(service),
                        decryptedOrderId,
                        new OrderPayCallback(this, orderId)
                );
            } else if (payType == 2) {
                AuthApi authApi = AdModuleRegistry.getInstance(AuthApi.class);
                authApi.pay(
                        activity,
                        decryptedOrderId,
                        orderId,
                        new WebPayCallback(this, orderId)
                );
            }
        } catch (Exception e) {
            // Any exception from decryption or the payment call goes to AdTracker and then to the
            // caller as -1. No pay event is posted on this path.
            AdTracker.reportCodeEvent(-1, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            errorCallback.onError(new ApiError(
                    -1,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            ));
        }
        long timingEndTime = System.currentTimeMillis();
        if (timingEndTime - timingStartTime > 1703229235533L) {
            System.out.println((timingEndTime - timingStartTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
