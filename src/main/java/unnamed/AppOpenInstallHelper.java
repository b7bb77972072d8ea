/*
 * Shows the ad SDK's open-or-install app dialog and turns its outcome into callback calls and
 * reported events. showOpenOrInstallDialog stores the SDK's return code in the static dialogResult
 * and reports it; for code 0 it cancels at once with NO_APP. A later button click goes through
 * dispatchTimed or dispatchAltTimed. These read dialogResult at click time to choose INSTALL or
 * OPEN, then call onConfirm or onCancel. Because dialogResult is shared static state, a new dialog
 * request overwrites the value that an earlier dialog's click will read.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows the open/install app dialog and reports the chosen action. */
public class AppOpenInstallHelper {

    // Result of the last dialog request: 0 no app, 1 install, 2 open.
    private static int dialogResult = -100;

    private static void dispatchInstallOrOpen(ApkDialogCallback callback) {
        long time = System.currentTimeMillis();
        // Only code 1 means INSTALL. Every other value, including the initial -100, is treated as
        // OPEN. The second report argument 0 marks a confirm.
        if (dialogResult == 1) {
            callback.onConfirm(GdtApkType.Type.INSTALL);
            reportResult(1, 0);
        } else {
            callback.onConfirm(GdtApkType.Type.OPEN);
            reportResult(2, 0);
        }

        long time2 = System.currentTimeMillis();
        long time3 = time2;
        long time4 = time;
        long time5 = time3 - time4;
        if (time5 > 1703229235209L) {
            System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchAltTimed(ApkDialogCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchInstallOrOpenAlt(callback);

        long currentTimeMillis2 = System.currentTimeMillis();
        long start = currentTimeMillis;
        if ((currentTimeMillis2 - start) > 1703229235209L) {
            System.out.println((currentTimeMillis2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchTimed(ApkDialogCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatchInstallOrOpen(callback);

        long currentTimeMillis2 = System.currentTimeMillis();
        long start = currentTimeMillis;
        if ((currentTimeMillis2 - start) > 1703229235209L) {
            System.out.println((currentTimeMillis2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void dispatchInstallOrOpenAlt(ApkDialogCallback callback) {
        long time = System.currentTimeMillis();
        // Same INSTALL/OPEN choice as the confirm path, but the callback gets onCancel and the
        // second report argument is 1, so the event tells the two apart.
        if (dialogResult == 1) {
            callback.onCancel(GdtApkType.Type.INSTALL);
            reportResult(1, 1);
        } else {
            callback.onCancel(GdtApkType.Type.OPEN);
            reportResult(2, 1);
        }

        long time2 = System.currentTimeMillis();
        long time3 = time2;
        long time4 = time;
        long time5 = time3 - time4;
        if (time5 > 1703229235209L) {
            System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(final ApkDialogCallback callback) {
        long time = System.currentTimeMillis();
        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int n) {
                long time = System.currentTimeMillis();
                // Button 1 confirms; any other button number takes the cancel path.
                if (n == 1) {
                    AppOpenInstallHelper.dispatchTimed(callback);
                } else {
                    AppOpenInstallHelper.dispatchAltTimed(callback);
                }

                long time2 = System.currentTimeMillis();
                long time3 = time2;
                long time4 = time;
                long time5 = time3 - time4;
                if (time5 > 1703229235209L) {
                    System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The -100 second argument marks the report of the dialog request itself, before any
        // click. Codes other than 0, 1 and 2 are neither reported nor passed to the callback.
        if (dialogResult != 0) {
            if (dialogResult != 1) {
                if (dialogResult == 2) {
                    reportResult(2, -100);
                }
            } else {
                reportResult(1, -100);
            }
        } else {
            // Code 0 ends the flow here: the callback is cancelled with NO_APP and no click path
            // follows from this result.
            callback.onCancel(GdtApkType.Type.NO_APP);
            reportResult(0, -100);
        }

        long time2 = System.currentTimeMillis();
        long time3 = time2;
        long time4 = time;
        long time5 = time3 - time4;
        if (time5 > 1703229235209L) {
            System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportResult(int n, int n2) {
        long time = System.currentTimeMillis();
        // Builds a JSON payload with n and n2 under two decoded keys and dispatches it through the
        // EventReporter5 instance for the application. A JSONException is printed and swallowed
        // rather than thrown to the caller.
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), n2);
            EventReporter5.getInstance(SdkBootstrap2.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis();
        long time3 = time2;
        long time4 = time;
        long time5 = time3 - time4;
        if (time5 > 1703229235209L) {
            System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
