/*
 * Counts app launches in an MMKV store, but only while the app is within 24 hours of install. The
 * constructor restores the stored count. Each init call checks install age, raises the count under
 * a write lock, reports it to the callback and persists it. load is empty and getPriority returns
 * a fixed 10030.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 启动计数：仅统计安装后24小时内的启动次数
 */
public class LaunchCounter implements AdLoadStrategy2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_LAST_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 启动计数
    private int count;
    private final MMKV kv;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * The saved count is read once here with a default of 0, so a fresh store reports 1 on the
     * first counted init.
     */
    public LaunchCounter() {
        kv = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = kv.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void load(AdLoader adLoader, AdProviderCallback callback) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234988L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdProviderCallback callback) {
        long start = System.currentTimeMillis();
        UserInfoProvider userInfo = AdModuleRegistry.getInstance(UserInfoProvider.class);
        if (userInfo != null) {
            long installTime = userInfo.getInstallTime();
            // 24*60*60*1000 = 86,400,000 ms. An install 25 hours ago gives 90,000,000 and returns
            // early, while exactly 24 hours still counts. With no UserInfoProvider registered, the
            // age check is skipped and every init counts.
            if (System.currentTimeMillis() - installTime > 24 * 60 * 60 * 1000L) {
                // 安装超过24小时的用户不计数，也不回调
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if ((end-start)>1703229234988L) {
                    System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 加锁保证线程安全
        lock.writeLock().lock();
        try {
            count++;
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+count);
            callback.onResult(String.valueOf(count));
            // 持久化启动次数
            kv.encode(KEY_COUNT, count);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            if ((end-start)>1703229234988L) {
                System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234988L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }
}
