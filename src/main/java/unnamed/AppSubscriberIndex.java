/*
 * Supplies EventBus with a prebuilt map from subscriber class to its handler metadata, so handler
 * methods can be found by lookup once this index is given to EventBus. A static initializer fills
 * one shared map when the class loads. It registers MainActivity with five handler entries and
 * SplashScreen with one, and every entry is delivered on the main thread. getSubscriberInfo then
 * answers each query with a single map read.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class AppSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by subscriber class. Written only by the static block and only read after that.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    static {
        // The true argument lets EventBus also check superclasses. Entries built with the extra
        // (0, true) arguments have priority 0 and sticky delivery, and the three-argument entries
        // use the library defaults.
        registerSubscriber(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PurchaseEventSubscriber.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}), OrderEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardEventSubscriber.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), UserEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SplashEventSubscriber.class, ThreadMode.MAIN, 0, true),
        }));
        registerSubscriber(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}), ExitEventSubscriber.class, ThreadMode.MAIN, 0, true),
        }));
    }

    private static void registerSubscriber(SubscriberInfo info) {
        // The map keeps one value per key, so registering the same class twice keeps only the
        // later entry.
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class the static block did not register.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
