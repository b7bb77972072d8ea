/*
 * Load-more footer for a BaseViewHolder-based adapter. It points at its own layout and state-view
 * ids, and callers can supply custom no-more-data and failure prompt texts, which are written into
 * the holder on each convert.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2 {
    /**
     * Both texts stay null until their setters are called; only then does convert write them.
     */
    private String failPromptText;
    private String noMoreDataText2;

    @Override
    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText2 = noMoreDataText;
    }

    @Override
    public void setFailPromptText(String failPromptText) {
        this.failPromptText = failPromptText;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        // A null or empty text leaves whatever the layout already shows. Both texts are applied
        // before super.convert runs.
        if (!TextUtils.isEmpty(this.noMoreDataText2)) {
            baseViewHolder.setText(R.id.tv_no_more_data, this.noMoreDataText2);
        }
        if (!TextUtils.isEmpty(this.failPromptText)) {
            // A fixed suffix from StringDecoder is appended to the failure prompt only, not to the
            // no-more-data text.
            baseViewHolder.setText(R.id.tv_fail_prompt, this.failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        // The ids returned by the getters below must exist in this layout, since each getter only
        // names an id.
        return R.layout.syh_content_cpu_view_simple_load_more2;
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
