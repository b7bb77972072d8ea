/*
 * Mutable record of a URL, an expiry time in epoch milliseconds, a status and a key; isValid
 * reports it live only while expireAt is in the future.
 */
package unnamed;

public class CacheRecord {
    public String url;
    public long expireAt;
    public int status;
    public String key;

    public CacheRecord(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void clearExpiry() {
        // Zero makes isValid return false from then on.
        this.expireAt = 0;
    }

    public boolean isValid() {
        return this.expireAt > System.currentTimeMillis();
    }
}
