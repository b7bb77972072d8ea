/*
 * Derives a numeric token from a device identifier and checks tokens against the current device.
 * buildToken joins checkDigit, taken from the last character, and suffixValue, a bucket from the
 * last three hex characters, with a separator from StringDecoder. resolveToken splits on that
 * separator and searches the bucket for a value whose last hex digit gives the same check digit;
 * containsCurrentDigit looks for the current device's check digit among the parts.
 */
package unnamed;

import android.text.TextUtils;

public class TokenUtils {

    /**
     * Also compared as the text "-1" by containsCurrentDigit.
     */
    public static final int INVALID_CODE = -1;   // 无效的 code

    /**
     * Lowercase letters are shifted by 87 and digits keep their codes, giving 1 to 8: 'a' is 10,
     * so 3; '0' is 48, so 1.
     */
    public static int charMod8(char c) {
        int tmp = (int) c;
        if (tmp >= 97) {
            tmp -= 87;
        }
        try {
            return tmp % 8 + 1;
        } catch (Exception ignore) {}
        return 1;
    }
    /**
     * 生成
     */
    public static String buildToken(String deviceId) {
        // 结构 = checkDigit + 分隔串 + suffixValue
        return checkDigit(deviceId) + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffixValue(deviceId);
    }
    /**
     * 当前设备标识的校验位
     */
    public static int currentCheckDigit() {
        String tmpDeviceId = DeviceInfoHelper3.getDeviceIdentifier(IntentHelper.getApplication());
        if (!TextUtils.isEmpty(tmpDeviceId) && tmpDeviceId.length() >= 1) {
            return charMod8(tmpDeviceId.charAt(tmpDeviceId.length() - 1));
        }
        return INVALID_CODE;
    }

    /**
     * 校验位
     */
    public static int checkDigit(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) {
            // 777 lies outside the 1 to 8 range of charMod8.
            return 777;
        }
        // 输出 1 - 8 之间
        return charMod8(deviceId.charAt(deviceId.length() - 1));
    }

    /**
     * token 的编码部分：由末三位十六进制字符计算
     */
    public static int suffixValue(String deviceId) {
        try {
            if (TextUtils.isEmpty(deviceId) || deviceId.length() < 3) return 1;
            char tmp = deviceId.charAt(deviceId.length() - 3);
            char tmp2 = deviceId.charAt(deviceId.length() - 2);
            char tmp3 = deviceId.charAt(deviceId.length() - 1);
            int value2 = hexNibble(tmp) * 256;
            int value1 = hexNibble(tmp2) * 16;
            int value0 = hexNibble(tmp3);
            int value = value2 + value1 + value0;
            // Three hex digits give 0 to 4095, so buckets run 1 to 100; "1a3" is 256+160+3 = 419,
            // and 419/41+1 = 11.
            return (value / 41) + 1;
        } catch (Exception ignore) {}
        return 1;
    }
    /**
     * 由 token 还原出一个校验位相符的时间戳串，失败返回空串
     */
    public static String resolveToken(String token) {
        try {
            String[] tmp = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int value1 = Integer.parseInt(tmp[0]);
            int value2 = Integer.parseInt(tmp[1]);

            // Bucket 11 covers 410 to 450, the values suffixValue maps to 11; 410 is 0x19a, whose
            // 'a' gives check digit 3.
            int holder = (value2 - 1) * 41;
            int tmp1 = holder + 41 - 1;
            while (holder <= tmp1) {
                String tmp2 = Integer.toHexString(holder);
                char c = tmp2.charAt(tmp2.length() - 1);
                int tmpCheckCode2 = charMod8(c);
                if (tmpCheckCode2 == value1) {
                    // 成功
                    return System.currentTimeMillis() + tmp2;
                }
                holder++;
            }
            return "";
        } catch (Exception ignore) {}
        return "";
    }

    /**
     * token 中是否含有当前设备的校验位
     */
    public static boolean containsCurrentDigit(String token) {
        if (TextUtils.isEmpty(token)) return false;
        String currentCheckDigit1 = String.valueOf(currentCheckDigit());
        try {
            String[] checkDigit = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String check : checkDigit) {
                if (currentCheckDigit1.equals(check)) {
                    return true;
                }
            }
        } catch (Exception ignore) {}
        return false;
    }

    /**
     * Gives 0 to 9 for digits and 10 to 15 for 'a' to 'f'.
     */
    public static int hexNibble(char c) {
        int tmp = (int) c;
        if (tmp >= 97) {
            tmp -= 87;
        }
        try {
            return tmp % 16;
        } catch (Exception ignore) {}
        return 1;
    }
}
