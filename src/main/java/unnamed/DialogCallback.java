/*
 * Callback with two no-argument, no-result hooks: cancel and onComplete.
 */
package unnamed;

public interface DialogCallback {

    void cancel();

    void onComplete();
}
