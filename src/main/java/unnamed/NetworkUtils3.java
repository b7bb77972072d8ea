/*
 * Reports the device's IPv4 address as a string, choosing the lookup by the active connection
 * type. On a mobile connection it scans the network interfaces. On Wi-Fi it takes the integer
 * address from the Wi-Fi service and formats it with intToIp. Any other state yields null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils3 {
    /**
     * 将整型IP按字节拼接为字符串
     */
    public static String intToIp(int ipInt) {
        // Takes the low byte first: 0x0100A8C0 gives 192, 168, 0, 1, in that order, with
        // StringDecoder.decode output between them. Masking with 0xFF keeps each part in 0..255
        // even when ipInt is negative and >> sign-extends.
        return ( ipInt & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipInt >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipInt >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (ipInt >> 24 & 0xFF);
    }

    /**
     * 获取移动设备本地IP
     */
    public static String getMobileIp() {
        // The decoded string names the system service, and the result is cast to
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) IntentHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    // Returns the first non-loopback IPv4 address across all interfaces in
                    // enumeration order. Nothing here ties it to the mobile interface.
                    while (en.hasMoreElements()) {
                        Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    // Scan failures are printed and fall through to the null result.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取本地IP
     */
    public static String getLocalIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) IntentHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            //判断当前网络连接方式
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile is rechecked inside getMobileIp, which repeats the connectivity lookup.
                return getMobileIp();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) IntentHelper.getApplication()
                        .getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The int holds the address bytes that intToIp reads, low byte first.
                int ipAddress = wifiInfo.getIpAddress();
                return intToIp(ipAddress);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
