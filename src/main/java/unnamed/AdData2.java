package unnamed;

/**
 * 广告素材数据（激励视频等回调时带出）。
 */
public class AdData2 {
}
