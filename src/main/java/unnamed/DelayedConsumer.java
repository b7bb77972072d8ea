/*
 * Hands a message to a wrapped consumer either when accept or deliver is called, or else, after
 * delayMs on the main thread, with the message given at construction. Every delivery first removes
 * the pending timed post, so an early delivery stops the timed one. The completion action runs
 * only on the timed path.
 */
package unnamed;

public class DelayedConsumer<T> implements Consumer<T> {

    private final Consumer<T> delegate;
    private final Runnable task;
    private Runnable completionAction;

    public DelayedConsumer(Consumer<T> delegate, int delayMs, T message) {
        this.delegate = delegate;
        // Kept in a field so deliver can remove exactly this Runnable from the main thread's
        // queue.
        this.task = () -> execute(message);
        // The delay counts from construction, so set the completion action before it elapses.
        ThreadUtil.postMainDelayed(this.task, delayMs);
    }

    private void execute(Object message)  {
        long startTime = System.currentTimeMillis();
        T castMessage = (T) message;
        deliver(castMessage);
        // Runs after the delegate has received the constructor's message; an early accept never
        // runs it.
        if (completionAction != null)
            completionAction.run();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234994L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void accept(T message) {
        deliver(message);
    }

    /**
     * No guard against repeats: each call passes the message on again, even after the timed
     * delivery.
     */
    public void deliver(T message) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.removeMainCallbacks(task);
        if (delegate != null)
            delegate.accept(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234994L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCompletionAction(Runnable action) {
        long startTime = System.currentTimeMillis();
        this.completionAction = action;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234994L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
