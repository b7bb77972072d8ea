package com.talratra.guang.base.services.function;

import android.app.Activity;
import unnamed.ErrorCallback;
import unnamed.SuccessCallback;
import org.json.JSONArray;

/**
 * The ad SDK's in-app purchase function: membership, products, orders, redeem codes and payment.
 */
public interface FunctionInnerBuy {

    /** Membership: expiry time (0 = none) and the cached redeem code. */
    void queryProducts(SuccessCallback<iIiil1> callback);

    void queryCommodities(@CommodityType String pageId, SuccessCallback<JSONArray> callback, ErrorCallback errorCallback);

    /** Redeem code check: "ok" or ApiError 2 / 3. */
    void queryUserInfo(String code, SuccessCallback<String> success, ErrorCallback errorCallback);

    /** Sets the user the orders are made for. */
    void clearCache(String userId);

    String getUserId();

    void queryOrders(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback);

    /** Creates an order on the server and pays it: payType 0/1 WeChat, 2 Alipay. */
    void startPurchase(Activity activity, int payType, Il1l params, SuccessCallback<II1l1Ilii> callback, ErrorCallback errorCallback);

    /** Alipay signing: the server's signing URI is opened, the result carries the return URL. */
    void requestPayment(Il1l params, SuccessCallback<II1l1Ilii> callback, ErrorCallback errorCallback);

    /** WeChat purchase from the top activity. */
    void restorePurchase(Il1l params, SuccessCallback<II1l1Ilii> callback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, SuccessCallback<OrderStatus> callback, ErrorCallback errorCallback);

    void queryHistory(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback);

    @interface CommodityType {
    }

    /** Membership result. */
    class iIiil1 {
        private long expireTime;
        private String code;

        public void ii1l1(long expireTime) {
            this.expireTime = expireTime;
        }

        public void lliiliI1l(String code) {
            this.code = code;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getCode() {
            return code;
        }
    }

    /** Purchase parameters: product id, amount, extra. */
    class Il1l {
        private final String productId;
        private final int amount;
        private final String extra;

        public Il1l(String productId, int amount, String extra) {
            this.productId = productId;
            this.amount = amount;
            this.extra = extra;
        }

        public String Il1l() {
            return productId;
        }

        public int II1l1Ilii() {
            return amount;
        }

        public String lliiliI1l() {
            return extra;
        }
    }

    /** Purchase result: the order id (or the signing return URL). */
    class II1l1Ilii {
        private String value;

        public void II1l1Ilii(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Status of one order, as the server returns it. */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
