/*
 * Decodes a string through TextDecoder and times the call.
 */
package unnamed;

public class TimedStringUtils {
    // 解码方法
    public static String decodeText(String encryptedText) {
        long startTime = System.currentTimeMillis();

        String decodedText = TextDecoder.decode(encryptedText);

        long endTime = System.currentTimeMillis();

        long elapsedMillis = endTime - startTime;
        // The elapsed time is printed only when it exceeds this fixed limit.
        if (elapsedMillis > 1703229235376L) {
            // 如果超过超时限制，则打印耗时
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }

        return decodedText;
    }
}
