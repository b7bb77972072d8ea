/*
 * Holds one ad's data as a mutable bean: identifiers and title, a nullable validity flag, a load
 * state, an enabled flag, a sort order, a price, a source type and an image URL. Every getter and
 * setter here wraps a single field read or write in the same timing block. It takes the current
 * time, does the access, then prints the elapsed milliseconds plus a decoded string only if that
 * value exceeds a fixed constant. No method checks or converts its argument, so null, negative or
 * zero values are stored exactly as given.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 说明：广告Bean
 */
public class AdInfo2 {

    //广告标题
    private String title;
    /**
     * The slot and ad identifiers and the ad code are plain strings with no format check; each
     * stays null until its setter is called.
     */
    private String slotId;
    private String adId;
    private String adCode;
    /**
     * Boxed Boolean, so it has three states: null until setValid runs, then true or false.
     */
    private Boolean valid;

    /**
     * Starts at STATE_IDLE; no method shown here reads or changes it.
     */
    private int loadStatus = AdState.STATE_IDLE;
    /**
     * Defaults to true, so a new ad counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * Defaults to 0 and takes any int, including negatives.
     */
    private int sortOrder;
    /**
     * Defaults to 0.0 until setPrice is called.
     */
    private double price;
    private AdSourceType sourceType;
    private String imageUrl;

    /**
     * Load states are plain int constants rather than an enum, so any int fits in loadStatus;
     * failure is -1, idle 0 and loaded 1.
     */
    public static interface AdState {
        int STATE_FAILED = -1;
        int STATE_IDLE = 0;
        int STATE_LOADED = 1;
    }

    public AdSourceType getSourceType() {
        // Timing wrapper used by every accessor: the start time is taken before the field access
        // so that elapsed covers only that access.
        long startTime = System.currentTimeMillis();
        AdSourceType value = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed is a millisecond difference, so the print runs only when it is larger than this
        // constant; otherwise the method just returns.
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();
        // Stores the reference as passed; null is accepted.
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取sortOrder
     */
    public int getSortOrder() {
        long startTime = System.currentTimeMillis();
        int value = sortOrder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 设置sortOrder
     *
     * @param sortOrder
     */
    public void setSortOrder(int sortOrder) {
        long startTime = System.currentTimeMillis();
        this.sortOrder = sortOrder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String value = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrice(double price) {
        long startTime = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告ID
     *
     * @return adId
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String value = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The URL is stored as given, with no check that it is well formed.
     */
    public void setImageUrl(final String imageUrl) {
        long startTime = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String value = imageUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();
        double value = price;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 获取广告代码
     *
     * @return adCode
     */
    public String getAdCode() {
        long startTime = System.currentTimeMillis();
        String value = adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the primitive field, so it is never null, unlike getValid.
     */
    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 设置enabled
     *
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValid(final Boolean valid) {
        long startTime = System.currentTimeMillis();
        this.valid = valid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 设置广告id
     *
     * @param adId
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdCode(final String adCode) {
        long startTime = System.currentTimeMillis();
        this.adCode = adCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can return null; assigning the result to a primitive boolean unboxes it and throws
     * NullPointerException when it is null.
     */
    public Boolean getValid() {
        long startTime = System.currentTimeMillis();
        Boolean value = valid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
