package unnamed;

import android.app.Application;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Membership and purchase through the in-app purchase module the Application's module start registers (ClassMapper), with no order
 * server to answer (its address is hidden): a fresh install is no member, and a purchase whose order can't be made stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InnerBuyMembershipTest {

    private static void awaitMain(List<?> results) throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void freshInstallIsNoMemberAndAnUnmadeOrderStaysUnpaid() throws Exception {
        ModuleStart.start();
        InnerBuyFunctions innerBuy = AdModuleRegistry.getInstance(InnerBuyFunctions.class);

        List<FunctionInnerBuy.iIiil1> membership = new CopyOnWriteArrayList<>();
        innerBuy.queryProducts(membership::add);
        awaitMain(membership);
        assertEquals(1, membership.size());
        assertEquals(0L, membership.get(0).getExpireTime());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> purchase = new CopyOnWriteArrayList<>();
        innerBuy.startPurchase(activity, 2, new FunctionInnerBuy.Il1l("vip", 1, ""), purchase::add, purchase::add);
        awaitMain(purchase);
        assertEquals(1, purchase.size());
        assertTrue(purchase.get(0) instanceof ApiError);
    }
}
