package unnamed;

/** 服务端下发的应用配置（AdConfigManager 以 JSON 解析、缓存在 MMKV）。 */
public class AppConfig {
    public String userId;
}
