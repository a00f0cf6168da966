/*
 * Reads and sets board features without the bound service: bar flags kept in persist.sys system
 * properties through Utils, the backlight and CPU temperature read from sysfs through GPIOUtils,
 * APK install through a root pm shell, the Ethernet MAC through a broadcast to the board's
 * receiver app, and the screen-off timeout through system settings. It holds no state, so its
 * calls may come in any order.
 */
package com.valvavan.czapi.rk.product;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.valvavan.czapi.Constant;
import com.valvavan.czapi.utils.GPIOUtils;
import com.valvavan.czapi.utils.ShellUtils;
import com.valvavan.czapi.utils.Utils;

/**
 * The board's own calls, which work without the bound service.
 */
public class RKProduct {

    public boolean getNavBarHideState(Context context) {
        // Only the exact value "1" counts as hidden; an unset property reads as "" and so gives
        // false.
        return "1".equals(Utils.getValueFromProp("persist.sys.hidenavbar"));
    }

    public boolean isSlideShowNavBarOpen() {
        return "1".equals(Utils.getValueFromProp("persist.sys.slideshownavbar"));
    }

    public void setSlideShowNavBar(Context context, boolean open) {
        // Writes "1" or "0", the same values isSlideShowNavBarOpen compares against.
        Utils.setValueToProp("persist.sys.slideshownavbar", open ? "1" : "0");
    }

    public boolean isSlideShowNotificationBarOpen() {
        return "1".equals(Utils.getValueFromProp("persist.sys.slideshownotificationbar"));
    }

    /**
     * bl_power reads "0" while the backlight is powered.
     */
    public boolean isBackLightOn() {
        // A missing file reads as "", which reports the backlight as off.
        return "0".equals(GPIOUtils.readGpioPG("/sys/class/backlight/backlight/bl_power"));
    }

    public boolean silentInstallApk(String path) {
        // pm install -r replaces an installed copy; success means the root shell exited with 0,
        // and a shell that could not start gives -1 and so false.
        return ShellUtils.execCommand("pm install -r " + path, true).result == 0;
    }

    public void setEthMacAddress(Context context, String mac) {
        Intent intent = new Intent("com.ys.set_eth_mac");
        intent.putExtra("mac", mac);
        // Setting the package limits delivery to the receiver app; the MAC goes as-is in the "mac"
        // extra and no result comes back.
        intent.setPackage(Constant.YSRECEIVER_PACKAGE_NAME);
        context.sendBroadcast(intent);
    }

    /**
     * In whole degrees; 0 when the sensor cannot be read.
     */
    public int getCPUTemperature() {
        try {
            // The file holds millidegrees, so 45123 gives 45 after integer division; an unreadable
            // file reads as "", which parseInt rejects.
            return Integer.parseInt(GPIOUtils.readGpioPG("/sys/class/thermal/thermal_zone0/temp")) / 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @param interval the screen-off timeout in milliseconds
     */
    public void setDormantInterval(Context context, int interval) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, interval);
    }
}
