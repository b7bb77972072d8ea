/*
 * Searches only cls, not the target's runtime class, so a private field declared on a superclass
 * can be read; a missing field throws to the caller.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * 反射读取对象的私有字段（在给定的类上查找字段）。
 */
public class ReflectUtils2 {
    public static Object getFieldValue(Object target, Class<?> cls, String name) throws Throwable {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
