/*
 * Implements InnerBuyFunctions by handing each query, purchase, restore, history and cache call
 * unchanged to an InnerBuyService delegate. Callbacks pass straight through, so results arrive
 * however the delegate delivers them. setApplication must be called first, because it stores the
 * application in the base class and creates the delegate. Any other method called before that
 * dereferences a null field. Every method also reads the clock before and after its work and
 * prints the elapsed milliseconds with a fixed text when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyServiceImpl extends BaseAppContext implements InnerBuyFunctions {

    /**
     * Null until setApplication runs. Each call to setApplication replaces it with a new instance.
     */
    private InnerBuyService delegate;

    @Override
    public void queryProducts(SuccessCallback<FunctionInnerBuy.iIiil1> callback) {
        // Times only how long the delegate call takes to return. A callback fired later is not
        // counted.
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryProducts(callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when elapsed is strictly greater than the threshold. For example, a call
        // taking 40 ms gives elapsed 40, which is below it, so nothing prints.
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodities(@FunctionInnerBuy.CommodityType String source, SuccessCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // source and both callbacks go to the delegate unchanged. No checks are made here.
        delegate.queryCommodities(source, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryUserInfo(String openId, SuccessCallback<String> success, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // openId is passed on without any check, so how null or empty ids are handled is up to the
        // delegate.
        delegate.queryUserInfo(openId, success, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearCache(String openId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing comes back here, so any result of clearing the cache is observable only through
        // the delegate.
        delegate.clearCache(openId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The delegate's result is held in a local variable so the timing check can finish before
        // the value is returned.
        String string = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }

    @Override
    public void queryOrders(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.queryOrders(callback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int requestCode, FunctionInnerBuy.Il1l params, SuccessCallback<FunctionInnerBuy.II1l1Ilii> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // activity and requestCode are handed on unchanged. This class does not itself receive any
        // result for that request code.
        delegate.startPurchase(activity, requestCode, params, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestPayment(FunctionInnerBuy.Il1l params, SuccessCallback<FunctionInnerBuy.II1l1Ilii> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same pass-through as startPurchase, except that no activity or request code is given.
        delegate.requestPayment(params, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class receives the application before the delegate is built from it. Any state
        // held by an earlier delegate is dropped when the field is replaced.
        super.setApplication(application);
        delegate = new InnerBuyService(application);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchase(FunctionInnerBuy.Il1l params, SuccessCallback<FunctionInnerBuy.II1l1Ilii> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The restore parameters and callbacks go through exactly as for requestPayment.
        delegate.restorePurchase(params, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // orderId is forwarded unchecked. The status arrives only through the callback.
        delegate.queryOrderStatus(orderId, callback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryHistory(SuccessCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The final delegated call is wrapped in the same timing check as the rest.
        delegate.queryHistory(callback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229235528L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
