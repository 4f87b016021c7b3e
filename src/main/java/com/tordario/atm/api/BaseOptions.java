package com.tordario.atm.api;

import com.tordario.atm.listener.AccessibilityConnectListener;
import com.tordario.atm.listener.CheckListener;
import com.tordario.atm.listener.DeviceAdminListener;
import com.tordario.atm.listener.PermissionAppListener;
import com.tordario.atm.listener.SettingListener;

import java.util.UUID;

/**
 * Process-wide options and state of one ATM check: the device report, the flags the check flow
 * sets and reads, what the self test covers, and the listeners the services and the accessibility
 * service hand results to.
 */
public class BaseOptions {
    private static BaseOptions instance;

    private String infoJSON = "";
    private String appUID = "";
    private boolean cloudChecked;
    private boolean startCall;
    private boolean endCall;
    private boolean gotoCloud;
    private boolean uninstallApp;
    private boolean accessibility;
    private boolean checkStarted;
    private boolean dialer;
    private boolean selfTest;
    private boolean checkTouch = true;
    private boolean checkScreen = true;
    private boolean finishWithUninstall;
    private boolean finishWithWipeData;

    private SettingListener settingListener;
    private PermissionAppListener permissionAppListener;
    private AccessibilityConnectListener accessibilityConnectListener;
    private CheckListener checkListener;
    private DeviceAdminListener deviceAdminListener;

    private BaseOptions() {
    }

    public static synchronized BaseOptions getInstance() {
        if (instance == null) {
            instance = new BaseOptions();
        }
        return instance;
    }

    /**
     * A new id for this run of the app; AtmUtils.getDeviceUID hands it to the permission app.
     */
    public void initAppUID() {
        appUID = UUID.randomUUID().toString();
    }

    public String getAppUID() {
        return appUID;
    }

    public String getInfoJSON() {
        return infoJSON;
    }

    public void setInfoJSON(String infoJSON) {
        this.infoJSON = infoJSON;
    }

    public void setCloudChecked(boolean cloudChecked) {
        this.cloudChecked = cloudChecked;
    }

    public void setStartCall(boolean startCall) {
        this.startCall = startCall;
    }

    public void setEndCall(boolean endCall) {
        this.endCall = endCall;
    }

    public void setGotoCloud(boolean gotoCloud) {
        this.gotoCloud = gotoCloud;
    }

    public void setUninstallApp(boolean uninstallApp) {
        this.uninstallApp = uninstallApp;
    }

    public boolean isAccessibility() {
        return accessibility;
    }

    public void setAccessibility(boolean accessibility) {
        this.accessibility = accessibility;
    }

    public boolean isCheckStarted() {
        return checkStarted;
    }

    public void setCheckStarted(boolean checkStarted) {
        this.checkStarted = checkStarted;
    }

    public boolean isDialer() {
        return dialer;
    }

    public void setDialer(boolean dialer) {
        this.dialer = dialer;
    }

    public boolean isSelfTest() {
        return selfTest;
    }

    public void setSelfTest(boolean selfTest) {
        this.selfTest = selfTest;
    }

    public boolean isCheckTouch() {
        return checkTouch;
    }

    public boolean isCheckScreen() {
        return checkScreen;
    }

    public boolean isFinishWithUninstall() {
        return finishWithUninstall;
    }

    public boolean isFinishWithWipeData() {
        return finishWithWipeData;
    }

    public SettingListener getSettingListener() {
        return settingListener;
    }

    public void setSettingListener(SettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public void setPermissionAppListener(PermissionAppListener permissionAppListener) {
        this.permissionAppListener = permissionAppListener;
    }

    public AccessibilityConnectListener getAccessibilityConnectListener() {
        return accessibilityConnectListener;
    }

    public void setAccessibilityConnectListener(AccessibilityConnectListener accessibilityConnectListener) {
        this.accessibilityConnectListener = accessibilityConnectListener;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public DeviceAdminListener getDeviceAdminListener() {
        return deviceAdminListener;
    }
}
