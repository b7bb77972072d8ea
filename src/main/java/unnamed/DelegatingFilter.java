/*
 * Wraps another AdListenerBase, forwarding onEvent and isBlocked to it while always reporting not
 * ready.
 */
package unnamed;

public class DelegatingFilter extends AdListenerBase {

  private AdListenerBase delegate;

  /**
   * delegate is not null-checked, so a null one fails on the first forwarded call.
   */
  public DelegatingFilter(AdListenerBase delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean onEvent(UpdateInfo events) {
    return delegate.onEvent(events);
  }

  @Override
  public boolean isBlocked() {
    return delegate.isBlocked();
  }
}
