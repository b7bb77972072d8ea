/*
 * A mutable pair of an int count and a String label; the no-argument constructor leaves them 0 and
 * null.
 */
package unnamed;

public class LabeledCount {
   private String label;
   private int count;

   public LabeledCount() {
   }

   public void setCount(int count) {
      this.count = count;
   }

   public String getLabel() {
      return this.label;
   }

   public int getCount() {
      return this.count;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   @Override
   public String toString() {
      // A null label is concatenated as the text "null".
      return StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.count + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.label + "'}";
   }

   public LabeledCount(int count, String label) {
      this.count = count;
      this.label = label;
   }
}
