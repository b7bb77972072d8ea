/*
 * Creates one ChannelAdapter per source name on first request and reuses it, so loaders of one
 * source share one load limit; synchronization stops two threads registering duplicate channels
 * for a name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** 按广告源分渠道：每个广告源一个 ChannelAdLoader，同一渠道最多同时加载 MAX_CONCURRENT_LOADS 个。 */
public class ChannelRegistry {
    private static final int MAX_CONCURRENT_LOADS = 25;
    private final Map<String, ChannelAdapter> channels = new HashMap<>();

    public synchronized ChannelAdapter getChannel(AdLoader loader) {
        String name = loader.getSourceName();
        ChannelAdapter channel = channels.get(name);
        if (channel == null) {
            channel = new ChannelAdLoader(name);
            channel.setMaxCount(MAX_CONCURRENT_LOADS);
            channels.put(name, channel);
        }
        return channel;
    }
}
