/*
 * Checks whether the device has a Bluetooth adapter. With no adapter it fails and reports "no".
 * Otherwise it asks the adapter to turn on if it is off and reports "ok". Each path stores the
 * outcome under CODE_BLUETOOTH and notifies the finish listener.
 */
package com.tordario.atm.modelreflect;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;

public class BlueToothCheckItem extends CheckItem {


    @Override
    public CheckResult check(Context context) {
        CheckResult checkResult = new CheckResult();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is null when the device has no Bluetooth hardware.
        if(bluetoothAdapter == null){
            setResultException(context, checkResult);
            notifyCheckedFinshedListener(checkResult);
            RecycleAPI.getInstance().setSmartCheckResult("bluetooth","no");
            saveTestResultToDb(context, CheckResultTableModel.CODE_BLUETOOTH, R.string.bluetooth,CheckResultTableModel.STATUS_RESULT_FAIL);
            return checkResult;
        }else {
            DebugLog.d("本机拥有蓝牙设备");
            if(!bluetoothAdapter.isEnabled()){
                // enable() only asks the system to turn the adapter on; the result below is marked
                // available without waiting for or checking that request.
                bluetoothAdapter.enable();
            }
            setResultAvailable(context, checkResult);
            RecycleAPI.getInstance().setSmartCheckResult("bluetooth","ok");
            saveTestResultToDb(context, CheckResultTableModel.CODE_BLUETOOTH, R.string.bluetooth,CheckResultTableModel.STATUS_RESULT_SUCCESS);
            notifyCheckedFinshedListener(checkResult);
            return checkResult;
        }

    }
}
