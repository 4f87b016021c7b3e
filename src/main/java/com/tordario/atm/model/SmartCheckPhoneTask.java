/*
 * Builds an ordered list of phone checks from resource arrays and runs them, reporting progress to
 * listeners on the main thread. init() reads display names and CheckItem class names, creates each
 * item by reflection, and splits 100 percent across the items. start() runs every item's check()
 * in order on a new worker thread, stores each result in the item, marks the next item as
 * checking, and posts message 0 for each item. After the last item it reports ram, mem and startup
 * to RecycleAPI, works out the cleaned flag, and posts message 1. checkedFinishedListener is a
 * second, callback-driven way to advance through the same list using checkPosition. The volatile
 * bStop flag is read between items, so stop() takes effect only after the running check returns.
 */
package com.tordario.atm.model;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tordario.atm.R;
import com.tordario.atm.modelreflect.CheckItem;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.Utils;
import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.api.SmartCheckFinishListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SmartCheckPhoneTask {
    /**
     * Broadcast actions sent only inside this app's package; CameraCheckItem sends ACTION_CAMERA,
     * and waitForNetwork sends WAITNET and ENDNET.
     */
    public static final String ACTION_CAMERA = "com.tordario.atm.CAMERA_TEST";
    public static final String ACTION_WAITNET = "com.tordario.atm.WAIT_NET";
    public static final String ACTION_ENDNET = "com.tordario.atm.END_NET";
    public static final String ACTION_INFO = "com.tordario.atm.INFO";

    /**
     * Index order here is the run order, and it is fixed by the order of the resource arrays; the
     * worker thread and getList() callers share this list.
     */
    List<CheckItem> mData = new ArrayList<>();
    private Context mContext;

    /**
     * Only the callback path uses this index; start() keeps its own loop counter and never changes
     * it.
     */
    private int checkPosition = 0;

    private OnCheckedFinishListener onCheckedFinishListener;
    private OnItemCheckedListener onItemCheckedListener;
    /**
     * Volatile because stop() and start() write it on the caller's thread while the worker thread
     * reads it.
     */
    private volatile boolean bStop = false;

    public SmartCheckPhoneTask(Context context) {
        mContext = context;
        init();
    }
    public CheckItem.CheckedFinishedListener getCheckedFinishedListener(){
        return checkedFinishedListener;
    }
    public void setCheckedFinishedListener(OnCheckedFinishListener listener) {
        onCheckedFinishListener = listener;
    }

    public void stop(){
        bStop = true;
    }
    /**
     * Bound to the main looper so listener calls reach the UI thread; what 0 means one item was
     * updated, and any other value is passed to onFinish as the status (start() sends 1).
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                if(onItemCheckedListener != null){
                    onItemCheckedListener.onItemChecked();
                }
            }else {
                if (onCheckedFinishListener != null) {
                    onCheckedFinishListener.onFinish(msg.what);
                }
                // The app-wide RecycleAPI finish listener runs after the local one, for every
                // finish message.
                SmartCheckFinishListener listener = RecycleAPI.getInstance().getSmartCheckFinishListener();
                if(listener != null){
                    listener.onFinish();
                }
            }

        }
    };

    /**
     * Stores the result in the item at checkPosition, marks the next item as checking, posts a
     * progress message, pauses one second, then advances and runs the next check on this same
     * thread. On the last item it returns right after the progress update.
     */
    private CheckItem.CheckedFinishedListener checkedFinishedListener = new CheckItem.CheckedFinishedListener() {
        @Override
        public void onCheckedFinish(CheckItem.CheckResult result) {

            CheckItem item = mData.get(checkPosition);
            // A null result counts as a failure with value "error", the same as in start().
            if(result == null){
                item.setStatus(CheckItem.STATUS_FALSE);
                item.setValue("error");
            }else {
                item.setStatus(result.getStatus());
                item.setValue(result.getCheckResult());
            }
            // The bound check stops the last item from touching an index past the end; for a
            // 5-item list, only positions 0 to 3 mark a successor.
            if(checkPosition < mData.size()-1) {
                mData.get(checkPosition + 1).setStatus(CheckItem.STATUS_CHECKING);
                mData.get(checkPosition + 1).setValue(mContext.getString(R.string.checking));
            }
            mHandler.sendEmptyMessage(0);
            // This one-second pause blocks whichever thread delivered the callback.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(checkPosition == mData.size()-1)return;
            checkPosition ++;
            mData.get(checkPosition).check(mContext);
        }
    };

    /**
     * Both arrays are matched by index, so they must list entries in the same order. Each class
     * needs a public no-arg constructor and must extend CheckItem. Any exception, such as a
     * missing class or a class-name array shorter than the names array, ends the loop and keeps
     * the items added so far.
     */
    private void init(){
        try {
            String[] names = mContext.getResources().getStringArray(R.array.atm_check_list_name);
            String[] classNames;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                classNames = mContext.getResources().getStringArray(R.array.check_atm_list_class_api21);
            }else {
                classNames = mContext.getResources().getStringArray(R.array.check_atm_list_class);
            }
            int prevPercent = 0;
            int percent;
            for(int i=0; i<names.length; i++){
                // the last item takes the remainder so the percents add up to 100
                percent = 100 / names.length;
                if(i==names.length-1){
                    percent = 100 - prevPercent;
                }
                prevPercent += percent;
                String strClass = classNames[i];
                // newInstance calls the no-arg constructor, which is why the check items declare
                // one.
                Class<?> cls = Class.forName(strClass);
                CheckItem checkItem = (CheckItem) cls.newInstance();
                checkItem.setName(names[i]);
                checkItem.setValue(mContext.getString(R.string.not_check));
                checkItem.setPercent(percent);
                mData.add(checkItem);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLog.e(ex.toString());
        }
    }

    /**
     * Each call starts a new thread and clears bStop. Calling it while a run is still going leaves
     * two threads writing the same items.
     */
    public void start(){
        bStop = false;
        new Thread(){
            @Override
            public void run() {


                for(int i=0;i<mData.size();i++){
                    // A stop request is seen only here, between items; a check that is already
                    // running, such as the call wait, keeps going until it returns.
                    if(bStop)return;
                    CheckItem item = mData.get(i);
                    // Runs on the worker thread and can block for a long time, since some items
                    // sleep and poll.
                    CheckItem.CheckResult result = item.check(mContext);
                    if(result == null){
                        item.setStatus(CheckItem.STATUS_FALSE);
                        item.setValue("error");
                    }else {
                        item.setStatus(result.getStatus());
                        item.setValue(result.getCheckResult());
                    }
                    if(i < mData.size()-1) {
                        mData.get(i + 1).setStatus(CheckItem.STATUS_CHECKING);
                        mData.get(i + 1).setValue(mContext.getString(R.string.checking));
                    }
                    mHandler.sendEmptyMessage(0);
                }
                // A stop during the last item skips the RecycleAPI report and the finish message.
                if(bStop)return;

                String deviceStorageId = AppDataInfo.getInstance().getDeviceStorageId();
                // An empty storage id is reported as "0".
                if (deviceStorageId.isEmpty()) {
                    deviceStorageId = "0";
                }
                // Removes every "B", so "4GB" is reported as "4G".
                String deviceRamSize = AppDataInfo.getInstance().getDeviceRamSize().replace("B", "");

                RecycleAPI.getInstance().setSmartCheckResult("ram",deviceRamSize);
                RecycleAPI.getInstance().setSmartCheckResult("mem", deviceStorageId);
                RecycleAPI.getInstance().setSmartCheckResult("startup", "ok");
                updateCleanInfo();

                // A what of 1 takes the handler's finish branch, so onFinish receives 1.
                mHandler.sendEmptyMessage(1);

            }
        }.start();
    }

    /**
     * setPackage limits delivery to receivers in this app.
     */
    private void notify(final String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    /**
     * Polls every 300 ms while the network type is 0, sending ACTION_WAITNET on each pass, then
     * sends ACTION_ENDNET once; it blocks the calling thread and has no timeout.
     */
    private void waitForNetwork() {
        while (Utils.getNetWorkType(mContext) == 0) {
            notify(ACTION_WAITNET);
            try {
                Thread.sleep(300L);
            } catch (Exception e) {
            }
        }
        notify(ACTION_ENDNET);
    }
    // data counts as not cleaned when external storage root holds more than 7 directories
    private void updateCleanInfo() {
        // The flag is set to true first and changes to false only when the directory count is
        // exceeded. If listFiles returns null or any other exception occurs, the flag stays true.
        AppDataInfo.getInstance().setDataCleaned(true);
        try {
            String rootpath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File rootdir = new File(rootpath);
            File[] files = rootdir.listFiles();
            int count_dir = 0;
            for (File file : files) {
                if (file.isDirectory()) {
                    count_dir++;
                    // Plain files are not counted; when the 8th directory is found, the flag
                    // becomes false and the method returns without scanning the rest.
                    if (count_dir > 7) {
                        AppDataInfo.getInstance().setDataCleaned(false);
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Returns the live list, which the worker thread keeps changing while a run is active.
     */
    public List<CheckItem> getList(){
        return mData;
    }
    public interface OnCheckedFinishListener{
        /**
         * status is the message's what value; start() always passes 1.
         */
        void onFinish(int status);
    }
    public interface OnItemCheckedListener{
        void onItemChecked();
    }
    public void setonItemCheckedListener(OnItemCheckedListener listener){
        onItemCheckedListener = listener;
    }

}
