package com.valvavan.czapi.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogUtils {

    private static Process logcatProcess;

    /**
     * Starts logcat writing into output in the background and returns at once.
     */
    public static void startLog(String output) {
        try {
            logcatProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "-f", output});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stopLog() {
        if (logcatProcess != null) {
            logcatProcess.destroy();
            logcatProcess = null;
        }
    }

    /**
     * Writes content to the file at path, replacing what it held.
     */
    public static void saveToSDCard(String path, String content) {
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
