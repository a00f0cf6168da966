/*
 * Checks MyKAManager's calls under Robolectric, against an ApiService instance that the shadow
 * application hands out when the manager binds. Each test starts from a fresh singleton built on a
 * new activity; tests that need the service call bind(), which binds and then runs the main looper
 * so the connection arrives before any assertion, while unbound tests check the defaults the
 * manager falls back to. Most calls are checked through what they leave behind: fields the service
 * records, broadcasts sent, system properties and settings. Tests that change Build fields or the
 * default time zone put them back afterwards.
 */
package com.valvavan.czapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;

import com.kaplat.apiservice.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MyKAManagerTest {

    /**
     * bindService calls for this component are answered with the binder of service.
     */
    private static final ComponentName API_SERVICE =
            new ComponentName("com.kaplat.apiservice", "com.kaplat.apiservice.ApiService");
    /**
     * The real SDK level, read when the class loads and so before any test changes it, for
     * restoreSdk to put back.
     */
    private static final int SDK = Build.VERSION.SDK_INT;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application application;
    private Activity activity;
    private MyKAManager manager;
    /**
     * Its public fields record what the manager asked of it, and tests preset some of them to
     * script replies.
     */
    private final ApiService service = new ApiService();

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the static singleton makes getInstance build a new manager for this activity,
        // so no state carries over from the previous test.
        MyKAManager.manager = null;
        manager = MyKAManager.getInstance(activity);
        // Only registers the binder; the binding itself happens when a test calls bind or
        // bindAIDLService.
        shadowOf(application).setComponentNameAndServiceForBindService(API_SERVICE, service.onBind(null));
    }

    @After
    public void restoreSdk() {
        // Several tests set SDK_INT to reach older-platform branches; without this the change
        // would carry into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    private void bind() {
        manager.bindAIDLService(activity);
        // The shadow delivers onServiceConnected through the main looper, so idling it completes
        // the bind before the test uses the service.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(application).getBroadcastIntents();
        // The newest broadcast, so each check sees what the call just before it sent; it throws
        // when nothing was sent.
        return sent.get(sent.size() - 1);
    }

    private static String fileOrEmpty(String path) throws IOException {
        File file = new File(path);
        // Missing or unreadable files, such as sysfs paths on the test machine, compare as "", the
        // way the manager's reads report them.
        return file.canRead() ? new String(Files.readAllBytes(file.toPath())).trim() : "";
    }

    @Test
    public void bindsTellsOfConnectAndDisconnectAndUnbinds() {
        final List<String> heard = new ArrayList<String>();
        manager.bindAIDLService(activity, new MyKAManager.OnServiceBindListener() {
            @Override
            public void onServiceConnected() {
                heard.add("connected");
            }

            @Override
            public void onServiceDisconnected() {
                heard.add("disconnected");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The listener hears connected only once the looper has run.
        assertEquals(Arrays.asList("connected"), heard);

        // Calling the recorded connection directly acts as the service going away, which the
        // listener must report.
        ServiceConnection connection = shadowOf(application).getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(API_SERVICE);
        assertEquals(Arrays.asList("connected", "disconnected"), heard);

        manager.unBindAIDLService(activity);
        // Unbinding has to release the same connection object that was bound.
        assertEquals(Arrays.asList(connection), shadowOf(application).getUnboundServiceConnections());
    }

    @Test
    public void unboundServiceCallsGiveTheirDefaults() {
        // Without a bound service each call returns its own default, true for some and false for
        // others, and the string getters give "" rather than null.
        assertFalse(manager.takeScreenshot("/sdcard/shot.png"));
        assertTrue(manager.turnOnHDMI());
        assertTrue(manager.ethEnabled(true));
        assertTrue(manager.silentInstallApk("/sdcard/app.apk", false));
        assertFalse(manager.setLanguage("en", "US"));
        assertFalse(manager.setTime(0L));
        assertFalse(manager.setDpi("240"));
        assertFalse(manager.isSetDefaultInputMethodSuccess("com.example/.Ime"));
        assertTrue(manager.switchAutoTime(true));
        assertEquals("", manager.getEthMode());
        assertEquals("", manager.getSn());
        assertEquals("", manager.getDefaultInputMethod());
    }

    @Test
    public void givesDeviceAndFirmwareFacts() {
        ShadowBuild.setModel("rk312x");
        // rk312x is reported as rk3128, while other models pass through unchanged.
        assertEquals("rk3128", manager.getAndroidModle());
        ShadowBuild.setModel("rk3399");
        assertEquals("rk3399", manager.getAndroidModle());
        assertEquals("1.0", manager.getApiVersion());
        assertEquals("v1.2", manager.getFirmwareVersion());
        assertEquals(String.valueOf(SDK), manager.getAndroidVersion());
        assertEquals(Build.DISPLAY, manager.getAndroidDisplay());
        assertEquals("armeabi", manager.getCPUType());
        // Only the shape is checked, since the version is that of the machine running the test;
        // 5.15.0-91 would pass.
        assertTrue(manager.getKernelVersion().matches("\\d+\\.\\d+\\S*"));

        // With persist.ys.factroy.code unset the vendor ID is YSTA6212; once set, the property's
        // value is returned.
        assertEquals("YSTA6212", manager.getVendorID());
        SystemProperties.set("persist.ys.factroy.code", "YSTB1000");
        assertEquals("YSTB1000", manager.getVendorID());
    }

    @Test
    public void firmwareDateIsTheLocalBuildTime() {
        TimeZone zone = TimeZone.getDefault();
        long buildTime = Build.TIME;
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            // 1676592000000 ms is 2023-02-17 00:00:00 UTC, so GMT+08:00 shows it eight hours
            // later.
            ReflectionHelpers.setStaticField(Build.class, "TIME", 1676592000000L);
            assertEquals("2023-02-17 08:00:00", manager.getFirmwareDate());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "TIME", buildTime);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void givesMemoryAndStorageInNominalSizes() {
        String memory = manager.getRunningMemory();
        // The machine's real memory is read, so only the form is checked: digits then GB, with a
        // power of two as the number.
        assertTrue(memory, memory.matches("\\d+GB"));
        assertEquals(1, Integer.bitCount(Integer.parseInt(memory.replace("GB", ""))));

        // The registered stats count 4096-byte blocks, so 262144 blocks make 1GB.
        int blocksPerGb = 1024 * 1024 * 1024 / 4096;
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2 * blocksPerGb, 0, 0);
        // Exactly 2GB stays 2GB, one block more rounds up to the next power of two, 4GB, and an
        // empty partition still reports the 1GB floor.
        assertEquals("2GB", manager.getInternalStorageMemory());
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2 * blocksPerGb + 1, 0, 0);
        assertEquals("4GB", manager.getInternalStorageMemory());
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 0, 0, 0);
        assertEquals("1GB", manager.getInternalStorageMemory());
    }

    @Test
    public void givesDeviceIdentitiesFromTheService() {
        // Preset on the service before binding; the manager's getters return what the service
        // gives.
        service.sn = "SN0001";
        service.imei = "860000000000001";
        service.iccid = "89860000000000000001";
        bind();
        assertEquals("SN0001", manager.getSn());
        assertEquals("860000000000001", manager.getImei());
        assertEquals("89860000000000000001", manager.getIccid());
    }

    @Test
    public void serialBelowPieComesFromBuild() {
        service.sn = "SN0001";
        bind();
        String serial = Build.SERIAL;
        try {
            ReflectionHelpers.setStaticField(Build.class, "SERIAL", "OLD0001");
            // Below level 28 the serial comes from Build.SERIAL, so OLD0001 is returned instead of
            // the service's SN0001; restoreSdk resets the level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
            assertEquals("OLD0001", manager.getSn());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "SERIAL", serial);
        }
    }

    @Test
    public void shutsDownRebootsAndRebootsToRecovery() {
        bind();
        manager.shutdown();
        // lastAction names the service call that ran most recently.
        assertEquals("shutdown", service.lastAction);
        manager.reboot();
        assertEquals("reboot", service.lastAction);
        assertTrue(manager.rebootRecovery());
        assertEquals("rebootRecovery", service.lastAction);
    }

    @Test
    public void setsAndClearsTimedPowerOnOff() {
        bind();
        // Year, month, day, hour and minute arrays reach the service unchanged, and clearing sets
        // the stored on time back to null.
        int[] on = {2026, 12, 17, 8, 0};
        int[] off = {2026, 12, 16, 22, 30};
        assertTrue(manager.setPowerOnOff(on, off));
        assertArrayEquals(on, service.powerOnTime);
        assertArrayEquals(off, service.powerOffTime);
        assertTrue(manager.clearPowerOnOffTime());
        assertNull(service.powerOnTime);
    }

    @Test
    public void takesScreenshotAndRotates() {
        bind();
        // The path reaches the service, yet the call still reports false, as it does unbound.
        assertFalse(manager.takeScreenshot("/sdcard/shot.png"));
        assertEquals("/sdcard/shot.png", service.screenshotPath);
        assertTrue(manager.rotateScreen(activity, "90"));
        assertEquals("90", service.rotation);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void givesDisplaySizeAndDensity() {
        bind();
        assertEquals(640, manager.getDisplayWidth(activity));
        assertEquals(360, manager.getDisplayHeight(activity));
        assertArrayEquals(new int[]{1280, 720}, manager.getDisplayHeight_width(activity));
        assertEquals("320.0", manager.getDpi());
        assertTrue(manager.setDpi("240"));
        assertEquals("240", service.dpi);

        // A fresh manager built on the application context rather than an activity reports the
        // same density.
        MyKAManager.manager = null;
        assertEquals("320.0", MyKAManager.getInstance(application).getDpi());
    }

    @Test
    public void switchesBacklight() {
        bind();
        // The switches go to the service, which records the resulting state.
        assertTrue(manager.turnOffBackLight());
        assertFalse(service.backLightOn);
        assertTrue(manager.turnOnBackLight());
        assertTrue(service.backLightOn);
        // no bl_power file here: reported as asleep
        assertFalse(manager.isBacklightOn());
    }

    @Test
    public void readsBrightnessAsPercentAndChangesIt() {
        bind();
        // Brightness is stored from 0 to 255 and read back as a percentage: 128 * 100 / 255 gives
        // 50.
        Settings.System.putInt(application.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        assertEquals(50, manager.getSystemBrightness());
        // The raw value 200 reaches the service unscaled, while the call reports false.
        assertFalse(manager.changeScreenLight(200));
        assertEquals(200, service.screenLight);
    }

    @Test
    public void switchesHdmi() {
        bind();
        assertTrue(manager.turnOnHDMI());
        assertTrue(service.hdmiOn);
        assertTrue(manager.turnOffHDMI());
        assertFalse(service.hdmiOn);
        // The HDMI-in status reads false here whatever the HDMI output switch was set to.
        assertFalse(manager.getHdmiinStatus());
    }

    @Test
    public void hidesAndSlidesNavigationBar() {
        // Hiding and showing go out as broadcasts with different actions, while the hide state is
        // read back from persist.sys.hidenavbar.
        assertTrue(manager.hideNavBar(true));
        assertEquals("ka.intent.systemui.hidenavigation", lastBroadcast().getAction());
        manager.hideNavBar(false);
        assertEquals("ka.intent.systemui.shownavigation", lastBroadcast().getAction());

        SystemProperties.set("persist.sys.hidenavbar", "1");
        assertTrue(manager.getNavBarHideState());
        SystemProperties.set("persist.sys.hidenavbar", "0");
        assertFalse(manager.getNavBarHideState());

        // The slide flag is a property the call writes and then reads back, so no service is
        // needed.
        manager.setSlideShowNavBar(true);
        assertTrue(manager.isSlideShowNavBarOpen());
        manager.setSlideShowNavBar(false);
        assertFalse(manager.isSlideShowNavBarOpen());
    }

    @Test
    public void hidesStatusBarAndSlidesNotificationBar() {
        SystemProperties.set("persist.sys.hidetopbar", "0");
        // getStatusBar reports whether the bar is shown, the inverse of persist.sys.hidetopbar.
        assertTrue(manager.getStatusBar());
        SystemProperties.set("persist.sys.hidetopbar", "1");
        assertFalse(manager.getStatusBar());

        manager.hideStatusBar(true);
        assertEquals("ka.intent.systemui.hidestatusbar", lastBroadcast().getAction());
        manager.hideStatusBar(false);
        assertEquals("ka.intent.systemui.showstatusbar", lastBroadcast().getAction());

        manager.setSlideShowNotificationBar(false);
        // Turning the sliding notification bar off sends a hide broadcast; its state is read from
        // persist.sys.slideshownotificationbar.
        assertEquals("ka.intent.systemui.hidenotificationbar", lastBroadcast().getAction());
        SystemProperties.set("persist.sys.slideshownotificationbar", "1");
        assertTrue(manager.isSlideShowNotificationBar());
    }

    @Test
    public void upgradesSystemWithTheChosenOtaProperties() {
        bind();
        assertTrue(manager.upgradeSystem("/sdcard/update.zip"));
        assertEquals("/sdcard/update.zip", service.upgradePath);

        // The dialog switch sets persist.sys.ota.customdefine to true and noclick to its inverse,
        // 0 with a dialog and 1 without; delete is 1 or 0.
        manager.setUpdateSystemWithDialog(true);
        assertEquals("true", SystemProperties.get("persist.sys.ota.customdefine"));
        assertEquals("0", SystemProperties.get("persist.sys.ota.noclick"));
        manager.setUpdateSystemWithDialog(false);
        assertEquals("1", SystemProperties.get("persist.sys.ota.noclick"));
        manager.setUpdateSystemDelete(true);
        assertEquals("1", SystemProperties.get("persist.sys.ota.delete"));
        manager.setUpdateSystemDelete(false);
        assertEquals("0", SystemProperties.get("persist.sys.ota.delete"));
    }

    @Test
    public void installsAndUninstallsThroughTheService() {
        bind();
        assertTrue(manager.silentInstallApk("/sdcard/app.apk", true));
        assertEquals("/sdcard/app.apk", service.installedApk);
        assertTrue(manager.unInstallApk("com.example.app"));
        assertEquals("com.example.app", service.uninstalledPackage);
    }

    @Test
    public void installsUpToKitKatThroughPackageManagerShell() {
        bind();
        // At level 19 the install goes through a shell rather than the service.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        // no pm on this machine: the shell fails and the service is not asked
        assertFalse(manager.silentInstallApk("/sdcard/app.apk", true));
        assertNull(service.installedApk);
    }

    @Test
    public void keepsInstallWhiteAndBlacklists() throws IOException {
        bind();
        // The whitelist is kept by the service, while the blacklist is a file on external storage.
        assertTrue(manager.setAppInstallWhitelist("com.example.good", true));
        assertEquals(Arrays.asList("com.example.good"), service.installWhitelist);
        assertTrue(manager.openAppInstallWhitelist(true));
        assertTrue(service.installWhitelistOpen);

        String blacklist = new File(Environment.getExternalStorageDirectory(), "blacklist.txt").getPath();
        // All three calls add to the same blacklist file whatever the flag, and the repeated name
        // is not written twice, leaving bad then worse in the order first added.
        manager.setAppInstallBlacklist("com.example.bad", false);
        manager.setAppInstallBlacklist("com.example.worse", true);
        manager.setAppInstallBlacklist("com.example.bad", true);
        assertEquals("com.example.bad\ncom.example.worse", fileOrEmpty(blacklist));
        // Removing drops the name and rewrites the rest of the file.
        manager.removeFileData("com.example.bad", true);
        assertEquals("com.example.worse", fileOrEmpty(blacklist));
    }

    @Test
    public void setsLauncherStartUpAppGuardAndBootAnimation() {
        // The guarded app and its interval go into properties and a guard service in the receiver
        // app is started; level 1 gives 60 seconds, 2 gives 180, and an unlisted level such as 7
        // falls back to 30.
        manager.daemon("com.example.app", 1);
        assertEquals("com.example.app", SystemProperties.get("persist.sys.daemonsapp"));
        assertEquals("60秒", SystemProperties.get("persist.sys.daemonsapp_time"));
        Intent guard = shadowOf(application).getNextStartedService();
        assertEquals("com.ys.action.GuardService", guard.getAction());
        assertEquals(Constant.YSRECEIVER_PACKAGE_NAME, guard.getPackage());
        manager.daemon("com.example.app", 2);
        assertEquals("180秒", SystemProperties.get("persist.sys.daemonsapp_time"));
        manager.daemon("com.example.app", 7);
        assertEquals("30秒", SystemProperties.get("persist.sys.daemonsapp_time"));

        bind();
        // The launcher and boot animation go to the service, while the self-start app is a
        // property.
        manager.setDefaultLauncher("com.example.launcher/.Home");
        assertEquals("com.example.launcher/.Home", service.launcher);
        manager.selfStart("com.example.app");
        assertEquals("com.example.app", SystemProperties.get("persist.sys.openapp"));
        assertTrue(manager.replaceBootanimation("/sdcard/bootanimation.zip"));
        assertEquals("/sdcard/bootanimation.zip", service.bootanimation);
    }

    @Test
    public void setsAndReadsEthernetSettings() {
        bind();
        // Static settings are checked through the manager's getters, which must return each value
        // in the place it was passed.
        manager.setStaticEthIPAddress("192.0.2.10", "192.0.2.1", "255.255.255.0", "192.0.2.53", "192.0.2.54");
        assertEquals("static", manager.getEthMode());
        assertEquals("192.0.2.10", manager.getStaticEthIPAddress());
        assertEquals("192.0.2.1", manager.getGateway());
        assertEquals("255.255.255.0", manager.getNetMask());
        assertEquals("192.0.2.53", manager.getEthDns1());
        assertEquals("192.0.2.54", manager.getEthDns2());

        // Switching to DHCP changes the reported mode, and the DHCP address then comes from the
        // service.
        manager.setDhcpIpAddress(activity);
        assertEquals("dhcp", manager.getEthMode());
        service.ipAddress = "192.0.2.77";
        assertEquals("192.0.2.77", manager.getDhcpIpAddress());

        // Disabling Ethernet reports success, and the status then reads off.
        assertTrue(manager.ethEnabled(false));
        assertFalse(manager.getEthStatus());
    }

    @Test
    public void dhcpAddressBelowOreoMr1IsReadLocally() {
        bind();
        service.ipAddress = "192.0.2.77";
        // At level 26 the address is read from the local eth0 instead, so it is empty or a dotted
        // IPv4 address and never the service's value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        String address = manager.getDhcpIpAddress();
        assertTrue(address, address.matches("(\\d+\\.\\d+\\.\\d+\\.\\d+)?"));
        assertFalse(address.equals("192.0.2.77"));
    }

    @Test
    public void setsEthernetMacByBroadcastAndReadsIt() throws IOException {
        manager.setEthMacAddress("02:00:00:00:00:01");
        Intent intent = lastBroadcast();
        assertEquals("com.ys.set_eth_mac", intent.getAction());
        assertEquals("02:00:00:00:00:01", intent.getStringExtra("mac"));
        assertEquals(Constant.YSRECEIVER_PACKAGE_NAME, intent.getPackage());
        // The MAC is read back from sysfs, not taken from the broadcast, so it equals whatever
        // that file holds here, or "" without it.
        assertEquals(fileOrEmpty("/sys/class/net/eth0/address"), manager.getEthMacAddress());
    }

    @Test
    public void dialsPppoeByBroadcast() {
        // PPPoE credentials travel as userName and password extras to the receiver app.
        manager.setPppoeDial(activity, "user", "secret");
        Intent intent = lastBroadcast();
        assertEquals("com.ys.set_pppoe_dial", intent.getAction());
        assertEquals("user", intent.getStringExtra("userName"));
        assertEquals("secret", intent.getStringExtra("password"));
        assertEquals(Constant.YSRECEIVER_PACKAGE_NAME, intent.getPackage());
    }

    @Test
    public void mapsTheActiveNetworkType() {
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE);
        // Each pair is a ConnectivityManager type and the code the manager reports: Ethernet 0,
        // Wi-Fi 1, mobile 2 and any other -100; no active network also gives -100.
        int[][] cases = {
                {ConnectivityManager.TYPE_ETHERNET, 0},
                {ConnectivityManager.TYPE_WIFI, 1},
                {ConnectivityManager.TYPE_MOBILE, 2},
                {ConnectivityManager.TYPE_BLUETOOTH, -100}};
        for (int[] c : cases) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, c[0], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(c[1], manager.getCurrentNetType());
        }
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(-100, manager.getCurrentNetType());
    }

    @Test
    public void setsSystemTimeAndAutoSync() {
        bind();
        // Month counts from 1, so 4 means April; the service gets local epoch milliseconds with
        // the milliseconds zeroed.
        assertTrue(manager.setTime(2007, 4, 15, 22, 55, 6));
        // Formatted in the default zone, the same one the value was built in, so the check holds
        // in any zone.
        assertEquals("2007-04-15 22:55:06.000",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(service.time)));
        assertTrue(manager.setTime(1234567L));
        assertEquals(1234567L, service.time);

        // The auto-time flag is read back after each switch.
        assertTrue(manager.switchAutoTime(true));
        assertTrue(manager.isAutoSyncTime());
        manager.switchAutoTime(false);
        assertFalse(manager.isAutoSyncTime());
    }

    @Test
    public void setsLanguageAndInputMethod() {
        bind();
        assertTrue(manager.setLanguage("zh", "CN"));
        assertEquals("zh", service.language);
        assertEquals("CN", service.country);
        // The chosen input method is then the default the manager reports.
        assertTrue(manager.isSetDefaultInputMethodSuccess("com.example.ime/.Ime"));
        assertEquals("com.example.ime/.Ime", manager.getDefaultInputMethod());
        assertTrue(manager.setSoftKeyboardHidden(true));
        assertTrue(service.softKeyboardHidden);
    }

    @Test
    public void givesStorageAndSerialPaths() {
        // The SD card path is fixed, and an unknown USB index gives "".
        assertEquals("/mnt/external_sd", manager.getSDcardPath());
        assertEquals("", manager.getUSBStoragePath(99));
        // UART names match ignoring case, so ttys2 gives /dev/ttyS2, while ttyS6 and null give "".
        assertEquals("/dev/ttyS2", manager.getUartPath("ttys2"));
        assertEquals("", manager.getUartPath("ttyS6"));
        assertEquals("", manager.getUartPath(null));
    }

    @Test
    public void gpioCallsReportTheMissingSysfs() {
        // No GPIO sysfs exists here, so writes report false, string reads give "" and the numeric
        // read gives -1.
        manager.upgradeRootPermissionForExport();
        assertFalse(manager.exportGpio(5));
        manager.upgradeRootPermissionForGpio(5);
        assertFalse(manager.setGpioDirection(5, 1));
        assertEquals("", manager.getGpioDirection(5));
        assertFalse(manager.writeGpioValue(5, "1"));
        assertEquals("", manager.getGpioValue(5));
        assertEquals(-1, manager.readGpioValue(5));
    }

    @Test
    public void boardPowerPinsReportTheMissingSysfs() {
        assertEquals("", manager.getGPIOStatus("power_en"));
        // setGPIOStatus has no result to check, and setUsbPower still reports true.
        manager.setGPIOStatus("1", "power_en");
        assertTrue(manager.setUsbPower(0, 0, 1));
    }

    @Test
    public void runsRootShellCommands() {
        // These need root on the test machine: the id check passes only in a root shell, and exit
        // 3 shows that a non-zero exit gives false.
        assertTrue(manager.execSuCmd());
        assertTrue(manager.execSuCmd("test \"$(id -u)\" = 0"));
        assertFalse(manager.execSuCmd("exit 3"));
    }

    @Test
    public void writesKernelLogAndStartsAndStopsLogcat() {
        File kmsg = new File(folder.getRoot(), "logs/kmsg.txt");
        // The log goes into a folder that does not exist yet, so the call has to create it.
        manager.getKmsgLog(kmsg.getPath());
        assertTrue(kmsg.isFile());
        // no logcat on this machine: starting and stopping it fail quietly
        manager.getAndroidLogcat(new File(folder.getRoot(), "logcat.txt").getPath());
        manager.stopAndroidLogcat();
    }

    @Test
    public void setsSleepIntervalAndAwakens() {
        bind();
        // 600 reaches the service unchanged, while awaken sets the screen-off timeout in settings
        // to Integer.MAX_VALUE.
        assertTrue(manager.setDormantInterval(600));
        assertEquals(600, service.dormantInterval);
        assertTrue(manager.awaken());
        assertEquals(Integer.MAX_VALUE, Settings.System.getInt(application.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, 0));
    }

    @Test
    public void switchesAdbAndHotspot() {
        bind();
        // Each switch sets its matching service flag.
        assertTrue(manager.setADBOpen(true));
        assertTrue(service.adbOpen);
        assertTrue(manager.setNetworkAdb(true));
        assertTrue(service.networkAdb);
        assertTrue(manager.setTethering(true));
        assertTrue(service.tethering);
    }

    @Test
    public void readsCpuTemperatureInWholeDegrees() throws IOException {
        String milli = fileOrEmpty("/sys/class/thermal/thermal_zone0/temp");
        // The expected value comes from the same file: millidegrees divided by 1000, or 0 when the
        // file is absent.
        assertEquals(milli.isEmpty() ? 0 : Integer.parseInt(milli) / 1000, manager.getCPUTemperature());
    }
}
