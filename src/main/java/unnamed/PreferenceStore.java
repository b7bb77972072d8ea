/*
 * Lazily created singleton that writes and reads one string under a fixed key in MediaStoreProps,
 * with double-checked locking on a volatile instance.
 */
package unnamed;

/**
 * 保存并读取单个字符串值的单例。
 */
public class PreferenceStore {

    private final static String prefKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private PreferenceStore() {
    }

    private static volatile PreferenceStore instance;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    /**
     * 设置存储的值。
     *
     * @param id 要存储的值。
     */
    public void setValue(String id) {
        // Overwrites any earlier value stored under the same key.
        MediaStoreProps.getInstance().putString(prefKey, id);
    }

    /**
     * @return 已存储的值，未存储时为空字符串。
     */
    public String getValue() {
        return MediaStoreProps.getInstance().getString(prefKey, "");
    }
}
