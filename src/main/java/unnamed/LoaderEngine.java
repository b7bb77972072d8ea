/*
 * Coordinates image-loading work across three executors: task and network executors taken from
 * LoaderConfig, and a display executor created here. It also holds state shared by tasks: paths
 * keyed by request id, one lock per URI, a pause flag paired with pauseLock, and ready and
 * downloads-enabled flags. Before dispatching, executors that the config does not mark as custom
 * are recreated if they were shut down. Because of this, displayImage and submitLoad keep working
 * after shutdown.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class LoaderEngine {
	public final LoaderConfig config;

	private Executor taskExecutor;
	private Executor networkExecutor;
	private Executor displayExecutor;

	private final Map<Integer, String> pathsById = Collections.synchronizedMap(new HashMap<Integer, String>());
	/**
	 * An entry disappears once its stored key string is no longer reachable. After that, getLock
	 * creates a fresh lock for the same URI.
	 */
	private final Map<String, ReentrantLock> keyLocks = Collections.synchronizedMap(new WeakHashMap<String, ReentrantLock>());
	private final AtomicBoolean paused = new AtomicBoolean(false);
	private final AtomicBoolean ready = new AtomicBoolean(false);
	private final AtomicBoolean downloadsEnabled = new AtomicBoolean(false);
	private final Object pauseLock = new Object();

	public LoaderEngine(LoaderConfig configuration) {
		config = configuration;
		taskExecutor = configuration.taskExecutor;
		networkExecutor = configuration.networkExecutor;
		displayExecutor = ImageLoaderFactory.createTaskExecutor();
	}

	public void setDownloadsEnabled(boolean enabled) {
		downloadsEnabled.set(enabled);
	}

	public boolean isDownloadsEnabled() {
		return downloadsEnabled.get();
	}

	public void executeDisplay(Runnable runnable) {
		displayExecutor.execute(runnable);
	}

	public Object getPauseLock() {
		return pauseLock;
	}

	/**
	 * Locking the map itself makes the get-then-put a single step, so concurrent callers with an
	 * equal URI receive the same lock.
	 */
	public ReentrantLock getLock(String uri) {
		synchronized (keyLocks) {
			ReentrantLock lock = keyLocks.get(uri);
			if (lock == null) {
				lock = new ReentrantLock();
				keyLocks.put(uri, lock);
			}
			return lock;
		}
	}

	public void storeRequestPath(Identifiable request, String path) {
		pathsById.put(request.getId(), path);
	}

	private void refreshExecutors() {
		// Only non-custom executors are replaced, and only once shut down. They are cast to
		// ExecutorService, so the config must supply that type when the custom flags are false, or
		// a ClassCastException follows.
		if (!config.customTaskExecutor && ((ExecutorService) taskExecutor).isShutdown()) {
			taskExecutor = createExecutor();
		}
		if (!config.customNetworkExecutor && ((ExecutorService) networkExecutor).isShutdown()) {
			networkExecutor = createExecutor();
		}
	}

	private Executor createExecutor() {
		return ImageLoaderFactory.createExecutor(config.poolSize, config.threadPriority, config.queueType);
	}

	/**
	 * Checks the disk cache on the display executor, then hands the task to the network executor
	 * if the image is cached, or to the task executor otherwise.
	 */
	public void displayImage(final LoadAndDisplayImageTask task) {
		displayExecutor.execute(new Runnable() {
			@Override
			public void run() {
				File image = LoaderEngine.this.config.fileCache.get(task.getLoadingUri());
				// A null file and a file that no longer exists both count as not cached.
				boolean imageExistsInDiskCache = image != null && image.exists();
				// Refreshing first means a shut-down non-custom pool is replaced before the task
				// is submitted to it.
				refreshExecutorsFor(LoaderEngine.this);
				if (imageExistsInDiskCache) {
					getNetworkExecutor(LoaderEngine.this).execute(task);
				} else {
					getTaskExecutor(LoaderEngine.this).execute(task);
				}
			}
		});
	}

	/** Submits task to execution pool */
	public void submitLoad(PostProcessTask task) {
		// The refresh comes first so the task is not handed to a shut-down non-custom network
		// pool.
		refreshExecutors();
		networkExecutor.execute(task);
	}

	public static Executor getTaskExecutor(LoaderEngine engine) {
		return engine.taskExecutor;
	}

	public static Executor getNetworkExecutor(LoaderEngine engine) {
		return engine.networkExecutor;
	}

	public static void refreshExecutorsFor(LoaderEngine engine) {
		engine.refreshExecutors();
	}

	/** Pauses the engine. Doesn't stop tasks */
	public void pause() {
		// Only sets the flag; tasks that check it are expected to wait on pauseLock until resume
		// notifies them.
		paused.set(true);
	}

	public boolean isReady() {
		return ready.get();
	}

	/** Resumes engine work. Paused pool tasks will continue its work */
	public void resume() {
		// The flag is cleared before notifyAll, so threads woken from pauseLock already see paused
		// as false.
		paused.set(false);
		synchronized (pauseLock) {
			pauseLock.notifyAll();
		}
	}

	public AtomicBoolean getPausedFlag() {
		return paused;
	}

	/** Shuts down the engine's own executors and clears internal data. */
	public void shutdown() {
		// shutdownNow interrupts running tasks of the engine's own pools, while custom executors
		// are left running. The ready, paused and downloads flags keep their values.
		if (!config.customTaskExecutor) {
			((ExecutorService) taskExecutor).shutdownNow();
		}
		if (!config.customNetworkExecutor) {
			((ExecutorService) networkExecutor).shutdownNow();
		}
		pathsById.clear();
		keyLocks.clear();
	}

	public String getRequestPath(Identifiable request) {
		// Returns null when no path was stored for the request's id.
		return pathsById.get(request.getId());
	}

	public void removeRequestPath(Identifiable request) {
		pathsById.remove(request.getId());
	}

	public void setReady(boolean ready) {
		this.ready.set(ready);
	}
}
