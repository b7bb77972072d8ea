/*
 * Shows a permission tip screen half a second after it is requested, unless the request is
 * cancelled or replaced in the meantime. showTip cancels any pending tip, stores the text and
 * schedules a delayed message. TipHandler turns that message into a launch of
 * PermissionTipActivity carrying the stored text. cancelTip removes the pending message and posts
 * a sticky CancelTipEvent through EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipHelper {

    private Handler handler;

    private String tipText;

    private final int MSG_SHOW_TIP = 1;

    public PermissionTipHelper(){
        // The handler runs on the main looper, so the delayed message and the activity launch
        // happen on the main thread whichever thread calls showTip.
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void showTip(String tipText) {
        long start = System.currentTimeMillis();
        try {
            // Cancelling first means repeated calls within 500 ms launch the screen once, with the
            // last text, because the text is read only when the message is handled.
            cancelTip();
            this.tipText = tipText;
            Message msg = handler.obtainMessage(MSG_SHOW_TIP);
            handler.sendMessageDelayed(msg, 500);
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229235109L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long start = System.currentTimeMillis();
        try {
            handler.removeMessages(MSG_SHOW_TIP);
            // Posted sticky, so EventBus keeps it for subscribers that register after the post; it
            // is also sent on every showTip, which calls this method first.
            EventBus.getDefault().postSticky(new PermissionTipActivity.CancelTipEvent());
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229235109L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            try {
                switch (msg.what) {
                    case MSG_SHOW_TIP:
                        Context context = SdkBootstrap2.getApplication();
                        Intent intent = new Intent();
                        // The application context is not an Activity, so Android requires
                        // FLAG_ACTIVITY_NEW_TASK for this launch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, PermissionTipActivity.class);
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}) , getTipText(PermissionTipHelper.this));
                        context.startActivity(intent);
                        break;
                }
            } finally {
                long elapsed = (System.currentTimeMillis() - start);
                if (elapsed > 1703229235108L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getTipText(PermissionTipHelper impl) {
        long start = System.currentTimeMillis();
        try {
            return impl.tipText;
        } finally {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1703229235109L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
