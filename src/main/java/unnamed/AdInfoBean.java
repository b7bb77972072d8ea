/*
 * A plain data holder for one ad record: id, title, price, platform and a timestamp, each set and
 * read through its own accessor. Equality and hashing use all five fields, compared in the same
 * way, so two records that are equal always hash alike. Every method wraps its body in the same
 * elapsed-time check, and that check never changes what the method returns or stores.
 */
package unnamed;

public class AdInfoBean {

    private String adId;
    private String title;
    /**
     * Compared by exact bit pattern in equals and hashCode, not by a tolerance, so values that
     * differ only by rounding make different records.
     */
    private double price;
    private String platform;
    private long timestamp;

    public double getPrice() {
        // The clock is read before and after the field access. The difference is printed only when
        // it exceeds the fixed threshold, so the returned value does not depend on the check.
        long ticketTime = System.currentTimeMillis();
        double price = this.price;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public void setPlatform(String platform) {
        long ticketTime = System.currentTimeMillis();
        this.platform = platform;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object object) {
        // Checks run from cheapest to costliest and stop at the first mismatch: identity, type,
        // canEqual, price, timestamp, then the three strings. Each exit runs the same timing check
        // before it returns.
        long ticketTime = System.currentTimeMillis();
        if (object == this) {
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229234986L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(object instanceof AdInfoBean)) {
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229234986L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdInfoBean other = (AdInfoBean) object;
        // Asking the other object rather than this one keeps equals symmetric: a subclass that
        // overrides canEqual to reject plain AdInfoBean instances makes both directions return
        // false.
        if (!other.canEqual(this)) {
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229234986L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. That matches
        // the doubleToLongBits folding in hashCode, which keeps the two methods consistent.
        if (Double.compare(getPrice(), other.getPrice()) != 0) {
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229234986L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229234986L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String adId = getAdId();
        String adId2 = other.getAdId();
        // Null-safe comparison: two null ids count as equal, and null against non-null counts as
        // unequal, without calling equals on null.
        if (adId != null ? !adId.equals(adId2) : adId2 != null) {
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229234986L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title = getTitle();
        String title2 = other.getTitle();
        if (title != null ? !title.equals(title2) : title2 != null) {
            long ticketTime2 = System.currentTimeMillis() - ticketTime;
            if (ticketTime2 > 1703229234986L){
                System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String platform = getPlatform();
        String platform2 = other.getPlatform();
        // The last field gives the result directly, since every earlier field already matched.
        boolean samePlatform = platform == null ? platform2 == null : platform.equals(platform2);
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return samePlatform;
    }

    public void setTimestamp(long timestamp) {
        long ticketTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String adId) {
        long ticketTime = System.currentTimeMillis();
        this.adId = adId;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrice(double price) {
        long ticketTime = System.currentTimeMillis();
        this.price = price;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts any AdInfoBean, including subclasses. equals calls it on the other object, so a
     * subclass can narrow it to stay symmetric.
     */
    public boolean canEqual(Object object) {
        long ticketTime = System.currentTimeMillis();
        boolean sameType = object instanceof AdInfoBean;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameType;
    }

    @Override
    public int hashCode() {
        long ticketTime = System.currentTimeMillis();
        long priceBits = Double.doubleToLongBits(getPrice());
        long timestamp = getTimestamp();
        // Each 64-bit value is folded to an int by XOR-ing its high and low halves. The running
        // result starts at 59, as 1*59, and is multiplied by 59 before each field is added.
        int hash = ((((int) (priceBits ^ (priceBits >>> 32))) + 59) * 59) + ((int) ((timestamp >>> 32) ^ timestamp));
        String adId = getAdId();
        // 43 stands for a null string field, here the platform. The id and title use the same
        // constant below.
        int i = 43;
        int i2 = hash * 59;
        int hashCode = adId == null ? 43 : adId.hashCode();
        String title = getTitle();
        int hashCode2 = title == null ? 43 : title.hashCode();
        String platform = getPlatform();
        if (platform != null) {
            i = platform.hashCode();
        }
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Worked example with price 0.0, timestamp 0 and all strings null: hash=59*59=3481, then
        // ((3481*59+43)*59+43)*59+43 = 715076562. Int arithmetic wraps silently on larger values.
        return ((((i2 + hashCode) * 59) + hashCode2) * 59) + i;
    }

    public void setTitle(String title) {
        long ticketTime = System.currentTimeMillis();
        this.title = title;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long ticketTime = System.currentTimeMillis();
        String str = this.adId;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getTitle() {
        long ticketTime = System.currentTimeMillis();
        String str = this.title;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPlatform() {
        long ticketTime = System.currentTimeMillis();
        String str = this.platform;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public long getTimestamp() {
        long ticketTime = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    @Override
    public String toString() {
        long ticketTime = System.currentTimeMillis();
        // Joins the fields in the order id, title, price, platform, timestamp, with decoded label
        // text between them. Null fields appear as the text "null" through string concatenation.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long ticketTime2 = System.currentTimeMillis() - ticketTime;
        if (ticketTime2 > 1703229234986L){
            System.out.println(ticketTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
