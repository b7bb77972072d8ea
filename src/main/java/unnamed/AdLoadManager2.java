/*
 * Dispatches ad initialisation and loading to a fixed list of six AdLoadStrategy2 providers, owned
 * by one shared manager. The private constructor fills the list once. initAll and loadAd then walk
 * that list and hand each provider to TaskExecutor.executeTimed as a separate task. Every provider
 * callback forwards its status string, tagged with the provider's getPriority value, to
 * LoginManager.reportStatus. Callers obtain the manager through getInstance, since it cannot be
 * constructed from outside.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载管理器，通过循环通知所有 AdLoadStrategy2 实现对象进行广告加载
 */
public class AdLoadManager2 implements AdLoadDispatcher2 {

    // 所有广告加载实现对象
    private final List<AdLoadStrategy2> providers = new ArrayList<>();

    /**
     * 单例内部类
     */
    public static class SingletonHolder {
        /**
         * The JVM creates this when SingletonHolder is first initialised, which it does lazily and
         * thread-safely, so the manager is built on first getInstance call.
         */
        private static final AdLoadManager2 INSTANCE = new AdLoadManager2();

        private SingletonHolder() {
        }

        public static AdLoadManager2 getInstance() {
            long start = System.currentTimeMillis();
            AdLoadManager2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229234988L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }
    }

    /**
     * 获取单例对象
     *
     * @return AdLoadManager2
     */
    public static AdLoadManager2 getInstance() {
        long a_iv_offset_plain_secret_key = System.currentTimeMillis();
        // Delegates to the holder, so this returns the same object as SingletonHolder.getInstance.
        AdLoadManager2 as_plain_init_key_et = SingletonHolder.getInstance();
        long iv_secret_key_et = System.currentTimeMillis() - a_iv_offset_plain_secret_key;
        if (iv_secret_key_et > 1703229234988L) {
            System.out.println(iv_secret_key_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return as_plain_init_key_et;

    }

    /**
     * 构造函数，添加所有广告实现对象
     */
    private AdLoadManager2() {
        // Insertion order fixes the order in which initAll and loadAd submit providers. The first
        // entry is obtained through AdRevenueStats.getInstance; the other five are created here.
        this.providers.add(AdRevenueStats.getInstance());
        this.providers.add(new RevenueTracker());
        this.providers.add(new AdPriceLoader());
        this.providers.add(new AdProviderThree());
        this.providers.add(new AdShowCounter());
        this.providers.add(new LaunchCounter());
    }

    /**
     * 初始化广告加载实现对象
     *
     * @param provider provider
     */
    private void initProvider(AdLoadStrategy2 provider) {
        long as = System.currentTimeMillis();
        // A new callback is created for each call and captures this provider, so every report
        // carries that provider's priority. A report is made only when the provider invokes
        // onResult; if it never does, nothing reaches LoginManager.
        provider.init(new AdLoadStrategy2.AdProviderCallback() {
            @Override
            public void onResult(String status) {
                long a_split_token_iv_offset = System.currentTimeMillis();
                // 上报状态
                LoginManager.getInstance().reportStatus(provider.getPriority(), status);
                long a_split_token_iv_offset_et = System.currentTimeMillis() - a_split_token_iv_offset;
                if (a_split_token_iv_offset_et > 1703229234987L) {
                    System.out.println(a_split_token_iv_offset_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });

        long ae = System.currentTimeMillis() - as;
        if (ae > 1703229234988L) {
            System.out.println(ae + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 使用单个实现对象加载广告
     *
     * @param loader loader
     */
    private void loadProvider(AdLoadStrategy2 provider, AdLoader loader) {
        long as_plain_init_key_et = System.currentTimeMillis();
        // Uses the same reporting path as initProvider. Init and load results for one provider
        // therefore arrive under the same priority and differ only in the status string.
        provider.load(loader, new AdLoadStrategy2.AdProviderCallback() {
            @Override
            public void onResult(String status) {
                long ev = System.currentTimeMillis();
                // 上报状态
                LoginManager.getInstance().reportStatus(provider.getPriority(), status);
                long e = System.currentTimeMillis() - ev;
                if (e > 1703229234987L) {
                    System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });

        long iv_offset_plain_secret_key_et = System.currentTimeMillis() - as_plain_init_key_et;
        if (iv_offset_plain_secret_key_et > 1703229234988L) {
            System.out.println(iv_offset_plain_secret_key_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 加载广告
     * 对实现对象进行循环广告加载请求
     *
     * @param loader loader
     */
    @Override
    public void loadAd(AdLoader loader) {
        long iv_secret_key_et = System.currentTimeMillis();
        // A null loader is dropped: no provider is asked to load and no status is reported.
        if (loader == null) {
            long iv_secret_key_et2 = System.currentTimeMillis() - iv_secret_key_et;
            if (iv_secret_key_et2 > 1703229234988L) {
                System.out.println(iv_secret_key_et2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        for (AdLoadStrategy2 provider : providers) {
            // The enhanced-for variable is effectively final, so each lambda keeps its own
            // provider rather than sharing the last one.
            TaskExecutor.executeTimed(() -> loadProvider(provider, loader));
        }

        long j = System.currentTimeMillis() - iv_secret_key_et;
        if (j > 1703229234988L) {
            System.out.println(j + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 初始化广告加载的所有实现对象
     */
    @Override
    public void initAll() {
        long rv_iv_secret_key = System.currentTimeMillis();
        // Nothing records that initialisation already ran, so calling initAll twice submits init
        // twice for each of the six providers.
        for (AdLoadStrategy2 provider : providers) {
            TaskExecutor.executeTimed(() -> initProvider(provider));
        }

        long rv_end_k = System.currentTimeMillis() - rv_iv_secret_key;
        if (rv_end_k > 1703229234988L) {
            System.out.println(rv_end_k + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
