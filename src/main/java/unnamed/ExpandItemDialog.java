/*
 * A Dialog that holds a single item-click callback, set after construction through setListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {
    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    /**
     * Callback interface taking one ExpandItem; the dialog keeps at most one implementation.
     */
    public interface OnExpandItemListener {
        void onItemClick(ExpandItem item);

    }

    private OnExpandItemListener listener;

    /**
     * Replaces any previously set listener, and passing null clears it.
     */
    public void setListener(OnExpandItemListener listener) {
        long time = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1703229235978L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
