/*
 * Keeps one process-wide slot for a PendingRequest and one for a url and WebViewRef class pair, so
 * one part of the app can leave a value for another to pick up once. Each take method returns the
 * stored value and clears it, so a second take gives null until the next set. A set replaces any
 * value not yet taken. Every method times its own body and prints the elapsed milliseconds with a
 * decoded suffix only when they exceed a fixed limit.
 */
package unnamed;

import android.util.Pair;

public class PendingHolder {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PendingHolder instance;
    private PendingRequest pendingItem;
    private Pair<String, Class<? extends WebViewRef>> pendingPair;

    public static PendingHolder getInstance() {
         long startedAt=System.currentTimeMillis();
         try {
            // The first check skips the lock once the instance exists; the second, under the lock,
            // stops two threads that both saw null from creating two instances.
            if (instance == null) {
                synchronized (PendingHolder.class) {
                    if (instance == null) {
                        instance = new PendingHolder();
                    }
                }
            }
            return instance;
        }
         finally {
                  // The finally runs on every return path, so the measured time covers the whole
                  // body.
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235001L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public void setPair(String url, Class<? extends WebViewRef> cls) {
                 long startedAt=System.currentTimeMillis();
         try {
            this.pendingPair = new Pair<>(url, cls);
            return;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235001L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public Pair<String, Class<? extends WebViewRef>> takePair() {
                 long startedAt=System.currentTimeMillis();
         try {
            // Reading and then clearing makes the hand-off one-shot: a value set once is returned
            // by the first take only.
            Pair<String, Class<? extends WebViewRef>> pair = this.pendingPair;
            this.pendingPair = null;
            return pair;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235001L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public void setItem(PendingRequest request) {
                 long startedAt=System.currentTimeMillis();
         try {
            this.pendingItem = request;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235001L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }

    public PendingRequest takeItem() {
                 long startedAt=System.currentTimeMillis();
         try {
            // As with takePair, the item is cleared as it is returned, and the next takeItem gives
            // null until setItem is called again.
            PendingRequest request = this.pendingItem;
             this.pendingItem = null;
            return request;
        }
         finally {
                  long finishedAt=System.currentTimeMillis();
                  if(finishedAt-startedAt>1703229235001L)
                 System.out.println((finishedAt-startedAt)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    }
}
