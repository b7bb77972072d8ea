/*
 * Wraps a BaiduInfoData record as a list entry for a multi-type adapter; almost every getter
 * forwards to the wrapped record, and the item keeps no other state. getItemType reads the
 * underlying IBasicCPUData to choose a video, three-image or one-image layout. handleClick and
 * reportImpression pass view events back to the record, and the click is also reported to Sensors
 * analytics.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity, InfoData {

    /**
     * Layout codes returned by getItemType; a MultiItemEntity adapter maps each value to a view
     * layout, so the values must stay distinct.
     */
    public static final int TYPE_THREE_IMAGES = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ONE_IMAGE = 2;

    /**
     * Set once in the constructor and never null-checked, so every forwarding getter relies on it
     * being non-null.
     */
    private final BaiduInfoData data;

    public BaiduInfoItem(BaiduInfoData data) {
        this.data = data;
    }

    public List<String> getImages() {
        return data.getImages();
    }

    public InfoType getInfoType() {
        return data.getInfoType();
    }

    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }

    public BaiduInfoData getData() {
        return data;
    }

    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    @SensorsDataInstrumented
    public void handleClick(View view) {
        // The record's own click handling runs first, then the view is reported as clicked to
        // Sensors analytics.
        data.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppPackageName() {
        return data.getAppPackageName();
    }

    public String getLabel() {
        return data.getLabel();
    }

    public String getAuthor() {
        return data.getAuthor();
    }

    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }

    @Override
    public int getItemType() {
        final IBasicCPUData iBasicCPUData = data.getmNative();
        String type = iBasicCPUData.getType();
        List<String> imgUrl = iBasicCPUData.getImageUrls();
        List<String> smallImageUrls = iBasicCPUData.getSmallImageUrls();
        // A video needs either the first type value alone or the second type value together with a
        // non-empty video URL; getType is dereferenced directly, so the native data must supply a
        // type.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !TextUtils.isEmpty(iBasicCPUData.getVUrl()))) {
            return TYPE_VIDEO;
        }
        // Three or more URLs in either image list selects the three-image layout, for example two
        // small images and four large ones gives TYPE_THREE_IMAGES.
        if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                || (imgUrl != null && imgUrl.size() >= 3)) {
            return TYPE_THREE_IMAGES;
        }
        // Exactly one URL in either list selects the single-image layout, for example two small
        // images and one large one gives TYPE_ONE_IMAGE.
        if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (imgUrl != null && imgUrl.size() == 1)) {
            return TYPE_ONE_IMAGE;
        }
        // Everything else, such as both lists null or empty or holding two URLs each, falls back
        // to the three-image layout.
        return TYPE_THREE_IMAGES;
    }

    public String getHotTitle() {
        return data.getHotTitle();
    }

    public String getAppBrandName() {
        return data.getAppBrandName();
    }

    public String getAppPublisher() {
        return data.getAppPublisher();
    }

    public String getAppVersion() {
        return data.getAppVersion();
    }

    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }

    public long getHotCount() {
        return data.getHotCount();
    }

    public void reportImpression(View layout) {
        data.onImpression(layout);
    }

    public String getTitle() {
        return data.getTitle();
    }

    public boolean isAppDownload() {
        return data.isAppDownload();
    }

    public List<String> getSmallImages() {
        return data.getSmallImages();
    }

    public int getCommentCount() {
        return data.getCommentCount();
    }

    public String getUpdateTime() {
        return data.getUpdateTime();
    }

    public ContentType getType() {
        return data.getType();
    }

    public String getHotImage() {
        return data.getHotImage();
    }

    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }
}
