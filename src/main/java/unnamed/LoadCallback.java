/*
 * Result callback for loading an animation or image asset: success or error.
 */
package unnamed;

/** 动效/图片素材加载结果（MediaLoader.loadMediaWithCallback）。 */
public interface LoadCallback {
    void success();

    void error();
}
