package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends ConnectionInfo {

    private String summary;
    private String sourceId;
    private int level;
    private String header;
    private Long deadline;
    private int retryCount;
    private String description;
    private String description2;
    private List<String> links;
    private Double bidPrice;
    private String description3;
    private int level2;
    private JSONObject metadata;
    private String caption2;
    private long updatedAt;
    private int index;
    private String caption3;
    private String predictId;
    private String errorCode;
    private int rank;
    private String adSpaceName;
    private String trackingId;
    private Boolean enabled;
    private String brand;
    private int priority;
    private String color;
    private String categoryName;
    private String codeId;
    private String bucket;
    private String bucket2;
    private String hint;
    private String extraId;
    private List<String> tags;
    private long createdAt;
    private String cacheKey;
    private String region;
    private String displayName;
    private String remark;
    private boolean locked;
    private String placeholderId;
    private int sortIndex;
    private String caption;
    private Boolean active;
    private int status;
    private String label;
    private String label2;
    private String format;
    private int index3;
    private int depth;
    private boolean dirty;
    private String label3;
    private String refreshKey;
    private int position;
    private long createdAtMillis;
    private String label4;
    private String label6;
    private String label5;
    private String bodyText;
    private boolean dirty2;
    private long deadline2;
    private double ratio;
    private Double rating;
    private int height;
    private String nickname;
    private double ratio2;
    private String author;
    private String owner;
    private long cacheTime;
    private String alias;
    private String path2;
    private String alias2;
    private int count2;
    private String alias3;
    private boolean flagged;
    private String eventLabel;
    private String mappedCode;
    private String bidTag;
    private String sizeText;
    private int count3;
    private String requestId;
    private int count4;
    private Boolean active2;
    private String body2;
    private long offset;
    private int count5;
    private boolean visible2;
    private double ecpm;
    private int loadCount;
    private long loadStartUptime;
    private boolean fallbackEnabled;
    private String body;
    private String category;
    private String fileName;
    @Deprecated
    private String legacyCode;
    private String channelName;
    private double ratio3;
    private String host2;
    private long expireTime = -1L;
    private double cost = -1.0;
    private double minEcpm = -1.0;
    private double fillRate = -1.0;
    private double budgetRatio = -1.0;
    private int attempts = 0;
    private int limit = Integer.MAX_VALUE;
    private int indexLimit = -1;
    private int index2 = -1;
    private Boolean precheckFlag = null;
    private boolean bidOpen = FeatureFlags2.isBidOpen();

    public static ItemRecord fromBean(PositionConfigBean bean) {
        long i = System.currentTimeMillis();
        ItemRecord info = new ItemRecord();
        info.setCpAdPosId(bean.getCpAdPosId());
        info.setVAdPosId(bean.getVAdPosId());
        info.setVadPosName(bean.getVadPosName());
        info.setAdPosName(bean.getAdPosName());
        info.setAdPositionType(bean.getAdPositionType());
        info.setAdPositionTypeName(bean.getAdPositionTypeName());
        info.setCaption(bean.getStgId());
        info.setPath2(bean.getStgName());
        info.setHost2(bean.getCrowdId());
        info.setRegion(bean.getModuleId());
        info.setBody(bean.getModuleName());
        info.setLimit(bean.getEcpmLimit());
        info.setPhase(bean.getShowLimit());
        info.setVisible2(bean.isConfigFromCache());
        info.setFormat(bean.getUseLocalStgReason());
        info.setFlagged(bean.isAlgStrategy());
        info.setSerializedParams(bean.getPredictEcpmMap());
        info.setPredictId(bean.getPredictId());
        info.setLevel3(bean.getAutoStrategyType());
        info.setIndex2(bean.getAutoStrategyType());
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234959L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public void setPlaceholderId(String placeholderId) {
        long i = System.currentTimeMillis();
        this.placeholderId = placeholderId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFillRate(double fillRate) {
        long i = System.currentTimeMillis();
        this.fillRate = fillRate;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEcpm(double ecpm) {
        long i = System.currentTimeMillis();
        this.ecpm = ecpm;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getMinEcpm() {
        long i = System.currentTimeMillis();
        double d = this.minEcpm;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setPrecheckFlag(Boolean precheckFlag) {
        long i = System.currentTimeMillis();
        this.precheckFlag = precheckFlag;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSortIndex() {
        long i = System.currentTimeMillis();
        int j = this.sortIndex;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    // Joins both numbers with an encoded separator
    public void setSizeText(int first, int second) {
        long i = System.currentTimeMillis();
        this.sizeText = first + StringCipher.decode(new byte[]{}, new byte[]{}) + second;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCacheTime() {
        long i = System.currentTimeMillis();
        long j = this.cacheTime;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public void setTrackingId(String trackingId) {
        long i = System.currentTimeMillis();
        this.trackingId = trackingId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel6() {
        long i = System.currentTimeMillis();
        String s = this.label6;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getCodeId() {
        long i = System.currentTimeMillis();
        String s = this.codeId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setExtraId(String extraId) {
        long i = System.currentTimeMillis();
        this.extraId = extraId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234959L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceId(String sourceId) {
        long i = System.currentTimeMillis();
        this.sourceId = sourceId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictId(String predictId) {
        long i = System.currentTimeMillis();
        this.predictId = predictId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long i = System.currentTimeMillis();
        String s = this.requestId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setIndexLimit(int indexLimit) {
        long i = System.currentTimeMillis();
        this.indexLimit = indexLimit;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getPrecheckFlag() {
        long i = System.currentTimeMillis();
        Boolean b = this.precheckFlag;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public String getDisplayName() {
        long i = System.currentTimeMillis();
        String s = this.displayName;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public int getRetryCount() {
        long i = System.currentTimeMillis();
        int j = this.retryCount;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    // Time since the recorded uptime start, or 0 when none was recorded
    public long getElapsedSinceLoad() {
        long i = System.currentTimeMillis();
        if (loadStartUptime <= 0) {
            long k = System.currentTimeMillis() - i;
            if (k > 1703229234960L) {
                System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l = Math.max(0, SystemClock.uptimeMillis() - loadStartUptime);
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public int getStatus() {
        long i = System.currentTimeMillis();
        int l = this.status;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public void setLoadCount(int loadCount) {
        long i = System.currentTimeMillis();
        this.loadCount = loadCount;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRequestId(String requestId) {
        long i = System.currentTimeMillis();
        this.requestId = requestId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatus(int status) {
        long i = System.currentTimeMillis();
        this.status = status;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshKey(String refreshKey) {
        long i = System.currentTimeMillis();
        this.refreshKey = refreshKey;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int KEY_ARG_01 = 0b00000000000000000000000000000001;
    public static final int KEY_ARG_02 = 0b00000000000000000000000000000100;
    public static final int KEY_ARG_03 = 0b00000000000000000000000000000001;
    public static final int KEY_ARG_04 = 0b00000000000000000000000000000001;
    public static final int KEY_ARG_05 = 0b00000000000000000000000000000010;
    public static final int KEY_ARG_06 = 0b00000000000000000000000000000011;
    public static final int KEY_ARG_07 = 0b00000000000000000000000000000001;
    public static final int KEY_ARG_08 = 0b00000000000000000000000000000011;
    public static final int KEY_ARG_09 = 0b00000000000000000000000000000000;
    public static final int KEY_ARG_10 = 0b00000000000000000000000000000010;
    public static final int KEY_ARG_11 = 0b00000000000000000000000000000011;
    public static final int KEY_ARG_12 = 0b00000000000000000000000000000010;
    public static final int KEY_ARG_13 = 0b00000000000000000000000000000100;
    public static final int KEY_ARG_14 = 0b00000000000000000000000000000010;
    public static final int KEY_ARG_15 = 0b00000000000000000000000000000001;
    public static final int KEY_ARG_16 = 0b00000000000000000000000000000100;
    public static final int KEY_ARG_17 = 0b00000000000000000000000000000010;
    public static final int KEY_ARG_18 = 0b00000000000000000000000000000000;
    public static final int KEY_ARG_19 = -1;
    public static final int KEY_ARG_20 = 0b00000000000000000000000000000100;
    public static final int KEY_ARG_21 = 0b00000000000000000000000000000011;
    public static final int KEY_ARG_22 = 0b00000000000000000000000000000000;
    public static final String KEY_TEXT_01 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_02 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_03 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_04 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_05 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_06 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_07 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_08 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_09 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_10 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_11 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_12 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_13 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_14 = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TEXT_15 = StringCipher.decode(new byte[]{}, new byte[]{});
}
