/*
 * Forwards getTextView and onProgress to the wrapped TextViewProvider, which is also passed to the
 * NativeAdViewWrapper superclass.
 */
package unnamed;

import android.widget.TextView;

public class TextViewDelegate extends NativeAdViewWrapper implements TextViewProvider {
    public final TextViewProvider wrapped;

    public TextViewDelegate(TextViewProvider wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView result = wrapped.getTextView();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235194L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onProgress(int second) {
        long startTime = System.currentTimeMillis();
        // The second count is passed on unchanged; this delegate adds only the elapsed-time check
        // around the call.
        wrapped.onProgress(second);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1703229235194L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
