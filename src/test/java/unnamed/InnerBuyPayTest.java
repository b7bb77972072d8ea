/*
 * Both tests start the modules, build an activity and then poll for a result. Each poll sleeps 20
 * ms and drains the main looper, up to 100 times (about two seconds), because the answer can come
 * from another thread by way of the main looper. Each test expects a single error code, 501.
 */
package unnamed;

import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paying an Alipay order the order server created: the pay handler hands it to the ad SDK's Alipay module (AuthApi). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InnerBuyPayTest {

    @Test
    public void alipayOrderWithoutTheAlipaySdkStaysUnpaid() throws Exception {
        // The Application that the start returns is used to build InnerBuyService.
        Application app = ModuleStart.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<Object> results = new CopyOnWriteArrayList<>();
        PayResponseHandler handler = new PayResponseHandler(new InnerBuyService(app),
                error -> results.add(error.getErrorCode()), 2, results::add, activity);
        // An empty JSON object is passed as the order server's response.
        handler.onResponse(new JSONObject());
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(501), results);
    }

    @Test
    public void alipayPayWithoutTheAlipaySdkAnswersOnTheMainThread() throws Exception {
        ModuleStart.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<String> results = new CopyOnWriteArrayList<>();
        AdModuleRegistry.getInstance(AuthApi.class).pay(activity, "order", "o-1", new PayCallback2() {
            @Override
            public void onSuccess() {
                results.add("paid");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The suffix records which looper ran the error callback, so the assertion also
                // checks the thread.
                results.add(errorCode + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
            }
        });
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("501 on main"), results);
    }
}
