/*
 * Wraps a consumer so that only the first accept call is passed on and later calls are ignored.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleShotConsumer<T> implements Consumer<T> {

    private final Consumer<T> delegate;
    private final AtomicBoolean called;

    public SingleShotConsumer(Consumer<T> delegate) {
        this.delegate = delegate;
        called = new AtomicBoolean(false);
    }

    @Override
    public void accept(T t) {
        // compareAndSet lets just one caller, even among concurrent ones, flip the flag from false
        // to true. A null delegate still uses up that single call.
        if (called.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.accept(t);
            }
        }
    }

}
