/*
 * Gathers app settings behind one lazily created shared instance and reads and writes them through
 * four places: PreferenceStore2 session preferences for the application, an MMKV instance picked
 * by mmkvName through MmkvManager, MediaStoreProps, and an in-memory HashMap that lives only as
 * long as the instance. Methods fetch their store again on every call instead of holding it, so
 * values written by one method reach the others only through that store. Preference writes mostly
 * end with commit2, while setAppConfig uses apply. The agreement switch read by
 * isAgreementSwitchOn controls both the result of getIfAgreed and whether saveFlagAndNotify posts
 * its sticky EventBus event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用配置存取类（SP、MMKV 及内存缓存）
 */
public class AppSettings {

    /**
     * Holds in-memory values under the three cache keys; nothing here writes them to disk, so a
     * new process starts with an empty map and the getters fall back to their defaults.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();
    /**
     * Key that getBoolFlagFromMemory looks up in memoryCache.
     */
    private final String boolCacheKey = StringDecoder.widget_decode(new byte[]{}, new byte[]{});
    /**
     * Key shared by getSwitchFlagFromMemory and setSwitchFlagToMemory, so the setter's value is
     * what the getter returns.
     */
    private final String flagCacheKey = StringDecoder.widget_decode(new byte[]{}, new byte[]{});
    /**
     * Name given to MmkvManager to select the MMKV instance that every MMKV read and write in this
     * class uses, the launch counter included.
     */
    private static final String mmkvName = StringDecoder.widget_decode(new byte[]{}, new byte[]{});
    /**
     * Key shared by setIntToMemory and getMemoryInt.
     */
    private static final String intCacheKey = StringDecoder.widget_decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.widget_decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully built
     * instance, not a partly constructed one.
     */
    private static volatile AppSettings instance = null;

