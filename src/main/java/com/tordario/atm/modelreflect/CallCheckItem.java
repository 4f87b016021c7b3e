/*
 * Checks calling by opening the dialer with a fixed number and waiting for AppDataInfo's isCallOK
 * flag to turn true. On Android below JELLY_BEAN_MR2 it fails at once with "unknown". Otherwise it
 * clears the call flags, tells RecycleAPI's call listener, dials, and polls once a second. A
 * confirmed call goes through callOK; a timeout or interruption reports "no". Each path stores its
 * outcome under CODE_CALL and notifies the finish listener.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import com.tordario.atm.R;
import com.tordario.atm.model.AppDataInfo;
import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.api.SmartCheckCallListener;

import java.lang.reflect.Method;

public class CallCheckItem extends CheckItem {
    public static final String ACTION_CALL = "com.tordario.atm.CALL";
    public static final String ACTION_CANCEL = "com.tordario.atm.CANCEL";
    public static final String ACTION_END_CALL = "com.tordario.atm.END_CALL";

    @Override
    public CheckResult check(Context context) {
        CheckResult checkResult = new CheckResult();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setResultException(context, checkResult);
            RecycleAPI.getInstance().setSmartCheckResult("dial","unknown");
            saveTestResultToDb(context, CheckResultTableModel.CODE_CALL, R.string.call,CheckResultTableModel.STATUS_RESULT_FAIL);
            notifyCheckedFinshedListener(checkResult);
            return checkResult;
        }
        // Both flags are reset before dialing so that a true value left from an earlier run cannot
        // pass this check straight away.
        AppDataInfo.getInstance().setEndCallOK(false);
        AppDataInfo.getInstance().setCallOK(false);
        SmartCheckCallListener listener = RecycleAPI.getInstance().getCallListener();
        if (listener != null) {
            listener.onCall();
        }

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
        // success depends on isCallOK being set elsewhere.
        call(context,"112");

        try {
            // One first second, then up to 60 polls a second apart, gives a wait of about 61
            // seconds at most.
            Thread.sleep(1000);
            // wait up to 60 seconds for the call to be confirmed
            for (int i = 0; i < 60; i++) {
                Thread.sleep(1000);
                if (AppDataInfo.getInstance().isCallOK()) {
                    return callOK(context, checkResult);
                }
            }

        } catch (Exception ex) {

            // An interruption ends the wait early, and the method falls through to the
            // phoneIsInUse test and then to the failure path.
            DebugLog.e(ex.toString());
        }
        if(phoneIsInUse()){
            return callOK(context, checkResult);
        }
        setResultException(context, checkResult);
        RecycleAPI.getInstance().setSmartCheckResult("dial","no");
        saveTestResultToDb(context, CheckResultTableModel.CODE_CALL, R.string.call,CheckResultTableModel.STATUS_RESULT_FAIL);
        notifyCheckedFinshedListener(checkResult);
        return checkResult;
    }
    /**
     * Any lookup exception, such as the package not being found, gives false.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {}
        return (info != null);
    }

    /**
     * Accepts the listener's default dialer package only if it is non-null, at least 5 characters
     * long, and installed; for example "abc" gives null. Null means the intent goes out without a
     * target package.
     */
    private String getDialer(Context c) {
        SmartCheckCallListener listener = RecycleAPI.getInstance().getCallListener();
        if(listener == null)return null;
        String pkg = listener.onDefaultDialer();
        if(pkg == null)return null;
        if(pkg.length() < 5)return null;
        if(isPackageInstalled(c, pkg)){
            return pkg;
        }
        return null;
    }

    /**
     * The first attempt targets the chosen dialer package. If startActivity throws, a second
     * intent with no package is tried, and a second failure is only printed.
     */
    private void call(Context context, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // NEW_TASK is required because the context passed in may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("tel:" + phone));

            String pkg = getDialer(context);
            if(pkg != null){
                intent.setPackage(pkg);
            }
            DebugLog.i("call", pkg);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * The shared success path: marks the result available, reports "ok", stores SUCCESS, and
     * notifies the listener before returning.
     */
    private CheckResult callOK(Context context,CheckResult checkResult){
        setResultAvailable(context, checkResult);
        RecycleAPI.getInstance().setSmartCheckResult("dial","ok");
        saveTestResultToDb(context, CheckResultTableModel.CODE_CALL, R.string.call,CheckResultTableModel.STATUS_RESULT_SUCCESS);
        notifyCheckedFinshedListener(checkResult);
        return checkResult;
    }

    // always reports the phone as not in use
    private boolean phoneIsInUse() {
        try {
            IBinder binder;
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Class<?> c = Class
                        .forName("android.os.ServiceManager");
                Method m = c.getMethod("getService", String.class);
                binder = (android.os.IBinder) m.invoke(null, "phone");
                return false;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
