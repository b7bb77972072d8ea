/*
 * Holds one record's many fields on top of ConnectionInfo, along with integer constants for
 * levels, modes, sources and a kind, and three string constants built through StringDecoder when
 * the class loads. The only behavior shown is toString. It reads every value through its accessor
 * method, joins the values with separator text from StringDecoder, and then times how long that
 * took. Several numeric fields start at -1 rather than Java's zero default, so an unset value can
 * be told apart from a real zero. runtimeEnabled copies RuntimeState's answer once for each
 * instance, when that instance is constructed.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 数据实体类，存储一条记录的各类字段
 */
public class ItemRecord extends ConnectionInfo {

    /**
     * Levels form a scale from LEVEL_NONE (0) up to LEVEL_MAX (4), with LOW 1, MEDIUM 2 and HIGH
     * 3. They are declared out of numeric order, so compare levels by their values, not by where
     * they appear here.
     */
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MAX = 4;
    /**
     * The two source codes are 1 and 2. They are plain ints like the other groups, so the compiler
     * will not stop a source code from being passed where a level or mode is expected.
     */
    public static final int SOURCE_PRIMARY = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    /**
     * Modes run from MODE_NONE (0) through AUTO 1, MANUAL 2 and MIXED 3 to CUSTOM 4, so each value
     * from 0 to 4 has exactly one mode name.
     */
    public static final int MODE_MIXED = 3;
    public static final int LEVEL_NONE = 0;
    public static final int SOURCE_SECONDARY = 2;
    /**
     * KIND_SECONDARY is 2, the same value as SOURCE_SECONDARY, MODE_MANUAL and LEVEL_MEDIUM. A
     * bare 2 read from storage cannot say which group it belongs to without context.
     */
    public static final int KIND_SECONDARY = 2;
    public static final int MODE_MANUAL = 2;
    public static final int MODE_AUTO = 1;
    public static final int MODE_CUSTOM = 4;
    public static final int MODE_NONE = 0;
    /**
     * NO_VALUE is -1, the same number that timestamp and codeIndex start with, so comparing those
     * fields against it tells whether they were ever set.
     */
    public static final int NO_VALUE = -1;
    /**
     * CODE_FOUR is 4, numerically equal to LEVEL_MAX and MODE_CUSTOM.
     */
    public static final int CODE_FOUR = 4;
    /**
     * These three static final strings are computed by StringDecoder.decode during class
     * initialization. If that call throws, the class fails to initialize and the error surfaces as
     * ExceptionInInitializerError on first use of ItemRecord.
     */
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String minEcpm;
    private String sortIndex;
    private int percent;
    private String requestId;
    /**
     * retryCount, rating, oversized, hasMessage and retried use boxed types, so they can be null.
     * String concatenation prints them as "null", but auto-unboxing them into primitives would
     * throw NullPointerException.
     */
    private Long retryCount;
    private int status;
    private String position;
    private String fileName;
    /**
     * links and tags go into toString through List's own toString, producing bracketed
     * comma-separated elements, or "null" when the field is unset.
     */
    private List<String> links;
    private Double rating;
    private String countText;
    private int captionIndex;
    /**
     * When concatenated, metadata contributes JSONObject's toString, which is compact JSON text
     * for the object.
     */
    private JSONObject metadata;
    private String indexKey;
    private long updatedAt;
    private int headlineIndex;
    private String title;
    private String displayName;
    private String codeId;
    private String subject;
    private Boolean oversized;
    private String visibleText;
    private int startIndex;
    private String label;
    private String version;
    private String costText;
    private String activeText;
    private String subheadline;
    private String indexLabel;
    private List<String> tags;
    private long authorId;
    private String path;
    private String code;
    private String summary;
    private String token;
    private boolean labelShown;
    private String payload;
    private Boolean hasMessage;
    private String duration;
    private String backupHost;
    private int visibleCount;
    private boolean hasTimestamp;
    private String startedAtText;
    private int descriptionIndex;
    private long payloadSize;
    private String enabledText;
    private String altPosition;
    private String host;
    private String tagText;
    private boolean limited;
    private long maxSize;
    private int priority;
    private String ratioText;
    private double offset;
    private String legacyKey;
    private long rank;
    private String ratingText;
    private String totalText;
    private String remark;
    private int subtitleIndex;
    private String extraLabel;
    private boolean enabled;
    private String visibility;
    private String limitText;
    private String category;
    private int count;
    private String lockKey;
    private int weightLevel;
    private Boolean retried;
    private String serializedParams;
    private long labeledAt;
    private int titleIndex;
    private int attempts;
    private long taggedAt;
    private boolean active;
    private String extraToken;
    private String rootPath;
    private String shortSummary;
    /**
     * Although marked deprecated, legacyCode is still read through legacyCode() inside toString,
     * so removing it means changing that concatenation too.
     */
    @Deprecated
    private String legacyCode;
    private String location;
    private double scale;
    private String alias;
    /**
     * timestamp and the four doubles below start at -1 as an unset marker. Code that sums or
     * averages them must skip -1 first; otherwise two unset scores would add up to -2.0.
     */
    private long timestamp = -1L;
    private double precheckFlag = -1.0;
    private double weight = -1.0;
    private double score = -1.0;
    private double progress = -1.0;
    /**
     * The explicit 0 matches Java's default for int, so ratingCount begins at a real zero count
     * rather than an unset marker.
     */
    private int ratingCount = 0;
    /**
     * codeIndex starts at -1, unlike titleIndex, captionIndex and the other index ints, which
     * default to 0. A fresh record's codeIndex therefore reads as "no position" rather than
     * position 0.
     */
    private int codeIndex = -1;
    /**
     * RuntimeState.isEnabled() runs once per constructed instance. Later changes in RuntimeState
     * do not reach records that already exist, so two records built at different times can hold
     * different values.
     */
    private boolean runtimeEnabled = RuntimeState.isEnabled();

