/*
 * Public mutable fields: sourceClass must name an AdLoaderBase2 subclass, while loaderClass may be
 * any class.
 */
package unnamed;

/**
 * 一个广告平台的登记项：平台 key、广告源类、加载器工厂类、版本号与名称。
 */
public class AdSourceEntry {
    public String key;
    public Class<? extends AdLoaderBase2> sourceClass;
    public Class<?> loaderClass;
    public int versionCode;
    public String label;
}
