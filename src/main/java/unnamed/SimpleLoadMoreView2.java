/*
 * Load-more footer for the quick-adapter list library. It points the library at a fixed layout and
 * at that layout's loading, fail and end child views. convert fills in optional custom
 * no-more-data and fail texts. It then hands the holder to the library's own convert, which shows
 * the view matching the current load state.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends LoadMoreView {

    private String noMoreDataText;
    private String failText;

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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

    public void setFailText(String failText) {
        this.failText = failText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty text leaves whatever the layout already shows. A text once set stays
        // until replaced, because nothing clears it.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failText)) {
            // A fixed suffix is appended to the fail text.
            holder.setText(R.id.tv_fail_prompt, failText+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }
}
