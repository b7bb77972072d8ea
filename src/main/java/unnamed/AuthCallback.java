package unnamed;

/** Result of AuthApi.login: the Alipay user id in the NameHolder, or the reason it failed. */
public interface AuthCallback {
    void onSuccess(NameHolder info);

    void onError(String errorMessage);
}
