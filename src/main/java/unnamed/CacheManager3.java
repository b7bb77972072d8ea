/*
 * Provides a lazily created singleton that gives out one AlarmScheduler per non-empty key and
 * keeps it in a map. Each scheduler is built with the stored context and a name made of the
 * package name, the fixed str separator and the key. Repeated calls with the same key return the
 * same instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 按 key 缓存 AlarmScheduler 实例的单例管理器
 */
public class CacheManager3 {

    // 单例实例
    private static CacheManager3 instance;

    // 按 key 缓存的 AlarmScheduler 映射表
    private HashMap<String, AlarmScheduler> cacheMap = new HashMap<>();
    // 应用上下文
    private Context appContext;
    private final static String str = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 私有构造函数，防止外部通过new关键字创建实例
     *
     * @param context 上下文，优先使用其 Application Context
     */
    private CacheManager3(Context context) {
        // The application context is preferred so the singleton does not hold a shorter-lived
        // context. The passed context is kept only if getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
    }

    /**
     * 获取CacheManager实例的单例方法
     *
     * @param context 应用上下文
     * @return CacheManager3实例
     */
    public static CacheManager3 getInstance(Context context) {
        long totalCost = System.currentTimeMillis();
        // Only the first call's context is used. Later calls get the existing instance whatever
        // context they pass.
        if (instance == null) {
            instance = new CacheManager3(context);
        }
        CacheManager3 manager = instance;

        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229235030L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * 根据key获取或创建对应的AlarmScheduler
     * 如果缓存中已存在对应key的AlarmScheduler，则直接返回；
     * 如果不存在，则创建新的AlarmScheduler并存入缓存后返回
     *
     * @param key 缓存key
     * @return 对应的AlarmScheduler实例
     */
    public AlarmScheduler getCache(String key) {
        long totalCost = System.currentTimeMillis();
        // 参数校验
        if (TextUtils.isEmpty(key)) {
            long totalCost1 = System.currentTimeMillis() - totalCost;
            if (totalCost1 > 1703229235030L) {
                System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            // 使用同步块确保线程安全
            synchronized (cacheMap) {
                // 尝试从缓存中获取
                AlarmScheduler cache = cacheMap.get(key);

                // 如果缓存中不存在，则创建新实例并存入缓存
                if (cache == null) {
                    // The scheduler name is the package name, then str, then key, so different
                    // keys give distinct names within the app.
                    cache = new AlarmScheduler(appContext, appContext.getPackageName() + str + key);
                    cacheMap.put(key, cache);
                }

                long totalCost1 = System.currentTimeMillis() - totalCost;
                if (totalCost1 > 1703229235030L) {
                    System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return cache;
            }
        } catch (Throwable e) {
            long totalCost1 = System.currentTimeMillis() - totalCost;
            if (totalCost1 > 1703229235030L) {
                System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any failure is rethrown unchanged after the timing check, so callers see the
            // original exception.
            throw e;
        }
    }
}
