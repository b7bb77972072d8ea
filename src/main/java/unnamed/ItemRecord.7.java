package unnamed;

import org.json.JSONObject;

public class ItemRecord extends ConnectionInfo {

    public static final int KEY_ARG_14 = 2;
    public static final int KEY_ARG_15 = 1;
    public static final int KEY_ARG_16 = 4;
    public static final String ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String title;
    private String summary;

    private long createdAtMillis;

    private double threshold = -1;
    private int attempts = 0;

    private String author;
    private Double rating;

    private String category;

    private JSONObject metadata;
    private int count2 = 0;
    private String author2;
    private double ratio2;
    private int index;
    private int count3;

    private String label3;
    private String host2;
    private String description2;
    private int lastIndex = -1;
    private boolean enabled2;

    private String alias;
    private int api;
    private int depth;
    private String category2;

    private String header;


    private boolean dirty2;
    private String accountId;


    private String fileName2;
    private long cacheTime;
    private String cookie;
    private double ratio3;
    private String body;
    private String token;

    private int position;
    private Double bidPrice2;
    private String apiKey;

    private String bucket;

    private String hint;
    private int priority;

    private int level2;
    private boolean locked;
    private boolean fallbackEnabled;
    private double ecpm;

    private long deadline = -1;
    private String url;

    private long expiresAt;
    private boolean isBidOptimized = FeatureFlags2.isBidOpen();


    // Each accessor below times its own body and prints the elapsed time if it exceeds the limit.
    public String getDescription3() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = description2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public void setHeader(String header) {
        long currentTimeMillis = System.currentTimeMillis();
        this.header = header;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDistance(double distance) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio3 = distance;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = level2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    public void setPayload(JSONObject payload) {
        long currentTimeMillis = System.currentTimeMillis();
        this.metadata = payload;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getRating2() {
        long currentTimeMillis = System.currentTimeMillis();
        Double price = bidPrice2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public double getAmount() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = threshold;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }


    public void setScore2(Double score) {
        long currentTimeMillis = System.currentTimeMillis();
        rating = score;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setCount2(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count2 = count;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String host) {
        long currentTimeMillis = System.currentTimeMillis();
        this.host2 = host;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getTotal() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = count3;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public int getRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = attempts;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setLabel2(String label2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label3 = label2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String summary2 = this.summary;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary2;
    }


    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.accountId = tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel4(){
        long currentTimeMillis = System.currentTimeMillis();
        String label = label3;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl3(String urrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.author = urrl;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOwner() {
        long currentTimeMillis = System.currentTimeMillis();
        String owner = this.author2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }



    public boolean isEnabled2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = enabled2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }



    public void setFlagged(boolean flagged) {
        long currentTimeMillis = System.currentTimeMillis();
        this.locked = flagged;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible2(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fallbackEnabled = visible;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setApiKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.apiKey = key;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDuration(long durationSeconds) {
        long currentTimeMillis = System.currentTimeMillis();
        this.createdAtMillis = durationSeconds;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        String code = alias;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setPriority2(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle3() {
        long currentTimeMillis = System.currentTimeMillis();
        String title2 = this.title;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title2;
    }

    public void setStartTime2(long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deadline = startTime;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBody2(String body) {
        long currentTimeMillis = System.currentTimeMillis();
        this.body = body;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    public boolean isVisible3() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean visible = fallbackEnabled;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    public void setSize(long endTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheTime = endTime;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setCode(String alias) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLimit2() {
        long currentTimeMillis = System.currentTimeMillis();
        int lastInputLevel = lastIndex;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastInputLevel;
    }


    public String getCategory2() {
        long currentTimeMillis = System.currentTimeMillis();
        String category3 = category2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category3;
    }

    public void setLevel4(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth = level;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setRatio(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio2 = ratio;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getCount2() {
        long currentTimeMillis = System.currentTimeMillis();
        int index2 = count2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index2;
    }

    public boolean isLocked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean dirty2 = this.dirty2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty2;
    }

    public void setSummary(String fileName2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fileName2 = fileName2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        double ecpm = this.ecpm;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    public String getToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        String token2 = cookie;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token2;
    }

    public void setTimestamp2(long downloadCompleteTimestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expiresAt = downloadCompleteTimestamp;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
