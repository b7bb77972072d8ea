/*
 * Checks that a WeChat payment started through the OrderService module, on a Robolectric device
 * with no WeChat installed, never reports success and reports one error with code 2. Modules are
 * started before each test and the service is looked up from AdModuleRegistry.
 */
package unnamed;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;
import android.app.Application;
import org.robolectric.annotation.Config;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeChat pay of an order through the ad SDK's WeChat module, on a device without WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeChatPayTest {

    private OrderService orderService;

    @Before
    public void startModules() {
        ModuleStart.start();
        orderService = AdModuleRegistry.getInstance(OrderService.class);
    }

    @Test
    public void payWithoutWeChatStaysUnpaid() {
        List<Integer> errors = new ArrayList<>();
        boolean[] paid = {false};
        orderService.startWxPay(RuntimeEnvironment.getApplication(),
                "{\"appid\":\"wx0\",\"prepayId\":\"p1\"}", new OrderPayListener() {
                    @Override
                    public void onSuccess() {
                        paid[0] = true;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        errors.add(errorCode);
                    }
                });
        // Both checks follow straight after startWxPay with no looper run, so the error must be
        // reported synchronously.
        assertFalse(paid[0]);
        assertEquals(List.of(2), errors);
    }
}
