package unnamed;

import android.os.SystemClock;

import java.util.List;

public class ItemRecord extends BaseRecord {

    private String title;
    private int level;
    private String caption2;
    private int height;
    private int position;
    private String cookie;
    private long createdAt;
    private boolean active;
    private String archived;
    private int cacheSize;
    private double ratio;
    private String accountId;
    private boolean dirty;
    private boolean enabled2;
    private Long expireTime;
    private int attempts = 0;
    private int index;
    private long deadline2;
    private String alias2;
    private String description3;
    private long offset;
    private String author;
    private String format;
    private String bodyText;
    private double ratio3;
    private Boolean flagged;
    private String format3;
    private String name;
    private int count2;
    private String host3;
    private int errorCode;
    private String browserName;
    @Deprecated
    private String legacyCode;
    private String host2;
    private int depth;
    private String bidTag;
    private String cacheKey;
    private int count4;
    private String checksum;
    private String adSpaceName;
    private String caption;
    private String alias;
    private long expiresAtMillis;
    private String channelName;
    private String displayName;
    private List<String> links;
    private boolean visible = FeatureFlags2.isBidOpen();
    private int limit = Integer.MAX_VALUE;
    private String apiKey;
    private int rank;

    public double getRatio2() {
        long start=System.currentTimeMillis();
        double ratio31 = ratio3;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio31;
    }

    public String getBidTitle() {
        long start=System.currentTimeMillis();
        String bidItemTitle = bidTag;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidItemTitle;
    }

    public int getIndex2() {
        long start=System.currentTimeMillis();
        int index1 = depth;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index1;
    }

    public int getPriority() {
        long start=System.currentTimeMillis();
        int priority = errorCode;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public void setReason(String reason) {
        long start=System.currentTimeMillis();
        this.checksum = reason;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAuthor() {
        long start=System.currentTimeMillis();
        String archived1 = archived;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return archived1;
    }

    public String getPath2() {
        long start=System.currentTimeMillis();
        String path2 = browserName;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path2;
    }

    public String getCode() {
        long start=System.currentTimeMillis();
        String code = accountId;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setWeight(double weight) {
        long start=System.currentTimeMillis();
        this.ratio = weight;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long start=System.currentTimeMillis();
        String summary = description3;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    public static final int KEY_ARG_12 = 2;
    public static final int LEVEL_MEDIUM = 2;
    public String getToken4() {
        long start=System.currentTimeMillis();
        String token4 = apiKey;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token4;
    }

    public void setPhase(int phase) {
        long start=System.currentTimeMillis();
        this.attempts = phase;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final int KEY_ARG_11 = 3;
    public String getLabel3() {
        long start=System.currentTimeMillis();
        String label3 = author;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label3;
    }

    // Time since expiresAtMillis on the uptime clock, or 0 when it was never set.
    public long getElapsedMillis2() {
        long start=System.currentTimeMillis();
        if (expiresAtMillis <= 0L) {
            long end=System.currentTimeMillis();
            long used=end-start;
            if (used>1703229234960L) {
                System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - expiresAtMillis);
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    public static final int LEVEL_NONE = 0;
    public void setUrl(String url) {
        long start=System.currentTimeMillis();
        this.bidTag = url;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title1) {
        long start=System.currentTimeMillis();
        this.title = title1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount3(int count) {
        long start=System.currentTimeMillis();
        this.count4 = count;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMessage2(String message) {
        long start=System.currentTimeMillis();
        this.caption2 = message;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFlagged(Boolean flagged) {
        long start=System.currentTimeMillis();
        this.flagged = flagged;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPayload() {
        long start=System.currentTimeMillis();
        String payload = checksum;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    public void setLevel2(int level1) {
        long start=System.currentTimeMillis();
        this.cacheSize = level1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long start=System.currentTimeMillis();
        String message = caption2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public void setWidth(int width) {
        long start=System.currentTimeMillis();
        this.height = width;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRoute(String route) {
        long start=System.currentTimeMillis();
        this.cookie = route;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSize(int size) {
        long start=System.currentTimeMillis();
        this.position = size;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getWidth() {
        long start=System.currentTimeMillis();
        int width = height;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    public long getDuration() {
        long start=System.currentTimeMillis();
        long duration = createdAt;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    public void setLastSeen(long lastSeen) {
        long start=System.currentTimeMillis();
        this.expireTime = lastSeen;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost3() {
        long start=System.currentTimeMillis();
        String host31 = host2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host31;
    }

    public void setBody(String body) {
        long start=System.currentTimeMillis();
        this.format = body;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription2(String description12) {
        long start=System.currentTimeMillis();
        this.alias2 = description12;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String alias1) {
        long start=System.currentTimeMillis();
        this.alias = alias1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible2() {
        long start=System.currentTimeMillis();
        boolean visible1 = dirty;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible1;
    }

    public void setEnabled(boolean enabled) {
        long start=System.currentTimeMillis();
        this.enabled2 = enabled;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacy(String legacy) {
        long start=System.currentTimeMillis();
        this.legacyCode = legacy;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp2() {
        long start=System.currentTimeMillis();
        long timestamp2 = deadline2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp2;
    }

    public void setQuery(String query) {
        long start=System.currentTimeMillis();
        this.cacheKey = query;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long start=System.currentTimeMillis();
        boolean ready = visible;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public long getStartedAt() {
        long start=System.currentTimeMillis();
        long startedAt = expiresAtMillis;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startedAt;
    }

    public void setLimit(int limit1) {
        long start=System.currentTimeMillis();
        this.limit = limit1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
