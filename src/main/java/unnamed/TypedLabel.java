/*
 * Holds a mutable pair of an int type and a String label, with getters, setters and a toString
 * that joins both. Each accessor also measures its own run time and prints only when that time
 * passes a fixed threshold.
 */
package unnamed;

public class TypedLabel {
    private int type;
    private String label;

    public void setType(int type) {
        long start = System.currentTimeMillis();
        this.type = type;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getType() {
        long start = System.currentTimeMillis();
        int value = this.type;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // The label sits just before the closing quote and brace, so a null label prints as the
        // text null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + "'}";
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229234986L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets both fields directly, without the timing wrapper used by the setters. There is no
     * validation, so a null label is kept as null.
     */
    public TypedLabel(int type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * Leaves type at 0 and label null until the setters are called.
     */
    public TypedLabel() {
    }
}
