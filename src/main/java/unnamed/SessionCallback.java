package unnamed;

/** Listener of the ad SDK's session (LoginManager.requestSession): the session, or one with an error status code. */
public interface SessionCallback {
    void onResult(AppConfig5 session);
}
