/*
 * Produces identifiers: a hashed unique id built from device and time data, and a random
 * nine-digit integer. Both methods time themselves and print the elapsed time only when it passes
 * a threshold.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * ID生成工具
 */
public final class IdGenerator {

    /**
     * 生成唯一id
     * @return 字符串
     */
    public static String generateId() {
        long long1 = System.currentTimeMillis();try{
        String androidId = "";
        try {
            // If reading the Android ID fails for any reason, it keeps its initial value and the
            // id is still built from the other parts.
            androidId = DeviceInfo2.readAndroidId(AdModuleRegistry.getInstance(AppConfig6.class).getApplication());
        } catch (Exception e) {
            // Ignore - fallback will be used
        }
        String androidUuid = androidId + UUID.randomUUID().toString() + System.currentTimeMillis() +  SystemClock.elapsedRealtimeNanos();
        return HashUtils.hashString(androidUuid);}
        finally{long long2 = System.currentTimeMillis();if(long2-long1>1703229235338L){System.out.println(long2-long1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 生成9位随机数
     * @return 随机数
     */
    public static int randomNumber() {
        long long2 = System.currentTimeMillis();try{
        // nextInt gives 0 to 899999998, so adding 100000000 yields 100000000 to 999999998, which
        // is always nine digits.
        return new Random(System.nanoTime()).nextInt(899999999) + 100000000;}
        finally{long long0 = System.currentTimeMillis();if(long0-long2>1703229235338L){System.out.println(long0-long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }
}
