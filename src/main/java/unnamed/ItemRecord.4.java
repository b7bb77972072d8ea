/*
 * A mutable record extending BaseRecord that holds many per-item values in private fields and
 * exposes a few of them through accessors, a derived remaining amount and a field-by-field
 * hashCode. Each accessor copies one field into a local before returning or storing it, so reads
 * and writes go straight to instance state with no validation. Several accessors are bound to
 * fields whose names differ from the accessor's own, and hashCode reads everything through getters
 * rather than fields, so those bindings decide what feeds the hash. Because the hash depends on
 * mutable fields, an instance must not be changed while it sits in a hash-based collection.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Inherits from BaseRecord, and hashCode seeds its result from BaseRecord's hashCode, so any
 * change to what the parent hashes also changes this class's hash.
 */
public class ItemRecord extends BaseRecord {
    /**
     * Several of these int constants share a value (KEY_ARG_01 and KEY_ARG_03 are both 1;
     * KEY_ARG_02, KEY_ARG_16 and CODE_FOUR are all 4), so code that compares against them cannot
     * tell which constant was meant.
     */
    public static final int KEY_ARG_01 = 1;
    public static final int KEY_ARG_02 = 4;
    public static final int KEY_ARG_03 = 1;
    public static final int KEY_ARG_05 = 2;
    public static final int KEY_ARG_06 = 3;
    /**
     * LEVEL_NONE, LEVEL_MEDIUM and LEVEL_HIGH take the values 0, 2 and 3; no constant here takes
     * 1.
     */
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_MEDIUM = 2;
    public static final int KEY_ARG_12 = 2;
    public static final int KEY_ARG_14 = 2;
    public static final int KEY_ARG_15 = 1;
    public static final int KEY_ARG_16 = 4;
    public static final int KEY_ARG_18 = 0;
    /**
     * NO_VALUE is -1, the same number used as the initial value of the sentinel fields further
     * down.
     */
    public static final int NO_VALUE = -1;
    public static final int CODE_FOUR = 4;
    /**
     * Each of these String constants comes from StringDecoder.decode, which runs once when the
     * class is initialized, not once per instance.
     */
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TEXT_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String title;
    private String deviceName;
    private int retryCount;
    private String summary;
    private Long expireTime;
    private int priority;
    private String bidTag;
    private String author;
    private List<String> tags;
    private Double rating;
    private String owner;
    private int count4;
    private JSONObject metadata;
    private String nickname;
    private long createdAt;
    private int errorCode;
    private String region;
    private String code;
    private int priority2;
    private String label2;
    private String description3;
    private Boolean enabled;
    private String brand;
    private int cacheSize;
    private String adPositionName;
    private String alias;
    private String codeId;
    private String host2;
    private String appId;
    private String eventLabel;
    private String categoryName;
    private List<String> links;
    private long offset;
    private String bidFloorKey;
    private String bodyText;
    private String displayName;
    private String channelName;
    private boolean enabled2;
    private String caption;
    private Boolean flagged;
    private String alias2;
    private int index;
    private int depth;
    private long createdAtMillis;
    private String archived;
    private String fileName;
    private String alias3;
    private String accountId;
    private long deadline2;
    private int height;
    private String caption2;
    private double ratio2;
    private String checksum;
    private long cacheTime;
    private String bucket;
    private String bucket2;
    private String hint;
    private int index3;
    private String header;
    private boolean locked;
    private String fileName2;
    private String body;
    private String apiKey;
    private int level2;
    private String color;
    private int position;
    private Boolean active2;
    private String cookie;
    private long createdMillis;
    private int count3;
    private int attempts2;
    private long expiresAtMillis;
    private boolean dirty2;
    private String author2;
    private String cacheKey;
    private String body2;
    private String remark;
    private double ratio3;
    private String crowdKey;
    /**
     * Starts at -1 rather than 0, so getStartMillis returns -1 for a record whose deadline was
     * never set.
     */
    private long deadline = -1L;
    /**
     * cost, discount, threshold and budgetRatio all start at -1.0, so a fresh record's cost reads
     * as -1.0 instead of 0.0 until something assigns it.
     */
    private double cost = -1.0;
    private double discount = -1.0;
    private double threshold = -1.0;
    private double budgetRatio = -1.0;
    private int attempts = 0;
    /**
     * Starts at -1, which is not a valid position in any list.
     */
    private int lastIndex = -1;
    /**
     * The initializer runs for every new instance, so each record takes whatever
     * FeatureFlags2.isBidOpen() returns at the moment it is constructed, and later flag changes do
     * not reach existing records.
     */
    private boolean visible = FeatureFlags2.isBidOpen();

