/*
 * Returns the context's DebugModelManager after calling clear() on it, so each caller receives
 * that instance already cleared.
 */
package unnamed;

import android.content.Context;

public class SdkProvider {

    public static DebugModelManager getSdkInstance(Context context) {
        long fname_StartTime = System.currentTimeMillis();
        DebugModelManager fname_Result = DebugModelManager.getInstance(context)
                .clear();
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235977L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fname_Result;
    }
}
