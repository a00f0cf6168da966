/*
 * Acts as a single entry point for an Android device's system controls, reached through one shared
 * instance from getInstance, which keeps the first Context it is given. Most methods forward to a
 * remote AIDL service bound by bindAIDLService, and they do nothing until onServiceConnected
 * stores the proxy in mKaApiService. Until then each one returns its own default, such as true,
 * false or an empty string. Other methods send system UI broadcasts, write system properties
 * through Utils, read sysfs files through GPIOUtils, or run shell processes. RemoteException is
 * printed and swallowed.
 */
package com.valvavan.czapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.valvavan.czapi.rk.product.KAFactory;
import com.valvavan.czapi.utils.GPIOUtils;
import com.valvavan.czapi.utils.LogUtils;
import com.valvavan.czapi.utils.NetUtils;
import com.valvavan.czapi.utils.ShellUtils;
import com.valvavan.czapi.utils.StorageInfoUtils;
import com.valvavan.czapi.utils.StorageUtils;
import com.valvavan.czapi.utils.TimeUtils;
import com.valvavan.czapi.utils.Utils;
import com.valvavan.czapi.utils.VersionUtils;
import com.kaplat.apiservice.IMyKaApi;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MyKAManager {

    /**
     * The Context from the first getInstance call. It is used for broadcasts, settings lookups and
     * the window service, and later getInstance calls never replace it.
     */
    private Context mContext;
    /**
     * The binder proxy, null until onServiceConnected runs. Every remote-backed method checks it
     * before calling. onServiceDisconnected only notifies the listener and leaves this field
     * unchanged.
     */
    private IMyKaApi mKaApiService;
    static String TAG = MyKAManager.class.getSimpleName();
    public static final String BUILD_TIMESTAMP = "2023-02-17";

    /**
     * A single listener slot, set only by the two-argument bindAIDLService. A later call replaces
     * it, and the one-argument bind keeps whatever listener was stored before.
     */
    private OnServiceBindListener mListener;

    /**
     * Callbacks relayed by serviceConnection, so a client knows when remote-backed methods start
     * to take effect.
     */
    public interface OnServiceBindListener {
        void onServiceConnected();
        void onServiceDisconnected();
    }

    public interface ServiceConnectedInterface {
        void onConnect();
    }

    /**
     * The lazily created singleton, guarded by the synchronized getInstance.
     */
    static MyKAManager manager;

    private MyKAManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Synchronized so that two threads racing on the first call still create a single manager.
     * After that, the context argument is ignored: if an Activity is passed first and the
     * application context later, the Activity stays in mContext.
     */
    public synchronized static MyKAManager getInstance(Context context) {
        if (null == manager) {
            manager = new MyKAManager(context);
        }
        return manager;
    }

    /**
     * One connection object shared by both bind methods and by unBindAIDLService. Unbinding must
     * pass this same instance for the system to match the earlier bind.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected enter");
            // Wraps the raw binder in the typed proxy. From here on, remote-backed methods stop
            // returning their fallback values.
            mKaApiService = IMyKaApi.Stub.asInterface(service);

            // The listener runs after the field is set, so code in the callback can call remote
            // methods at once.
            if (mListener != null) {
                mListener.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected enter");
            if (mListener != null) {
                mListener.onServiceDisconnected();
            }
        }
    };

    /**
     * 通过服务 打开
     */
    public void bindAIDLService(Context context) {
        Intent intent = new Intent();
        // An explicit component, so the bind targets one fixed service class in another package
        // instead of resolving through an intent filter.
        intent.setComponent(new ComponentName("com.kaplat.apiservice", "com.kaplat.apiservice.ApiService"));
        // BIND_AUTO_CREATE starts the service if it is not running. The bind is asynchronous, so
        // calls made right after this line still see a null proxy.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void bindAIDLService(Context context, OnServiceBindListener listener) {
        // Stored before bindService so that the connection callback, whenever it arrives, finds
        // the listener already in place.
        this.mListener = listener;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.kaplat.apiservice", "com.kaplat.apiservice.ApiService"));
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    // 利用广播,直接实现某些功能
    private void sendMyBroadcast(String action) {
        // A guard for a null context. Without a context, the broadcast is dropped silently.
        if (mContext != null) {
            Intent intent = new Intent();
            intent.setAction(action);
            mContext.sendBroadcast(intent);
        }
    }

    // 利用广播,传递String参数
    private void sendMyBroadcastWithExtra(String action, String key, String value) {
        if (mContext != null) {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra(key, value);
            // Build.VERSION.SDK is the API level as text, parsed to an int. Above 25 (N_MR1), the
            // intent is limited to the receiver package, because from Android 8 implicit
            // broadcasts no longer reach manifest-declared receivers.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) > Build.VERSION_CODES.N_MR1) {
                intent.setPackage(Constant.YSRECEIVER_PACKAGE_NAME);
            }
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * 提供一个接口,用来获取你当前接入的SDK接口版本号
     */
    public String getApiVersion() {
        // A fixed string, not read from the device or the service.
        return "1.0";
    }

    /**
     * 获取固件型号,如果当前固件型号为 rk3128, 则返回 rk3128，如果当前固件型号为 rk312x, 则返回 rk3128
     */
    public String getAndroidModle() {
        String model = android.os.Build.MODEL;
        // Any model containing "312x" is reported as "rk3128", so "rk312x" becomes "rk3128". Every
        // other model string is returned unchanged.
        if (model.contains("312x")) {
            model = "rk3128";
        }
        return model;
    }

    /**
     * 获取当前安卓大版本号, Android XXX
     */
    public String getAndroidVersion() {
        // Returns the API level as a string, for example "28", not the release name.
        return android.os.Build.VERSION.SDK;
    }

    /**
     * 获取可运行内存，或者称为虚拟内存
     */
    public String getRunningMemory() {
        return StorageInfoUtils.getRealMeoSize();
    }

    /**
     * 获取机身内部存储
     */
    public String getInternalStorageMemory() {
        return StorageInfoUtils.getRealSizeOfNand();
    }

    /**
     * 获取固件版本号
     */
    @SuppressWarnings("static-access")
    public String getFirmwareVersion() {
        // A hard-coded value, not read from the system.
        return "v1.2";
    }

    /**
     * 获取内核版本号
     */
    public String getKernelVersion() {
        return VersionUtils.getKernelVersion();
    }

    /**
     * 获取系统版本信息
     */
    public String getAndroidDisplay() {
        return VersionUtils.getSystemVersionInfo();
    }

    /**
     * 依据ro.product.cpu.abi 属性来判断是arm， x86， 还是mip的
     */
    public String getCPUType() {
        String cpuabi = null;

        // cpuabi was just set to null, so this branch runs on every call.
        if (cpuabi == null) {
            try {
                Process proc = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");

                BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                // Only the first output line is read. If getprop prints nothing, readLine gives
                // null and that null is returned.
                cpuabi = reader.readLine();
                proc.destroy();
            } catch (Exception ex) {
                // Any failure to start or read the process falls back to "armeabi".
                cpuabi = "armeabi";
            }
        }
        return cpuabi;
    }

    /**
     * 获取固件构建 日期
     *
     */
    public String getFirmwareDate() {
        // Build.TIME is the build time in epoch milliseconds, formatted by Utils.longToDate.
        return Utils.longToDate(android.os.Build.TIME);
    }

    /**
     * 系统关机
     */
    public void shutdown() {
        // Does nothing when the service is not bound.
        if (mKaApiService != null) {
            try {
                mKaApiService.shutdown();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 系统重启
     *
     */
    public void reboot() {
        if (mKaApiService != null) {
            try {
                mKaApiService.reboot();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 系统截图
     */
    public boolean takeScreenshot(String path) {
        if (mKaApiService != null) {
            try {
                mKaApiService.takeScreenshot(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Returns false in every case, whether or not the remote screenshot ran.
        return false;
    }

    /**
     * The context parameter is not used. The rotation string goes to the service as is, and the
     * result is true in every case.
     */
    public boolean rotateScreen(final Context context, final String rotation) {
        if (mKaApiService != null) {
            try {
                mKaApiService.rotateScreen(rotation);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 获取底部导航栏状态
     */
    public boolean getNavBarHideState() {
        // Read locally through the KAFactory object, not through the service, so this works while
        // unbound.
        return KAFactory.getRK().getNavBarHideState(mContext);
    }

    /**
     * 切换底部导航栏状态(隐藏/显示底部导航栏)
     */
    public boolean hideNavBar(boolean flag) {
        Intent intent = new Intent();
        // flag false sends the show action and flag true sends the hide action. The broadcast
        // carries no package, and true is returned without confirmation.
        if (!flag) { // 显示
            intent.setAction("ka.intent.systemui.shownavigation");
            mContext.sendBroadcast(intent);
        } else { // 隐藏
            intent.setAction("ka.intent.systemui.hidenavigation");
            mContext.sendBroadcast(intent);
        }
        return true;
    }

    /**
     * 获得底部导航栏滑入方式
     */
    public boolean isSlideShowNavBarOpen() {
        return KAFactory.getRK().isSlideShowNavBarOpen();
    }

    /**
     * 设置底部导航栏滑入方式
     */
    public boolean setSlideShowNavBar(boolean flag) {
        // Applied locally through the KAFactory object, with mContext. The result is not checked.
        KAFactory.getRK().setSlideShowNavBar(mContext, flag);
        return true;
    }

    /**
     * 获得顶部通知栏滑出方式
     */
    public boolean isSlideShowNotificationBar() {
        return KAFactory.getRK().isSlideShowNotificationBarOpen();
    }

    /**
     * 设置通知栏滑出方式
     */
    public boolean setSlideShowNotificationBar(boolean flag) {

        // true maps to the show action and false to the hide action, sent through sendMyBroadcast,
        // which skips the send if mContext is null.
        sendMyBroadcast(flag ? "ka.intent.systemui.shownotificationbar" : "ka.intent.systemui.hidenotificationbar");

        return true;
    }

    /**
     * 获得宽度
     */
    @SuppressWarnings("deprecation")
    public int getDisplayWidth(Context context) {
        // When the display mode file mentions 2160p60hz, a fixed 3840 is returned in pixels.
        // Otherwise the real width is divided by density, giving dp. The context argument is
        // unused, and mContext supplies the window service.
        String modetype = GPIOUtils.readGpioPGForLong("/sys/class/display/mode");
        if (modetype.contains("2160p60hz")) {
            return 3840;
        } else {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(dm);
            int screenWidth = dm.widthPixels;
            float density = dm.density;
            // The cast truncates. For example, 1920 px at density 1.5 gives 1280, and 1366 px at
            // density 1.5 gives 910.
            screenWidth = (int) (screenWidth / density);
            return screenWidth;
        }
    }

    /**
     * 获得高度
     */
    public int getDisplayHeight(Context context) {
        // Same two branches as the width: a fixed 2160 in pixels, or real height over density in
        // dp. For example, 1080 px at density 2.0 gives 540.
        String modetype = GPIOUtils.readGpioPGForLong("/sys/class/display/mode");
        if (modetype.contains("2160p60hz")) {
            return 2160;
        } else {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(dm);
            int screenHeight = dm.heightPixels;
            float density = dm.density;
            screenHeight = (int) (screenHeight / density);
            return screenHeight;
        }
    }

    /**
     * 获取屏幕越状态栏下的高度宽度
     */
    @SuppressWarnings("deprecation")
    public int[] getDisplayHeight_width(Activity activity) {
        // Index 0 holds the width (p.x, or 3840) and index 1 the height (p.y, or 2160), both in
        // real pixels, not dp. This uses the passed Activity, not mContext.
        int[] height_width = new int[2];

        // The same display mode check as the single-axis getters, but this path always reports raw
        // pixels.
        String modetype = GPIOUtils.readGpioPGForLong("/sys/class/display/mode");
        if (modetype.contains("2160p60hz")) {
            height_width[0] = 3840;
            height_width[1] = 2160;
            return height_width;
        } else {
            Point p = new Point();
            // getRealSize includes the areas covered by the system bars, not just the app window.
            activity.getWindowManager().getDefaultDisplay().getRealSize(p);
            height_width[0] = p.x;
            height_width[1] = p.y;
            return height_width;
        }
    }

    /**
     * 关闭背光
     */
    public boolean turnOffBackLight() {
        // Backlight off is requested by calling turnOnBackLight with false. The result is true
        // even when the service is unbound or the call fails.
        if (mKaApiService != null) {
            try {
                mKaApiService.turnOnBackLight(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * 开启背光
     */
    public boolean turnOnBackLight() {
        if (mKaApiService != null) {
            try {
                // The same remote method with true. The return value does not reflect the outcome.
                mKaApiService.turnOnBackLight(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 获取背光是否开启 注意返回值对应关系, false为休眠,
     */
    public boolean isBacklightOn() {
        // Read through the KAFactory object, not the service. A false result means the screen is
        // in its sleep state.
        return KAFactory.getRK().isBackLightOn();
    }

    /**
     * 获取系统当前的亮度值
     */
    public int getSystemBrightness() {
        int brightness = 0;
        try {
            int normalBrightness = android.provider.Settings.System.getInt(mContext.getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
            // Scales the 0–255 setting to a percentage with integer division. For example, 128
            // gives 12800 / 255 = 50, and 255 gives 100. A missing setting leaves the result at 0.
            brightness = normalBrightness * 100 / 255;
        } catch (Settings.SettingNotFoundException e) {
            // 亮度获取失败
            e.printStackTrace();
        }
        return brightness;
    }

    /**
     * 手动开启HDMI共享
     */
    public boolean turnOnHDMI() {
        if (mKaApiService != null) {
            try {
                // While bound, the service's own answer is returned. If the proxy is null or the
                // call throws, the method falls through to true.
                return mKaApiService.turnOnHDMI(true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 手动关闭HDMI共享
     */
    public boolean turnOffHDMI() {
        if (mKaApiService != null) {
            try {
                // The same remote method with false. The true fallback means callers cannot tell
                // an unbound service from success.
                return mKaApiService.turnOnHDMI(false);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    /**
     * Uri 更新
     * 调用此传入包含更新包的路径 即可更新。
     */
    public boolean upgradeSystem(String path) {
        if (mKaApiService != null) {
            try {
                // The update package path is forwarded unchanged. The result is true whether or
                // not the service accepted it.
                mKaApiService.upgradeSystem(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 是否通过系统对话框来进行升级确认,需要搭配自定义的recovery使用
     *
     */
    public boolean setUpdateSystemWithDialog(boolean request) {
        // Both OTA setters first write customdefine as "true", then their own flag. Here request
        // true writes noclick "0" and false writes "1".
        Utils.setValueToProp("persist.sys.ota.customdefine", "true");
        if (request) {
            Utils.setValueToProp("persist.sys.ota.noclick", "0");
        } else {
            Utils.setValueToProp("persist.sys.ota.noclick", "1");
        }
        return true;
    }

    /**
     * 升级成功后,是否删除原包,需要搭配自定义的recovery使用
     *
     */
    public boolean setUpdateSystemDelete(boolean request) {
        Utils.setValueToProp("persist.sys.ota.customdefine", "true");
        // request true writes delete "1" and false writes "0". Like the dialog setter, it takes
        // effect only together with the customdefine flag written just above.
        if (request) {
            Utils.setValueToProp("persist.sys.ota.delete", "1");
        } else {
            Utils.setValueToProp("persist.sys.ota.delete", "0");
        }
        return true;
    }


    /**
     * 重启恢复模式
     */
    public boolean rebootRecovery() {
        // Does nothing when unbound, but still returns true.
        if (mKaApiService != null) {
            try {
                mKaApiService.rebootRecovery();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 安装APP apk文件,需要用apk的完整路径,如一般存放在“/mnt/sdcard/Download/xxx.apk”, 非阻塞式,执行后立刻返回,
     * 这个api利用了系统库, 至少系统权限
     */
    public boolean silentInstallApk(String pathName, boolean runed) {
        // On API 19 (KITKAT) or lower, the install goes through the KAFactory object and the runed
        // flag is ignored. Newer releases go through the service.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return KAFactory.getRK().silentInstallApk(pathName);
        }

        if (mKaApiService != null) {
            try {
                // The service's answer is returned while bound. An unbound service or a
                // RemoteException gives true.
                return mKaApiService.silentInstallApk(pathName, runed);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 设置MAC地址
     */

    public void setEthMacAddress(String eth) {
        // Written locally through the KAFactory object, with mContext. No result is reported.
        KAFactory.getRK().setEthMacAddress(mContext, eth);
    }

    public String getEthMacAddress() {
        // Read through NetUtils, not the service, so it works while unbound.
        return NetUtils.getEthMAC();
    }

    public void unBindAIDLService(Context context) {
        // Must receive a context that bound serviceConnection. The platform throws
        // IllegalArgumentException for a connection it does not know.
        context.unbindService(serviceConnection);
    }

    /**
     * 获取以太网模式
     */
    public String getEthMode() {
        Log.d(TAG, "获取以太网模式");
        // An empty string is the result when unbound or when the remote call throws.
        String ethMode = "";
        if (mKaApiService != null) {
            try {
                ethMode = mKaApiService.getEthMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ethMode;
    }

    /**
     * 获取以太网连接状态
     */
    public boolean getEthStatus() {
        // false is returned both when the link is down and when the service is unavailable.
        boolean status = false;
        if (mKaApiService != null) {
            try {
                status = mKaApiService.getEthStatus();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * 判断是不是自动同步时间
     */

    public boolean isAutoSyncTime() {
        // false is also the answer when the service is unbound or the call fails.
        boolean status = false;
        if (mKaApiService != null) {
            try {
                status = mKaApiService.isAutoSyncTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return status;
    }


    /**
     * 获取以太网的网关
     */
    public String getGateway() {
        // The gateway, netmask and both DNS getters below share this pattern: an empty string
        // unless the bound service answers.
        String gateWay = "";
        if (mKaApiService != null) {
            try {
                gateWay = mKaApiService.getGateway();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return gateWay;
    }

    /**
     * 获取以太网子网掩码
     */
    public String getNetMask() {
        // An empty string when unbound or on a remote error.
        String netMask = "";
        if (mKaApiService != null) {
            try {
                netMask = mKaApiService.getNetMask();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return netMask;
    }

    /**
     * 获取以太网的首选DNS
     */
    public String getEthDns1() {
        // The preferred DNS, or an empty string without a service.
        String eth = "";
        if (mKaApiService != null) {
            try {
                eth = mKaApiService.getEthDns1();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return eth;
    }

    /**
     * 获取以太网的备用DNS
     */
    public String getEthDns2() {
        // The backup DNS, or an empty string without a service.
        String eth = "";
        if (mKaApiService != null) {
            try {
                eth = mKaApiService.getEthDns2();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return eth;
    }

    /**
     * 设置以太网静态IP地址
     */
    public boolean setStaticEthIPAddress(String IPaddr, String gateWay, String mask, String dns1, String dns2) {
        Log.d(TAG, "setEthIPAddress 修改以太网IP");
        if (mKaApiService != null) {
            try {
                // All five strings are forwarded unchecked. The method returns true even if
                // unbound or if the remote call throws.
                mKaApiService.setStaticIP(IPaddr, gateWay, mask, dns1, dns2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 获取静态IP
     */
    public String getStaticEthIPAddress() {
        Log.d(TAG, "获取静态IP");
        String staticIP = "";
        if (mKaApiService != null) {
            try {
                // The same remote getIpAddress as getDhcpIpAddress uses on API 27 and above, so
                // both getters report one value whatever the mode.
                staticIP = mKaApiService.getIpAddress();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return staticIP;
    }


    /**
     * 设置为DHCP模式
     */
    public boolean setDhcpIpAddress(Context context) {
        if (mKaApiService != null) {
            try {
                // The context parameter is not used. true is returned regardless of outcome.
                mKaApiService.setDhcpIpAddress();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 设置PPPOE拨号
     */
    public void setPppoeDial(Context context, String userName, String password) {
        // Sent straight to the receiver package as an explicit broadcast, without the service. It
        // works while unbound and reports nothing back.
        Intent intent = new Intent("com.ys.set_pppoe_dial");
        intent.putExtra("userName", userName);
        intent.putExtra("password", password);
        intent.setPackage(Constant.YSRECEIVER_PACKAGE_NAME);
        context.sendBroadcast(intent);
    }

    /**
     * 获取DHCP模式下的IP地址(适用于以太网, ).
     */
    public String getDhcpIpAddress() {
        String dynamicEthIP = "";
        // On API 27 (O_MR1) and above the address comes from the service. Below that, NetUtils
        // reads it locally from mContext.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (mKaApiService != null) {
                try {
                    dynamicEthIP = mKaApiService.getIpAddress();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            dynamicEthIP = NetUtils.getDynamicEthIPAddress(mContext);
        }

        return dynamicEthIP;
    }

    /**
     * 以太网静态 使用之前确保使用setStaticEthIPAddress 或者setDhcpEth进行IP设置，这是注册IP设置的监听，将关闭以太网， 在打开以太网。 ethEnabled是异步操作，需要使用者进行延时操作
     */
    public boolean ethEnabled(boolean status) {
        if (mKaApiService != null) {
            try {
                // The remote call starts an asynchronous toggle, so its result only reports the
                // request. Callers must wait before reading the new state.
                return mKaApiService.ethEnabled(status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 设置隐藏虚拟键盘
     *
     * @param hide : 是否隐藏
     */
    public boolean setSoftKeyboardHidden(boolean hide) {
        if (mKaApiService != null) {
            try {
                // The result is true whether or not the remote call happened.
                mKaApiService.setSoftKeyboardHidden(hide);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 获取SD卡存储路径
     */
    public String getSDcardPath() {
        // A fixed path, returned without checking that a card is mounted.
        return "/mnt/external_sd";
    }

    /**
     * 获取USB存储位置,一般是usb0, 如果没有返回 空, 此处的获取,非阻塞式,当前调用后将立刻返回
     *
     * @param which usb口标记号（从0开始）
     */
    public String getUSBStoragePath(int which) {
        String usbPath = "";
        // Index bounds check. With two USB locations found, 0 and 1 return paths and 2 returns an
        // empty string.
        if (which < StorageUtils.getAllUSBStorageLocations().size()) {
            usbPath = StorageUtils.getAllUSBStorageLocations().get(which);
        }
        return usbPath;
    }

    /*
     * com1 --- dev/ttys0 com2 --- dev/ttys1 com3 --- dev/ttys2 com4 ---
     * dev/ttys3 com5 --- dev/ttys4 com6 --- dev/ttys5
     */
    public String getUartPath(String uartnumber) {
        // Matching ignores case, so "ttys3" gives "/dev/ttyS3". Only TTYS0 to TTYS5 are
        // recognised. COMn labels, other names, and null or empty input give an empty string.
        if (!TextUtils.isEmpty(uartnumber)) {
            if (uartnumber.toUpperCase().equals("TTYS0")) {
                return "/dev/ttyS0";
            }
            if (uartnumber.toUpperCase().equals("TTYS1")) {
                return "/dev/ttyS1";
            }
            if (uartnumber.toUpperCase().equals("TTYS2")) {
                return "/dev/ttyS2";
            }
            if (uartnumber.toUpperCase().equals("TTYS3")) {
                return "/dev/ttyS3";
            }
            if (uartnumber.toUpperCase().equals("TTYS4")) {
                return "/dev/ttyS4";
            }
            if (uartnumber.toUpperCase().equals("TTYS5")) {
                return "/dev/ttyS5";
            }
        }
        return "";
    }

    /*
     * 通过 busybox 将 state 写入 usb20_otg 的 force_usb_mode, usb_num 与 type 未使用
     */
    public boolean setUsbPower(int usb_num, int type, int state) {
        // Returns true without checking the command's outcome.
        Utils.do_exec("busybox echo " + state + " > /sys/bus/platform/drivers/usb20_otg/force_usb_mode");
        return true;
    }

    /***
     * GPIO
     */
    public String getGPIOStatus(String gpiopathName) {
        // The name is appended as given, so "gpio1" reads /sys/devices/misc_power_en.23/gpio1.
        String path = "/sys/devices/misc_power_en.23/" + gpiopathName;
        return GPIOUtils.readGpioPG(path);

    }

    /**
     * value: 写入的值 gpiopathName: misc_power_en.23 下的子路径
     */
    public void setGPIOStatus(String value, String gpiopathName) {
        String path = "/sys/devices/misc_power_en.23/" + gpiopathName;
        try {
            // IO and interruption failures are printed and swallowed, so the caller gets no signal
            // that the write failed.
            GPIOUtils.writeIntFileUnder7(value, path);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private boolean isRk3128() {
        boolean is_rk3128 = false;

        // The literal is the receiver, so this is true when the model is a suffix of "rk3128",
        // such as "rk3128" or "3128". getAndroidModle has already mapped 312x models to "rk3128".
        if ("rk3128".endsWith(getAndroidModle())) {
            is_rk3128 = true;
        }
        return is_rk3128;
    }

    /***
     * gpio
     */
    public int readGpioValue(int gpioNum) {
        return GPIOUtils.readGpio(gpioNum);
    }

    /***
     * gpioNum io号 要对应哦 show 0低电平， 1 高电平
     */
    public void setGpioValue(int gpioNum, int show) {
        // Only 0 (low) or 1 (high) are written. Any other value is ignored silently.
        if (show == 1 || show == 0) {
            GPIOUtils.writeGpio(gpioNum, show);
        }
    }

    /**
     * 设置系统时间 非阻塞式,当前调用后将立刻返回 使用示例: setTime(2007,4,15,22,55,6);
     */
    public boolean setTime(int Year, int Month, int Day, int hourOfDay, int minute, int Second) {
        if (mKaApiService != null) {
            try {
                // TimeUtils turns the six fields into a millisecond timestamp, which goes through
                // the same remote call as the long overload.
                return mKaApiService.setTime(TimeUtils.getTimeMills(Year, Month, Day, hourOfDay, minute, Second));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Takes the timestamp in the same unit that getTimeMills produces. Returns false when unbound
     * or on a remote error.
     */
    public boolean setTime(long time) {
        if (mKaApiService != null) {
            try {
                return mKaApiService.setTime(time);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获得当前是否已经获取到root权限
     *
     * @return 返回信息 true 表示已经获取到权限 false 表示无权限
     */
    public boolean execSuCmd() {
        // This overload only checks for root access. It runs no command of its own.
        return ShellUtils.checkRootPermission();
    }


    /**
     * 执行指定root命令
     *
     * @param command 指定的命令
     * @return 返回信息 true 表示成功执行 false 表示失败
     */
    public boolean execSuCmd(final String command) {
        // The command runs with the second argument true. A result of 0 counts as success, and any
        // other value gives false.
        return ShellUtils.execCommand(command, true).result == 0;
    }

    /**
     * android logcat,
     *
     * @param output    指定的输出路径, 一般建议使用“/mnt/sdcard/xxx.log”, 非阻塞式,执行后立刻返回
     */

    public void getAndroidLogcat(String output) {
        // Hands the output path to LogUtils, which starts capture. stopAndroidLogcat ends it.
        LogUtils.startLog(output);
    }

    /**
     * 结束 logcat 打印
     */
    public void stopAndroidLogcat() {
        LogUtils.stopLog();
    }

    /**
     * 获取当前连接的网络类型，当前不支持4G连接的判断。
     * @return 0 为以太网 1为wifi， 2为移动网络, -100为未知
     */
    public int getCurrentNetType() {
        // Maps ConnectivityManager types to this API's codes. For example, TYPE_WIFI gives 1. Any
        // other type, including none, gives -100.
        int type = NetUtils.getNetWorkType(mContext);
        if (type == ConnectivityManager.TYPE_ETHERNET) {
        	// 以太网
            return 0;
        } else if (type == ConnectivityManager.TYPE_WIFI) {
        	// WIFI 无线网
            return 1;
        } else if (type == ConnectivityManager.TYPE_MOBILE){
        	// 手机网络 数据连接
            return 2;
        }
        return -100;
    }

    /**
     * 获取HDMI inout状态
     *
     */
    public boolean getHdmiinStatus() {
        // Returns GPIOUtils.isHDMIOut() directly.
        return GPIOUtils.isHDMIOut();
    }

    // 设置自动获取系统时间
    public boolean switchAutoTime(boolean flags) {
        try{
            // Does nothing when unbound. The result is ignored and true is always returned.
            if (mKaApiService != null && mKaApiService.switchAutoTime(flags)) {
            }
        }catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 设置系统的语言
     */

    public boolean setLanguage(String language, String country) {
        // Returns the service's answer, or false when unbound or on a remote error.
        if (mKaApiService != null) {
            try {
                return mKaApiService.setLanguage(language, country);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     *
     * @param output 指定的输出路径, 一般建议使用“/mnt/sdcard/xxx.txt”, 给出路径比较重要,不然输出可能会无权限等异常情况, kernel log
     * 备注在调试的过程中,经验情况是logcat 和 kernel log 都得展开查看.通常情况kernel log 可能记录一些底层的信息,更加准确一些
     */
    public void getKmsgLog(String output) {
        InputStreamReader inputreader = null;
        BufferedReader buffreader = null;
        Process p = null;
        String line = null;
        ArrayList<String> txtLists = new ArrayList<String>();
        try {
            // Unlike the other log helpers, this call blocks until dmesg ends and all of its
            // output has been read.
            p = Runtime.getRuntime().exec("dmesg");
            inputreader = new InputStreamReader(p.getInputStream());
            buffreader = new BufferedReader(inputreader);
            while ((line = buffreader.readLine()) != null) {
                txtLists.add(line);

            }
            StringBuffer s = new StringBuffer();
            for (String st : txtLists) {
                // Each line gets a trailing newline, so three kernel lines produce "a\nb\nc\n".
                // The whole text is then written in one LogUtils.saveToSDCard call.
                s.append(st + "\n");
            }
            LogUtils.saveToSDCard(output, s.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // destroy also closes the process's streams
            if (p != null) {
                p.destroy();
            }
        }
    }

    /**
     * 调节屏幕亮度过 非阻塞式,当前调用后将立刻返回
     * @param lightValue 亮度值,android 里目前的亮度值一般是0-255,
     *
     * 说明：
     *
     * 通过广播去调节,无需系统权限,调节亮度有保护.
     * 例如亮度现在是0-255,采用了400这样的值,也会限制为255,
     * 最小亮度也有一定的最小,低于最小亮度的值将会是最小亮度,
     * android原生（如七寸）在使用0这个值的时候,调节亮度会认为只亮灭屏幕了,
     * 所以调节亮度的时候,如果值为0,它会将屏幕亮度调节为0用户无法看见后,会自动重置为％5的亮度
     */
    public boolean changeScreenLight(int lightValue) {
        // The request is forwarded, but the method returns false in every case, so the result says
        // nothing about success.
        if (mKaApiService != null) {
            try {
                mKaApiService.changeScreenLight(lightValue);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 设置静默安装休眠时间 非阻塞式,当前调用后将立刻返回 , 设置的这个时间不要太短,太短可能会影响正常操作
     * intervalTime: 休眠的时间,休眠的时间使用秒进行计算，传入参数 应该使用秒级别的乘积,
     */
    public boolean setDormantInterval(int intervalTime) {
        if (mKaApiService != null) {
            try {
                // The interval, in seconds as the Javadoc says, goes to the service unchanged.
                // true is returned in every case.
                mKaApiService.setDormantInterval(intervalTime);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * 让设备进入唤醒模式
     * 此 api 将, 当前休眠时间设置为2147483647s, 不主动休眠
     * 注意调用了 awaken() 之后,设备将无法进入休眠,请谨慎使用
     */
    public boolean awaken() {
        // Goes through the KAFactory object with mContext, not the service, so it works even
        // before binding.
        KAFactory.getRK().setDormantInterval(mContext, Integer.MAX_VALUE);
        return true;
    }
    // 指定输入法来替代默认输入法
    public boolean isSetDefaultInputMethodSuccess(String ids) {
        Log.d("MyManager", "isSetDefaultInputMethodSuccess defaultInputMethod = "+ids);
        // Stays false when unbound or when the remote call throws.
        boolean isOK = false;
        if (mKaApiService != null) {
            try {
                isOK = mKaApiService.setDefaultInputMethod(ids);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return isOK;
    }
	 /**
     * 获取默认输入法
     */
    
    public String getDefaultInputMethod() {
    	// Empty when the service is unavailable.
    	String defaultInputMethod = "";
    	if (mKaApiService != null) {
            try {
            	defaultInputMethod = mKaApiService.getDefaultInputMethod();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return defaultInputMethod;
    }

    /**
     * 卸载APP
     * @param packagename app包名,如有权限，则可以删除指定apk
    */
    public boolean unInstallApk(String packagename) {
        if(mKaApiService != null) {
            try {
                // While bound, the service decides the result. Unbound or failing calls return
                // true.
                return mKaApiService.unInstallApk(packagename);
            } catch(RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    
    public int getCPUTemperature(){
        // Read locally through the KAFactory object.
        return KAFactory.getRK().getCPUTemperature();
    }

    
    /**
     * 设置ADB开关
     */
    public boolean setADBOpen(boolean isOpen) {
        if (mKaApiService != null) {
            try {
                // The service's answer when bound, otherwise true.
                return mKaApiService.setADBOpen(isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
    
    public boolean replaceBootanimation(String path){
        if (mKaApiService != null) {
            try {
                // Unlike the neighbouring setters, the fallback here is false.
                return mKaApiService.replaceBootanimation(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    private boolean upgradeRootPermission(String pkgCodePath) {
        Process process = null;
        DataOutputStream os = null;
        try {
          String cmd = "chmod 777 " + pkgCodePath;
          // Opens a root shell and feeds it commands on stdin. The trailing "exit" ends the shell,
          // so waitFor can return.
          process = Runtime.getRuntime().exec("su");
          os = new DataOutputStream(process.getOutputStream());
          os.writeBytes(cmd + "\n");
          os.writeBytes("exit\n");
          os.flush();
          process.waitFor();
        } catch (Exception e) {
        } finally {
              try {
                if(os!=null) {
                	os.close();
                }
                process.destroy();
              } catch (Exception e) {
              }
        }

        try {
        	// The first waitFor already finished the shell, so this returns its recorded exit
        	// status. Zero gives true.
        	return process.waitFor() == 0;
        } catch (InterruptedException e) {
        	e.printStackTrace();
        }
        return false;
    }
    
	/**
	* 设置默认的桌面应用
	* @param packageName 应用包名及 Activity 全名
	*/
    public boolean setDefaultLauncher(String packageName){

        if (mKaApiService != null) {
            try {
                // The package and activity name goes to the service. true is returned even if
                // unbound or failing.
                mKaApiService.setDefaultLauncher(packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    
    /**
     * 设置定时开关关机
     */
    public boolean setPowerOnOff(int[] powerOnTime, int[] powerOffTime){
    	if (mKaApiService != null) {
            try {
            	// Both arrays are passed through unchecked. Returns false when unbound or on a
            	// remote error.
            	return mKaApiService.setPowerOnOff(powerOnTime, powerOffTime);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 清除定时开关关机
     */
    public boolean clearPowerOnOffTime(){
    	if (mKaApiService != null) {
            try {
            	// Returns false when no service answers.
            	return mKaApiService.clearPowerOnOffTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /* gpio系列接口 */
    /**
     * 申请gpio执行权限
     */
    public void upgradeRootPermissionForExport() {
        // The GPIO wrappers from here down pass straight to GPIOUtils. They add no checks and do
        // not use the service.
        GPIOUtils.upgradeRootPermissionForExport();
    }
    /**
     * 导出gpio
     */
    public boolean exportGpio(int pin) {
        // Returns whatever GPIOUtils reports for the pin.
        return GPIOUtils.exportGpio(pin);
    }
    /**
     * 申请操作gpio设备权限
     */
    public void upgradeRootPermissionForGpio(int pin) {
        // Forwards the pin number unchanged.
        GPIOUtils.upgradeRootPermissionForGpio(pin);
    }
    /**
     * 设定gpio方向
     * @param pin gpio号
     * @param direction  0 输入 1 输出
     */
    public boolean setGpioDirection(int pin, int direction) {
        return GPIOUtils.setGpioDirection(pin, direction);
    }


    /**
     * 获取gpio方向
     * @param pin gpio号
     * direction 0 输入 1 输出
     */
    public String getGpioDirection(int pin) {
        return GPIOUtils.getGpioDirection(pin);
    }
    /**
     * 设定gpio电平
     * @param pin gpio号
     */
    public boolean writeGpioValue(int pin, String value) {
        // The level is passed as a string, unvalidated.
        return GPIOUtils.writeGpioValue(pin, value);
    }

    /**
     * 获取gpio高低电平
     * @param pin gpio号
     */
    public String getGpioValue(int pin) {
        // Returns the level as GPIOUtils reads it, as a string.
        return GPIOUtils.getGpioValue(pin);
    }
    /**
     * 设置开机自启动app 只能有一个包名，包名存在关机自启动会出现异常
     * @param packagname 包名
     * */
    public boolean selfStart(String packagname){
        // The property holds one package. A second call overwrites the first, and true is returned
        // without checking the write.
        Utils.setValueToProp("persist.sys.openapp",packagname);
        return true;
    }

        @SuppressLint({"MissingPermission"})
        public String getSn() {
            String sn = "";
            // From API 28 (P) the serial comes from the service, which returns empty when unbound.
            // Older releases read Build.SERIAL directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (mKaApiService != null) {
                    try {
                        sn = mKaApiService.getSn();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                return sn;
            } else {
                return Build.SERIAL;
            }
        }
	/**
     *获取供应商id
     */
    public String getVendorID(){
        String vendorID  = "YSTA6212";
        // A non-empty factory code property replaces the built-in default. The property is read
        // twice, once to test and once to use.
        if(!"".equals(Utils.getValueFromProp("persist.ys.factroy.code"))){
            vendorID = Utils.getValueFromProp("persist.ys.factroy.code");
        }
        return vendorID ;
    }

    /**
	* 获取顶部状态栏状态是否隐藏 获取 persist.sys.hidetopbar 值，如果为0，则返回true，否则返回false
	* @return 返回状态栏是否显示，true 是显示状态栏，false是隐藏状态栏
	*/
	public boolean getStatusBar(){
		// Only an exact "0" counts as showing the bar. Any other value, including an empty one,
		// means hidden.
		return Utils.getValueFromProp("persist.sys.hidetopbar").equals("0");
	}
	
	/*
	* 隐藏状态栏
	* @param hide 是否隐藏状态栏
	* @return true 成功执行  false 失败
	*/
	public boolean hideStatusBar(boolean hide){
		//"ka.intent.systemui.hidestatusbar" 隐藏
		//"ka.intent.systemui.showstatusbar" 显示
		Intent intent = null;
		// true sends the hide action and false the show action, with no package set, and the
		// method reports true.
		if (hide) {
			intent = new Intent("ka.intent.systemui.hidestatusbar");
		}else{
			intent = new Intent("ka.intent.systemui.showstatusbar");
		}
		
		mContext.sendBroadcast(intent);
		return true;
	}

    /**
     * 设置系统dpi
     */
    public boolean setDpi(final String dpi) {
        if (mKaApiService != null) {
            try {
                return mKaApiService.setDpi(dpi);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取系统dpi
     */
    public String getDpi() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // The scale factor times 160 (DENSITY_DEFAULT). For example, density 1.5 gives "240.0", a
        // float string with a decimal part.
        float v = dm.density * DisplayMetrics.DENSITY_DEFAULT;
        Log.d(TAG, "v = " + v);
        String densityDpi = String.valueOf(v);
        Log.d(TAG, "densityValue = " + densityDpi);
         return densityDpi;
    }

    /**
     * 设置应用守护
     *
     * @param appPackageName 应用包名
     * @param guardService   间隔时间
     * @return boolean
     * @see :setting--daemon:0->30S;1->60S;2->180S;
     */
    public boolean daemon(final String appPackageName, int guardService) {
        String time = "30秒";

            // Writes the package and the interval text into properties. The receiver package's
            // service is then started to apply them.
            Utils.setValueToProp("persist.sys.daemonsapp", appPackageName);
            // 0, 1 and 2 map to 30, 60 and 180 seconds. Any other value keeps the 30-second
            // default.
            if (guardService == 0) {
                time = "30秒";
            } else if (guardService == 1) {
                time = "60秒";
            } else if (guardService == 2) {
                time = "180秒";
            }
            Utils.setValueToProp("persist.sys.daemonsapp_time", time);
            Intent intent = new Intent("com.ys.action.GuardService")
                    .setPackage(Constant.YSRECEIVER_PACKAGE_NAME);
            mContext.startService(intent);
        return true;
    }

    /**
     * 网络开启adb调试
     */
    public boolean setNetworkAdb(boolean isopen) {
        if (mKaApiService != null) {
            try {
                // The service's answer when bound, otherwise true.
                return mKaApiService.setNetworkAdb(isopen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
	
	/**
     * 设置应用安装白名单
     *
     * @param applicationName 应用包名
     * @param isAdd           是否添加到白名单
     * @return boolean
     */
    public boolean setAppInstallWhitelist(String applicationName, boolean isAdd) {
        if (mKaApiService != null) {
            try {
                // Adds or removes the package according to isAdd. Returns false without a service.
                return mKaApiService.setAppInstallWhitelist(applicationName, isAdd);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * 开启应用安装白名单
     */
    public boolean openAppInstallWhitelist(boolean isOpen) {
        if (mKaApiService != null) {
            try {
                // Switches the whitelist on or off through the service, with false as the
                // fallback.
                return mKaApiService.openAppInstallWhitelist(isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * 设置热点开关
     */
    public boolean setTethering(boolean isOpen) {
        if (mKaApiService != null) {
            try {
                // Returns false when unbound or on a remote error.
                return mKaApiService.setTethering(isOpen);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    public String getImei() {
    	if (mKaApiService != null) {
            try {
                // Empty when the service is unavailable.
                return mKaApiService.getIMEI();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    	return "";
    }
    
    public String getIccid() {
    	if (mKaApiService != null) {
            try {
                // Empty when the service is unavailable.
                return mKaApiService.getICCID();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    	return "";
    }
    
    /**
     * 设置APK安装黑名单
     */
    public boolean setAppInstallBlacklist(String applicationName, 	boolean black) {
        // The black flag is not read. Utils.writeFileData receives true on every call.
        Utils.writeFileData(applicationName, true);     //黑名单
        return true;
    }
    
    public boolean removeFileData(String applicationName, boolean black) {
        // Unlike the setter, this passes the black flag through unchanged.
        Utils.removeFileData(applicationName, black);     //黑名单移除
        return true;
    }

}
