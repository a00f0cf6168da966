/*
 * Looks up network facts for eth0: its MAC from sysfs through GPIOUtils, its first IPv4 address
 * from Java's network interfaces, and the active network's type from ConnectivityManager. Each
 * returns a fallback value instead of throwing when the interface or network is absent.
 */
package com.valvavan.czapi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetUtils {

    /**
     * eth0's MAC address; "" when it cannot be read.
     */
    public static String getEthMAC() {
        // Only the file's first line is used, trimmed, so the trailing newline is dropped.
        return GPIOUtils.readGpioPG("/sys/class/net/eth0/address");
    }

    /**
     * eth0's IPv4 address; "" when it has none.
     */
    public static String getDynamicEthIPAddress(Context context) {
        try {
            NetworkInterface eth0 = NetworkInterface.getByName("eth0");
            if (eth0 != null) {
                // IPv6 addresses are skipped; the first IPv4 address in the order the interface
                // lists them is returned.
                for (InetAddress address : Collections.list(eth0.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The active network's ConnectivityManager type; -1 when there is none.
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, which is reported as -1.
        return info == null ? -1 : info.getType();
    }
}
