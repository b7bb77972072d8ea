/*
 * Runs a level-ordered ad load: a list of candidates is started one band of levels at a time on a
 * worker, each started loader gets a main-thread timeout, and the first successful candidate that
 * no unresolved work at an earlier level outranks stops the rest. Control enters through load or
 * retry, which allow only one doLoad pass at a time through the loading flag and remember an
 * overlapping request in retryPending; doLoad asks findLoadRange for a band, and loadRange starts
 * each unstarted candidate in it through its channel. Completions and timeouts come back through
 * enqueue, onAdFailed and MSG_TIMEOUT; addToQueue releases a loader's channel once per unique key
 * and posts MSG_LOAD, which either schedules another pass or, once cancelled, checks whether the
 * host is done. tryLoadNext scans for a winner and, on finding one, sets cancelled and removes the
 * host's remaining loaders. setLoaders must supply the list before a pass runs, since the scans
 * iterate it directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements AdLoadController for one host chain; the state below is per instance and is shared
 * between the main-thread handler and the pass that load hands to ThreadUtil.
 */
public class AdLoadQueue implements AdLoadController {
    /**
     * MODE_FIRST and MODE_SECOND travel in arg1 of a MSG_LOAD; only the second mode carries the
     * loader's priority on into the retry.
     */
    private static final int MODE_FIRST = 1;
    private static final int MODE_SECOND = 2;
    /**
     * MSG_LOAD has the same value as MODE_SECOND, which does not clash because one is used as a
     * message what and the other as an arg1.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_RETRY = 3;
    private static final int MSG_TIMEOUT = 4;
    /**
     * NO_INDEX means no level, both as the findReadyIndex result and as the n passed to load,
     * where it never passes an n > 0 check.
     */
    private static final int NO_INDEX = -1;
    /**
     * Main-looper handler that turns MSG_LOAD, MSG_RETRY and MSG_TIMEOUT into calls on this queue;
     * destroy and reset drop every message it still holds.
     */
    public final Handler handler;
    /**
     * Set when load finds a pass already running; doLoad's finally clears it with compare-and-set
     * and posts one MSG_RETRY, so several overlapping requests collapse into a single follow-up
     * pass.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Unique keys of loaders already released through addToQueue; a key found here makes later
     * addToQueue calls for that loader return at once until reset or destroy clears the set.
     */
    public final Set<String> requested;
    /**
     * Candidates in list order; the scans treat that order as level order, take the last entry's
     * level as the highest, and allow several entries to share one level.
     */
    public List<AdCandidate> loaders;
    /**
     * Becomes true when tryLoadNext picks a winner or pause is called; nothing in this class sets
     * it back to false, so later passes and MSG_LOAD messages take their cancelled branches from
     * then on.
     */
    private final AtomicBoolean cancelled;
    /**
     * Maps each loader to the ChannelAdapter that admits it in loadRange and releases it in
     * addToQueue.
     */
    private final ChannelRegistry factory;
    private final AbstractAdChain host;
    /**
     * Keeps doLoad passes from overlapping: load claims it false-to-true and doLoad's finally
     * releases it.
     */
    private final AtomicBoolean loading;
    /**
     * group, logPrefix and scene come from setConfig and are only used as log tags; scene and
     * group are each passed as the first LogUtil argument, by different methods.
     */
    private String group;
    private String logPrefix;
    /**
     * Set by setPosId and read only when logging the winner in tryLoadNext.
     */
    private String posId;
    private String scene;

