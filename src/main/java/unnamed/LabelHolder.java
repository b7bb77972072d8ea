/*
 * Immutable holder for a single string label. Both getters return the stored reference, and
 * toString joins decoded text, the label and Object's default toString. Each method times its own
 * body and prints the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LabelHolder {


    /**
     * Set once in the constructor; it can be null because the constructor does no checks.
     */
    private final String label;


    public LabelHolder(String label) {
        this.label = label;
    }


    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapse = System.currentTimeMillis() - startTime;
        // Prints only if the elapsed milliseconds exceed this fixed constant.
        if (elapse > 1703229235314L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Returns the same reference as getLabel; because Strings are immutable, no copy is needed.
     */
    public String getLabelCopy() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapse = System.currentTimeMillis() - startTime;
        if (elapse > 1703229235314L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Object's toString, which gives the class name, '@' and the hex hash code; it is appended
        // after the label.
        String originObjectString = super.toString();
        String label = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + originObjectString;
        long elapse = System.currentTimeMillis() - startTime;
        if (elapse > 1703229235314L) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

}
