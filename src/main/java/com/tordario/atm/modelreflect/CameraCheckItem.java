/*
 * Checks the cameras. If AppDataInfo already reports the rear camera as OK, the check passes at
 * once. A device without the camera feature fails both camera and camerafront. Otherwise it
 * broadcasts ACTION_CAMERA and polls AppDataInfo for up to 20 seconds until both camera flags are
 * true. The overall status depends only on the rear flag, and the front flag is reported to
 * RecycleAPI separately.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tordario.atm.R;
import com.tordario.atm.model.AppDataInfo;
import com.tordario.atm.model.SmartCheckPhoneTask;
import com.tordario.atm.utils.Utils;
import com.talrelor.recycle.RecycleAPI;

public class CameraCheckItem extends CheckItem {

    /**
     * This no-arg constructor is the one SmartCheckPhoneTask.init calls by reflection.
     */
    public CameraCheckItem() {
    }

    public CameraCheckItem(String name, String value, int percent) {
        super(name, value, percent);
    }

    @Override
    public CheckResult check(Context context) {
        CheckResult checkResult = new CheckResult();

        // This early exit looks only at the rear flag and leaves camerafront unreported.
        if(AppDataInfo.getInstance().isCameraOK())
        {
            checkResult.setStatus(STATUS_TRUE);
            checkResult.setCheckResult(context.getString(R.string.available));
            RecycleAPI.getInstance().setSmartCheckResult("camera","ok");
            saveTestResultToDb(context, CheckResultTableModel.CODE_CAMERA, R.string.camera,CheckResultTableModel.STATUS_RESULT_SUCCESS);
            notifyCheckedFinshedListener(checkResult);
            return checkResult;
        }else if(!Utils.isSupport(context,PackageManager.FEATURE_CAMERA)){
            checkResult.setStatus(STATUS_FALSE);
            checkResult.setCheckResult(context.getString(R.string.not_has_camera));
            RecycleAPI.getInstance().setSmartCheckResult("camera","no");
            RecycleAPI.getInstance().setSmartCheckResult("camerafront","no");
            saveTestResultToDb(context,CheckResultTableModel.CODE_CAMERA, R.string.camera,CheckResultTableModel.STATUS_RESULT_FAIL);
            notifyCheckedFinshedListener(checkResult);
            return checkResult;
        }else {
            try {
                notify(context,SmartCheckPhoneTask.ACTION_CAMERA);
                // wait up to 20 seconds for both cameras to report
                for (int j = 0; j < 200; j++) {
                    // Sleeps 100 ms while either flag is still false, and stops as soon as both
                    // are true; 200 polls of 100 ms give 20 seconds.
                    if(!AppDataInfo.getInstance().isCameraOK() || !AppDataInfo.getInstance().isCameraFrontOK())
                    {
                        Thread.sleep(100);
                    }
                    else{
                        break;
                    }
                }
            } catch (Exception e) {
            }
            // After a timeout, a true rear flag still passes even if the front flag is false.
            if(AppDataInfo.getInstance().isCameraOK()) {
                checkResult.setStatus(STATUS_TRUE);
                checkResult.setCheckResult(context.getString(R.string.available));
                RecycleAPI.getInstance().setSmartCheckResult("camera","ok");
                saveTestResultToDb(context, CheckResultTableModel.CODE_CAMERA, R.string.camera,CheckResultTableModel.STATUS_RESULT_SUCCESS);
            }else{
                checkResult.setStatus(STATUS_FALSE);
                checkResult.setCheckResult(context.getString(R.string.exception));
                RecycleAPI.getInstance().setSmartCheckResult("camera","no");
                saveTestResultToDb(context, CheckResultTableModel.CODE_CAMERA, R.string.camera,CheckResultTableModel.STATUS_RESULT_FAIL);
            }
            // The front camera result goes only to RecycleAPI; it is not stored in the database
            // and does not change the status.
            if(AppDataInfo.getInstance().isCameraFrontOK()){
                RecycleAPI.getInstance().setSmartCheckResult("camerafront","ok");
            }else {
                RecycleAPI.getInstance().setSmartCheckResult("camerafront","no");
            }
            notifyCheckedFinshedListener(checkResult);
            return checkResult;
        }
    }
    /**
     * Sends the broadcast only to receivers in this app's own package.
     */
    private void notify(Context context, final String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