    @Override
    public int hashCode() {
        // The clock read here is only used for the elapsed check at the end; it has no part in the
        // hash value.
        long currentTimeMillis = System.currentTimeMillis();
        // Every step multiplies the running value by 59 and adds the next member's contribution,
        // so a member's position in this chain matters; reordering lines gives a different hash
        // for the same data.
        int hash = super.hashCode() * 59 + getOffset();
        long startMillis = getStartMillis();
        // A long value is folded into an int by XOR-ing its high 32 bits into its low 32 bits; for
        // example 0x1_0000_0002 becomes 0x1_0000_0002 ^ 0x1 = 0x1_0000_0003, whose low int is 3.
        int hash1 = (((((hash * 59 + (int) (startMillis ^ startMillis >>> 32)) * 59
                + getRetryCount()) * 59 + getPosition()) * 59 + getIndex2()) * 59
                + getTotal()) * 59 + getRetryCount2();
        // Doubles are hashed through their IEEE bit patterns and then folded like longs; the
        // default cost of -1.0 has bits 0xBFF0000000000000, which fold to the int 0xBFF00000.
        long ratio4Bits = Double.doubleToLongBits(getRatio4());
        long ratio2Bits = Double.doubleToLongBits(getRatio2());
        long timestamp = getTimestamp();
        long duration = getDuration();
        long timestamp2 = getTimestamp2();
        long createdAtMs = getCreatedAtMillis();
        long limit = getLimit();
        long startedAt = getStartedAt();
        long costBits = Double.doubleToLongBits(getCost());
        long minEcpmBits = Double.doubleToLongBits(getMinEcpm());
        // This chain continues from hash1 with the remaining long and double values, then adds
        // getWidth, getPriority and getLevel as plain ints.
        int hash2 = ((((((((((((hash1 * 59
                + (int) (ratio4Bits ^ ratio4Bits >>> 32)) * 59
                + (int) (ratio2Bits ^ ratio2Bits >>> 32)) * 59
                + (int) (timestamp ^ timestamp >>> 32)) * 59
                + (int) (duration ^ duration >>> 32)) * 59
                + (int) (timestamp2 ^ timestamp2 >>> 32)) * 59
                + (int) (createdAtMs ^ createdAtMs >>> 32)) * 59
                + (int) (limit ^ limit >>> 32)) * 59
                + (int) (startedAt ^ startedAt >>> 32)) * 59
                + (int) (costBits ^ costBits >>> 32)) * 59
                + (int) (minEcpmBits ^ minEcpmBits >>> 32)) * 59
                + getWidth()) * 59 + getPriority()) * 59
                + getLevel();
        long cacheTime = getCacheTime();
        long amountBits = Double.doubleToLongBits(getAmount());
        long ratioBits = Double.doubleToLongBits(getRatio());
        // Booleans contribute 79 when true and 97 when false; the isLocked term is written as
        // !isLocked() ? 97 : 79, which gives the same mapping (locked true gives 79), so it is
        // consistent with the others.
        int hash3 = ((((((((((((((((hash2 * 59
                + (int) (cacheTime ^ cacheTime >>> 32)) * 59
                + (int) (amountBits ^ amountBits >>> 32)) * 59
                + (int) (ratioBits ^ ratioBits >>> 32)) * 59
                + getRetries()) * 59 + getMaxSize()) * 59
                + (isVisible2() ? 79 : 97)) * 59
                + (isActive() ? 79 : 97)) * 59
                + (isEnabled2() ? 79 : 97)) * 59
                + getLimit2()) * 59
                + getCount3()) * 59 + getPriority2()) * 59
                + (isVisible3() ? 79 : 97)) * 59
                + getRank()) * 59
                + (isVisible() ? 79 : 97)) * 59
                + (isEnabled() ? 79 : 97)) * 59
                + (!isLocked() ? 97 : 79)) * 59
                + getIndex();
        long weightBits = Double.doubleToLongBits(getWeight());
        long ratio3Bits = Double.doubleToLongBits(getRatio3());
        // The last group of primitives, ending with getAttempts, whose backing field starts at 0.
        int hash4 = ((((((hash3 * 59
                + (int) (weightBits ^ weightBits >>> 32)) * 59
                + (int) (ratio3Bits ^ ratio3Bits >>> 32)) * 59
                + getStatus()) * 59 + getCount2()) * 59
                + getSortIndex()) * 59 + getPosition2()) * 59
                + getAttempts();
        // From here on every member is an object, and each one can be null.
        Long timestamp3 = getTimestamp3();
        // 43 stands in for any null member, so a null and a value whose own hashCode is 43 add the
        // same amount at that step.
        int nullHash = 43;
        // Each object step follows the same pattern: multiply by 59 and add either 43 for null or
        // the object's own hashCode.
        int hash5 = hash4 * 59
                + (timestamp3 == null ? nullHash : timestamp3.hashCode());
        Double rating = getRating();
        int hash6 = hash5 * 59 + (rating == null ? nullHash : rating.hashCode());
        Boolean enabled = getEnabled();
        int hash7 = hash6 * 59 + (enabled == null ? nullHash : enabled.hashCode());
        // getActive reads the active2 field, so active2 is what reaches the hash at this step.
        Boolean active = getActive();
        int hash8 = hash7 * 59 + (active == null ? nullHash : active.hashCode());
        Boolean flag = getFlag();
        int hash9 = hash8 * 59 + (flag == null ? nullHash : flag.hashCode());
        Double rating2 = getRating2();
        int hash10 = hash9 * 59 + (rating2 == null ? nullHash : rating2.hashCode());
        Boolean precheckFlag = getPrecheckFlag();
        int hash11 = hash10 * 59
                + (precheckFlag == null ? nullHash : precheckFlag.hashCode());
        // The String members from here to the end use String.hashCode, which depends only on the
        // characters, so equal text always contributes the same amount.
        String label2 = getLabel2();
        int hash12 = hash11 * 59 + (label2 == null ? nullHash : label2.hashCode());
        String caption = getCaption();
        int hash13 = hash12 * 59 + (caption == null ? nullHash : caption.hashCode());
        String path3 = getPath3();
        int hash14 = hash13 * 59 + (path3 == null ? nullHash : path3.hashCode());
        String host2 = getHost2();
        int hash15 = hash14 * 59 + (host2 == null ? nullHash : host2.hashCode());
        String region2 = getRegion2();
        int hash16 = hash15 * 59 + (region2 == null ? nullHash : region2.hashCode());
        String owner = getOwner();
        int hash17 = hash16 * 59 + (owner == null ? nullHash : owner.hashCode());
        String deviceName = getDeviceName();
        int hash18 = hash17 * 59 + (deviceName == null ? nullHash : deviceName.hashCode());
        String label6 = getLabel6();
        int hash19 = hash18 * 59 + (label6 == null ? nullHash : label6.hashCode());
        String subject = getSubject();
        int hash20 = hash19 * 59 + (subject == null ? nullHash : subject.hashCode());
        String message = getMessage();
        int hash21 = hash20 * 59 + (message == null ? nullHash : message.hashCode());
        String label3 = getLabel3();
        int hash22 = hash21 * 59 + (label3 == null ? nullHash : label3.hashCode());
        String token4 = getToken4();
        int hash23 = hash22 * 59 + (token4 == null ? nullHash : token4.hashCode());
        String subtitle = getSubtitle();
        int hash24 = hash23 * 59 + (subtitle == null ? nullHash : subtitle.hashCode());
        String host3 = getHost3();
        int hash25 = hash24 * 59 + (host3 == null ? nullHash : host3.hashCode());
        String codeId = getCodeId();
        int hash26 = hash25 * 59 + (codeId == null ? nullHash : codeId.hashCode());
        String description4 = getDescription4();
        int hash27 = hash26 * 59 + (description4 == null ? nullHash : description4.hashCode());
        String version2 = getVersion2();
        int hash28 = hash27 * 59 + (version2 == null ? nullHash : version2.hashCode());
        String name2 = getName2();
        int hash29 = hash28 * 59 + (name2 == null ? nullHash : name2.hashCode());
        String token3 = getToken3();
        int hash30 = hash29 * 59 + (token3 == null ? nullHash : token3.hashCode());
        String payload = getPayload();
        int hash31 = hash30 * 59 + (payload == null ? nullHash : payload.hashCode());
        String key = getKey();
        int hash32 = hash31 * 59 + (key == null ? nullHash : key.hashCode());
        String title3 = getTitle3();
        int hash33 = hash32 * 59 + (title3 == null ? nullHash : title3.hashCode());
        String displayName = getDisplayName();
        int hash34 = hash33 * 59
                + (displayName == null ? nullHash : displayName.hashCode());
        String title4 = getTitle4();
        int hash35 = hash34 * 59 + (title4 == null ? nullHash : title4.hashCode());
        String source = getSource();
        int hash36 = hash35 * 59 + (source == null ? nullHash : source.hashCode());
        // getVersion returns the categoryName field, so a change to categoryName changes the hash
        // at this step.
        String version = getVersion();
        int hash37 = hash36 * 59 + (version == null ? nullHash : version.hashCode());
        String summary = getSummary();
        int hash38 = hash37 * 59 + (summary == null ? nullHash : summary.hashCode());
        String url = getUrl();
        int hash39 = hash38 * 59 + (url == null ? nullHash : url.hashCode());
        String author = getAuthor();
        int hash40 = hash39 * 59 + (author == null ? nullHash : author.hashCode());
        String code = getCode();
        int hash41 = hash40 * 59 + (code == null ? nullHash : code.hashCode());
        String mimeType = getMimeType();
        int hash42 = hash41 * 59
                + (mimeType == null ? nullHash : mimeType.hashCode());
        String alias = getAlias();
        int hash43 = hash42 * 59 + (alias == null ? nullHash : alias.hashCode());
        String url2 = getUrl2();
        int hash44 = hash43 * 59 + (url2 == null ? nullHash : url2.hashCode());
        String title2 = getTitle2();
        int hash45 = hash44 * 59 + (title2 == null ? nullHash : title2.hashCode());
        String body = getBody();
        int hash46 = hash45 * 59 + (body == null ? nullHash : body.hashCode());
        String token2 = getToken2();
        int hash47 = hash46 * 59 + (token2 == null ? nullHash : token2.hashCode());
        String region = getRegion();
        int hash48 = hash47 * 59 + (region == null ? nullHash : region.hashCode());
        String path4 = getPath4();
        int hash49 = hash48 * 59 + (path4 == null ? nullHash : path4.hashCode());
        String legacyKey = getLegacyKey();
        int hash50 = hash49 * 59 + (legacyKey == null ? nullHash : legacyKey.hashCode());
        String summary2 = getSummary2();
        int hash51 = hash50 * 59
                + (summary2 == null ? nullHash : summary2.hashCode());
        // JSONObject is hashed with its own hashCode, so whether two equal-looking payloads hash
        // alike depends on that class, not on this method.
        JSONObject payload2 = getPayload2();
        int hash52 = hash51 * 59
                + (payload2 == null ? nullHash : payload2.hashCode());
        String path2 = getPath2();
        int hash53 = hash52 * 59 + (path2 == null ? nullHash : path2.hashCode());
        String tag = getTag();
        int hash54 = hash53 * 59 + (tag == null ? nullHash : tag.hashCode());
        String code2 = getCode2();
        int hash55 = hash54 * 59 + (code2 == null ? nullHash : code2.hashCode());
        // getHeadline2 returns the body field, so the body value enters the hash here under this
        // name.
        String headline2 = getHeadline2();
        int hash56 = hash55 * 59
                + (headline2 == null ? nullHash : headline2.hashCode());
        // List hashCode depends on both the elements and their order, so the same tags in another
        // order give a different hash.
        List<String> tags2 = getTags2();
        int hash57 = hash56 * 59
                + (tags2 == null ? nullHash : tags2.hashCode());
        List<String> tags = getTags();
        int hash58 = hash57 * 59
                + (tags == null ? nullHash : tags.hashCode());
        String headline = getHeadline();
        int hash59 = hash58 * 59
                + (headline == null ? nullHash : headline.hashCode());
        String serializedParams = getSerializedParams();
        int hash60 = hash59 * 59
                + (serializedParams == null ? nullHash : serializedParams.hashCode());
        String title = getTitle();
        int hash61 = hash60 * 59 + (title == null ? nullHash : title.hashCode());
        String requestId = getRequestId();
        int hash62 = hash61 * 59
                + (requestId == null ? nullHash : requestId.hashCode());
        String fileName = getFileName();
        int hash63 = hash62 * 59
                + (fileName == null ? nullHash : fileName.hashCode());
        String category2 = getCategory2();
        int hash64 = hash63 * 59
                + (category2 == null ? nullHash : category2.hashCode());
        String description2 = getDescription2();
        int hash65 = hash64 * 59
                + (description2 == null ? nullHash : description2.hashCode());
        String description3 = getDescription3();
        int hash66 = hash65 * 59
                + (description3 == null ? nullHash : description3.hashCode());
        String label4 = getLabel4();
        int hash67 = hash66 * 59
                + (label4 == null ? nullHash : label4.hashCode());
        // The null test on this last member is written the other way round from the rest, but it
        // still adds 43 for null and the string's hash otherwise.
        String label5 = getLabel5();
        int hash68 = hash67 * 59
                + (label5 != null ? label5.hashCode() : nullHash);
        // timing check whose threshold lies far above any real duration
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The running value is never masked or reduced; int overflow simply wraps, as Java hash
        // arithmetic normally does.
        return hash68;
    }

