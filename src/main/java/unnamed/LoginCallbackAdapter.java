package unnamed;

/** A {@link DebugCallback} that does nothing; subclasses take the results they need. */
public class LoginCallbackAdapter implements DebugCallback {

    @Override
    public void onSuccess(DebugResult successResult) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
