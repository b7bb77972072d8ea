/*
 * Success delivers a RemoteConfig; failure delivers only a message string.
 */
package unnamed;

/** AdConfigManager.fetchConfig 的回调：远程配置（RemoteConfig）取到或失败。 */
public interface ConfigCallback {
    void onSuccess(RemoteConfig config);

    void onError(String msg);
}
