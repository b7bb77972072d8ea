/*
 * Two static device checks. One scans the device's network interfaces for a name equal to either
 * of two decoded strings. The other asks the system ConnectivityManager for the active network and
 * reports whether it is available. Each return path first measures the time elapsed since the
 * method began and prints it with a decoded suffix when it exceeds the threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 一些和设备相关的数据
 */
public class NetworkUtils2 {


    /**
     * 遍历网络接口，名称与其中之一匹配时返回true
     */
    public static boolean hasMatchingNetworkInterface() {
        long startTime = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration into a list before iterating. Any Throwable
            // raised while listing or reading interfaces is printed, and control falls through to
            // the false return below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The first interface whose name matches either decoded string ends the scan with
                // true. The remaining interfaces are not examined.
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229235342L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235342L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检测网络是否可用
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        long startTime = System.currentTimeMillis();
        // 如果有出现非正常情况
        if (paramContext == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235342L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The service name is decoded at run time. A null context never reaches this line because
        // of the check above.
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing service is treated like no connectivity and yields false.
        if (localConnectivityManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235342L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        // 如果网络不可用 立马就返回 无论是基站 还是wifi
        if (localNetworkInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235342L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The result is true only when a context, the manager and an active network all exist and
        // that network reports itself available.
        boolean available = localNetworkInfo.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235342L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }
}
