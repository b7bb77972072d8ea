/*
 * Any Throwable from loading or initialising the class, not just its absence, yields null.
 */
package unnamed;

/**
 * 按类名查找类，不存在时返回 null（判断某个 SDK 是否打进了包）。
 */
public class ClassFinder {
    public static Class<?> find(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }
}
