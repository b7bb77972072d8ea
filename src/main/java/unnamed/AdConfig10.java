/*
 * Reads bid test switches from an MMKV store on every call. An int mode selects one of four modes,
 * and a stored string is parsed into a Double price limit. Because each check reads the store
 * again, a value written there takes effect on the next call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 竞价测试开关（调试开关存储，与 PlatformSwitchFilter 同一类 MMKV 开关）：四种互斥模式之一，及价格上限。
 * 未设置时为普通模式（四个模式都为 false，上限为 null）。
 */
public class AdConfig10 {
    private static MMKV store() {
        return MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing mode reads as 0, which matches none of the codes 1 to 4, so every mode check
     * returns false.
     */
    private static int mode() {
        return store().decodeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * A missing or unparsable value gives null instead of throwing. A stored "abc" yields null,
     * while "12.5" yields 12.5.
     */
    private static Double priceLimit() {
        String value = store().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isPresetTagMode() {
        return mode() == 1;
    }

    public static boolean isInclusivePriceMode() {
        return mode() == 2;
    }

    public static boolean isAlternateTagMode() {
        return mode() == 3;
    }

    public static boolean isExclusivePriceMode() {
        return mode() == 4;
    }

    /**
     * Each limit is returned only in its own mode. In any other mode the result is null, even when
     * a value is stored.
     */
    public static Double getInclusivePriceLimit() {
        return isInclusivePriceMode() ? priceLimit() : null;
    }

    public static Double getExclusivePriceLimit() {
        return isExclusivePriceMode() ? priceLimit() : null;
    }
}
