package com.valvavan.czapi.utils;

import android.os.Build;

public class VersionUtils {

    /**
     * The version word of /proc/version, such as "4.4.126"; "" when it cannot be read.
     */
    public static String getKernelVersion() {
        String[] words = GPIOUtils.readGpioPG("/proc/version").split(" ");
        return words.length > 2 ? words[2] : "";
    }

    public static String getSystemVersionInfo() {
        return Build.DISPLAY;
    }
}
