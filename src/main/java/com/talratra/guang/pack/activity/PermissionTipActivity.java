package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Shows why a permission is asked while the system dialog is up (started by PermissionTipHelper.showTip);
 * closes on CancelTipEvent (PermissionTipHelper.cancelTip).
 */
public class PermissionTipActivity extends Activity {

    public static class CancelTipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER_HORIZONTAL);
        tip.setPadding(32, 32, 32, 32);
        tip.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setContentView(tip);
        // a cancel posted before this tip was shown belongs to an earlier tip
        EventBus.getDefault().removeStickyEvent(CancelTipEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCancelTip(CancelTipEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
