/*
 * Reads and writes sysfs and proc files as plain text, and drives GPIO pins through the kernel's
 * /sys/class/gpio interface. A pin is used by writing its number to export, which creates
 * gpio<N>/, then writing that folder's direction and value files; the upgradeRootPermission
 * methods chmod those files through a root shell so the app process can write them. Reads never
 * throw: a missing or unreadable file yields "", and readGpio turns that into -1, while writes
 * report failure as false.
 */
package com.valvavan.czapi.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Reads and writes the board's sysfs files, GPIO pins under /sys/class/gpio/gpio&lt;N&gt;/ among them.
 */
public class GPIOUtils {

    /**
     * Every pin path is built under this root by pinFile.
     */
    private static final String GPIO_PATH = "/sys/class/gpio/";

    /**
     * The first line of the file, trimmed; "" when it cannot be read.
     */
    public static String readGpioPG(String path) {
        String content = readGpioPGForLong(path);
        // Only the first line is kept, so "1\n" or a multi-line file gives "1" after the trim.
        int end = content.indexOf('\n');
        return (end < 0 ? content : content.substring(0, end)).trim();
    }

    /**
     * The whole file; "" when it cannot be read.
     */
    public static String readGpioPGForLong(String path) {
        StringBuilder content = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            // readLine drops line ends, so each line gets \n back; any non-empty result ends with
            // \n, and an empty file gives "".
            while ((line = reader.readLine()) != null) {
                content.append(line).append('\n');
            }
        } catch (IOException e) {
            // What was read before the failure is discarded, so callers cannot tell an unreadable
            // file from an empty one.
            return "";
        }
        return content.toString();
    }

    /**
     * Writes value into path through a root shell and waits for it.
     */
    public static void writeIntFileUnder7(String value, String path) throws IOException, InterruptedException {
        // The redirection needs a shell, so the whole text is handed to su -c.
        Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "echo " + value + " > " + path});
        // waitFor makes the call return only after the shell has exited; its exit code is not
        // looked at.
        process.waitFor();
    }

    public static int readGpio(int gpio) {
        try {
            // An unexported pin reads as "", which parseInt rejects, so -1 marks an unreadable pin
            // while "0" and "1" come back as numbers.
            return Integer.parseInt(getGpioValue(gpio));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void writeGpio(int gpio, int value) {
        writeGpioValue(gpio, String.valueOf(value));
    }

    public static boolean isHDMIOut() {
        return "1".equals(readGpioPG("/sys/class/display/HDMI/connect"));
    }

    public static void upgradeRootPermissionForExport() {
        // Only the export file is opened up; each pin's own files need
        // upgradeRootPermissionForGpio after export has created them.
        ShellUtils.execCommand("chmod 777 " + GPIO_PATH + "export", true);
    }

    public static void upgradeRootPermissionForGpio(int pin) {
        ShellUtils.execCommand("chmod 777 " + pinFile(pin, "direction") + " " + pinFile(pin, "value"), true);
    }

    public static boolean exportGpio(int pin) {
        return write(GPIO_PATH + "export", String.valueOf(pin));
    }

    /**
     * @param direction 0 for "in", anything else for "out"
     */
    public static boolean setGpioDirection(int pin, int direction) {
        // Needs the pin exported first, otherwise the direction file does not exist and false
        // comes back.
        return write(pinFile(pin, "direction"), direction == 0 ? "in" : "out");
    }

    public static boolean writeGpioValue(int pin, String value) {
        return write(pinFile(pin, "value"), value);
    }

    public static String getGpioDirection(int pin) {
        return readGpioPG(pinFile(pin, "direction"));
    }

    public static String getGpioValue(int pin) {
        return readGpioPG(pinFile(pin, "value"));
    }

    private static String pinFile(int pin, String name) {
        // Pin 5 and "value" give /sys/class/gpio/gpio5/value.
        return GPIO_PATH + "gpio" + pin + "/" + name;
    }

    private static boolean write(String path, String value) {
        // FileWriter truncates the file and writes the whole value at once; any IOException, a
        // missing file among them, becomes false.
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(value);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