    /**
     * 返回当前记录各字段值拼接后的文本
     *
     * @return 拼接结果文本
     */
    @Override
    public String toString() {
        // The start time comes from currentTimeMillis, which is wall-clock time. The measured span
        // can be distorted if the system clock is adjusted during the call.
        long totalStart = System.currentTimeMillis();
        // The text is built by alternating a StringDecoder separator with one accessor value, 111
        // values in this fixed order, ending with one more separator. Every separator is decoded
        // again on every call. Primitives are appended via String.valueOf, and null references
        // appear as "null". The final shape of the text depends entirely on what the decoded
        // separators contain, so reordering accessors changes the output format that any reader of
        // this text relies on.
        String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + label()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + captionIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + host()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeNone()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeAuto()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + offset()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scale()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelLow()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + subject()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + position()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasMessage()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + indexLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + labelShown()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + token()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + subtitleIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupHost()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelMax()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeFour()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + score()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + retried()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + noValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelNone()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelMedium()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeCustom()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourcePrimary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + metadata()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasTimestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + limited()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startedAtText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + titleIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + location()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + costText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + version()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + summary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratingCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + levelHigh()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + kindSecondary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tags()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + links()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + alias()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSecondary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeMixed()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + percent()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + modeManual()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + oversized()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + remark()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + active()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shortSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + payloadSize()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + path()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + countText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + taggedAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + subheadline()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rating()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibility()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + headlineIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabledText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializedParams()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + title()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lockKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + indexKey()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + category()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + weightLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratioText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + status()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptionIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + runtimeEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + altPosition()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratingText()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + attempts()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + precheckFlag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + labeledAt()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Elapsed milliseconds for building the string. This can be negative if the wall clock
        // moves backwards between the two readings.
        long totalCost = System.currentTimeMillis() - totalStart;
        // 拼接耗时超过阈值时输出耗时
        if (totalCost > 1703229234962L) {
            // Printing happens only when the elapsed milliseconds exceed the constant in the
            // condition. The line goes to standard output as the elapsed number followed by a
            // decoded suffix. If the condition is false, the method returns without any output.
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Nothing is cached. Each toString call rebuilds the whole text from the current field
        // values, so the result reflects any setter calls made since the previous call.
        return json;
    }
}
