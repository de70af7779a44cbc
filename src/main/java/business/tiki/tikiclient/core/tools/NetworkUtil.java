/*
 * Two device network queries. One tells whether the active network is connected, read through the
 * App instance's ConnectivityManager. The other gives the first non-loopback address of the asked
 * family, in the order the interfaces are listed.
 */
package business.tiki.tikiclient.core.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import business.tiki.tikiclient.App;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The first address of this device that is not a loopback one, IPv4 or IPv6 as asked; empty
     * when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // The instanceof test picks the family: with useIPv4 false, any non-IPv4
                    // address, that is an IPv6 one, matches.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        String host = address.getHostAddress();
                        // IPv6 text can carry a scope after '%', so "fe80::1%wlan0" becomes
                        // "fe80::1". IPv4 text has no '%', so indexOf gives -1 and the host is
                        // kept whole.
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException e) {
            // Failing to list the interfaces gives the same empty string as finding no address, so
            // callers cannot tell the two apart.
            return "";
        }
        return "";
    }
}
