/*
 * Two static resource helpers: one appends a decoded suffix to an image name under decoded
 * conditions, the other loads a drawable and sets its bounds to its own intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    /**
     * 按条件为图片名称追加后缀
     * @param imageName 图片名称
     * @return 处理后的图片名称
     */
    public static String appendSuffixIfNeeded(String imageName) {
        // 名称包含第一个标记，且不包含另外两个标记时，追加后缀
        if (imageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The suffix is added only when the first marker is present and both of these markers
            // are absent; a null name throws at the first contains call.
            if (!imageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    !imageName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                imageName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // If no condition matches, the same name is returned unchanged.
        return imageName;
    }

    /**
     * 获取绘图资源并按其固有尺寸设置绘制区域
     */
    public static Drawable getDrawableWithBounds(final Context context, final int resId) {
        // 获取绘图资源
        final Drawable drawable = context.getResources().getDrawable(resId);

        // 设置绘制区域
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // 返回绘图资源
        return drawable;
    }

}
