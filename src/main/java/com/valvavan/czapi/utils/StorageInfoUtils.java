package com.valvavan.czapi.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Memory and storage in the nominal size a board is sold with, such as "2GB".
 */
public class StorageInfoUtils {

    private static final long GB = 1024L * 1024 * 1024;

    /**
     * The running memory, from MemTotal in /proc/meminfo.
     */
    public static String getRealMeoSize() {
        long bytes = 0;
        for (String line : GPIOUtils.readGpioPGForLong("/proc/meminfo").split("\n")) {
            if (line.startsWith("MemTotal:")) {
                bytes = Long.parseLong(line.replaceAll("\\D", "")) * 1024;
            }
        }
        return toNominalSize(bytes);
    }

    /**
     * The internal storage, from the size of the data partition.
     */
    public static String getRealSizeOfNand() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return toNominalSize(statFs.getBlockCountLong() * statFs.getBlockSizeLong());
    }

    // What the system keeps for itself makes the measured size smaller than the nominal one, so it
    // is rounded up to a power of two in GB, 1GB at least.
    private static String toNominalSize(long bytes) {
        long size = 1;
        while (size * GB < bytes) {
            size *= 2;
        }
        return size + "GB";
    }
}
