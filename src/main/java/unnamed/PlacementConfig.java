/*
 * Holds one ad placement's id and an optional enabled flag, where null means not configured.
 * isEnabledSet tells the unset case apart, and isEnabled reads it as false.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 广告位配置
 */
public class PlacementConfig {

    /**
     * 当前广告位是否启用
     */
    public Boolean enabled;

    /**
     * 广告位id
     */
    public String placementId;

    public PlacementConfig() {
    }

    public boolean matchesPlacement(String adPlacementId) {
        // A null or empty argument never matches, even when placementId is itself empty.
        if (TextUtils.isEmpty(adPlacementId)) {
            return false;
        }
        // TextUtils.equals tolerates a null placementId and returns false for it here.
        return TextUtils.equals(placementId, adPlacementId);
    }

    public boolean isEnabledSet() {
        return enabled != null;
    }

    public void setEnabled(boolean result) {
        this.enabled = result;
    }

    public boolean isEnabled() {
        Boolean value = enabled;
        if (value != null) {
            return value;
        }
        return false;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
}
