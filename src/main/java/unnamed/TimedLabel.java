/*
 * Holds a label together with a long timestamp. Both values are set only by the constructor and
 * read through the getters, and this class never changes them afterwards.
 */
package unnamed;

public class TimedLabel {
    private String label;
    /**
     * Stored exactly as given; nothing in this class reads its unit or checks its range.
     */
    private long timestamp;

    public TimedLabel(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234964L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }
}
