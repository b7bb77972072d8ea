package unnamed;

/**
 * 主业务服务 checkPermission 的结果回调
 */
public interface PermissionCallback {

    /** 需要申请权限，权限页即将打开 */
    void onRequestStart();

    void onGranted();

    void onDenied();
}
