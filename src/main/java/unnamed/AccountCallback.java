package unnamed;

/** Result of LoginManager.requestAccount: whether the server took it, and the error message if not. */
public interface AccountCallback {
    void onResult(boolean success, String message);
}
