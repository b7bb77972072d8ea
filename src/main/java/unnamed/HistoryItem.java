/*
 * Holds one record of a shown ad as mutable fields filled through setters after construction, plus
 * a timestamp fixed when the object is built. Each string and sourceType stays null, and loaderKey
 * stays 0.0, until its setter is called.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 基础库广告组件展示过的广告信息
 */
public class HistoryItem {
    private String placementId;
    /**
     * Kept as a double rather than an integer key; it reads 0.0 if never set, which cannot be told
     * apart from an explicit 0.0.
     */
    private double loaderKey;
    private String loaderTag;
    private String loaderExtra;
    private String adId;
    private AInfoAdSourceType sourceType;
    private String name;
    private String title;
    private String tag;
    /** When the record was taken. */
    private final long time = System.currentTimeMillis();

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public double getLoaderKey() {
        return loaderKey;
    }

    public void setLoaderKey(double loaderKey) {
        this.loaderKey = loaderKey;
    }

    public String getLoaderTag() {
        return loaderTag;
    }

    public void setLoaderTag(String loaderTag) {
        this.loaderTag = loaderTag;
    }

    public String getLoaderExtra() {
        return loaderExtra;
    }

    public void setLoaderExtra(String loaderExtra) {
        this.loaderExtra = loaderExtra;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the wall-clock milliseconds captured while this record was constructed, before any
     * setter ran, so it marks creation rather than when the fields were filled; being final, no
     * setter can change it.
     */
    public long getTime() {
        return time;
    }
}