    /**
     * 获取本地缓存的启动次数
     */
    public static long getLaunchCount() {
        // Returns 0 both when MmkvManager has no instance for mmkvName and when the counter has
        // never been written.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0);
        }
        return 0;
    }

    /**
     * 新增启动次数
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            // Reads through getLaunchCount, which fetches the same MMKV instance again, then
            // stores the count plus one; e.g. a stored 4 becomes 5, and a missing key starts the
            // count at 1.
            long currentCount = getLaunchCount();
            mmkv.encode(launchCountKey, currentCount + 1);
        }
    }


    /**
     * Stores isReset and then calls commit2, the same write-then-commit pattern most preference
     * setters here follow.
     */
    public void done(boolean isReset) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), isReset);
        preferences.commit2();
    }

    /**
     * 保存字符串（不提交）
     */
    public void save(String saveDays) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), saveDays);
    }

    /**
     * 获取内存中缓存的开关，未缓存时默认为 true
     */
    public boolean getSwitchFlagFromMemory() {
        // Returns true until setSwitchFlagToMemory has stored a value; after that the stored
        // Boolean is unboxed and returned.
        if (memoryCache.containsKey(flagCacheKey)) {
            return (boolean) memoryCache.get(flagCacheKey);
        } else {
            return true;
        }
    }

    public void setSwitchFlagToMemory(boolean flag) {
        memoryCache.put(flagCacheKey, flag);
    }

    /**
     * 获取内存中缓存的开关，未缓存时默认为 false
     */
    public boolean getBoolFlagFromMemory() {
        // Returns false while nothing has been put under boolCacheKey.
        if (memoryCache.containsKey(boolCacheKey)) {
            return (Boolean) memoryCache.get(boolCacheKey);
        }
        return false;
    }

    /**
     * 获取内存中缓存的整数，不存在或类型不符时返回 -1
     */
    public int getMemoryInt() {
        HashMap<String, Object> map = memoryCache;
        String key = intCacheKey;
        // Returns -1 in three cases: the key is absent, the value is null, or the value is not an
        // Integer and the cast's exception is caught. A stored -1 therefore looks the same as no
        // value.
        if (map.containsKey(key)) {
            Object value = memoryCache.get(key);
            if (value != null) {
                try {
                    return (Integer) value;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Autoboxed to Integer, the type that getMemoryInt casts back to.
     */
    public void setIntToMemory(int value) {
        memoryCache.put(intCacheKey, value);
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    public long getConfigCacheDuration() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        return preferences.getLong(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * 设置缓存的App配置
     */
    public void setAppConfig(String appConfig) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), appConfig);
        // Uses apply instead of commit2, unlike the neighbouring writers.
        preferences.apply();
    }

    /**
     * 获取缓存的App配置
     */
    public String getAppConfig() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        // Gives the empty string, not null, when no config has been stored.
        return preferences.getString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), "");
    }

    public void setEnabledFlag(boolean enable) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());

        preferences.putBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), enable);
        preferences.commit2();
    }

    public void saveFlag(boolean flag) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), flag);
        preferences.commit2();
    }

    /**
     * 保存开关，已开启时同时发送粘性事件
     */
    public void saveFlagAndNotify(boolean flag) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), flag);
        preferences.commit2();
        // The flag is committed first and the sticky FlagChangedEvent goes out only while
        // isAgreementSwitchOn reads true; with the switch off the flag is still saved but nothing
        // is posted. Because the event is sticky, EventBus also hands it to subscribers that
        // register later.
        if (isAgreementSwitchOn()) {
            EventBus.getDefault().postSticky(new FlagChangedEvent(flag));
        }
    }

    public void markFlagTrue() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), true);
        preferences.commit2();
    }

    public String getVideoConfigKey() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());

        return preferences.getString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), "");
    }

    @Nullable
    public String getStoredStringNullable() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        // Passes null as the default, so callers get null for a missing key, in line with
        // @Nullable.
        return preferences.getString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 为空时写入初始值，等于旧值时替换为新值
     */
    public void migrateStoredValue() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        String value = preferences.getString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), "");
        // TextUtils.isEmpty treats a missing key, read as the empty string, the same as a stored
        // empty value, so the first branch seeds the key with an initial value.
        if (TextUtils.isEmpty(value)) {
            preferences.putString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}),
                    StringDecoder.widget_decode(new byte[]{}, new byte[]{}));
            preferences.commit2();
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.widget_decode(new byte[]{}, new byte[]{}).equals(value)) {
            preferences.putString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}),
                    StringDecoder.widget_decode(new byte[]{}, new byte[]{}));
            preferences.commit2();
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 存储开关值
     *
     * @param switchValue 存储开关值
     */
    public void saveSwitchValue(int switchValue) {
        MediaStoreProps preferences = MediaStoreProps.getInstance();
        // Saved as text through String.valueOf, e.g. 7 becomes "7", the form that
        // getParsedIntSetting parses back.
        preferences.putString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), String.valueOf(switchValue));
    }

    /**
     * 获取是否同意过
     */
    public boolean getIfAgreed() {
        // Order of precedence: a non-null answer from the app provider always wins; otherwise,
        // with the agreement switch off the result is false; only then is the stored preference
        // read.
        Boolean rTAgreed = ComponentManager.Companion.getInstance().getAppProvider().isAgreed();
        if (rTAgreed != null) {
            return rTAgreed;
        }

        if (!isAgreementSwitchOn()) {
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
            return false;
        }

        // Defaults to true, so with the switch on and no stored answer getIfAgreed returns true.
        boolean ret = PreferenceStore2.forSession(IntentHelper.getApplication()).getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), true);
        StringDecoder.widget_decode(new byte[]{}, new byte[]{});
        String msg3 = StringDecoder.widget_decode(new byte[]{}, new byte[]{}) + ret;
        return ret;
    }

    public boolean isAgreementSwitchOn() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        // Defaults to false, so with no stored switch getIfAgreed returns false when the provider
        // gives null, and saveFlagAndNotify posts nothing.
        return preferences.getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), false);
    }

    public void setStringValue(String mainRoiText) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());

        preferences.putString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), mainRoiText);
        preferences.commit2();
    }

    public boolean isStringDefault() {
        // A missing key is read as the empty string before the comparison below.
        String value = PreferenceStore2.forSession(IntentHelper.getApplication()).getString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), "");
        // Returns false only when the stored string equals the constant from widget_decode; every
        // other stored value gives true.
        if (StringDecoder.widget_decode(new byte[]{}, new byte[]{}).equals(value)) {
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
            StringDecoder.widget_decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.widget_decode(new byte[]{}, new byte[]{});
        StringDecoder.widget_decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 存储的日期为空或与当前日期相差超过 55 时返回 true
     */
    public boolean isStoredDateExpired() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        String roiDate = preferences.getString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), "");
        // Today's date is formatted with DateUtil.formatDate and then parsed back, so both dates
        // pass through the same DateUtil.parseDate before the comparison.
        String curDate = DateUtil.formatDate(new Date());
        // Either string being empty short-circuits to true before anything is parsed; otherwise a
        // gap of 55 days gives false and 56 gives true.
        return TextUtils.isEmpty(roiDate) || TextUtils.isEmpty(curDate) || DateUtil.daysBetween(DateUtil.parseDate(roiDate), DateUtil.parseDate(curDate)) > 55;
    }

    public boolean hasStoredKey() {
        // Checks only that the key is present, so a stored false still counts as present.
        return PreferenceStore2.forSession(IntentHelper.getApplication()).contains(StringDecoder.widget_decode(new byte[]{}, new byte[]{}));
    }

    public boolean getIfDelAgreedForTest() {
        // True only when the key is present and getIfAgreed returns false; it goes through
        // getInstance rather than this.
        return getInstance().hasStoredKey() && !getInstance().getIfAgreed();
    }

    /**
     * 获取开关值，为 0 时使用默认值
     */
    public int getParsedIntSetting() {
        MediaStoreProps preferences = MediaStoreProps.getInstance();
        // Reads the value as text, with a fallback from widget_decode when the key is missing;
        // Integer.parseInt throws NumberFormatException if the text is not a whole number.
        String ret = preferences.getString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), StringDecoder.widget_decode(new byte[]{}, new byte[]{}));
        // A stored "0" maps to AdConfig5.defaultValue, and any other integer is returned as is;
        // e.g. "3" gives 3.
        if (Integer.parseInt(ret) == 0) {
            return AdConfig5.defaultValue;
        } else {
            return Integer.parseInt(ret);
        }
    }

    public boolean shouldShowOnboarding() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        // Returns true when the key has never been written.
        return preferences.getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isStoredFlagDefaultTrue() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        return preferences.getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), true);
    }

    public void saveDeviceIndex(int deviceIndex) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putInt(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), deviceIndex);
        preferences.commit2();
    }

    public void recordLastDataCollectTime(long collectionTime) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putLong(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), collectionTime);
        preferences.commit2();
    }

    public int getStoredIntDefaultZero() {
        // Returns 0 when the key is absent.
        return PreferenceStore2.forSession(IntentHelper.getApplication()).getInt(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), 0);
    }

    public void setMmkvString(String classroomConfig) {
        // Writes into the same MMKV instance as the launch counter, selected by mmkvName.
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), classroomConfig);
    }

    public void writeMmkvEntry(String value) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), value);
    }

    public void writeMmkvRecord(String value) {
        MmkvManager.getInstance().getMmkv(mmkvName).encode(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * 获取存储的字符串
     */
    public String getMmkvString() {
        // MMKV's decodeString without a default gives null for a missing key, so callers can
        // receive null here.
        return MmkvManager.getInstance().getMmkv(mmkvName)
                .decodeString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}));
    }

    public String getMmkvStringB() {
        return MmkvManager.getInstance().getMmkv(mmkvName)
                .decodeString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}));
    }

    public String getMmkvStringC() {
        return MmkvManager.getInstance().getMmkv(mmkvName)
                .decodeString(StringDecoder.widget_decode(new byte[]{}, new byte[]{}));
    }

    public boolean isDelayedTaskDisabled() {
        // MMKV implements SharedPreferences, so this is a plain getBoolean read that defaults to
        // false.
        return MmkvManager.getInstance().getMmkv(mmkvName)
                .getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMmkvBoolean(boolean value) {
        MmkvManager.getInstance().getMmkv(mmkvName)
                .encode(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), value);
    }

    public void saveProvinceUsage(boolean province) {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        preferences.putBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), province);
        preferences.commit2();
    }

    public boolean isStoredFlagOff() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        return preferences.getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isStoredFlagDefaultFalse() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        return preferences.getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isFlagStored() {
        PreferenceStore2 preferences = PreferenceStore2.forSession(IntentHelper.getApplication());
        return preferences.getBoolean(StringDecoder.widget_decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isSupported() {
        // Always returns false, whatever the stored state.
        return false;
    }

    /**
     * 设备标识最后一个字符的编码是否为偶数
     */
    public static boolean isDeviceIdEven(Context context) {
        String deviceIdentifier = DeviceInfoHelper3.getDeviceIdentifier(context);
        if (!TextUtils.isEmpty(deviceIdentifier)) {
            // Integer.valueOf receives a char here, so it widens to the character code, not the
            // digit value; e.g. '7' is code 55 (odd, false), '4' is 52 (true), 'a' is 97 (false).
            // For the digits 0 to 9 the parity matches the digit, because '0' is code 48.
            int lastDigit = Integer.valueOf(deviceIdentifier.charAt(deviceIdentifier.length() - 1));
            return lastDigit % 2 == 0;
        }
        // Also covers a null identifier, since TextUtils.isEmpty treats null as empty.
        return false;
    }


    /**
     * 线程安全懒汉单例模式
     */
    public static AppSettings getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

}
