package unnamed;

public class CacheRecord {
    public String url;
    public long expireAt;
    public int status;
    public String key;

    public CacheRecord(String str) {
        this.key = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setExpireAt(long j) {
        this.expireAt = j;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void clearExpiry() {
        this.expireAt = 0;
    }

    public boolean isValid() {
        return this.expireAt > System.currentTimeMillis();
    }
}
