package unnamed;

/**
 * 平台过滤器
 */
public interface PlatformFilter {

    /**
     * 判断平台是否应该被接受
     *
     * @param platform 平台标识
     * @return boolean true表示接受该平台，false表示拒绝该平台
     */
    boolean accept(String platform);
}
