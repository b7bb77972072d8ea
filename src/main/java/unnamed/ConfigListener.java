/*
 * Same two-outcome shape as ConfigCallback, but success delivers an AppConfig.
 */
package unnamed;

/** AdConfigManager.requestConfig 的回调：应用配置（AppConfig）取到或失败。 */
public interface ConfigListener {
    void onSuccess(AppConfig config);

    void onError(String msg);
}
