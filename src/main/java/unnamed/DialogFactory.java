/*
 * Builds a progress dialog that cannot be cancelled, so a back press or an outside tap does not
 * dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {
    public static AlertDialog createProgressDialog(Context context){
        long currentTimeMillis = System.currentTimeMillis();
        // Each call creates a new dialog, which is returned without being shown, so the caller
        // must show and dismiss it.
        AlertDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        long length = System.currentTimeMillis() - currentTimeMillis;
        if (length > 1703229235389L) {
            System.out.println(length+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
