/*
 * Plain holder with four public fields, all filled in by callers.
 */
package unnamed;

/**
 * 本地缓存读写出错时上报的内容
 */
public class CacheErrorInfo {
    public String tag;
    public String key;
    public String rawValue;
    public String message;
}
