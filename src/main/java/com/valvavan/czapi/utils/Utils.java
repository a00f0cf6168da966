package com.valvavan.czapi.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * The local date and time, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String longToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    // android.os.SystemProperties is hidden from apps, so it is reached through reflection.
    public static void setValueToProp(String key, String value) {
        try {
            Class.forName("android.os.SystemProperties").getMethod("set", String.class, String.class)
                    .invoke(null, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The property's value; "" when it is unset or cannot be read.
     */
    public static String getValueFromProp(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, key, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs the command in a root shell.
     */
    public static void do_exec(String command) {
        ShellUtils.execCommand(command, true);
    }

    /**
     * Adds the package, once, to the install blacklist (black) or whitelist file.
     */
    public static void writeFileData(String packageName, boolean black) {
        List<String> names = readNames(black);
        if (!names.contains(packageName)) {
            names.add(packageName);
            writeNames(names, black);
        }
    }

    /**
     * Drops the package from the install blacklist (black) or whitelist file.
     */
    public static void removeFileData(String packageName, boolean black) {
        List<String> names = readNames(black);
        if (names.remove(packageName)) {
            writeNames(names, black);
        }
    }

    // One package name a line.
    private static File listFile(boolean black) {
        return new File(Environment.getExternalStorageDirectory(), black ? "blacklist.txt" : "whitelist.txt");
    }

    private static List<String> readNames(boolean black) {
        List<String> names = new ArrayList<String>(
                Arrays.asList(GPIOUtils.readGpioPGForLong(listFile(black).getPath()).split("\n")));
        names.remove("");
        return names;
    }

    private static void writeNames(List<String> names, boolean black) {
        StringBuilder content = new StringBuilder();
        for (String name : names) {
            content.append(name).append('\n');
        }
        LogUtils.saveToSDCard(listFile(black).getPath(), content.toString());
    }
}
