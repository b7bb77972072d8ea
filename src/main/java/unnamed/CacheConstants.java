/*
 * Holds two configuration key strings, each built at class load by StringDecoder.decode from byte
 * arrays.
 */
package unnamed;

/**
 * 缓存相关常量定义类。
 */
public class CacheConstants {

    /**
     * 配置项 Key 定义。
     */
    public interface ConfigKeys {
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
