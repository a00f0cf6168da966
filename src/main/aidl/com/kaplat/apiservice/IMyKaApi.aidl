package com.kaplat.apiservice;

// The board's system API service, as MyKAManager calls it.
interface IMyKaApi {
    void shutdown();
    void reboot();
    void rebootRecovery();
    void takeScreenshot(String path);
    void rotateScreen(String rotation);
    void turnOnBackLight(boolean on);
    boolean turnOnHDMI(boolean on);
    void upgradeSystem(String path);
    boolean silentInstallApk(String path, boolean run);
    boolean unInstallApk(String packageName);
    String getEthMode();
    boolean getEthStatus();
    String getGateway();
    String getNetMask();
    String getEthDns1();
    String getEthDns2();
    void setStaticIP(String ip, String gateway, String mask, String dns1, String dns2);
    String getIpAddress();
    void setDhcpIpAddress();
    boolean ethEnabled(boolean enable);
    boolean isAutoSyncTime();
    boolean setTime(long time);
    boolean switchAutoTime(boolean auto);
    void setSoftKeyboardHidden(boolean hide);
    boolean setLanguage(String language, String country);
    String getDefaultInputMethod();
    boolean setDefaultInputMethod(String ids);
    void changeScreenLight(int value);
    void setDormantInterval(int interval);
    boolean setADBOpen(boolean open);
    boolean setNetworkAdb(boolean open);
    boolean setTethering(boolean open);
    boolean replaceBootanimation(String path);
    void setDefaultLauncher(String packageName);
    boolean setPowerOnOff(in int[] powerOnTime, in int[] powerOffTime);
    boolean clearPowerOnOffTime();
    String getSn();
    String getIMEI();
    String getICCID();
    boolean setDpi(String dpi);
    boolean setAppInstallWhitelist(String packageName, boolean add);
    boolean openAppInstallWhitelist(boolean open);
}
