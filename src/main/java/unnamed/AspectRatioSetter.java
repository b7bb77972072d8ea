/*
 * Holds an aspect ratio through setAspectRatio; apply receives the native ad.
 */
package unnamed;

/**
 * 把原生广告的图片或视频放进模板视图
 */
public interface AspectRatioSetter {
    void setAspectRatio(float aspectRatio);

    void apply(BaseNativeAd<?> ad);
}
