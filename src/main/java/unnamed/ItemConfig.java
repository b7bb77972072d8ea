package unnamed;

/**
 * 主业务服务 applyItemConfig 的条目配置（答题模块不读取其内容）
 */
public class ItemConfig {
}