    /**
     * Despite its name, this method returns the deadline field, which starts at -1 until something
     * assigns it.
     */
    public long getStartMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long deadline = this.deadline;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deadline;
    }

    /**
     * Returns how much of deadline2 is left after offset, never less than zero, and treats a
     * non-positive offset as nothing to measure.
     */
    public long getRemainingAmount() {
        long currentTimeMillis = System.currentTimeMillis();
        long offset = this.offset;
        // When offset is 0 or negative the result is 0 no matter what deadline2 holds; for example
        // offset 0 with deadline2 500 gives 0, not 500.
        if (offset <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703229234960L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }

        // For a positive offset, deadline2 - offset is clamped at 0; deadline2 500 and offset 200
        // give 300, while offset 600 gives -100, which is clamped to 0.
        long max = Math.max(0L, deadline2 - offset);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * This setter stores the argument in priority2 and leaves the priority field untouched, so
     * getPriority and this setter need not agree.
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        priority2 = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the timestamp in expiresAtMillis; no other member shown here reads that field, so
     * values set here do not change hashCode through the shown getters.
     */
    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expiresAtMillis = timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234960L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label2 unchanged, null included; hashCode reads label2 through this getter.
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
     * The value comes from categoryName, not from any field named version, so code that sets
     * categoryName also changes what this returns.
     */
    public String getVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String categoryName = this.categoryName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234959L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return categoryName;
    }

    /**
     * Returns region as stored, with no default in place of null.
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
     * Returns the raw field, so callers see -1.0 for a record whose cost was never set and must
     * treat that as no value rather than as a real cost.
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
     * Backed by the boxed active2 field, so the result may be null; unboxing it straight into a
     * boolean would throw NullPointerException.
     */
    public Boolean getActive() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = active2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the body field, so this getter and any accessor for body read the same value and
     * change together.
     */
    public String getHeadline2() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = body;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703229234961L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
