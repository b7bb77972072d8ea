package unnamed;

/** 服务端下发的远程配置（AdConfigManager.fetchConfig 以 JSON 解析、缓存在 MMKV）。 */
public class RemoteConfig {
}
