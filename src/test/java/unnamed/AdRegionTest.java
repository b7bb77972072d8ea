/*
 * Puts a provider route for ForeignBootApp into ARouter by hand, both as a route group entry for
 * PATH and, by reflection, into the static provider index under IAppProvider's class name. It then
 * checks that AdRegionUtils.isChinaRegion answers false. The index entry is removed in a finally
 * block so later tests see the index as it was.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.IAppProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK's region at start (SdkConfigManager -> AdRegionUtils.isChinaRegion): the host app's foreign-boot override wins. */
@RunWith(RobolectricTestRunner.class)
public class AdRegionTest {

    private static final String PATH = "/test/provider/app";

    @Test
    @SuppressWarnings("unchecked")
    public void aForeignBootIsNotTheChinaRegion() throws Exception {
        // The meta names ForeignBootApp as a PROVIDER reachable at PATH in group "test"; the same
        // object serves both registrations below.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, ForeignBootApp.class, PATH, "test", null, -1, Integer.MIN_VALUE);
        // Maps PATH to the meta, so a lookup by path also resolves to ForeignBootApp.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(PATH, meta));
        // no APK scan fills ARouter's provider index here: the host app's provider is put in by hand
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
        field.setAccessible(true);
        // providersIndex is a static field, hence get(null); the returned map is the live index,
        // so puts and removes take effect at once.
        Map<String, RouteMeta> providers = (Map<String, RouteMeta>) field.get(null);
        // Keyed by the interface's fully qualified name, so asking ARouter for IAppProvider by
        // type finds ForeignBootApp.
        providers.put(IAppProvider.class.getName(), meta);
        try {
            assertFalse(AdRegionUtils.isChinaRegion());
        } finally {
            // Runs even when the assertion throws, so the static index never keeps this provider
            // for other tests.
            providers.remove(IAppProvider.class.getName());
        }
    }

    /**
     * Only isForeignBoot carries a value; the other members return null or do nothing. The class
     * is public and static so it can be created from its class alone.
     */
    public static class ForeignBootApp implements IAppProvider {
        @Override public String getChannel() { return null; }
        @Override public Boolean isAgreed() { return null; }
        @Override public Boolean isForeignBoot() { return true; }
        @Override public void refreshState() { }
        @Override public void init(Context context) { }
    }
}
