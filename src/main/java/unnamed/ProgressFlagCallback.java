package unnamed;

/** The login handler's answer on a login config: LoginManager finishes the sync with the flag it gives. */
public class ProgressFlagCallback implements ConfigCallbackHost.FlagListener {

    private final LoginManager manager;
    private final AdPlatformConfig config;

    public ProgressFlagCallback(LoginManager manager, AdPlatformConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onFlagResult(boolean flag) {
        ThreadUtil.runOnMainThread(() -> LoginManager.finishSyncWith(manager, config, flag));
    }
}
