/*
 * A value holder for one name whose equality, hash and text form all derive from that name alone.
 * equals hands the type check to canEqual on the other object, so a subclass can opt out of
 * equality. hashCode agrees with equals because both read the same getName value. Every method
 * times itself and prints only past a fixed threshold.
 */
package unnamed;

public class NameHolder {
    private String name;

    public void setName(String name) {
        long time = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long time = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        long time = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1703229235303L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof NameHolder)) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1703229235303L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NameHolder other = (NameHolder) o;
        // Asking the other object rather than this one keeps equality symmetric when a subclass
        // overrides canEqual to reject plain NameHolder instances.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1703229235303L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Object this$name = this.getName();
        Object other$name = other.getName();
        // The comparison is null-safe: two null names are equal, while a null and a non-null name
        // are not.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1703229235303L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long time = System.currentTimeMillis();
        // Worked values: a null name gives 1*59+43 = 102, and the name "a" gives 59+97 = 156,
        // since "a".hashCode() is 97.
        final int PRIME = 59;
        int result = 1;
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235304L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for any NameHolder, subclasses included. Overriding this in a subclass narrows
     * which objects equals will accept.
     */
    public boolean canEqual(Object other) {
        long time = System.currentTimeMillis();
        boolean result = other instanceof NameHolder;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235303L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long time = System.currentTimeMillis();
        // String concatenation turns a null name into the text "null" between the two decoded
        // pieces.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235304L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
