package unnamed;

/** Runs the next upload of stored events (DelayedEventReporter); StatHandler tells it the store's state (2: a batch is full). */
public interface Flushable {
    void scheduleRun(int previousError);

    default void notifyState(int state) {
        scheduleRun(state);
    }
}
