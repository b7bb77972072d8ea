package unnamed;

/**
 * 加载过程的占位类型：AdLoadManager 只声明了这个类型的字段，树中没有它的成员调用。
 */
public final class LoadTracker {
}
