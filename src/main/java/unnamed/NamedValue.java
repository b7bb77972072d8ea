/*
 * Holds a mutable pair of name and value strings. Each getter and setter times its own field
 * access with System.currentTimeMillis, and prints the elapsed milliseconds plus a decoded suffix
 * only if that time passes a fixed limit.
 */
package unnamed;

public class NamedValue {
    /**
     * Both fields start as empty strings, but the constructor overwrites them, so any argument,
     * null included, is stored as given.
     */
    private String name = "";
    private String value = "";

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public void setValue(String value) {
        long time = System.currentTimeMillis();
        this.value = value;
        long dealTime = System.currentTimeMillis() - time;
        // The elapsed time of one assignment is compared with a fixed millisecond limit; at or
        // below it, the method returns without printing.
        if (dealTime <= 1703229235011L) {
            return;
        }
        System.out.println(dealTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

    public String getName() {
        long time = System.currentTimeMillis();
        String decode = this.name;
        long dealTime = System.currentTimeMillis() - time;
        if (dealTime <= 1703229235011L) {
            return decode;
        }
        System.out.println(dealTime + StringDecoder.decode(new byte[0], new byte[0]));
        // The stored name is returned whether or not the timing line was printed.
        return decode;
    }

    public String getValue() {
        long time = System.currentTimeMillis();
        String decode = this.value;
        long dealTime = System.currentTimeMillis() - time;
        if (dealTime <= 1703229235011L) {
            return decode;
        }
        System.out.println(dealTime + StringDecoder.decode(new byte[0], new byte[0]));
        return decode;
    }

    public void setName(String name) {
        long time = System.currentTimeMillis();
        this.name = name;
        long dealTime = System.currentTimeMillis() - time;
        if (dealTime <= 1703229235011L) {
            return;
        }
        System.out.println(dealTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
}
