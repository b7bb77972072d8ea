/*
 * Decides, per property, whether fastjson serializes it for objects of one model class. The
 * constructor gathers non-empty JSONField names declared directly on that class, not inherited
 * ones. apply then skips excluded names and, when any names were gathered, every property outside
 * them. Objects of other classes, and null, pass unfiltered.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.talratra.guang.base.net.BaseModel;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * 过滤自定义字段
 *
 */
public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> annotatedNames = new HashSet<String>();
    /**
     * Starts empty. Callers fill it through the mutable set that getExcludedNames returns.
     */
    private final Set<String> excludedNames = new HashSet<String>();

    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends BaseModel> target) {
        this.targetClass = target;

        Field[] fields = target.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);

            if(jsonField != null && !jsonField.name().isEmpty()) {
                annotatedNames.add(jsonField.name());
            }
        }
    }

    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String name) {
        if (object == null) {
            return true;
        }

        if (targetClass != null && !targetClass.isInstance(object)) {
            return true;
        }

        // 有排除名单则优先做排除
        if (excludedNames.contains(name)) {
            return false;
        }

        // 没有注解情况下都算ok的，有注解则需保证名字在注解范围内
        return  !(annotatedNames.size() != 0 && !annotatedNames.contains(name));
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

}
