package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends ConnectionInfo {
    public static final String KEY_TEXT_12 = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TEXT_14 = StringCodec.decode(new byte[]{},
            new byte[]{});

    public static final int DEFAULT_PRIORITY = 4;

    private String title;
    private double ratio;
    private long createdMillis;
    private String appId;
    private String name2;
    private String crowdKey;
    private int level;
    private Double bidPrice;
    private Long expireTime;
    private long offset;
    private long createdAt;
    private int index2 = -1;
    private int level2;
    private String caption3;
    private String channelName;
    private int retryCount;
    @Deprecated
    private String legacyCode;
    private List<String> links;
    private boolean visible = VisibilityDefaults.defaultVisible();
    private String owner;
    private long deadline = -1;
    private String accountId;
    private int height;
    private int cacheSize;
    private int limit2 = Integer.MAX_VALUE;
    private double discount = -1.0;
    private String displayName;
    private String checksum;
    private String nickname;
    private String caption2;
    private String adSpaceName;
    private double ratio2;
    private long deadline2;
    private double threshold2 = -1.0;
    private int limit;
    private Boolean active2;
    private String name;
    private long createdAtMillis;
    private String fileName;
    private int attempts2;
    private String archived;
    private Boolean flagged;
    private JSONObject metadata;
    private boolean dirty;
    private String bidFloorKey;
    private String description2;
    private String alias3;


    /**
     * Stores both numbers joined by a separator.
     */
    public void setSummaryFromRange(int i, int j) {
        long l = System.currentTimeMillis();
        description2 = i + StringCodec.decode(new byte[]{}, new byte[]{}) + j;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String key) {
        long l = System.currentTimeMillis();
        this.alias3 = key;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetryCount(int i) {
        long l = System.currentTimeMillis();
        this.retryCount = i;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription2() {
        long l = System.currentTimeMillis();
        String str = this.caption3;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setToken2(String token) {
        long l = System.currentTimeMillis();
        this.owner = token;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234959L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getPayload2() {
        long l = System.currentTimeMillis();
        JSONObject jSONObject = metadata;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    public String getTitle2() {
        long l = System.currentTimeMillis();
        String str = this.channelName;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


    public Boolean getEnabled() {
        long l = System.currentTimeMillis();
        Boolean bool = flagged;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    public int getPosition2() {
        long l = System.currentTimeMillis();
        int i = this.index2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setOwner2(String owner) {
        long l = System.currentTimeMillis();
        this.bidFloorKey = owner;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost2(String host) {
        long l = System.currentTimeMillis();
        this.crowdKey = host;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getTimestamp3() {
        long l = System.currentTimeMillis();
        Long l2 = expireTime;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return l2;
    }

    public String getHost2() {
        long l = System.currentTimeMillis();
        String str = this.crowdKey;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setPath3(String path) {
        long l = System.currentTimeMillis();
        this.appId = path;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTags2() {
        long l = System.currentTimeMillis();
        List<String> list = this.links;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public long getLimit() {
        long l = System.currentTimeMillis();
        long l2 = this.createdMillis;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return l2;
    }

    public int getMaxSize() {
        long l = System.currentTimeMillis();
        int i = this.limit2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getName2() {
        long l = System.currentTimeMillis();
        String str = this.name2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setActive(Boolean flag) {
        long l = System.currentTimeMillis();
        this.active2 = flag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean flag) {
        long l = System.currentTimeMillis();
        this.visible = flag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle2(String channelName) {
        long l = System.currentTimeMillis();
        this.channelName = channelName;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndTime(long endTime) {
        long l = System.currentTimeMillis();
        this.createdAt = endTime;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String fileName) {
        long l = System.currentTimeMillis();
        this.displayName = fileName;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName2(String name2) {
        long l = System.currentTimeMillis();
        this.name2 = name2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns createdMillis - createdAtMillis, never negative; 0 if createdAtMillis is not set.
     */
    public long getAvailable() {
        long l = System.currentTimeMillis();
        if (createdAtMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703229234960L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, createdMillis - createdAtMillis);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setWeight(int weight) {
        long l = System.currentTimeMillis();
        this.level2 = weight;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns end time - start time, never negative; 0 if the start time is not set.
     */
    public long getRemainingTime() {
        long l = System.currentTimeMillis();
        if (offset <= 0L) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703229234960L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, createdAt - offset);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public int getPriority2() {
        long l = System.currentTimeMillis();
        int i = this.cacheSize;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }



    public double getRatio3() {
        long l = System.currentTimeMillis();
        double d = this.ratio;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }



    public void setNote(String note) {
        long l = System.currentTimeMillis();
        this.adSpaceName = note;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234959L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double scale) {
        long l = System.currentTimeMillis();
        this.discount = scale;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Determine if the given object is an ItemRecord
     */
    public boolean matchesType(Object o) {
        long l = System.currentTimeMillis();
        boolean z = o instanceof ItemRecord;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }


    public int getOffset() {
        long l = System.currentTimeMillis();
        int i = this.attempts2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setUrl2(String url2) {
        long l = System.currentTimeMillis();
        this.nickname = url2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setScore(Double score) {
        long l = System.currentTimeMillis();
        this.bidPrice = score;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel3(int priority) {
        long l = System.currentTimeMillis();
        this.level = priority;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Deprecated
    public String getLegacyKey() {
        long l = System.currentTimeMillis();
        String str = this.legacyCode;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setStartTime(long startTime) {
        long l = System.currentTimeMillis();
        this.offset = startTime;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel3(String title) {
        long l = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

}
