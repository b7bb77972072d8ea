/*
 * Holds one record's settings in a large set of private fields. The static fromBean factory fills
 * them from a PositionConfigBean; otherwise they are read and written through individual
 * accessors. Apart from setCaption and the adPosId, positionId and stateBits accessors, every
 * method wraps its work in the same timing block: it reads System.currentTimeMillis before and
 * after, and prints the difference plus a decoded text to System.out only when the difference
 * exceeds a long literal. A few getters derive a value instead of returning a field, and they
 * return 0 until their start field holds a positive value. Nothing here synchronizes access to the
 * fields.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONObject;

/**
 * Extends ConnectionInfo. The setters fromBean calls first, such as setCpAdPosId and setVAdPosId,
 * are not declared in this class, so they come from that superclass.
 */
public class ItemRecord extends ConnectionInfo {
    /**
     * Fields without an initializer start at Java defaults: null for String, List, JSONObject and
     * the boxed Long, Boolean and Double fields, 0 for numbers and false for booleans. The derived
     * getters further down treat a start field of 0 or less as not yet recorded.
     */
    private String summary;
    private String sourceId;
    private int level;
    private String header;
    /**
     * Boxed Long, so it is null until setDeadline runs; that setter takes a primitive, so once it
     * has run the field is never null again.
     */
    private Long deadline;
    private int retryCount;
    private String description;
    private String description2;
    private String description3;
    private int level2;
    private int index;
    private String predictId;
    private int errorCode;
    private int rank;
    private String adSpaceName;
    private String trackingId;
    /**
     * Boxed so it can hold null: setEnabled(Boolean) may store null and getEnabled hands it back
     * unchanged, while setEnabled(boolean) always stores TRUE or FALSE.
     */
    private Boolean enabled;
    private int priority;
    private String codeId;
    private String bucket;
    private String hint;
    private String extraId;
    /**
     * Start mark for getExpiryRemainingMillis, which returns 0 while this is 0 or negative;
     * getCreatedAt returns it raw.
     */
    private long createdAt;
    /**
     * Returned by getTag, not by any getter named after it.
     */
    private String cacheKey;
    private String region;
    private String displayName;
    private boolean locked;
    private String placeholderId;
    private int sortIndex;
    private String caption;
    /**
     * Read raw by getActive, which can return null, and through isActive, which maps both null and
     * FALSE to false.
     */
    private Boolean active;
    private int status;
    private String label;
    private String label2;
    private String format;
    private String label3;
    private String refreshKey;
    /**
     * Subtracted from limit in getAvailable, which returns 0 while this is 0 or less;
     * getCreatedAtMillis returns it unchanged.
     */
    private long createdAtMillis;
    private String label6;
    private String label5;
    /**
     * Minuend in getRemainingAmount, which subtracts offset from it and clamps at 0.
     */
    private long deadline2;
    private double ratio;
    private double ratio2;
    private String author;
    private String owner;
    private long cacheTime;
    private String alias;
    private String path2;
    private int count2;
    /**
     * Primitive, so setFlagged(Boolean) has to unbox its argument; a null Boolean passed there
     * throws NullPointerException.
     */
    private boolean flagged;
    private String sizeText;
    private int count3;
    private String requestId;
    /**
     * A long, yet getOffset returns it cast to int, keeping only the low 32 bits.
     * getRemainingAmount uses it both as its guard and as the value subtracted from deadline2.
     */
    private long offset;
    private boolean visible2;
    private double ecpm;
    private int loadCount;
    /**
     * Holds an uptime mark rather than a duration. getElapsedSinceLoad subtracts it from
     * SystemClock.uptimeMillis, so it must be taken from that same clock, which does not count
     * deep sleep.
     */
    private long elapsedSinceLoad;
    private String body;
    private String category;
    private String fileName;
    private double ratio3;
    private String host2;
    /**
     * Starts at -1, which fails the positive check in getTimeoutRemainingMillis, so that method
     * returns 0 until a positive value is stored here.
     */
    private Long expireTime = -1L;
    /**
     * cost, minEcpm and fillRate start at -1.0 rather than 0; getCost and getMinEcpm return that
     * -1.0 until the field is changed.
     */
    private double cost = -1.0;
    private double minEcpm = -1.0;
    private double fillRate = -1.0;
    private int attempts = 0;
    /**
     * Starts at Integer.MAX_VALUE (2147483647). getLimit widens it to long, getAvailable subtracts
     * createdAtMillis from it, and both setLimit overloads overwrite it.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * indexLimit and index2 both start at -1; getIndex2 returns -1 until setIndex2 or fromBean
     * assigns it.
     */
    private int indexLimit = -1;
    private int index2 = -1;
    /**
     * Three states: null until setPrecheckFlag is called, and getPrecheckFlag passes the null on
     * to the caller.
     */
    private Boolean precheckFlag = null;
    /**
     * Written as 32-bit binary literals, and several share a value: KEY_ARG_01, KEY_ARG_03 and
     * KEY_ARG_04 are all 1, and KEY_ARG_09, KEY_ARG_18 and KEY_ARG_22 are all 0. Two constants of
     * equal value cannot both be case labels in one switch without a compile error.
     */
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
    /**
     * The only member of this group written in decimal and the only negative one.
     */
    public static final int KEY_ARG_19 = -1;
    public static final int KEY_ARG_20 = 0b00000000000000000000000000000100;
    public static final int KEY_ARG_21 = 0b00000000000000000000000000000011;
    public static final int KEY_ARG_22 = 0b00000000000000000000000000000000;
    /**
     * Each KEY_TEXT_ constant is computed once, during class initialization, by
     * StringCipher.decode. Because a method call is not a compile-time constant, callers read
     * these fields at run time instead of having the text inlined into their own class files.
     */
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
    /**
     * Decoded once at class initialization like the KEY_TEXT_ group, but through StringDecoder
     * rather than StringCipher.
     */
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String mimeType;
    /**
     * setCategories stores the caller's list reference and getCategories returns that same
     * reference, so changing the list from outside changes this record's list too.
     */
    private List<String> categories;
    private JSONObject payload;
    private String code;
    private String key;
    private String headline;
    /**
     * Plain String returned by getTagCandidates; nothing here splits or parses it.
     */
    private String tagCandidates;
    private List<String> tagList;
    private String zone;
    private String version;
    private String gender;
    private int count;
    private boolean selected;
    private String channel;
    private String ossAccount;
    private boolean hidden;
    private String levelName;
    private int pageNo;
    private boolean redPacketDownloaded;
    /**
     * Uptime mark read by getElapsedMillis; a value of 0 or less there means not recorded and
     * yields 0.
     */
    private long elapsedMillis;
    /**
     * Starts at -1.0, and getMaxMarkup returns it unchanged.
     */
    private double maxMarkup = -1.0;
    /**
     * The initial value is whatever FeatureFlags2.isBidOpen returns when this instance is
     * constructed. isVisible asks the flag again before returning this field.
     */
    private boolean visible = FeatureFlags2.isBidOpen(); //预设可见
   /**
    * MODE_NONE through MODE_CUSTOM cover 0 to 4 and are declared out of order. MODE_MIXED,
    * MODE_MANUAL and MODE_AUTO further down reuse 3, 2 and 1.
    */
   public static final int MODE_BASIC = 1;
   public static final int MODE_CUSTOM = 4;
   /**
    * STATE_NONE 0, STATE_READY 1, STATE_LOADING 2, STATE_DONE 3 and STATE_FAILED 4 form one 0-to-4
    * range; setStatus stores any int without checking it against this range.
    */
   public static final int STATE_READY = 1;
   public static final int MODE_EXTENDED = 2;
   public static final int MODE_FULL = 3;
   public static final int STATE_DONE = 3;
   public static final int MODE_NONE = 0;
   public static final int STATE_LOADING = 2;
   /**
    * TYPE_SINGLE is 1 and TYPE_MULTIPLE is 2. LEVEL_MEDIUM shares the value 2 and LEVEL_HIGH is 4,
    * so an int alone cannot tell these groups apart.
    */
   public static final int TYPE_MULTIPLE = 2;
   public static final int LEVEL_MEDIUM = 2;
   public static final int TYPE_SINGLE = 1;
   public static final int STATE_FAILED = 4;
   public static final int STATE_NONE = 0;
   /**
    * -1, the same value several fields here use as their starting value.
    */
   public static final int NO_VALUE = -1;
   public static final int LEVEL_HIGH = 4;
   /**
    * These four texts are decoded at class initialization by StringFog.decrypt, a third decoder
    * alongside StringCipher and StringDecoder.
    */
   public static final String CONFIG_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   public static final String STORE_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   public static final String PARAM_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   public static final String EXTRA_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   private String title;
   private String subtitle;
   /**
    * Boxed Double, so setScore can store null.
    */
   private Double score;
   private int width;
   private String source;
   private String message;
   private String note;
   private String url;
   private String path;
   private String host;
   private String locale;
   private List<String> tags2;
   private String token;
   private long duration;
   private int retries;
   private double price;
   private long size;
   private long startTime;
   private long endTime;
   private String apiKey;
   private double weight;
    /**
     * LEVEL_NONE 0, LEVEL_LOW 1 and LEVEL_MEDIUM 2 lead up to LEVEL_HIGH and LEVEL_MAX, which are
     * both 4; CODE_FOUR and DEFAULT_PRIORITY are 4 as well.
     */
    public static final int LEVEL_NONE = 0;
    public static final int CODE_FOUR = 4;
    /**
     * Another text decoded once at class initialization through StringDecoder.
     */
    public static final String ENCODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String deviceName;
    private boolean enabled2;
    private String fileName2;
    private String headline2;
    private long timestamp;
    /**
     * Starts at -1, and getStartMillis returns that -1 unchanged.
     */
    private long startMillis = -1L;
    /**
     * Starts at -1.0 until setThreshold replaces it; nothing here compares against it.
     */
    private double threshold = -1.0;
    private String message2;
    private String route;
    /**
     * Boxed Long that setLastSeen fills by autoboxing its primitive argument.
     */
    private Long lastSeen;
    /**
     * Explicitly 0; fromBean overwrites it with the bean's showLimit through setPhase.
     */
    private int phase = 0;
    private long timestamp2;
    private String host3;
    /**
     * Marked deprecated; setLegacy, also deprecated, is the method that writes it.
     */
    @Deprecated
    private String legacy;
    /**
     * Written by setUrl and read by getBidTitle.
     */
    private String bidTitle;
    private String query;
    private String reason;
    /**
     * Uptime mark. getElapsedMillis2 returns the time passed since it, and getStartedAt returns
     * the mark itself.
     */
    private long elapsedMillis2;
    /**
     * Set once per instance from FeatureFlags2.isBidOpen at construction; isReady returns it
     * without asking the flag again.
     */
    private boolean ready = FeatureFlags2.isBidOpen();
    private String token4;
    public static final int DEFAULT_PRIORITY = 4;
    private String path3;
    private String name2;
    /**
     * Filled by setLevel3, which fromBean calls with the bean's autoStrategyType.
     */
    private int level3;
    private Long timestamp3;
    /**
     * Starts at -1, which getPosition2 returns until the field changes.
     */
    private int position2 = -1;
    private String title2;
    /**
     * Deprecated field read by the deprecated getLegacyKey.
     */
    @Deprecated
    private String legacyKey;
    private String token2;
    private int priority2;
    /**
     * Starts at Integer.MAX_VALUE and is returned by getMaxSize.
     */
    private int maxSize = Integer.MAX_VALUE;
    /**
     * -1.0 until setScale stores a value.
     */
    private double scale = -1.0;
    private String url2;
    private JSONObject payload2;
    private String owner2;
    /**
     * Built by setSummaryFromRange as the first int, a decoded separator, then the second int.
     */
    private String summaryFromRange;
    private String title3;
    /**
     * Starts at -1, returned by getAmount.
     */
    private double amount = -1;
    private String url3;
    private Double score2;
    private int total;
    /**
     * Starts at -1, returned by getLimit2.
     */
    private int limit2 = -1;
    private String code2;
    private int level4;
    private String category2;
    /**
     * Written by setTag; getTag reads cacheKey instead of this field.
     */
    private String tag;
    private double distance;
    private Double rating2;
    /**
     * Starts at -1 until setStartTime2 replaces it.
     */
    private long startTime2 = -1;
    private String version2;
    /**
     * Read by getRatio4. Because it starts at 0, getRatioOrDefault takes its fallback to ratio2
     * until this holds a non-zero value.
     */
    private double ratioOrDefault;
    // 由参数集合拼接而成的字符串
    private String serializedParams;
    /**
     * Used by three getters. getUptimeRemainingMillis subtracts it from the current uptime, while
     * getTimeoutRemainingMillis and getExpiryRemainingMillis subtract expireTime or createdAt from
     * it. The first two return 0 while it is 0 or less.
     */
    private long uptimeRemainingMillis;
    private boolean paused;
    private String summary2;
    private String endpoint2;
    private String token3;
    private int priority3;
    private int retryCount2;
    private String title4;
    private String sessionKey;
    private String notes;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MAX = 4;
    /**
     * SOURCE_PRIMARY 1 and SOURCE_SECONDARY 2; KIND_SECONDARY also equals 2.
     */
    public static final int SOURCE_PRIMARY = 1;
    public static final int MODE_MIXED = 3;
    public static final int SOURCE_SECONDARY = 2;
    public static final int KIND_SECONDARY = 2;
    public static final int MODE_MANUAL = 2;
    public static final int MODE_AUTO = 1;
    /**
     * Decoded once at class initialization through StringDecoder.
     */
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a new record from bean. The first six calls go to inherited ad-position setters; the
     * rest rename on the way: getStgId to caption, getStgName to path2, getCrowdId to host2,
     * getModuleId to region, getModuleName to body, getShowLimit to phase, isConfigFromCache to
     * visible2 and getUseLocalStgReason to format. getPredictEcpmMap passes through
     * setSerializedParams, so only its flattened string is kept. A null bean throws
     * NullPointerException at the first getter. Fields the bean does not supply keep their
     * declared defaults.
     */
    public static ItemRecord fromBean(PositionConfigBean bean) {
        // Start mark for the timing block; the check before the return measures the whole copy,
        // including every nested setter's own timing block.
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
        // Flattened here into a string, so later changes to the bean's map do not reach this
        // record.
        info.setSerializedParams(bean.getPredictEcpmMap());
        info.setPredictId(bean.getPredictId());
        info.setLevel3(bean.getAutoStrategyType());
        info.setIndex2(bean.getAutoStrategyType());
        long k = System.currentTimeMillis() - i;
        // Prints the elapsed milliseconds followed by a decoded text only when they exceed this
        // long literal. The returned record does not depend on the check.
        if (k > 1703229234959L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /** 请求的广告位 id、所属加载管理器的广告位 id 与其状态位（上报用）。 */
    private String adPosId;
    /**
     * Together with adPosId above and stateBits below, read and written by the untimed accessors
     * that follow.
     */
    private String positionId;
    /**
     * Kept as a String, so setStateBits stores whatever text the caller built.
     */
    private String stateBits;

    /**
     * This accessor and the five after it are the only plain ones in the class, with no timing
     * block around the field access.
     */
    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getStateBits() {
        return stateBits;
    }

    public void setStateBits(String stateBits) {
        this.stateBits = stateBits;
    }

    /**
     * Stores the id reference; the surrounding block times only this one assignment.
     */
    public void setPlaceholderId(String placeholderId) {
        long i = System.currentTimeMillis();
        this.placeholderId = placeholderId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the -1.0 starting value. Any double is accepted, including NaN and negatives.
     */
    public void setFillRate(double fillRate) {
        long i = System.currentTimeMillis();
        this.fillRate = fillRate;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value unchecked, so negative or NaN input is kept as given.
     */
    public void setEcpm(double ecpm) {
        long i = System.currentTimeMillis();
        this.ecpm = ecpm;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 unless the field has been changed from its initializer.
     */
    public double getMinEcpm() {
        long i = System.currentTimeMillis();
        double d = this.minEcpm;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setPrecheckFlag(Boolean precheckFlag) {
        long i = System.currentTimeMillis();
        this.precheckFlag = precheckFlag;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0, the int default, when the field was never assigned.
     */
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
        // Example: first 3 and second 4 store "3", then the decoded separator, then "4"; negative
        // ints keep their sign, so -1 becomes "-1". The separator comes from StringCipher, unlike
        // setSummaryFromRange, which uses StringCodec.
        long i = System.currentTimeMillis();
        this.sizeText = first + StringCipher.decode(new byte[]{}, new byte[]{}) + second;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw long; no unit conversion happens here.
     */
    public long getCacheTime() {
        long i = System.currentTimeMillis();
        long j = this.cacheTime;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Stores the reference; null is accepted.
     */
    public void setTrackingId(String trackingId) {
        long i = System.currentTimeMillis();
        this.trackingId = trackingId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label6, or null if the field was never assigned.
     */
    public String getLabel6() {
        long i = System.currentTimeMillis();
        String s = this.label6;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns codeId as stored, with no fallback for null.
     */
    public String getCodeId() {
        long i = System.currentTimeMillis();
        String s = this.codeId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Plain store of the id; null is accepted.
     */
    public void setExtraId(String extraId) {
        long i = System.currentTimeMillis();
        this.extraId = extraId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234959L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store; nothing here validates the format of the id.
     */
    public void setSourceId(String sourceId) {
        long i = System.currentTimeMillis();
        this.sourceId = sourceId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromBean also calls this, with the bean's predictId.
     */
    public void setPredictId(String predictId) {
        long i = System.currentTimeMillis();
        this.predictId = predictId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setRequestId last stored, or null.
     */
    public String getRequestId() {
        long i = System.currentTimeMillis();
        String s = this.requestId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Replaces the -1 starting value without a range check.
     */
    public void setIndexLimit(int indexLimit) {
        long i = System.currentTimeMillis();
        this.indexLimit = indexLimit;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, and unboxing the result straight into a boolean would then throw
     * NullPointerException.
     */
    public Boolean getPrecheckFlag() {
        long i = System.currentTimeMillis();
        Boolean b = this.precheckFlag;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns displayName as stored.
     */
    public String getDisplayName() {
        long i = System.currentTimeMillis();
        String s = this.displayName;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Paired with setRetryCount; retryCount2, read by getRetryCount2, is a separate counter.
     */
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
        // Example: a mark of 5000 with uptime now at 8200 gives 3200. A mark larger than the
        // current uptime gives 0 through the Math.max clamp.
        long i = System.currentTimeMillis();
        // The early return repeats the timing check, so both exit paths are measured.
        if (elapsedSinceLoad <= 0) {
            long k = System.currentTimeMillis() - i;
            if (k > 1703229234960L) {
                System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long l = Math.max(0, SystemClock.uptimeMillis() - elapsedSinceLoad);
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns the raw int. The STATE_ constants cover 0 to 4, but nothing here restricts the
     * value.
     */
    public int getStatus() {
        long i = System.currentTimeMillis();
        int l = this.status;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Stores any int, including negatives, without a check.
     */
    public void setLoadCount(int loadCount) {
        long i = System.currentTimeMillis();
        this.loadCount = loadCount;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234960L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the request id read by getRequestId.
     */
    public void setRequestId(String requestId) {
        long i = System.currentTimeMillis();
        this.requestId = requestId;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No check against the STATE_ range; out-of-range values are stored as given.
     */
    public void setStatus(int status) {
        long i = System.currentTimeMillis();
        this.status = status;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store of the refresh key reference.
     */
    public void setRefreshKey(String refreshKey) {
        long i = System.currentTimeMillis();
        this.refreshKey = refreshKey;
        long k = System.currentTimeMillis() - i;
        if (k > 1703229234961L) {
            System.out.println(k + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads priority, the same field setPriority2 writes.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int retval = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        // This group prints a text from StringDecoder rather than StringCipher; the threshold rule
        // is otherwise the same.
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns bucket as stored, or null.
     */
    public String getBucket() {
        long start = System.currentTimeMillis();
        String retval = this.bucket;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns the raw candidates string without splitting it.
     */
    public String getTagCandidates() {
        long start = System.currentTimeMillis();
        String retval = this.tagCandidates;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns description; description2 and description3 have their own getters.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String retval = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * fromBean feeds the bean's useLocalStgReason in here.
     */
    public void setFormat(String format) {
        long start = System.currentTimeMillis();
        this.format = format;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Can return null, either before any setEnabled call or after setEnabled(Boolean) stored null.
     */
    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean retval = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns 0 until setPageNo runs.
     */
    public int getPageNo() {
        long start = System.currentTimeMillis();
        int retval = this.pageNo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Plain store of the channel reference.
     */
    public void setChannel(String channel) {
        long start = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns headline; headline2 is read separately by getHeadline2.
     */
    public String getHeadline() {
        long start = System.currentTimeMillis();
        String retval = this.headline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns the stored list itself, not a copy, or null before setCategories.
     */
    public List<String> getCategories() {
        long start = System.currentTimeMillis();
        List<String> retval = this.categories;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns 0, the int default, when no code was stored.
     */
    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int retval = this.errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns the value setVersion last stored.
     */
    public String getVersion() {
        long start = System.currentTimeMillis();
        String retval = this.version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * The primitive argument is autoboxed into the Long field, so deadline is never null after
     * this call.
     */
    public void setDeadline(long deadline) {
        long start = System.currentTimeMillis();
        this.deadline = deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Also the start mark that getExpiryRemainingMillis checks for a positive value.
     */
    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long retval = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setTagList(List<String> tagList) {
        long start = System.currentTimeMillis();
        this.tagList = tagList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns what setAuthor last stored.
     */
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String retval = this.author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns count, 0 by default.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int retval = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Overwrites version, which getVersion returns.
     */
    public void setVersion(String version) {
        long start = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The one setter here without the timing block; fromBean routes the bean's stgId through it.
     */
    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Returns the caption set by setCaption or copied by fromBean.
     */
    public String getCaption() {
        long start = System.currentTimeMillis();
        String retval = this.caption;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Stores level; level2, level3 and level4 are separate fields with their own setters.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Milliseconds of uptime since the start mark, or 0 when no start was recorded.
    public long getElapsedMillis() {
        // Example: a mark of 1200 with uptime now at 1500 gives 300; a negative difference is
        // clamped to 0.
        long start = System.currentTimeMillis();
        if (this.elapsedMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234960L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        long retval = Math.max(0L, SystemClock.uptimeMillis() - this.elapsedMillis);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Plain store of the string, unchecked.
     */
    public void setGender(String gender) {
        long start = System.currentTimeMillis();
        this.gender = gender;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234962L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Autoboxes the primitive ratio, so it never returns null; before setRatio it returns 0.0.
     */
    public Double getRatio() {
        long start = System.currentTimeMillis();
        Double retval = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns mimeType as stored.
     */
    public String getMimeType() {
        long start = System.currentTimeMillis();
        String retval = this.mimeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns hint, or null if it was never set.
     */
    public String getHint() {
        long start = System.currentTimeMillis();
        String retval = this.hint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Stores the caller's list reference; later changes made by the caller are visible through
     * getCategories.
     */
    public void setCategories(List<String> categories) {
        long start = System.currentTimeMillis();
        this.categories = categories;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false until the field is changed.
     */
    public boolean getRedPacketDownloaded() {
        long start = System.currentTimeMillis();
        boolean retval = this.redPacketDownloaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Plain store of the account string.
     */
    public void setOssAccount(String ossAccount) {
        long start = System.currentTimeMillis();
        this.ossAccount = ossAccount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes category; category2 is a separate field read by getCategory2.
     */
    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns zone as stored.
     */
    public String getZone() {
        long start = System.currentTimeMillis();
        String retval = this.zone;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Stores any int, including 0 or negatives.
     */
    public void setPageNo(int pageNo) {
        long start = System.currentTimeMillis();
        this.pageNo = pageNo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Plain store of the level name.
     */
    public void setLevelName(String levelName) {
        long start = System.currentTimeMillis();
        this.levelName = levelName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads fileName, which is a different field from fileName2, the one setSummary writes.
     */
    public String getFileName() {
        long start = System.currentTimeMillis();
        String retval = this.fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Returns -1.0 until maxMarkup is changed.
     */
    public double getMaxMarkup() {
        long start = System.currentTimeMillis();
        double retval = this.maxMarkup;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    /**
     * Checks FeatureFlags2.isBidOpen on every call. When it returns false the result is false
     * whatever setVisible stored; only when it returns true is the stored visible field returned.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        if (FeatureFlags2.isBidOpen()) {
            boolean retval = this.visible;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234960L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retval;
        }
        // Both branches repeat the timing check before returning.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Plain store of the selection state.
     */
    public void setSelected(boolean selected) {
        long start = System.currentTimeMillis();
        this.selected = selected;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Plain store of the hidden state.
     */
    public void setHidden(boolean hidden) {
        long start = System.currentTimeMillis();
        this.hidden = hidden;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns -1 until the field changes from its initializer.
     */
    public long getStartMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long startMillis = this.startMillis;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startMillis;
    }

    /**
     * Returns deadline2 minus offset, clamped at 0, with offset as the guard: an offset of 0 or
     * below gives 0. Example: deadline2 1000 and offset 250 give 750; deadline2 100 and offset 250
     * give 0.
     */
    public long getRemainingAmount() {
        long currentTimeMillis = System.currentTimeMillis();
        long offset = this.offset;
        if (offset <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234960L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        long max = Math.max(0L, deadline2 - offset);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        priority = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the long as given; no clock is read here.
     */
    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getLabel4 returns this same label2 field.
     */
    public String getLabel2() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = label2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * region is written by setRegion, setUserAgent and fromBean (from moduleId), and read by both
     * getRegion and getRegion2.
     */
    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = region;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns -1.0 until cost is assigned.
     */
    public double getCost() {
        long currentTimeMillis = System.currentTimeMillis();
        double result = cost;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234959L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw Boolean, which may be null; isActive gives a null-safe boolean instead.
     */
    public Boolean getActive() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns headline2 as stored.
     */
    public String getHeadline2() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = headline2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Also the fallback getRatioOrDefault returns when ratioOrDefault is 0.
     */
    public double getRatio2() {
        // This group computes end and used in two steps; the comparison is the same as elsewhere.
        long start=System.currentTimeMillis();
        double ratio31 = ratio2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio31;
    }

    /**
     * Returns the field setUrl writes.
     */
    public String getBidTitle() {
        long start=System.currentTimeMillis();
        String bidItemTitle = bidTitle;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidItemTitle;
    }

    /**
     * Returns -1 until setIndex2 runs; fromBean sets it.
     */
    public int getIndex2() {
        long start=System.currentTimeMillis();
        int index1 = index2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index1;
    }

    /**
     * getPayload reads this same field.
     */
    public void setReason(String reason) {
        long start=System.currentTimeMillis();
        this.reason = reason;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromBean fills path2 from the bean's stgName, and getPath3 also returns this field.
     */
    public String getPath2() {
        long start=System.currentTimeMillis();
        String path2 = this.path2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path2;
    }

    /**
     * Reads code. setCode writes code2, which getCode2 reads.
     */
    public String getCode() {
        long start=System.currentTimeMillis();
        String code = this.code;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Overload for doubles. An int argument selects setWeight(int) instead, which widens it into
     * this same field.
     */
    public void setWeight(double weight) {
        long start=System.currentTimeMillis();
        this.weight = weight;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads summary; setSummary stores into fileName2.
     */
    public String getSummary() {
        long start=System.currentTimeMillis();
        String summary = this.summary;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Returns token4 as stored.
     */
    public String getToken4() {
        long start=System.currentTimeMillis();
        String token4 = this.token4;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token4;
    }

    /**
     * fromBean calls this with the bean's showLimit.
     */
    public void setPhase(int phase) {
        long start=System.currentTimeMillis();
        this.phase = phase;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads label3; setLabel3 stores into title.
     */
    public String getLabel3() {
        long start=System.currentTimeMillis();
        String label3 = this.label3;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label3;
    }

    // Time since elapsedMillis2 on the uptime clock, or 0 when it was never set.
    public long getElapsedMillis2() {
        // Example: a mark of 40000 with uptime now at 41500 gives 1500; a value of 0 for the mark
        // gives 0 without reading the clock.
        long start=System.currentTimeMillis();
        if (elapsedMillis2 <= 0L) {
            long end=System.currentTimeMillis();
            long used=end-start;
            if (used>1703229234960L) {
                System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - elapsedMillis2);
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Stores into bidTitle, which getBidTitle returns.
     */
    public void setUrl(String url) {
        long start=System.currentTimeMillis();
        this.bidTitle = url;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setLabel3 writes this same title field.
     */
    public void setTitle(String title1) {
        long start=System.currentTimeMillis();
        this.title = title1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the count in count3; count2 is separate.
     */
    public void setCount3(int count) {
        long start=System.currentTimeMillis();
        this.count3 = count;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getMessage returns what this stores.
     */
    public void setMessage2(String message) {
        long start=System.currentTimeMillis();
        this.message2 = message;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unboxes into the primitive flagged, so a null argument throws NullPointerException. A
     * primitive argument resolves to setFlagged(boolean) instead.
     */
    public void setFlagged(Boolean flagged) {
        long start=System.currentTimeMillis();
        this.flagged = flagged;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reason String written by setReason; setPayload stores a JSONObject in a separate
     * field.
     */
    public String getPayload() {
        long start=System.currentTimeMillis();
        String payload = reason;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    /**
     * Stores into level2 only.
     */
    public void setLevel2(int level1) {
        long start=System.currentTimeMillis();
        this.level2 = level1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns message2, the field setMessage2 writes.
     */
    public String getMessage() {
        long start=System.currentTimeMillis();
        String message = message2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * getWidth returns this value unchanged.
     */
    public void setWidth(int width) {
        long start=System.currentTimeMillis();
        this.width = width;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store of the route string.
     */
    public void setRoute(String route) {
        long start=System.currentTimeMillis();
        this.route = route;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An int argument resolves to this overload rather than setSize(long); the value is widened
     * into the long field.
     */
    public void setSize(int size) {
        long start=System.currentTimeMillis();
        this.size = size;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setWidth runs.
     */
    public int getWidth() {
        long start=System.currentTimeMillis();
        int width = this.width;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Returns the value setDuration stored, without any unit conversion.
     */
    public long getDuration() {
        long start=System.currentTimeMillis();
        long duration = this.duration;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Autoboxes the primitive into the Long field.
     */
    public void setLastSeen(long lastSeen) {
        long start=System.currentTimeMillis();
        this.lastSeen = lastSeen;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns host3 as stored.
     */
    public String getHost3() {
        long start=System.currentTimeMillis();
        String host31 = host3;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host31;
    }

    /**
     * fromBean passes the bean's moduleName here; setBody2 writes the same field.
     */
    public void setBody(String body) {
        long start=System.currentTimeMillis();
        this.body = body;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description2, which getDescription2 reads.
     */
    public void setDescription2(String description12) {
        long start=System.currentTimeMillis();
        this.description2 = description12;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAlias returns this value.
     */
    public void setAlias(String alias1) {
        long start=System.currentTimeMillis();
        this.alias = alias1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored visible2 without consulting any flag, unlike isVisible. isVisible3
     * returns this same field, and fromBean fills it from isConfigFromCache.
     */
    public boolean isVisible2() {
        long start=System.currentTimeMillis();
        boolean visible1 = visible2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible1;
    }

    /**
     * Autoboxes to TRUE or FALSE; only setEnabled(Boolean) can store null.
     */
    public void setEnabled(boolean enabled) {
        long start=System.currentTimeMillis();
        this.enabled = enabled;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacy(String legacy) {
        // Deprecated writer of the legacy field; the timing block applies as in the other setters.
        long start=System.currentTimeMillis();
        this.legacy = legacy;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns timestamp2, the value setTimestamp2 stores.
     */
    public long getTimestamp2() {
        long start=System.currentTimeMillis();
        long timestamp2 = this.timestamp2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp2;
    }

    /**
     * Plain store of the query string.
     */
    public void setQuery(String query) {
        long start=System.currentTimeMillis();
        this.query = query;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field as set at construction from FeatureFlags2.isBidOpen; unlike isVisible, it
     * does not ask the flag again.
     */
    public boolean isReady() {
        long start=System.currentTimeMillis();
        boolean ready = this.ready;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns the raw uptime mark held in elapsedMillis2, whereas getElapsedMillis2 returns the
     * time passed since that mark.
     */
    public long getStartedAt() {
        long start=System.currentTimeMillis();
        long startedAt = elapsedMillis2;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234960L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startedAt;
    }

    /**
     * Plain int overload; setLimit(double) truncates into the same field.
     */
    public void setLimit(int limit1) {
        long start=System.currentTimeMillis();
        this.limit = limit1;
        long end=System.currentTimeMillis();
        long used=end-start;
        if (used>1703229234961L) {
            System.out.println(used+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores both numbers joined by a separator.
     */
    public void setSummaryFromRange(int i, int j) {
        // Example: i = 10 and j = 20 store "10", the separator, then "20". The separator comes
        // from StringCodec, not the StringCipher that setSizeText uses.
        long l = System.currentTimeMillis();
        summaryFromRange = i + StringCodec.decode(new byte[]{}, new byte[]{}) + j;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store of the key string.
     */
    public void setKey(String key) {
        long l = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the counter read by getRetryCount.
     */
    public void setRetryCount(int i) {
        long l = System.currentTimeMillis();
        this.retryCount = i;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description2, or null if unset.
     */
    public String getDescription2() {
        long l = System.currentTimeMillis();
        String str = this.description2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes token2, which getToken2 returns.
     */
    public void setToken2(String token) {
        long l = System.currentTimeMillis();
        this.token2 = token;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234959L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns payload2; setPayload writes the separate payload field.
     */
    public JSONObject getPayload2() {
        long l = System.currentTimeMillis();
        JSONObject jSONObject = payload2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Returns title2, the field setTitle2 writes.
     */
    public String getTitle2() {
        long l = System.currentTimeMillis();
        String str = this.title2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns -1 until position2 is changed.
     */
    public int getPosition2() {
        long l = System.currentTimeMillis();
        int i = this.position2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Plain store of owner2.
     */
    public void setOwner2(String owner2) {
        long l = System.currentTimeMillis();
        this.owner2 = owner2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromBean fills this from the bean's crowdId.
     */
    public void setHost2(String host) {
        long l = System.currentTimeMillis();
        this.host2 = host;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, since the field is a boxed Long with no initializer.
     */
    public Long getTimestamp3() {
        long l = System.currentTimeMillis();
        Long l2 = timestamp3;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return l2;
    }

    /**
     * Returns host2, as set by setHost2 or fromBean.
     */
    public String getHost2() {
        long l = System.currentTimeMillis();
        String str = this.host2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes path3; getPath3 reads path2.
     */
    public void setPath3(String path) {
        long l = System.currentTimeMillis();
        this.path3 = path;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the list reference itself, or null.
     */
    public List<String> getTags2() {
        long l = System.currentTimeMillis();
        List<String> list = this.tags2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Widens the int field to long; with the initial Integer.MAX_VALUE it returns 2147483647.
     */
    public long getLimit() {
        long l = System.currentTimeMillis();
        long l2 = this.limit;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return l2;
    }

    /**
     * Returns Integer.MAX_VALUE until maxSize changes.
     */
    public int getMaxSize() {
        long l = System.currentTimeMillis();
        int i = this.maxSize;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns name2 as stored by setName2.
     */
    public String getName2() {
        long l = System.currentTimeMillis();
        String str = this.name2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * null is accepted here, and isActive then reports false.
     */
    public void setActive(Boolean flag) {
        long l = System.currentTimeMillis();
        this.active = flag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored value only shows through isVisible while FeatureFlags2.isBidOpen returns true.
     */
    public void setVisible(boolean flag) {
        long l = System.currentTimeMillis();
        this.visible = flag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getTitle2 returns this value.
     */
    public void setTitle2(String title2) {
        long l = System.currentTimeMillis();
        this.title2 = title2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Minuend for getRemainingTime, which subtracts startTime from it.
     */
    public void setEndTime(long endTime) {
        long l = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store of the source string.
     */
    public void setSource(String source) {
        long l = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store; getName2 returns it.
     */
    public void setName2(String name2) {
        long l = System.currentTimeMillis();
        this.name2 = name2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns limit - createdAtMillis, never negative; 0 if createdAtMillis is not set.
     */
    public long getAvailable() {
        // Example: limit 5000 and createdAtMillis 1200 give 3800; with limit still at
        // Integer.MAX_VALUE the result is 2147483647 minus createdAtMillis. The int limit is
        // promoted to long before the subtraction, so no int overflow occurs.
        long l = System.currentTimeMillis();
        if (createdAtMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703229234960L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, limit - createdAtMillis);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Widens the int to double; an argument of 3 is stored as 3.0.
     */
    public void setWeight(int weight) {
        long l = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns end time - start time, never negative; 0 if the start time is not set.
     */
    public long getRemainingTime() {
        // Example: startTime 2000 and endTime 4500 give 2500; an endTime still at 0 with startTime
        // 2000 gives 0 through the clamp.
        long l = System.currentTimeMillis();
        if (startTime <= 0L) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1703229234960L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, endTime - startTime);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Reads priority2; setPriority2 writes priority, not this field.
     */
    public int getPriority2() {
        long l = System.currentTimeMillis();
        int i = this.priority2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns ratio3, 0.0 by default.
     */
    public double getRatio3() {
        long l = System.currentTimeMillis();
        double d = this.ratio3;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Plain store of the note text.
     */
    public void setNote(String note) {
        long l = System.currentTimeMillis();
        this.note = note;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234959L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the -1.0 starting value.
     */
    public void setScale(double scale) {
        long l = System.currentTimeMillis();
        this.scale = scale;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Determine if the given object is an ItemRecord
     */
    public boolean matchesType(Object o) {
        // instanceof yields false for null and true for subclasses of ItemRecord as well.
        long l = System.currentTimeMillis();
        boolean z = o instanceof ItemRecord;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Casts the long offset to int, keeping the low 32 bits: 2147483648L comes back as
     * -2147483648, and 4294967296L as 0.
     */
    public int getOffset() {
        long l = System.currentTimeMillis();
        int i = (int) this.offset;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Plain store of url2.
     */
    public void setUrl2(String url2) {
        long l = System.currentTimeMillis();
        this.url2 = url2;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the boxed value, so null is allowed.
     */
    public void setScore(Double score) {
        long l = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromBean calls this with the bean's autoStrategyType.
     */
    public void setLevel3(int level3) {
        long l = System.currentTimeMillis();
        this.level3 = level3;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public String getLegacyKey() {
        long l = System.currentTimeMillis();
        String str = this.legacyKey;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Guard and subtrahend for getRemainingTime; leaving it at 0 makes that getter return 0.
     */
    public void setStartTime(long startTime) {
        long l = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into title, the field setTitle writes; label3 is left unchanged.
     */
    public void setLabel3(String title) {
        long l = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Each accessor below times its own body and prints the elapsed time if it exceeds the limit.
    public String getDescription3() {
        // Returns description3, or null if it was never set.
        long currentTimeMillis = System.currentTimeMillis();
        String description = description3;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Plain store of the header string.
     */
    public void setHeader(String header) {
        long currentTimeMillis = System.currentTimeMillis();
        this.header = header;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the distance as given.
     */
    public void setDistance(double distance) {
        long currentTimeMillis = System.currentTimeMillis();
        this.distance = distance;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns rank, 0 by default.
     */
    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = this.rank;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * Stores the JSONObject reference in payload; getPayload returns the reason String, not this
     * object.
     */
    public void setPayload(JSONObject payload) {
        long currentTimeMillis = System.currentTimeMillis();
        this.payload = payload;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, since rating2 is a boxed Double with no initializer.
     */
    public Double getRating2() {
        long currentTimeMillis = System.currentTimeMillis();
        Double price = rating2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * Returns -1 until amount is changed.
     */
    public double getAmount() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = amount;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Stores the boxed Double into score2, null included.
     */
    public void setScore2(Double score) {
        long currentTimeMillis = System.currentTimeMillis();
        score2 = score;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count2, which getCount2 returns.
     */
    public void setCount2(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count2 = count;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAuthor returns this value.
     */
    public void setAuthor(String author) {
        long currentTimeMillis = System.currentTimeMillis();
        this.author = author;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns total, 0 by default.
     */
    public int getTotal() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = total;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns retries, 0 by default.
     */
    public int getRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = retries;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Writes label2, which both getLabel2 and getLabel4 return.
     */
    public void setLabel2(String label2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label2 = label2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns subtitle as stored.
     */
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String summary2 = this.subtitle;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary2;
    }

    /**
     * Writes tag; getTag reads cacheKey.
     */
    public void setTag(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tag = tag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label2, the same field getLabel2 returns.
     */
    public String getLabel4(){
        long currentTimeMillis = System.currentTimeMillis();
        String label = label2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Stores index without a range check.
     */
    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.index = index;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store of url3.
     */
    public void setUrl3(String url3) {
        long currentTimeMillis = System.currentTimeMillis();
        this.url3 = url3;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns owner, or null if unset.
     */
    public String getOwner() {
        long currentTimeMillis = System.currentTimeMillis();
        String owner = this.owner;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }

    /**
     * Returns enabled2, false by default.
     */
    public boolean isEnabled2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = enabled2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * A primitive argument lands here; there is no unboxing, so no null risk.
     */
    public void setFlagged(boolean flagged) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flagged = flagged;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isVisible2 and isVisible3 both return this value.
     */
    public void setVisible2(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible2 = visible;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the key string in apiKey as given.
     */
    public void setApiKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.apiKey = key;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the argument unchanged; getDuration returns it as is.
     */
    public void setDuration(long durationSeconds) {
        long currentTimeMillis = System.currentTimeMillis();
        this.duration = durationSeconds;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns what setCode stored.
     */
    public String getCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        String code = code2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Writes priority, which getPriority reads.
     */
    public void setPriority2(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns title3 as stored.
     */
    public String getTitle3() {
        long currentTimeMillis = System.currentTimeMillis();
        String title2 = this.title3;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title2;
    }

    /**
     * Replaces the -1 starting value of startTime2.
     */
    public void setStartTime2(long startTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.startTime2 = startTime;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes body, the same field setBody and fromBean write.
     */
    public void setBody2(String body) {
        long currentTimeMillis = System.currentTimeMillis();
        this.body = body;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns visible2, the same field isVisible2 returns.
     */
    public boolean isVisible3() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean visible = visible2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    /**
     * Long overload; an int argument resolves to setSize(int) instead.
     */
    public void setSize(long size) {
        long currentTimeMillis = System.currentTimeMillis();
        this.size = size;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes code2, which getCode2 returns; getCode reads a different field.
     */
    public void setCode(String code2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.code2 = code2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 until limit2 changes.
     */
    public int getLimit2() {
        long currentTimeMillis = System.currentTimeMillis();
        int lastInputLevel = limit2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastInputLevel;
    }

    /**
     * Returns category2; setCategory writes category instead.
     */
    public String getCategory2() {
        long currentTimeMillis = System.currentTimeMillis();
        String category3 = category2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category3;
    }

    /**
     * Stores into level4 only.
     */
    public void setLevel4(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level4 = level;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getRatio later autoboxes this primitive on each read.
     */
    public void setRatio(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count2, as set by setCount2.
     */
    public int getCount2() {
        long currentTimeMillis = System.currentTimeMillis();
        int index2 = count2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index2;
    }

    /**
     * Returns locked, false by default.
     */
    public boolean isLocked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean locked = this.locked;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234960L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locked;
    }

    /**
     * Stores into fileName2; getSummary reads summary.
     */
    public void setSummary(String fileName2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fileName2 = fileName2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the double weight, whichever setWeight overload stored it.
     */
    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        double weight = this.weight;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * Returns token2 as set by setToken2.
     */
    public String getToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        String token2 = this.token2;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token2;
    }

    /**
     * Stores the long unchanged.
     */
    public void setTimestamp2(long downloadCompleteTimestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp2 = downloadCompleteTimestamp;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1703229234961L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns uptimeRemainingMillis minus expireTime, clamped at 0, only when expireTime is
     * non-null and positive and uptimeRemainingMillis is positive; otherwise 0. Example:
     * expireTime 1000 and uptimeRemainingMillis 4500 give 3500. With expireTime at its -1 default
     * the guard fails and 0 comes back.
     */
    public long getTimeoutRemainingMillis() {
        long start = System.currentTimeMillis();
        long remaining = 0L;
        // The null check runs before the Long is unboxed for the comparison; reversing the order
        // would throw NullPointerException for a null expireTime.
        if (expireTime != null && expireTime > 0 && uptimeRemainingMillis > 0){
            remaining = Math.max(
                    0L,
                    uptimeRemainingMillis - expireTime);
            // Logs expireTime, uptimeRemainingMillis and the result, interleaved with decoded
            // texts, through LogUtil.debugChunked with a null first argument. Only the positive
            // branch logs.
            LogUtil.debugChunked(null,
                    StringCodec.decode(new byte[]{}, new byte[]{}) + expireTime +
                            StringCodec.decode(new byte[]{}, new byte[]{}) + uptimeRemainingMillis +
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

    /**
     * fromBean calls this with the bean's stgName; getPath2 and getPath3 both read the field.
     */
    public void setPath2(String path2) {
        long start = System.currentTimeMillis();
        this.path2 = path2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the -1.0 starting value.
     */
    public void setThreshold(double threshold) {
        long start = System.currentTimeMillis();
        this.threshold = threshold;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234959L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes region, shared with setUserAgent and fromBean.
     */
    public void setRegion(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store of the locale string.
     */
    public void setLocale(String locale) {
        long start = System.currentTimeMillis();
        this.locale = locale;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * null is stored as given, and getEnabled will then return null.
     */
    public void setEnabled(Boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns retryCount2, separate from retryCount.
     */
    public int getRetryCount2() {
        long start = System.currentTimeMillis();
        int retryCount2 = this.retryCount2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount2;
    }

    /**
     * Plain store of the session key.
     */
    public void setSessionKey(String sessionKey) {
        long start = System.currentTimeMillis();
        this.sessionKey = sessionKey;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns region, the same field getRegion returns.
     */
    public String getRegion2() {
        long start = System.currentTimeMillis();
        String bodyText2 = region;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bodyText2;
    }

    /**
     * Returns the flattened string built by setSerializedParams, or null if that setter never ran.
     */
    public String getSerializedParams(){
        long start = System.currentTimeMillis();
        String serializedParams = this.serializedParams;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return serializedParams;
    }

    /**
     * Returns label5 as stored.
     */
    public String getLabel5() {
        long start = System.currentTimeMillis();
        String label5 = this.label5;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return label5;
    }

    /**
     * Returns title4, or null if unset.
     */
    public String getTitle4() {
        long start = System.currentTimeMillis();
        String owner2 = this.title4;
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
        // Example: ratioOrDefault 0 with ratio2 1.25 gives 1.25, while ratioOrDefault 0.8 gives
        // 0.8. The == 0 test also matches -0.0 but not NaN, so a NaN is returned as is. getRatio4
        // and getRatio2 each run their own timing block inside this one.
        long start = System.currentTimeMillis();

        double ratio4 = getRatio4();
        if (ratio4 == 0) {
            double ratioOrDefault = getRatio2();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1703229234960L) {
                System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return ratioOrDefault;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ratio4;
    }

    /**
     * 返回 ratioOrDefault 的数值。
     */
    public double getRatio4() {
        // ratioOrDefault starts at 0, so by default the caller getRatioOrDefault takes its
        // fallback.
        long start = System.currentTimeMillis();
        double ratioOrDefault = this.ratioOrDefault;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return ratioOrDefault;
    }

    /**
     * Returns version2 as stored.
     */
    public String getVersion2() {
        long start = System.currentTimeMillis();
        String version2 = this.version2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return version2;
    }

    /**
     * Plain store of the notes text.
     */
    public void setNotes(String notes) {
        long start = System.currentTimeMillis();
        this.notes = notes;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the paused state; nothing here reads it back.
     */
    public void setPaused(boolean paused) {
        long start = System.currentTimeMillis();
        this.paused = paused;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attempts, explicitly initialized to 0.
     */
    public int getAttempts() {
        long start = System.currentTimeMillis();
        int attempts = this.attempts;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return attempts;
    }

    /**
     * 将参数集合逐项拼接为字符串保存。
     */
    public void setSerializedParams(Map<String, Double> chm) {
        // Example: a map holding "a" mapped to 1.5 yields "a", a decoded text, "1.5", then another
        // decoded text. Entries follow the map's own iteration order, which a HashMap does not
        // fix. A null or empty map stores an empty string, and a null value is appended as "null".
        long start = System.currentTimeMillis();
        StringBuilder brand2 = new StringBuilder();
        // 遍历 chm
        if (chm != null) {
            for (Map.Entry<String, Double> entry : chm.entrySet()) {
                brand2.append(entry.getKey()).append(StringCodec.decode(new byte[]{}, new byte[]{}))
                        .append(entry.getValue()).append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The field is assigned only after the loop, so it is replaced in one step rather than
        // built in place.
        this.serializedParams = brand2.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the -1 starting value; fromBean also calls this.
     */
    public void setIndex2(int index2) {
        long start = System.currentTimeMillis();
        this.index2 = index2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes region, the same field setRegion writes.
     */
    public void setUserAgent(String region) {
        long start = System.currentTimeMillis();
        this.region = region;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into priority3 only.
     */
    public void setPriority3(int priority3) {
        long start = System.currentTimeMillis();
        this.priority3 = priority3;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns uptimeRemainingMillis minus createdAt, clamped at 0, when createdAt is positive.
     * uptimeRemainingMillis itself is not checked, so 0 there with createdAt 500 gives max(0,
     * -500) = 0. Example: createdAt 500 and uptimeRemainingMillis 2000 give 1500.
     */
    public long getExpiryRemainingMillis() {
        long start = System.currentTimeMillis();
        long remaining = 0L;
        if (createdAt > 0) {
            remaining = Math.max(0L, uptimeRemainingMillis - createdAt);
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

    /**
     * The (int) cast truncates toward zero: 12.9 becomes 12 and -3.7 becomes -3. NaN becomes 0,
     * and values beyond the int range saturate, so 1e10 becomes 2147483647.
     */
    public void setLimit(double limit) {
        long start = System.currentTimeMillis();
        this.limit = (int) limit;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the time passed since the uptimeRemainingMillis mark on SystemClock.uptimeMillis,
     * clamped at 0, or 0 while the mark is 0 or less. Example: a mark of 10000 with uptime now at
     * 12500 gives 2500.
     */
    public long getUptimeRemainingMillis() {
        long start = System.currentTimeMillis();
        long remaining = 0L;
        if (uptimeRemainingMillis > 0) {
            remaining = Math.max(0L, SystemClock.uptimeMillis() - uptimeRemainingMillis);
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

    /**
     * Returns cacheKey; setTag writes the tag field instead.
     */
    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = this.cacheKey;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Boolean.TRUE.equals avoids unboxing, so a null active yields false instead of throwing.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean active = Boolean.TRUE.equals(this.active);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Returns token3 as stored.
     */
    public String getToken3() {
        long start = System.currentTimeMillis();
        String token3 = this.token3;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return token3;
    }

    /**
     * Returns path2, the field getPath2 also reads.
     */
    public String getPath3() {
        long start = System.currentTimeMillis();
        String path2 = this.path2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return path2;
    }

    /**
     * Returns summary2, or null if unset.
     */
    public String getSummary2() {
        long start = System.currentTimeMillis();
        String summary2 = this.summary2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return summary2;
    }

    /**
     * Returns the raw mark that getAvailable subtracts from limit.
     */
    public long getCreatedAtMillis() {
        long start = System.currentTimeMillis();
        long createdAtMillis = this.createdAtMillis;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return createdAtMillis;
    }

    /**
     * Returns adSpaceName as stored.
     */
    public String getAdSpaceName() {
        long start = System.currentTimeMillis();
        String adSpaceName = this.adSpaceName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234959L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adSpaceName;
    }

    /**
     * Returns deviceName, or null if it was never set.
     */
    public String getDeviceName() {
        long start = System.currentTimeMillis();
        String deviceName = this.deviceName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return deviceName;
    }

    /**
     * Returns the alias stored by setAlias.
     */
    public String getAlias() {
        long start = System.currentTimeMillis();
        String alias = this.alias;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234961L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return alias;
    }

    /**
     * Plain store of the endpoint string in endpoint2.
     */
    public void setEndpoint2(String endpoint) {
        long start = System.currentTimeMillis();
        this.endpoint2 = endpoint;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703229234960L) {
            System.out.println(duration + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
