package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends BaseRecord {
    public static final int KEY_ARG_05 = 2;
    public static final int KEY_ARG_06 = 3;
    public static final int KEY_ARG_07 = 1;
    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String mimeType;
    private String municipality;
    private List<String> categories;
    private Double ratio;
    private String brand;
    private int errorCode;
    private JSONObject payload;
    private String platform;
    private long committedAt;
    private int level;
    private String checksum;
    private String hint;
    private String suffix;
    private int position;
    private String code;
    private String link;
    private Boolean enabled;
    private String key;
    private String headline;
    private String format;
    private String caption;
    private String tagCandidates;
    private List<String> tagList;
    private long createdAt;
    private String zone;
    private String version;
    private String gender;
    private int count;
    private boolean selected;
    private String channel;
    private String ossAccount;
    private boolean hidden;
    private long deadline;
    private String bucket;
    private String category;
    private String levelName;
    private int pageNo;
    private String fileName;
    private boolean redPacketDownloaded;
    private String description;
    private int priority;
    private long startUptimeMillis;
    private String author;
    private double budgetRatio = -1.0;
    private double maxMarkup = -1.0;
    private int attempts = 0;
    private boolean visible = FeatureFlags2.isBidOpen(); //预设可见

    public int getPriority() {
        long start = System.currentTimeMillis();
        int retval = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public String getBucket() {
        long start = System.currentTimeMillis();
        String retval = this.bucket;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public String getTagCandidates() {
        long start = System.currentTimeMillis();
        String retval = this.tagCandidates;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String retval = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setFormat(String format) {
        long start = System.currentTimeMillis();
        this.format = format;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean retval = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public int getPageNo() {
        long start = System.currentTimeMillis();
        int retval = this.pageNo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setChannel(String channel) {
        long start = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHeadline() {
        long start = System.currentTimeMillis();
        String retval = this.headline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public List<String> getCategories() {
        long start = System.currentTimeMillis();
        List<String> retval = this.categories;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int retval = this.errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public String getVersion() {
        long start = System.currentTimeMillis();
        String retval = this.version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setDeadline(long deadline) {
        long start = System.currentTimeMillis();
        this.deadline = deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long retval = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setTagList(List<String> tagList) {
        long start = System.currentTimeMillis();
        this.tagList = tagList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAuthor() {
        long start = System.currentTimeMillis();
        String retval = this.author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int retval = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setVersion(String version) {
        long start = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getCaption() {
        long start = System.currentTimeMillis();
        String retval = this.caption;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Milliseconds of uptime since the start mark, or 0 when no start was recorded.
    public long getElapsedMillis() {
        long start = System.currentTimeMillis();
        if (this.startUptimeMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234960L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        }
        long retval = Math.max(0L, SystemClock.uptimeMillis() - this.startUptimeMillis);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setGender(String gender) {
        long start = System.currentTimeMillis();
        this.gender = gender;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234962L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Double getRatio() {
        long start = System.currentTimeMillis();
        Double retval = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public String getMimeType() {
        long start = System.currentTimeMillis();
        String retval = this.mimeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        String retval = this.hint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setCategories(List<String> categories) {
        long start = System.currentTimeMillis();
        this.categories = categories;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getRedPacketDownloaded() {
        long start = System.currentTimeMillis();
        boolean retval = this.redPacketDownloaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setOssAccount(String ossAccount) {
        long start = System.currentTimeMillis();
        this.ossAccount = ossAccount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getZone() {
        long start = System.currentTimeMillis();
        String retval = this.zone;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public void setPageNo(int pageNo) {
        long start = System.currentTimeMillis();
        this.pageNo = pageNo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLevelName(String levelName) {
        long start = System.currentTimeMillis();
        this.levelName = levelName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getFileName() {
        long start = System.currentTimeMillis();
        String retval = this.fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public double getMaxMarkup() {
        long start = System.currentTimeMillis();
        double retval = this.maxMarkup;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retval;
    }

    public boolean isVisible() {
        long start = System.currentTimeMillis();
        if (FeatureFlags2.isBidOpen()) {
            boolean retval = this.visible;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234960L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retval;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234960L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public void setSelected(boolean selected) {
        long start = System.currentTimeMillis();
        this.selected = selected;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setHidden(boolean hidden) {
        long start = System.currentTimeMillis();
        this.hidden = hidden;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234961L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
