package com.valvavan.czapi.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StorageUtils {

    /**
     * The mount points in /proc/mounts whose path names USB, in the order listed.
     */
    public static List<String> getAllUSBStorageLocations() {
        List<String> locations = new ArrayList<String>();
        for (String line : GPIOUtils.readGpioPGForLong("/proc/mounts").split("\n")) {
            String[] fields = line.split(" ");
            if (fields.length > 1 && fields[1].toLowerCase(Locale.ROOT).contains("usb")) {
                locations.add(fields[1]);
            }
        }
        return locations;
    }
}
