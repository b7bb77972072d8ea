// Stand-in support shared by the plain stand-ins of the four ad network SDKs (CSJ/Pangle, GDT, Baidu,
// Kuaishou) in stubs/: not part of any SDK. A load fails when a test calls fail(network, true) or the
// setting (system property) adstandin.<network>.fail is true; an ad's price is adstandin.<network>.price
// (default 100). Callbacks come on the main thread, as the SDKs' do; views are plain placeholders.
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AdStandIn {
    private static final Set<String> failing = new HashSet<>();
    /** Win/loss notices the stand-ins received, e.g. "gdt win 120". */
    public static final List<String> notices = new ArrayList<>();

    public static void fail(String network, boolean fail) {
        if (fail) failing.add(network); else failing.remove(network);
    }

    public static boolean fails(String network) {
        return failing.contains(network) || Boolean.getBoolean("adstandin." + network + ".fail");
    }

    public static int price(String network) {
        return Integer.getInteger("adstandin." + network + ".price", 100);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    public static void notice(String network, String what, Object price) {
        notices.add(network + " " + what + " " + price);
    }

    /** A plain placeholder ad view: a solid block with the slot id on it; a tap runs onClick. */
    public static View view(Context context, String slotId, final Runnable onClick) {
        TextView v = new TextView(context);
        v.setText("Ad " + slotId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        v.setMinimumHeight(200);
        if (onClick != null) v.setOnClickListener(x -> onClick.run());
        return v;
    }

    /** Runs onShow once the view is attached to a window. */
    public static void onAttached(View v, final Runnable onShow) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) { view.removeOnAttachStateChangeListener(this); onShow.run(); }
            @Override public void onViewDetachedFromWindow(View view) { }
        });
    }

    /** Taps on the views run onClick. */
    public static void clicks(List<View> views, final Runnable onClick) {
        if (views != null) for (View v : views) if (v != null) v.setOnClickListener(x -> onClick.run());
    }

    /**
     * A full-screen placeholder (reward/full-screen video, interstitial): shown → onShow, the "video" ends at
     * once → onComplete, a tap → onClick, closing it → onClose. Without an activity to show it on, the ad
     * plays unseen: shown, ended and closed.
     */
    public static Dialog fullScreen(Context context, String slotId, Runnable onShow, Runnable onClick,
                                    Runnable onComplete, final Runnable onClose) {
        final Runnable shown = () -> { if (onShow != null) onShow.run(); if (onComplete != null) onComplete.run(); };
        if (!(context instanceof Activity)) {
            post(() -> { shown.run(); if (onClose != null) onClose.run(); });
            return null;
        }
        Dialog d = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        d.setContentView(view(context, slotId, onClick));
        d.setOnShowListener(x -> shown.run());
        d.setOnDismissListener(x -> { if (onClose != null) onClose.run(); });
        d.show();
        return d;
    }
}
