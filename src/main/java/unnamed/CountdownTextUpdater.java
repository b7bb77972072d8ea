/*
 * Formats a countdown number into a TextView with a decoded pattern and hides the view once the
 * number drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextUpdater extends WeakTextViewHolder {

    public CountdownTextUpdater(TextView textView) {
        super(textView);
    }

    @Override
    public void setCountdownValue(int countdownNumber) {
        long time = System.currentTimeMillis();
        TextView countdownTextView = getView();
        if (countdownTextView != null) {
            countdownTextView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownNumber));

        }

        // Every value is formatted first, negatives included: for -1 the text is written and then
        // the view is hidden. Zero is still shown.
        if (countdownNumber < 0) {
            AdViewUtils.hide(countdownTextView);
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1703229235068L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
