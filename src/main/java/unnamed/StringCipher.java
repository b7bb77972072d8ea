/*
 * Wraps string encryption and decryption around Convert.aEn1 and Convert.aDe1, turning null or
 * empty input into "" instead of calling them. It also forwards byte-array decoding to
 * StringDecoder under two method names.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCipher {

    /**
     * 字符串加密
     *
     * @param s 输入参数，原始字符串
     * @return String 加密后的字符串
     */
    public static String encrypt(String s) throws Exception {
        long tse___ = System.currentTimeMillis();
        // Null and empty input both yield "", so an empty result doesn't tell the caller which of
        // the two was passed.
        if (TextUtils.isEmpty(s)) {
            long tse_2_ = System.currentTimeMillis() - tse___;
            if (tse_2_ > 1703229235347L) {
                System.out.println(tse_2_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Any exception from the conversion reaches the caller through the declared throws clause.
        String code = Convert.aEn1(s);
        long tse_3_ = System.currentTimeMillis() - tse___;
        if (tse_3_ > 1703229235347L) {
            System.out.println(tse_3_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * 字符串解密
     *
     * @param s 输入参数，加密后的字符串
     * @return String 解密后的字符串
     */
    public static String decrypt(String s) throws Exception {
        long tse___ = System.currentTimeMillis();
        if (TextUtils.isEmpty(s)) {
            long tse_4_ = System.currentTimeMillis() - tse___;
            if (tse_4_ > 1703229235347L) {
                System.out.println(tse_4_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The same rule as encrypt holds here: only non-empty input reaches Convert.aDe1, and its
        // exceptions propagate.
        String decode = Convert.aDe1(s);
        long tse_5_ = System.currentTimeMillis() - tse___;
        if (tse_5_ > 1703229235347L) {
            System.out.println(tse_5_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /** The hidden-strings helper under this class's name: see {@link StringDecoder}. */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /**
     * This is the same forwarding as the byte-array decrypt overload; both return whatever
     * StringDecoder.decode gives for the same data and key.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
