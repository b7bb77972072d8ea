/*
 * Ad view that shows a countdown TextView and is told each second.
 */
package unnamed;

import android.widget.TextView;

/**
 * 带倒计时文字的广告模板视图
 */
public interface TextViewProvider extends AdConfig {
    TextView getTextView();

    void onProgress(int second);
}
