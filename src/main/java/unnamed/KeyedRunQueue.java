/*
 * Runs actions against a set of held string keys. acquire, release and execute each hand their
 * work to ThreadUtil.postToMain, and the key list is changed or the action is run inside that
 * posted task. While any key other than the caller's own is held, execute stores the action; when
 * a release leaves no key held, the stored actions run in insertion order and are then cleared. An
 * enabled flag with its own listeners is kept separately, and getInstance returns the single
 * instance built by the nested Holder.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyedRunQueue {
    private final List<Runnable> pendingActions = new CopyOnWriteArrayList<>();
    /**
     * Held keys. acquireKey skips a key that is already present, so each key appears at most once
     * and a single release frees it.
     */
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private boolean enabled;
    private final List<ValueListener<Boolean>> enabledListeners = new CopyOnWriteArrayList<>();

    /**
     * The tag is not used; this only delegates to the private constructor, and Holder calls it
     * with null.
     */
    public KeyedRunQueue(ConstructorTag tag) {
        this();
    }

    public static KeyedRunQueue getInstance() {
        return KeyedRunQueue.Holder.getInstance();
    }

    // Once no key is held any more, the deferred actions are run and dropped.
    private void releaseKey(String key) {
        activeKeys.remove(key);
        if (activeKeys.isEmpty()) {
            for (Runnable runnable : pendingActions) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                runnable.run();
            }
            pendingActions.clear();
        }
    }

    private void acquireKey(String key) {
        if (key != null) {
            // Null keys are ignored, so acquire(null) holds nothing.
            if (activeKeys.contains(key)) return;
            activeKeys.add(key);
        }
    }

    // Runs the action now unless other keys are held, in which case it waits for their release.
    private void runOrDefer(String key, Runnable action) {
        // With keys {"a"} held, execute("a", r) runs r now, but execute("b", r) or execute(null,
        // r) queues it. With no keys held, every action runs now.
        if (!activeKeys.isEmpty() && !activeKeys.contains(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            pendingActions.add(action);
            return;
        }
        action.run();
    }

    public void acquire(String key) {
        ThreadUtil.postToMain(() -> acquireKey(key), false);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Listeners are called on the caller's thread after the field is set, on every call even
        // when the value did not change.
        for (ValueListener<Boolean> valueListener : enabledListeners) {
            valueListener.onValue(this.enabled);
        }
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void removeListener(ValueListener<Boolean> valueListener) {
        if (valueListener != null) {
            enabledListeners.remove(valueListener);
        }
    }

    public void release(String key) {
        ThreadUtil.postToMain(() -> releaseKey(key), false);
    }

    public void addListener(ValueListener<Boolean> valueListener) {
        if (valueListener != null) {
            enabledListeners.add(valueListener);
        }
    }

    public void execute(String key, Runnable action) {
        ThreadUtil.postToMain(() -> runOrDefer(key, action), false);
    }

    private KeyedRunQueue() {
    }

    public static class Holder {
        private static final KeyedRunQueue INSTANCE = new KeyedRunQueue(null);

        private Holder() {
        }

        public static KeyedRunQueue getInstance() {
            return INSTANCE;
        }
    }
}
