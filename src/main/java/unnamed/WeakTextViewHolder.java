/*
 * Keeps a TextView through a weak reference, so the holder does not stop the view from being
 * garbage collected. getView returns the view, or null when none was given or it has been
 * collected.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements ImageAware {
    private WeakReference<TextView> viewRef;
    public WeakTextViewHolder(TextView v){
        if (v!= null) {
            viewRef = new WeakReference<>(v);
        }
    }

    public TextView getView(){
        long currentTimeMillis = System.currentTimeMillis();
        WeakReference<TextView> viewRef1  = viewRef;
        TextView textView = viewRef1 == null ? null : viewRef1.get();
        long length = System.currentTimeMillis() - currentTimeMillis;
        if (length > 1703229235068L) {
            System.out.println(length+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

}