    /**
     * Only wires up fields and the handler; nothing loads until load, retry or enqueue is called.
     */
    public AdLoadQueue(final AbstractAdChain adChain) {
        host = adChain;
        loading = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        requested = new HashSet<String>();
        // All queue messages are processed on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            // Dispatches on what; a code other than the three queue messages does nothing beyond
            // the elapsed-time check.
            @Override
            public void handleMessage(@NonNull final Message message) {
                final long currentTimeMillis = System.currentTimeMillis();
                final int what = message.what;
                // MSG_LOAD is posted by addToQueue after a loader is released, with the mode in
                // arg1, the loader priority in arg2 and its position id in obj.
                if (what == AdLoadQueue.MSG_LOAD) {
                    final int arg1 = message.arg1;
                    final boolean second = (arg1 == AdLoadQueue.MODE_SECOND);
                    // Only the second mode keeps the priority: a second-mode loader with priority
                    // 5 becomes a retry with arg1 5, while any first-mode loader becomes a retry
                    // with arg1 -1.
                    final int priority = second ? message.arg2 : NO_INDEX;
                    final String posId = (String) message.obj;
                    // After a winner has been chosen no further pass is scheduled; the release is
                    // only logged and finishIfDone checks whether the host can move on.
                    if (getCancelled(AdLoadQueue.this).get()) {
                        byte[] bytes;
                        // The two byte arrays only feed StringDecoder to build a log message that
                        // differs by mode; they do not change control flow.
                        if (second) {
                            bytes = new byte[]{
                                    -56,
                                    -112,
                                    -97,
                                    -41,
                                    -67,
                                    -75,
                                    -46,
                                    -80,
                                    -89,
                                    -44,
                                    -78,
                                    -78
                            };
                        } else {
                            bytes = new byte[]{
                                    -56,
                                    -112,
                                    -97,
                                    -41,
                                    -67,
                                    -75,
                                    -47,
                                    -100,
                                    -122,
                                    -39,
                                    -116,
                                    -120
                            };
                        }
                        final StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb.append(posId);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb.append(StringDecoder.decode(bytes, new byte[0]));
                        final String string = sb.toString();
                        LogUtil.logInfo(getScene(AdLoadQueue.this), getLogPrefix(AdLoadQueue.this) + string + StringDecoder.decode(new byte[0], new byte[0]));
                        // Reached on every release after cancellation, so host.startLoad may be
                        // called again on each later release while isAllLoaded keeps holding.
                        AdLoadQueue.this.finishIfDone();
                        final long millis = System.currentTimeMillis() - currentTimeMillis;
                        if (millis > 1703229234914L) {
                            final PrintStream out = System.out;
                            final StringBuilder sb2 = new StringBuilder();
                            sb2.append(millis);
                            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                            out.println(sb2.toString());
                        }
                        return;
                    }
                    // Posting MSG_RETRY rather than calling load here defers the pass to a later
                    // turn of the main loop, after this message has returned.
                    this.obtainMessage(AdLoadQueue.MSG_RETRY, priority, 0, posId).sendToTarget();
                } else if (what == AdLoadQueue.MSG_RETRY) {
                    // MSG_RETRY carries a position id that may be null in obj and the n for load
                    // in arg1; the null case comes from doLoad's own follow-up and from no other
                    // sender in this class.
                    final Object obj = message.obj;
                    String load;
                    if (obj == null) {
                        load = null;
                    } else {
                        load = (String) obj;
                    }
                    final int arg2 = message.arg1;
                    // Once the host reports destroyed, queued retries start no further pass.
                    if (!host.destroyed) {
                        AdLoadQueue.this.load(load, arg2);
                    }
                } else if (what == AdLoadQueue.MSG_TIMEOUT) {
                    // MSG_TIMEOUT arrives host.loadTimeout ms after scheduleTimeout unless
                    // cancelTimeout removed it first; obj is the loader that ran out of time.
                    AdLoadQueue.dispatchLoaded(AdLoadQueue.this, (AdLoader) message.obj);
                }
                final long millis2 = System.currentTimeMillis() - currentTimeMillis;
                if (millis2 > 1703229234914L) {
                    final PrintStream out2 = System.out;
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append(millis2);
                    sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                    out2.println(sb3.toString());
                }
            }
        };
        factory = new ChannelRegistry();
    }

    /**
     * Static accessor for the handler; it returns the live AtomicBoolean, not a snapshot, so a
     * caller can both read and change the shared flag.
     */
    public static AtomicBoolean getCancelled(final AdLoadQueue adLoadQueue) {
        long val = System.currentTimeMillis();
        final AtomicBoolean cancelled = adLoadQueue.cancelled;
        val = System.currentTimeMillis() - val;
        if (val > 1703229234915L) {
            final StringBuilder sb = new StringBuilder();
            sb.append(val);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return cancelled;
    }

    /**
     * Handles a loader whose timeout fired: marks it timed out, releases it as a first-mode
     * release, scans for a winner and then hands the loader to host.loadLoader. Because addToQueue
     * is keyed by the unique key, a loader that later also reports through enqueue is released
     * only once.
     */
    private void handleLoaded(final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        final StringBuilder sb = new StringBuilder();
        sb.append(logPrefix);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(adLoader.getPositionId());
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        LogUtil.logWarn(scene, sb.toString());
        // markTimeout runs before the release and the scan, so both already see the loader in its
        // timed-out state.
        adLoader.markTimeout();
        // false selects MODE_FIRST, so the retry this release causes carries NO_INDEX rather than
        // the loader's priority.
        addToQueue(adLoader, false);
        tryLoadNext(adLoader);
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(logPrefix);
        sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
        LogUtil.logDebug(scene, sb2.toString());
        host.loadLoader(adLoader);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234914L) {
            final PrintStream out = System.out;
            final StringBuilder sb3 = new StringBuilder();
            sb3.append(millis2);
            sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb3.toString());
        }
    }

    private Handler getHandler() {
        long val = System.currentTimeMillis();
        final Handler handler = this.handler;
        val = System.currentTimeMillis() - val;
        if (val > 1703229234915L) {
            final StringBuilder sb = new StringBuilder();
            sb.append(val);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return handler;
    }

    /**
     * Runs one load pass off the main thread: unless cancelled, it asks findLoadRange for an
     * inclusive level band and starts it with loadRange. posId and n only shape the log text; the
     * band depends solely on the candidates' state. The finally block always releases loading, and
     * only after a band was started does it turn a pending retry into one more MSG_RETRY.
     */
    private void doLoad(String posId, final int n) {
        long currentTimeMillis = System.currentTimeMillis();
        int n2 = 0;
        try {
            if (!cancelled.get()) {
                final int[] loadRange = findLoadRange();
                // A null range means no candidate is waiting or running up to the stop level, so
                // nothing is started and the retry check in finally is skipped.
                if (loadRange != null) {
                    loadRange(loadRange[0], loadRange[1]);
                    final StringBuilder sb = new StringBuilder();
                    sb.append(logPrefix);
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(posId);
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    LogUtil.logInfo(scene, sb.toString());
                    // Only a completed load pass goes on to the pending retry check.
                    n2 = 1;
                }
                // Returning from inside try still runs the finally block, which is where loading
                // is released.
                return;
            }
            if (LogUtil.isDebugEnabled()) {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb2.append(posId);
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                String s;
                if (n > 0) {
                    s = StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    s = StringDecoder.decode(new byte[0], new byte[0]);
                }
                sb2.append(s);
                final String string = sb2.toString();
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(logPrefix);
                sb3.append(string);
                sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                LogUtil.logInfo(scene, sb3.toString());
            }
        } finally {
            // Released before the retry check, so a load arriving from here on starts its own pass
            // instead of only flagging retryPending.
            loading.compareAndSet(true, false);
            if (n2 != 0) {
                // Clearing the flag here means, for example, that three load calls made during one
                // pass yield exactly one follow-up MSG_RETRY.
                if (retryPending.compareAndSet(true, false)) {
                    // A winner found while the pass ran drops the pending retry instead of posting
                    // it.
                    if (cancelled.get()) {
                        final long n3 = System.currentTimeMillis() - currentTimeMillis;
                        if (n3 > 1703229234915L) {
                            final PrintStream out = System.out;
                            final StringBuilder sb4 = new StringBuilder();
                            sb4.append(n3);
                            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
                            out.println(sb4.toString());
                        }
                        return;
                    }
                    final StringBuilder sb5 = new StringBuilder();
                    sb5.append(logPrefix);
                    sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
                    LogUtil.logInfo(scene, sb5.toString());
                    // The follow-up uses NO_INDEX and a null position id, like retry, and goes
                    // through the main-thread handler so the host's destroyed flag is checked
                    // again before the next pass.
                    handler.obtainMessage(AdLoadQueue.MSG_RETRY, NO_INDEX, 0, null).sendToTarget();
                }
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1703229234915L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[0], new byte[0])).toString());
            }
        }
    }

    /**
     * Posts a delayed MSG_TIMEOUT whose obj is the loader itself; cancelTimeout removes it by that
     * same object, so each loader has its own timer. loadRange calls this right after a channel
     * admits the loader.
     */
    private void scheduleTimeout(final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        final Handler handler = this.getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(AdLoadQueue.MSG_TIMEOUT, adLoader), host.loadTimeout);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Static accessor the handler uses for the log tag.
     */
    public static String getScene(final AdLoadQueue adLoadQueue) {
        long val = System.currentTimeMillis();
        final String scene = adLoadQueue.scene;
        val = System.currentTimeMillis() - val;
        if (val > 1703229234915L) {
            final StringBuilder sb = new StringBuilder();
            sb.append(val);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return scene;
    }

    /**
     * Returns the level of the first candidate, in list order, whose loader finished, succeeded
     * and is not consumed, or NO_INDEX if there is none. With loaders at levels 1, 2 and 3 where
     * only the level 2 loader succeeded, it returns 2; the result is a level, not a list position.
     */
    private int findReadyIndex() {
        final long millis = System.currentTimeMillis();
        final Iterator<AdCandidate> iterator = this.loaders.iterator();
        while (iterator.hasNext()) {
            final AdCandidate adCandidate = iterator.next();
            final AdLoader loader = adCandidate.loader;
            if (loader.loadFinished && loader.loadSucceeded && !loader.isConsumed()) {
                final StringBuilder sb = new StringBuilder();
                sb.append(logPrefix);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(adCandidate.loader.getSourceName());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(adCandidate.level);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                LogUtil.logDebug(scene, sb.toString());
                final int level = adCandidate.level;
                final long millis2 = System.currentTimeMillis() - millis;
                if (millis2 > 1703229234915L) {
                    final PrintStream out = System.out;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(millis2);
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    out.println(sb2.toString());
                }
                return level;
            }
        }
        final long millis3 = System.currentTimeMillis() - millis;
        if (millis3 > 1703229234915L) {
            final PrintStream out2 = System.out;
            final StringBuilder sb3 = new StringBuilder();
            sb3.append(millis3);
            sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
            out2.println(sb3.toString());
        }
        return NO_INDEX;
    }

    /**
     * Static entry from the handler's MSG_TIMEOUT branch into handleLoaded.
     */
    public static void dispatchLoaded(final AdLoadQueue adLoadQueue, final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        adLoadQueue.handleLoaded(adLoader);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Wraps LogUtil.isDebugEnabled; tryLoadNext checks it before each debug message so those
     * strings are only built when debug logging is on.
     */
    private boolean isLogEnabled() {
        final long millis = System.currentTimeMillis();
        final boolean enabled = LogUtil.isDebugEnabled();
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
        return enabled;
    }

    /**
     * Static accessor the handler uses for the log prefix.
     */
    public static String getLogPrefix(final AdLoadQueue adLoadQueue) {
        long val = System.currentTimeMillis();
        final String logPrefix = adLoadQueue.logPrefix;
        val = System.currentTimeMillis() - val;
        if (val > 1703229234915L) {
            final StringBuilder sb = new StringBuilder();
            sb.append(val);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return logPrefix;
    }

    /**
     * Removes only the MSG_TIMEOUT whose obj is this loader; other loaders' timers and other
     * message codes stay queued.
     */
    private void cancelTimeout(final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        getHandler().removeMessages(AdLoadQueue.MSG_TIMEOUT, adLoader);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Chooses the next band of levels to start, as {start, end} inclusive, or null when there is
     * nothing to start. start is the level of the first candidate not yet started or still
     * running. If a ready loader exists at a level r greater than zero the band ends at r;
     * otherwise it spans unitCount levels past start, capped at the last level.
     */
    @WorkerThread
    public int[] findLoadRange() {
        final long millis = System.currentTimeMillis();
        final int[] array = new int[2];
        // readyIndex holds a level; findLoaderAt uses it to stop at a finished candidate above
        // that level.
        final int readyIndex = findReadyIndex();
        final AdCandidate loaderAt = this.findLoaderAt(readyIndex);
        // null here means every candidate up to the stop level has finished, so there is no band
        // to start.
        if (loaderAt == null) {
            if (LogUtil.isDebugEnabled()) {
                int lastLevel;
                // For the log only: with no ready loader, the last candidate's level is reported.
                if (readyIndex == NO_INDEX) {
                    lastLevel = loaders.get(loaders.size() - 1).level;
                } else {
                    lastLevel = readyIndex;
                }
                String s;
                if (readyIndex > 0) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(lastLevel);
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    s = sb.toString();
                } else {
                    s = StringDecoder.decode(new byte[0], new byte[0]);
                }
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(logPrefix);
                sb2.append(s);
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                LogUtil.logWarn(scene, sb2.toString());
            }
            final long millis2 = System.currentTimeMillis() - millis;
            if (millis2 > 1703229234915L) {
                final PrintStream out = System.out;
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(millis2);
                sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                out.println(sb3.toString());
            }
            return null;
        }
        // A ready loader at level 0 goes to the unitCount branch like no ready loader at all.
        // Example: level 1 failed, level 2 still running and a level 4 loader succeeded gives {2,
        // 4}, so loadRange starts any unstarted candidates at levels 2 through 4.
        if (readyIndex > 0) {
            array[0] = loaderAt.level;
            array[1] = readyIndex;
            final long millis3 = System.currentTimeMillis() - millis;
            if (millis3 > 1703229234915L) {
                final PrintStream out2 = System.out;
                final StringBuilder sb4 = new StringBuilder();
                sb4.append(millis3);
                sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
                out2.println(sb4.toString());
            }
            return array;
        }
        final int startLevel = loaderAt.level;
        // The band width comes from the stored ad source snapshot, falling back to 3 when there is
        // none.
        final AdConfig7 loadAdSourceSnapshot = AdPositionStore.loadAdSourceSnapshot();
        int unitCount;
        if (loadAdSourceSnapshot != null) {
            unitCount = loadAdSourceSnapshot.unitCount;
        } else {
            unitCount = 3;
        }
        // Example: start 2, unitCount 3 and a last level of 10 give end min(10, 5) = 5, so levels
        // 2 through 5 are in range; with a last level of 4 the end is 4.
        final int min = Math.min(this.loaders.get(this.loaders.size() - 1).level, startLevel + unitCount);
        if (LogUtil.isDebugEnabled()) {
            final StringBuilder sb5 = new StringBuilder();
            sb5.append(logPrefix);
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb5.append(loaderAt.loader.getPositionId());
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb5.append(loaderAt.loader.getSourceName());
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb5.append(startLevel);
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb5.append(unitCount);
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb5.append(startLevel);
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb5.append(min);
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            LogUtil.logDebug(scene, sb5.toString());
        }
        array[0] = startLevel;
        array[1] = min;
        final long millis4 = System.currentTimeMillis() - millis;
        if (millis4 > 1703229234915L) {
            final PrintStream out3 = System.out;
            final StringBuilder sb6 = new StringBuilder();
            sb6.append(millis4);
            sb6.append(StringDecoder.decode(new byte[0], new byte[0]));
            out3.println(sb6.toString());
        }
        return array;
    }

    /**
     * Stores the caller's list reference directly; the scans iterate that list, so it must be set
     * before a load pass or isHigherPriority runs.
     */
    @Override
    public void setLoaders(final List<AdCandidate> loaders) {
        final long millis = System.currentTimeMillis();
        this.loaders = loaders;
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234914L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Scans the candidates for a winner after a loader completes, fails or times out. It returns
     * true when a winner was found, and also without scanning when the list is null or empty or
     * the queue is already cancelled. On a winner it sets cancelled and removes every loader in
     * the host's chain that is not already stopped. The argument only supplies a position id for
     * logging and may be null.
     */
    @Override
    public boolean tryLoadNext(final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        String positionId;
        if (adLoader != null) {
            positionId = adLoader.getPositionId();
        } else {
            positionId = "";
        }
        if (this.isLogEnabled()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(logPrefix);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb.append(positionId);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            LogUtil.logDebug(group, sb.toString());
        }
        if (this.loaders == null || this.loaders.size() == 0 || this.cancelled.get()) {
            if (this.isLogEnabled()) {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(logPrefix);
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb2.append(positionId);
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                LogUtil.logDebug(group, sb2.toString());
            }
            final long millis2 = System.currentTimeMillis() - millis;
            if (millis2 > 1703229234915L) {
                final PrintStream out = System.out;
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(millis2);
                sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                out.println(sb3.toString());
            }
            return true;
        }
        // A loaded candidate only wins while every higher level before it is still pending.
        boolean b = false;
        // b records that an unstarted or still running candidate has been seen, and n holds the
        // level of the last candidate that did not win.
        int n = 0;
        AdCandidate adCandidate = null;
        // Example with levels [1, 1, 2]: if the first level 1 loader is still running and the
        // second succeeded, the second wins because it shares level 1; if instead the level 2
        // loader succeeded while a level 1 loader is running, the scan stops at level 2 and there
        // is no winner.
        for (final AdCandidate adCandidate2 : this.loaders) {
            final int level = adCandidate2.level;
            if (b) {
                if (this.isLogEnabled()) {
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append(logPrefix);
                    sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb4.append(n);
                    sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
                    LogUtil.logDebug(group, sb4.toString());
                }
                // Once earlier work is unresolved, the first candidate at a different level ends
                // the scan, so a success can only win past pending work at its own level.
                if (n != level) {
                    if (this.isLogEnabled()) {
                        final StringBuilder sb5 = new StringBuilder();
                        sb5.append(logPrefix);
                        sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb5.append(n);
                        sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
                        LogUtil.logDebug(group, sb5.toString());
                    }
                    break;
                }
            }
            if (adCandidate2.started.get()) {
                final AdLoader candidateLoader = adCandidate2.loader;
                if (candidateLoader.loadFinished) {
                    if (candidateLoader.loadSucceeded) {
                        adCandidate = adCandidate2;
                        if (this.isLogEnabled()) {
                            final String describeLoader = this.describeLoader(adCandidate2.loader);
                            final StringBuilder sb6 = new StringBuilder();
                            sb6.append(logPrefix);
                            sb6.append(StringDecoder.decode(new byte[0], new byte[0]));
                            sb6.append(adCandidate2.loader.getPositionId());
                            sb6.append(StringDecoder.decode(new byte[0], new byte[0]));
                            sb6.append(level);
                            sb6.append(StringDecoder.decode(new byte[0], new byte[0]));
                            sb6.append(describeLoader);
                            sb6.append(StringDecoder.decode(new byte[0], new byte[0]));
                            LogUtil.logDebug(group, sb6.toString());
                        }
                        break;
                    }
                    if (this.isLogEnabled()) {
                        final String describeLoader2 = this.describeLoader(adCandidate2.loader);
                        final StringBuilder sb7 = new StringBuilder();
                        sb7.append(logPrefix);
                        sb7.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb7.append(adCandidate2.loader.getPositionId());
                        sb7.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb7.append(level);
                        sb7.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb7.append(describeLoader2);
                        LogUtil.logDebug(group, sb7.toString());
                    }
                    // A failed loader updates n but leaves b unset, so a success after it can
                    // still win as long as nothing pending came first.
                    n = level;
                } else {
                    if (this.isLogEnabled()) {
                        final StringBuilder sb8 = new StringBuilder();
                        sb8.append(logPrefix);
                        sb8.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb8.append(adCandidate2.loader.getPositionId());
                        sb8.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb8.append(level);
                        sb8.append(StringDecoder.decode(new byte[0], new byte[0]));
                        LogUtil.logDebug(group, sb8.toString());
                    }
                    b = true;
                    n = level;
                }
            } else {
                if (this.isLogEnabled()) {
                    final StringBuilder sb9 = new StringBuilder();
                    sb9.append(logPrefix);
                    sb9.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb9.append(adCandidate2.loader.getPositionId());
                    sb9.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb9.append(level);
                    sb9.append(StringDecoder.decode(new byte[0], new byte[0]));
                    LogUtil.logDebug(group, sb9.toString());
                }
                n = level;
                b = true;
            }
        }
        if (adCandidate != null) {
            final AdLoader foundLoader = adCandidate.loader;
            // Set before the chain is cleared, so any doLoad or MSG_LOAD that checks the flag from
            // now on takes its cancelled branch.
            cancelled.set(true);
            final StringBuilder sb10 = new StringBuilder();
            sb10.append(logPrefix);
            sb10.append(posId);
            sb10.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb10.append(foundLoader.getPositionId());
            sb10.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb10.append(foundLoader.priority);
            sb10.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb10.append(foundLoader.getSourceName());
            sb10.append(StringDecoder.decode(new byte[0], new byte[0]));
            LogUtil.logDebug(scene, sb10.toString());
            AdLoader next;
            // The next link is read before logAndRemove is called on the current one, so removing
            // a loader does not break the walk from host.headLoader; loaders already stopped are
            // skipped.
            for (AdLoader adLoader2 = host.headLoader; adLoader2 != null; adLoader2 = next) {
                next = adLoader2.getNextLoader();
                if (!adLoader2.isStopped()) {
                    host.logAndRemove(adLoader2, true);
                    if (this.isLogEnabled()) {
                        final StringBuilder sb11 = new StringBuilder();
                        sb11.append(logPrefix);
                        sb11.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb11.append(adLoader2.getPositionId());
                        sb11.append(StringDecoder.decode(new byte[0], new byte[0]));
                        sb11.append(adLoader2.priority);
                        sb11.append(StringDecoder.decode(new byte[0], new byte[0]));
                        LogUtil.logDebug(group, sb11.toString());
                    }
                }
            }
        }
        final long millis3 = System.currentTimeMillis() - millis;
        if (millis3 > 1703229234915L) {
            final PrintStream out2 = System.out;
            final StringBuilder sb12 = new StringBuilder();
            sb12.append(millis3);
            sb12.append(StringDecoder.decode(new byte[0], new byte[0]));
            out2.println(sb12.toString());
        }
        return adCandidate != null;
    }

    /**
     * Only sets cancelled; queued messages stay and are handled by their cancelled branches, and
     * nothing here clears the flag again.
     */
    @Override
    public void pause() {
        final long millis = System.currentTimeMillis();
        cancelled.set(true);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Parameter order is scene, then logPrefix, then group.
     */
    @Override
    public void setConfig(final String scene, final String logPrefix, final String group) {
        final long millis = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.group = group;
        this.scene = scene;
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Stops this loader's timer so handleLoaded cannot also run for it, then rescans for a winner;
     * unlike handleLoaded, this path does not release the loader through addToQueue.
     */
    @Override
    public void onAdFailed(final AdLoader adLoader, final boolean b) {
        final long millis = System.currentTimeMillis();
        cancelTimeout(adLoader);
        this.tryLoadNext(adLoader);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Drops every queued load, retry and timeout message and forgets released keys and the
     * candidate list; afterwards tryLoadNext returns early because loaders is null.
     */
    @Override
    public void destroy() {
        final long millis = System.currentTimeMillis();
        final Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.requested.clear();
        this.loaders = null;
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Only logs; it neither cancels the loader's timer nor rescans, so that loader's MSG_TIMEOUT
     * can still fire later.
     */
    @Override
    public void onAdError(final AdLoader adLoader, final int n) {
        final long millis = System.currentTimeMillis();
        final boolean finished = adLoader.loadFinished;
        final StringBuilder sb = new StringBuilder();
        sb.append(logPrefix);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        LogUtil.logError(scene, sb.toString());
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(millis2);
            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb2.toString());
        }
    }

    /**
     * Returns the first candidate in list order that is not started or not yet finished, or null.
     * When n > 0, a finished candidate above level n ends the scan: with n = 2 and finished
     * loaders at levels 1, 2 and 3, it reaches level 3 and returns null. An unstarted or running
     * candidate is returned before that check, whatever its level.
     */
    public AdCandidate findLoaderAt(final int n) {
        final long millis = System.currentTimeMillis();
        for (final AdCandidate adCandidate : loaders) {
            if (!adCandidate.started.get()) {
                final long millis2 = System.currentTimeMillis() - millis;
                if (millis2 > 1703229234915L) {
                    final PrintStream out = System.out;
                    final StringBuilder sb = new StringBuilder();
                    sb.append(millis2);
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    out.println(sb.toString());
                }
                return adCandidate;
            }
            if (!adCandidate.loader.loadFinished) {
                final long millis3 = System.currentTimeMillis() - millis;
                if (millis3 > 1703229234915L) {
                    final PrintStream out2 = System.out;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(millis3);
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    out2.println(sb2.toString());
                }
                return adCandidate;
            }
            if (n > 0 && adCandidate.level > n) {
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(logPrefix);
                sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                LogUtil.logInfo(scene, sb3.toString());
                break;
            }
        }
        final long millis4 = System.currentTimeMillis() - millis;
        if (millis4 > 1703229234915L) {
            final PrintStream out3 = System.out;
            final StringBuilder sb4 = new StringBuilder();
            sb4.append(millis4);
            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
            out3.println(sb4.toString());
        }
        return null;
    }

    /**
     * Starts at most one doLoad at a time: the caller that flips loading from false to true hands
     * the pass to ThreadUtil.executeSerial, and a caller that finds a pass running starts nothing.
     */
    public void load(final String posId, final int n) {
        final long millis = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (LogUtil.isDebugEnabled() && !TextUtils.isEmpty(posId)) {
                String s2;
                if (n > 0) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb.append(n);
                    sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                    s2 = sb.toString();
                } else {
                    s2 = StringDecoder.decode(new byte[0], new byte[0]);
                }
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(logPrefix);
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb2.append(posId);
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb2.append(s2);
                LogUtil.logInfo(scene, sb2.toString());
            }
            // doLoad runs on the executor, not on the calling thread, and loading stays true until
            // its finally block.
            ThreadUtil.executeSerial(() -> doLoad(posId, n));
        } else if (LogUtil.isDebugEnabled() && !TextUtils.isEmpty(posId)) {
            String s3;
            if (n > 0) {
                final StringBuilder sb3 = new StringBuilder();
                sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb3.append(n);
                sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                s3 = sb3.toString();
            } else {
                s3 = StringDecoder.decode(new byte[0], new byte[0]);
            }
            final StringBuilder sb4 = new StringBuilder();
            sb4.append(logPrefix);
            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb4.append(posId);
            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb4.append(s3);
            LogUtil.logInfo(scene, sb4.toString());
            // Recorded so that doLoad, when its current pass finishes, posts one follow-up
            // MSG_RETRY.
            retryPending.set(true);
        }
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb5 = new StringBuilder();
            sb5.append(millis2);
            sb5.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb5.toString());
        }
    }

    /**
     * Releases a finished or timed-out loader: each unique key is handled once, the loader's
     * channel is told to drop it, and a MSG_LOAD with mode, priority and position id is posted to
     * the main thread. A second call with the same key, such as a completion after the timeout
     * path, returns at once.
     */
    public void addToQueue(final AdLoader adLoader, final boolean b) {
        final long millis = System.currentTimeMillis();
        if (this.isRequested(adLoader)) {
            final long millis2 = System.currentTimeMillis() - millis;
            if (millis2 > 1703229234915L) {
                final PrintStream out = System.out;
                final StringBuilder sb = new StringBuilder();
                sb.append(millis2);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                out.println(sb.toString());
            }
            return;
        }
        // The key is recorded before the channel release and the post, so a reentrant call for the
        // same loader stops at the check above.
        requested.add(adLoader.getUniqueKey());
        getChannelFor(adLoader).removeLoader(adLoader, b);
        // true picks MODE_SECOND, which makes the handler forward the priority into the retry;
        // false leads to NO_INDEX.
        handler.obtainMessage(AdLoadQueue.MSG_LOAD, b ? AdLoadQueue.MODE_SECOND : AdLoadQueue.MODE_FIRST, adLoader.priority, adLoader.getPositionId()).sendToTarget();
        final long millis3 = System.currentTimeMillis() - millis;
        if (millis3 > 1703229234915L) {
            final PrintStream out2 = System.out;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(millis3);
            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
            out2.println(sb2.toString());
        }
    }

    // Equal priorities fall back to the position in the candidate list.
    @Override
    public boolean isHigherPriority(final AdLoader adLoader, final AdLoader adLoader2) {
        // Returns true when adLoader's priority is numerically larger. For equal priorities it
        // compares 1-based list positions and returns true only when adLoader comes later than
        // adLoader2: positions 3 and 1 give true, 1 and 3 give false. A loader missing from the
        // list counts as position 0, so a missing adLoader gives false.
        final long millis = System.currentTimeMillis();
        final int priority = adLoader.priority;
        final int otherPriority = adLoader2.priority;
        final boolean b = true;
        if (priority == otherPriority) {
            int i = 0;
            int n = 0;
            int n2 = 0;
            final Iterator<AdCandidate> iterator = loaders.iterator();
            while (iterator.hasNext()) {
                ++n;
                final AdLoader candidateLoader = iterator.next().loader;
                if (candidateLoader == adLoader) {
                    n2 = n;
                } else if (candidateLoader == adLoader2) {
                    i = n;
                }
                // The scan stops as soon as both positions are known.
                if (n2 > 0 && i > 0) {
                    break;
                }
            }
            boolean b2 = b;
            if (n2 <= i) {
                b2 = false;
            }
            final long millis2 = System.currentTimeMillis() - millis;
            if (millis2 > 1703229234915L) {
                final PrintStream out = System.out;
                final StringBuilder sb = new StringBuilder();
                sb.append(millis2);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                out.println(sb.toString());
            }
            return b2;
        }
        final boolean b3 = priority > otherPriority;
        final long millis3 = System.currentTimeMillis() - millis;
        if (millis3 > 1703229234915L) {
            final PrintStream out2 = System.out;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(millis3);
            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
            out2.println(sb2.toString());
        }
        return b3;
    }

    /**
     * Builds a status text for logs: a prefix when the loader is consumed, then one label chosen
     * by state in this order: finished and succeeded, finished by timeout, finished otherwise,
     * stopped, or still running. A finished loader is never labelled as stopped.
     */
    @Override
    public String describeLoader(final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        String s;
        if (adLoader.isConsumed()) {
            s = StringDecoder.decode(new byte[0], new byte[0]);
        } else {
            s = "";
        }
        String s2;
        if (adLoader.loadFinished) {
            if (adLoader.loadSucceeded) {
                s2 = StringDecoder.decode(new byte[0], new byte[0]);
            } else if (adLoader.isTimeout()) {
                s2 = StringDecoder.decode(new byte[0], new byte[0]);
            } else {
                s2 = StringDecoder.decode(new byte[0], new byte[0]);
            }
        } else if (adLoader.isStopped()) {
            s2 = StringDecoder.decode(new byte[0], new byte[0]);
        } else {
            s2 = StringDecoder.decode(new byte[0], new byte[0]);
        }
        final String string = s + s2;
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
        return string;
    }

    /**
     * Reports the flag set by tryLoadNext or pause.
     */
    @Override
    public boolean isCancelled() {
        final long millis = System.currentTimeMillis();
        final boolean value = cancelled.get();
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
        return value;
    }

    /**
     * Membership is by getUniqueKey, so two loader objects with the same key count as one.
     */
    public boolean isRequested(final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        final boolean contains = this.requested.contains(adLoader.getUniqueKey());
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
        return contains;
    }

    /**
     * Same as load with no position id and NO_INDEX; if a pass is already running it starts no
     * other.
     */
    @Override
    public void retry() {
        final long millis = System.currentTimeMillis();
        load(null, NO_INDEX);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Public entry for loaders that finish; it delegates to addToQueue with the same once-per-key
     * rule and leaves the loader's timer alone.
     */
    @Override
    public void enqueue(final AdLoader adLoader, final boolean b) {
        final long millis = System.currentTimeMillis();
        addToQueue(adLoader, b);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Asks the registry for the channel that governs this loader; loadRange admits through it and
     * addToQueue releases through it.
     */
    public ChannelAdapter getChannelFor(final AdLoader adLoader) {
        final long millis = System.currentTimeMillis();
        final ChannelAdapter channel = factory.getChannel(adLoader);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
        return channel;
    }

    /**
     * Starts each unstarted candidate with n <= level <= n2, both ends inclusive; already started
     * candidates are only logged, and only when debug logging is on.
     */
    public void loadRange(final int n, final int n2) {
        final long millis = System.currentTimeMillis();
        for (final AdCandidate adCandidate : loaders) {
            final int level = adCandidate.level;
            if (level < n) {
                continue;
            }
            if (level > n2) {
                continue;
            }
            if (adCandidate.started.get()) {
                if (!LogUtil.isDebugEnabled()) {
                    continue;
                }
                final String describeLoader = this.describeLoader(adCandidate.loader);
                final StringBuilder sb = new StringBuilder();
                sb.append(logPrefix);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(adCandidate.loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(adCandidate.level);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb.append(describeLoader);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                LogUtil.logDebug(group, sb.toString());
            } else {
                final ChannelAdapter channelFor = getChannelFor(adCandidate.loader);
                // A candidate is marked started and timed only if its channel accepts it; a
                // refused candidate stays unstarted, so a later pass can pick it again.
                if (channelFor.addLoader(adCandidate.loader)) {
                    // The host records the loader before started is set and the timer is posted.
                    host.recordLoader(adCandidate.loader);
                    adCandidate.started.set(true);
                    scheduleTimeout(adCandidate.loader);
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(logPrefix);
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb2.append(adCandidate.loader.getPositionId());
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb2.append(adCandidate.level);
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb2.append(channelFor.getChannelName());
                    sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                    LogUtil.logInfo(scene, sb2.toString());
                } else {
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append(logPrefix);
                    sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb3.append(adCandidate.loader.getPositionId());
                    sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb3.append(adCandidate.level);
                    sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                    sb3.append(channelFor.getChannelName());
                    sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                    LogUtil.logDebug(scene, sb3.toString());
                }
            }
        }
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb4 = new StringBuilder();
            sb4.append(millis2);
            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb4.toString());
        }
    }

    /**
     * Calls host.startLoad whenever host.isAllLoaded holds; it is reached from the MSG_LOAD branch
     * after cancellation, so repeated releases can call startLoad more than once.
     */
    public void finishIfDone() {
        final long millis = System.currentTimeMillis();
        if (host.isAllLoaded()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(logPrefix);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            LogUtil.logDebug(scene, sb.toString());
            host.startLoad();
        }
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(millis2);
            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb2.toString());
        }
    }

    /**
     * Read only by the winner log line in tryLoadNext.
     */
    @Override
    public void setPosId(final String posId) {
        final long millis = System.currentTimeMillis();
        this.posId = posId;
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }

    /**
     * Forgets released keys and drops queued messages, including pending timeouts, but leaves
     * cancelled, loaders and loading as they are; a loader released before reset can be released
     * again afterwards.
     */
    @Override
    public void reset() {
        final long millis = System.currentTimeMillis();
        requested.clear();
        handler.removeCallbacksAndMessages(null);
        final long millis2 = System.currentTimeMillis() - millis;
        if (millis2 > 1703229234915L) {
            final PrintStream out = System.out;
            final StringBuilder sb = new StringBuilder();
            sb.append(millis2);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            out.println(sb.toString());
        }
    }
}
