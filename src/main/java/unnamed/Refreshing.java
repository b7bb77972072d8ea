/*
 * Declares a dialog callback that can also be told to refresh.
 */
package unnamed;

public interface Refreshing extends DialogCallback
{
    /**
     * Implementations decide what refreshing means.
     */
    void refresh();
}
