/*
 * Stand-in for the board's system API service (com.kaplat.apiservice/.ApiService), which is part of
 * the board's firmware and is not rebuilt here. It touches no hardware: it keeps what each call was
 * given and answers each getter from that. The device identities are fields that a test sets.
 * It serves the tests only and never ships in the library.
 */
package com.kaplat.apiservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class ApiService extends Service {

    /** the last power action: "shutdown", "reboot" or "rebootRecovery" */
    public String lastAction;
    public String screenshotPath;
    public String rotation;
    public boolean backLightOn = true;
    public boolean hdmiOn;
    public String upgradePath;
    public String installedApk;
    public String uninstalledPackage;
    public String ethMode = "dhcp";
    public boolean ethEnabled = true;
    /** the static address once set; in DHCP mode, the address the lease gave, set by a test */
    public String ipAddress = "";
    public String gateway = "";
    public String netMask = "";
    public String dns1 = "";
    public String dns2 = "";
    public long time;
    public boolean autoSyncTime;
    public boolean softKeyboardHidden;
    public String language;
    public String country;
    public String defaultInputMethod = "";
    public int screenLight;
    public int dormantInterval;
    public boolean adbOpen;
    public boolean networkAdb;
    public boolean tethering;
    public String bootanimation;
    public String launcher;
    public int[] powerOnTime;
    public int[] powerOffTime;
    public String sn = "";
    public String imei = "";
    public String iccid = "";
    public String dpi;
    public final List<String> installWhitelist = new ArrayList<String>();
    public boolean installWhitelistOpen;

    private final IMyKaApi.Stub binder = new IMyKaApi.Stub() {
        @Override
        public void shutdown() {
            lastAction = "shutdown";
        }

        @Override
        public void reboot() {
            lastAction = "reboot";
        }

        @Override
        public void rebootRecovery() {
            lastAction = "rebootRecovery";
        }

        @Override
        public void takeScreenshot(String path) {
            screenshotPath = path;
        }

        @Override
        public void rotateScreen(String value) {
            rotation = value;
        }

        @Override
        public void turnOnBackLight(boolean on) {
            backLightOn = on;
        }

        @Override
        public boolean turnOnHDMI(boolean on) {
            hdmiOn = on;
            return true;
        }

        @Override
        public void upgradeSystem(String path) {
            upgradePath = path;
        }

        @Override
        public boolean silentInstallApk(String path, boolean run) {
            installedApk = path;
            return true;
        }

        @Override
        public boolean unInstallApk(String packageName) {
            uninstalledPackage = packageName;
            return true;
        }

        @Override
        public String getEthMode() {
            return ethMode;
        }

        @Override
        public boolean getEthStatus() {
            return ethEnabled;
        }

        @Override
        public String getGateway() {
            return gateway;
        }

        @Override
        public String getNetMask() {
            return netMask;
        }

        @Override
        public String getEthDns1() {
            return dns1;
        }

        @Override
        public String getEthDns2() {
            return dns2;
        }

        @Override
        public void setStaticIP(String ip, String gateWay, String mask, String firstDns, String secondDns) {
            ethMode = "static";
            ipAddress = ip;
            gateway = gateWay;
            netMask = mask;
            dns1 = firstDns;
            dns2 = secondDns;
        }

        @Override
        public String getIpAddress() {
            return ipAddress;
        }

        @Override
        public void setDhcpIpAddress() {
            ethMode = "dhcp";
        }

        @Override
        public boolean ethEnabled(boolean enable) {
            ethEnabled = enable;
            return true;
        }

        @Override
        public boolean isAutoSyncTime() {
            return autoSyncTime;
        }

        @Override
        public boolean setTime(long value) {
            time = value;
            return true;
        }

        @Override
        public boolean switchAutoTime(boolean auto) {
            autoSyncTime = auto;
            return true;
        }

        @Override
        public void setSoftKeyboardHidden(boolean hide) {
            softKeyboardHidden = hide;
        }

        @Override
        public boolean setLanguage(String languageCode, String countryCode) {
            language = languageCode;
            country = countryCode;
            return true;
        }

        @Override
        public String getDefaultInputMethod() {
            return defaultInputMethod;
        }

        @Override
        public boolean setDefaultInputMethod(String ids) {
            defaultInputMethod = ids;
            return true;
        }

        @Override
        public void changeScreenLight(int value) {
            screenLight = value;
        }

        @Override
        public void setDormantInterval(int interval) {
            dormantInterval = interval;
        }

        @Override
        public boolean setADBOpen(boolean open) {
            adbOpen = open;
            return true;
        }

        @Override
        public boolean setNetworkAdb(boolean open) {
            networkAdb = open;
            return true;
        }

        @Override
        public boolean setTethering(boolean open) {
            tethering = open;
            return true;
        }

        @Override
        public boolean replaceBootanimation(String path) {
            bootanimation = path;
            return true;
        }

        @Override
        public void setDefaultLauncher(String packageName) {
            launcher = packageName;
        }

        @Override
        public boolean setPowerOnOff(int[] on, int[] off) {
            powerOnTime = on;
            powerOffTime = off;
            return true;
        }

        @Override
        public boolean clearPowerOnOffTime() {
            powerOnTime = null;
            powerOffTime = null;
            return true;
        }

        @Override
        public String getSn() {
            return sn;
        }

        @Override
        public String getIMEI() {
            return imei;
        }

        @Override
        public String getICCID() {
            return iccid;
        }

        @Override
        public boolean setDpi(String value) {
            dpi = value;
            return true;
        }

        @Override
        public boolean setAppInstallWhitelist(String packageName, boolean add) {
            installWhitelist.remove(packageName);
            if (add) {
                installWhitelist.add(packageName);
            }
            return true;
        }

        @Override
        public boolean openAppInstallWhitelist(boolean open) {
            installWhitelistOpen = open;
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
