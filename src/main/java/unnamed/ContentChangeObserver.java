/*
 * Forwards content-change notifications from Android's ContentObserver to one pluggable
 * ChangeListener, on the thread of the Handler given to the constructor. Each callback is timed,
 * and the elapsed milliseconds are printed only when they exceed a fixed threshold.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {
    /**
     * One listener at a time: setListener replaces any earlier one, and null turns forwarding off.
     */
    private ChangeListener listener;


    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setListener(ChangeListener listener) {
        final long time1 = System.currentTimeMillis();
        this.listener = listener;
        final long time2 = System.currentTimeMillis();
        long processTime = time2 - time1;
        // 耗时超过阈值时输出
        if(processTime > 1703229235028L){
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        final long time1 = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Reading the field into a local makes the null check and the call use the same listener,
        // even if setListener swaps it meanwhile; callbacks with no URI are dropped.
        ChangeListener current = listener;
        if (current != null&&uri!=null)
            current.onChanged(selfChange, uri);

        final long time2 = System.currentTimeMillis();
        long processTime = time2 - time1;
        // 耗时超过阈值时输出
        if(processTime > 1703229235028L){
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives each forwarded change with its self-change flag and a URI that is never null.
     */
    public interface ChangeListener {
        public void onChanged(boolean selfChange, Uri uri);
    }

}
