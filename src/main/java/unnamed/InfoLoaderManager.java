/*
 * Keeps one process-wide manager that loads content lists through ContentSdk and remembers, per
 * config key, the loader that last succeeded. loadInfo builds InfoParams with a fixed timeout and
 * page size. Its listener posts both outcomes through ThreadUtil. On success it stores the loader
 * before invoking the caller's callback, and getLoader later returns that loader.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.info.InfoListener;
import com.talratra.guang.content.base.info.InfoLoader;
import com.talratra.guang.content.base.info.InfoParams;
import com.talratra.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class InfoLoaderManager {

    /**
     * Keyed by InfoConfig.key. A later successful load for the same key replaces the earlier
     * loader.
     */
    private final Map<String, InfoLoader> loaders = new HashMap<>();

    public static InfoLoaderManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public InfoLoader getLoader(String key) {
        // Returns null for a key that has never loaded successfully.
        return loaders.containsKey(key) ? loaders.get(key) : null;
    }

    public void loadInfo(@Nullable Context context, InfoConfig config, @Nullable Function1<? super List<String>, Unit> callback) {
        InfoParams.Builder builder = InfoParams.newBuilder(config.key);
        builder.baiduSubChannelId(config.subChannelId);
        // Every load uses a request timeout of 5000 and asks for 20 items per page; the caller's
        // config supplies only the key and the sub-channel id.
        builder.requestTimeout(5000);
        builder.pageSize(20);

        InfoParams params = builder.listener(new InfoListener() {
                    @Override
                    public void onSuccess(@NonNull InfoLoader loader, @androidx.annotation.Nullable List<String> content) {
                        // Both outcomes run in a task posted with ThreadUtil.post, not directly
                        // inside the SDK's listener call.
                        ThreadUtil.post(() -> notifyLoaded(config, loader, callback, content));
                    }

                    @Override
                    public void onError(String msg) {
                        ThreadUtil.post(() -> {
                            if (callback != null) {
                                // An error reaches the caller as a null list and the message is
                                // dropped. No loader is stored, so getLoader still returns any
                                // loader from an earlier success for this key.
                                callback.invoke(null);
                            }
                        });
                    }

                    private void notifyLoaded(InfoConfig config, InfoLoader loader, Function1<? super List<String>, Unit> callback,
                                              List<String> content) {
                        // Stored before the callback runs, so code inside the callback can already
                        // fetch it with getLoader(config.key).
                        loaders.put(config.key, loader);

                        if (callback != null) {
                            callback.invoke(content);
                        }
                    }
                })
                .build();

        ContentSdk.api().load(context, params);
    }

    /**
     * The holder class is initialized on the first getInstance call. INSTANCE is then created
     * exactly once under the JVM's class-initialization locking, without explicit synchronization.
     */
    public static class InstanceHolder {

        private static final InfoLoaderManager INSTANCE = new InfoLoaderManager();

        private InstanceHolder() {
        }

        public static InfoLoaderManager getInstance() {
            return INSTANCE;
        }
    }
}
