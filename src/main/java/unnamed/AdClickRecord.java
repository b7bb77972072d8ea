/*
 * Holds one ad click: the advertised app's package name, the click time and a click id, with plain
 * getters and setters and a three-day expiry check against the system clock. Gson maps the package
 * name and click time by their @SerializedName keys, and toString joins the package name and click
 * time into one string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * Epoch milliseconds, since isExpired subtracts it from System.currentTimeMillis().
     */
    @SerializedName("clickTime")
    private long clickTime;
    private String clickId;

    public String getClickId() {
        long start = System.currentTimeMillis();
        String result = clickId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long result = clickTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setClickId(String clickId) {
        long start = System.currentTimeMillis();
        this.clickId = clickId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdAppPackageName() {
        long start = System.currentTimeMillis();
        String result = adAppPackageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long start = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置点击时间
     */
    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断点击是否过期（超过3天）
     */
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // 259200000 ms is 3 × 24 × 60 × 60 × 1000, three days. The test is inclusive, so a click
        // exactly 72 hours old is expired. An unset clickTime of 0 is always expired, and a click
        // time in the future gives a negative difference and is not.
        boolean result = (System.currentTimeMillis() - clickTime) >= 259200000L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Includes the package name and click time only; the click id is left out.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adAppPackageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234868L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
