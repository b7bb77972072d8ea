package unnamed;

/**
 * 主业务服务 getPageConfig 返回的页面配置（答题模块返回 null）
 */
public class PageConfig {
}
