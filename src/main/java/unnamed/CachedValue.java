/*
 * Holds a string value and integer code, stamped at creation with an expiry time one day ahead.
 */
package unnamed;

public class CachedValue {
    public String value;
    public int code;
    public long expireTime;

    public CachedValue(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, measured in wall-clock milliseconds.
        this.expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{" + "value='" + value + '\'' + ", code=" + code + ", expired=" + expireTime + '}';
    }
}
