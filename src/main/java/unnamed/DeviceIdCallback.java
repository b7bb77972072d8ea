package unnamed;

import android.content.Context;

/**
 * 设备 Id 获取的回调抽象类
 */
public abstract class DeviceIdCallback {
    /**
     * 接收设备Id和刷新信息
     *
     * @param context    上下文
     * @param id         获取到的设备Id
     * @param updateInfo 获取到的刷新信息
     */
    public abstract void fetchId(Context context, String id, UpdateInfo updateInfo);
}
