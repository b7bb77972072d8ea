// Stand-in for the Sensors Analytics SDK's auto-track helper (closed analytics SDK; the served artifact
// holds no classes). Only the members the app calls. Each call is the tracking hook placed after the
// app's own loadUrl/postUrl, click or dialog handling: the stand-in records nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void loadUrl2(View webView, String url) {
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }
}
