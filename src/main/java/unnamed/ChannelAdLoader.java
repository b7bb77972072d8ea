/*
 * Pool of ad loaders tied to one channel name. Counting, adding, removing and the capacity limit
 * are all delegated to AbstractAdLoaderPool unchanged. Each override only wraps the super call in
 * the same elapsed-time print, which fires only above a fixed threshold. The only state of its own
 * is the final channel name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 管理指定渠道的广告加载器
 */
public class ChannelAdLoader extends AbstractAdLoaderPool {

    /**
     * Set once at construction and returned as is by getChannelName, so a null name stays null.
     */
    private final String channelName;

    public ChannelAdLoader(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 获取当前广告数量
     *
     * @return 缓存池广告数量
     */
    @Override
    public int getLoaderCount() {
        var    startTime = System.currentTimeMillis();
        // The count comes entirely from the parent pool's bookkeeping.
        int count = super.getLoaderCount();
        var cost = System.currentTimeMillis() - startTime;
        if (cost > 1703229234946L) {
            System.out.println(cost
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * autoRecycle is passed straight through; how the loader is recycled is decided by the parent
     * pool.
     */
    @Override
    public void removeLoader(AdLoader adLoader, boolean autoRecycle) {
        var    startTime1 = System.currentTimeMillis();
        super.removeLoader(adLoader, autoRecycle);
        var cost1 = System.currentTimeMillis() - startTime1;
        if (cost1 > 1703229234946L) {
            System.out.println(cost1
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取渠道名
     *
     * @return 渠道名
     */
    @Override
    public String getChannelName() {
        var    startTime2 = System.currentTimeMillis();
        String name = this.channelName;
        var cost2 = System.currentTimeMillis() - startTime2;
        if (cost2 > 1703229234946L) {
            System.out.println(cost2
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 添加广告加载器到广告缓存池
     *
     * @param loader 要添加的广告加载器
     * @return 是否添加成功
     */
    @Override
    public boolean addLoader(AdLoader loader) {
        var    startTime3 = System.currentTimeMillis();
        // Whether the loader is accepted, for example when the pool is full, is decided by the
        // parent, and its result is returned unchanged.
        boolean added = super.addLoader(loader);
        var cost3 = System.currentTimeMillis() - startTime3;
        if (cost3 > 1703229234946L) {
            System.out.println(cost3
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return added;
    }

    @Override
    public void setMaxCount(int maxCount) {
        var    startTime4 = System.currentTimeMillis();
        // The new limit is handled only by the parent pool; this override adds no checks of its
        // own.
        super.setMaxCount(maxCount);
        var cost4 = System.currentTimeMillis() - startTime4;
        if (cost4 > 1703229234946L) {
            System.out.println(cost4
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
