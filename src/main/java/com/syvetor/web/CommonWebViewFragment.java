/*
 * After the base fragment creates its view, the fragment searches that view tree for the first
 * QuanWebView. It configures that view with a WebViewConfig made from the "url" argument with
 * debug off, then loads the URL. The found view is kept in mQuanWebView and receives resume, pause
 * and destroy in step with the fragment. Each of these calls is skipped when the layout holds no
 * QuanWebView.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.WebViewConfig;

/**
 * A fragment showing a page in the {@link QuanWebView} of its layout. The page address comes in the
 * arguments (ARouter's withString) under {@link #KEY_URL}.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {
    public static final String KEY_URL = "url";

    /**
     * Null until initWebView runs, and it stays null if the layout has no QuanWebView. onResume,
     * onPause and onDestroyView all check it first.
     */
    protected QuanWebView mQuanWebView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    public void initWebView(@NonNull View rootView) {
        mQuanWebView = findQuanWebView(rootView);
        if (mQuanWebView == null) {
            return;
        }
        // A missing bundle or key gives a null URL. setupWebView still runs, and
        // QuanWebView.loadUrl then skips loading because the URL is empty.
        Bundle args = getArguments();
        String url = args != null ? args.getString(KEY_URL) : null;
        mQuanWebView.setupWebView(new WebViewConfig(url, false));
        mQuanWebView.loadUrl(url);
    }

    /**
     * Depth-first, pre-order search: it checks the view itself, then each child in index order,
     * and returns the first match or null.
     */
    private static QuanWebView findQuanWebView(View view) {
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.onDestroy();
        }
        super.onDestroyView();
    }
}
