package unnamed;

/**
 * The EventBus event types that AppSubscriberIndex lists for MainActivity and SplashScreen.
 * SessionManager posts the splash state (whether its wait timed out).
 */
public class SplashEventSubscriber {

    public final boolean timeOver;

    public SplashEventSubscriber(boolean timeOver) {
        this.timeOver = timeOver;
    }
}

class PurchaseEventSubscriber {
}

class OrderEventSubscriber {
}

class RewardEventSubscriber {
}

class UserEventSubscriber {
}

class ExitEventSubscriber {
}
