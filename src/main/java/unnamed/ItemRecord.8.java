package unnamed;

import android.os.SystemClock;
import java.util.Map;

/**
 * BaseRecord 派生类：保存一组记录字段并提供存取方法。
 *
 * 每个方法都会记录自身耗时，超过阈值时打印到标准输出。
 */
public class ItemRecord extends BaseRecord {

    public static final int LEVEL_NONE = 0;
    public static final int KEY_ARG_17 = 2;
    public static final int KEY_ARG_18 = 0;
    public static final int NO_VALUE = -1;
    public static final int CODE_FOUR = 4;
    public static final int KEY_ARG_21 = 3;
    public static final int KEY_ARG_22 = 0;

    private String version2;
    private String label5;
    private double ratio2;
    private double cost = -1.0;
    private double budgetRatio = -1.0;
    private int index2 = -1;
    private String tag;

    private String deviceName;
    private boolean active;
    private Long expireTime;
    private long createdAt;
    private String bodyText;
    private String adSpaceName;
    // 由参数集合拼接而成的字符串
    private String brand;
    private boolean fallbackEnabled;
    private long expiresAtMillis;
    private String crowdKey;
    private boolean dirty2;
    private String adPositionName;

    @Deprecated
    private String legacyCode;

    private String bucket2;
    private String hint;
    private String summary;
    private String nickname;
    private long createdAtMillis;

    private String alias2;
    private Boolean enabled;
    private int count3;

    private Boolean active2;

    private int retryCount;

    private String owner;
    private String note;
    private String cacheKey;
    private String bucket;

    private int priority2;
    private double ratio3;
    private String region;
    private String label2;
    private double ecpm;
    private int attempts2;
    private String body2;

    // 默认null
    private Boolean enabled2 = null;
    private long createdAt2;

    public long getTimeoutRemainingMillis() {
        long start = System.currentTimeMillis();
        long remaining = 0L;
        if (expireTime != null && expireTime > 0 && expiresAtMillis > 0){
            remaining = Math.max(
                    0L,
                    expiresAtMillis - expireTime);
            LogUtil.debugChunked(null,
                    StringCodec.decode(new byte[]{}, new byte[]{}) + expireTime +
                            StringCodec.decode(new byte[]{}, new byte[]{}) + expiresAtMillis +
                            StringCodec.decode(new byte[]{}, new byte[]{}) + remaining +
                            StringCodec.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234960L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return remaining;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return  remaining;
    }

    public void setPath2(String path2) {
        long start = System.currentTimeMillis();
        this.bucket2 = path2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(double threshold) {
        long start = System.currentTimeMillis();
        this.cost = threshold;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234959L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.bodyText = region;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLocale(String locale) {
        long start = System.currentTimeMillis();
        this.adPositionName = locale;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(Boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount2() {
        long start = System.currentTimeMillis();
        int retryCount2 = retryCount;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount2;
    }

    public void setSessionKey(String sessionKey) {
        long start = System.currentTimeMillis();
        this.label2 = sessionKey;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion2() {
        long start = System.currentTimeMillis();
        String bodyText2 = bodyText;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bodyText2;
    }

    public String getSerializedParams(){
        long start = System.currentTimeMillis();
        String brand = this.brand;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    public String getLabel5() {
        long start = System.currentTimeMillis();
        String label5 = this.label5;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return label5;
    }

    public String getTitle4() {
        long start = System.currentTimeMillis();
        String owner2 = this.owner;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234959L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return owner2;
    }

    /**
     * 优先返回 getRatio4()，其值为 0 时回退到 getRatio2()。
     */
    public double getRatioOrDefault() {
        long start = System.currentTimeMillis();

        double ratio4 = getRatio4();
        if (ratio4 == 0) {
            double ratio2 = getRatio2();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234960L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return ratio2;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ratio4;
    }

    /**
     * 返回 ratio2 的数值。
     */
    public double getRatio4() {
        long start = System.currentTimeMillis();
        double ratio2 = this.ratio2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ratio2;
    }

    public String getVersion2() {
        long start = System.currentTimeMillis();
        String bucket = this.bucket;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bucket;
    }
    public void setNotes(String notes) {
        long start = System.currentTimeMillis();
        this.body2 = notes;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPaused(boolean paused) {
        long start = System.currentTimeMillis();
        this.dirty2 = paused;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAttempts() {
        long start = System.currentTimeMillis();
        int priority2 = this.priority2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return priority2;
    }

    /**
     * 将参数集合逐项拼接为字符串保存。
     */
    public void setSerializedParams(Map<String, Double> chm) {
        long start = System.currentTimeMillis();
        StringBuilder brand2 = new StringBuilder();
        // 遍历 chm
        if (chm != null) {
            for (Map.Entry<String, Double> entry : chm.entrySet()) {
                brand2.append(entry.getKey()).append(StringCodec.decode(new byte[]{}, new byte[]{}))
                        .append(entry.getValue()).append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.brand = brand2.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setIndex2(int index2) {
        long start = System.currentTimeMillis();
        this.index2 = index2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setUserAgent(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setPriority3(int index) {
        long start = System.currentTimeMillis();
        this.count3 = index;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getExpiryRemainingMillis() {
        long start = System.currentTimeMillis();
        long remaining = 0L;
        if (createdAt > 0) {
            remaining = Math.max(0L, expiresAtMillis - createdAt);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234960L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return remaining;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    public void setLimit(double limit) {
        long start = System.currentTimeMillis();
        this.budgetRatio = limit;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getUptimeRemainingMillis() {
        long start = System.currentTimeMillis();
        long remaining = 0L;
        if (expiresAtMillis > 0) {
            remaining = Math.max(0L, SystemClock.uptimeMillis() - expiresAtMillis);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234960L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return remaining;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = this.cacheKey;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean active = this.active;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    public String getToken3() {
        long start = System.currentTimeMillis();
        String nickname = this.nickname;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return nickname;
    }

    public String getPath3() {
        long start = System.currentTimeMillis();
        String bucket2 = this.bucket2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bucket2;
    }

    public String getSummary2() {
        long start = System.currentTimeMillis();
        String hint = this.hint;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return hint;
    }


    public long getCreatedAtMillis() {
        long start = System.currentTimeMillis();
        long createdAtMillis = this.createdAtMillis;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return createdAtMillis;
    }

    public String getAdSpaceName() {
        long start = System.currentTimeMillis();
        String adSpaceName = this.adSpaceName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234959L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adSpaceName;
    }

    public String getDeviceName() {
        long start = System.currentTimeMillis();
        String deviceName = this.deviceName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return deviceName;
    }

    public String getAlias() {
        long start = System.currentTimeMillis();
        String alias2 = this.alias2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return alias2;
    }

    public void setEndpoint2(String endpoint) {
        long start = System.currentTimeMillis();
        this.summary = endpoint;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
