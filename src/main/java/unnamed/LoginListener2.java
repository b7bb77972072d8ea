package unnamed;

/** Listener of the ad SDK's login switch request (LoginManager.requestLogin). */
public interface LoginListener2 {
    void onLoginResult(AdPlatformConfig config);
}
