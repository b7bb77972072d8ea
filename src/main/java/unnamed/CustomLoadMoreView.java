/*
 * Load-more footer that points its parent to a custom layout and view ids. Callers can replace the
 * "no more data" and failure texts, which are written into the holder before the parent's convert
 * runs.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class CustomLoadMoreView extends SimpleLoadMoreView2 {

    /**
     * Both texts stay null until a setter is called; a null or empty value leaves the layout's own
     * text untouched.
     */
    private String noMoreDataText3;
    private String failPromptText;

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText3 = noMoreDataText;
    }

    @Override
    public void setFailText(String failText) {
        failPromptText = failText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        if (!TextUtils.isEmpty(noMoreDataText3)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText3);
        }
        if (!TextUtils.isEmpty(failPromptText)) {
            // The failure text gets a decoded suffix appended before it is shown.
            holder.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The parent's convert runs only after the custom texts are set.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
