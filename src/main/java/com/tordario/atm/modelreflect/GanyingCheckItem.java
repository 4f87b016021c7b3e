/*
 * Checks the light sensor. It registers for light events, waits up to 5 seconds for three samples,
 * unregisters, then uses the first positive reading. A positive value passes and reports
 * "induction" ok; zero or no readings fail. The check thread and the sensor callback share the
 * sample list under lock.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;

import java.util.ArrayList;
import java.util.List;

public class GanyingCheckItem extends CheckItem implements SensorEventListener {
    private Sensor mSensor;
    private SensorManager mSensorManager;
    /**
     * Guards mData and carries the wait/notify handoff between onSensorChanged and check().
     */
    private Object lock = new Object();
    /**
     * Samples are never cleared, so a second check() on the same instance starts with the old
     * readings and skips the wait once three are present.
     */
    private List<Float> mData = new ArrayList<>();
    private static final int SAMPLING_COUNT = 3;

    public GanyingCheckItem() {
    }

    public GanyingCheckItem(String name, String value, int percent) {
        super(name, value, percent);
    }

    @Override
    public CheckResult check(Context context) {
        CheckResult checkResult = new CheckResult();
        mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        mSensorManager.registerListener(this,mSensor,SensorManager.SENSOR_DELAY_FASTEST);
        DebugLog.d("check Light");
        synchronized (lock) {
            // The check waits only when fewer than three samples exist; wait returns on notify or
            // after 5000 ms. With no events at all, the list is empty after 5 seconds.
            if (mData.size() < SAMPLING_COUNT) {
                try {
                    lock.wait(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
            try {
                mSensorManager.unregisterListener(this, mSensor);
            } catch (Exception e) {
                e.printStackTrace();
            }


        // first positive reading, otherwise the last one
        float lux = 0;
        // For readings [0, 0, 12.5], lux is 12.5 and the check passes. For [0, 0, 0], or an empty
        // list, lux stays 0 and the check fails.
        for(float val : mData){
            lux = val;
            if(lux > 0)break;
        }
            if (lux <= 0) {
                checkResult.setStatus(STATUS_FALSE);
                checkResult.setCheckResult(context.getString(R.string.light)+lux);
                RecycleAPI.getInstance().setSmartCheckResult("induction","no");
                saveTestResultToDb(context, CheckResultTableModel.CODE_GANYING, R.string.ganying,CheckResultTableModel.STATUS_RESULT_FAIL);
            } else {
                checkResult.setStatus(STATUS_TRUE);
                checkResult.setCheckResult(context.getString(R.string.light)+lux);
                RecycleAPI.getInstance().setSmartCheckResult("induction","ok");
                saveTestResultToDb(context, CheckResultTableModel.CODE_GANYING, R.string.ganying,CheckResultTableModel.STATUS_RESULT_SUCCESS);
            }

        notifyCheckedFinshedListener(checkResult);
        return checkResult;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only light readings are kept; values[0] is the light level in lux.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
            float lux = sensorEvent.values[0];
            synchronized (lock) {
                mData.add(lux);
                if (mData.size() >= SAMPLING_COUNT) {
                    // Wakes the waiting check once the third sample arrives; later samples keep
                    // being added until unregisterListener runs.
                    lock.notify();
                }
            }
            DebugLog.d("lux->" + lux);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Compares the string forms of the values: null or empty gives true, [1.0, 1.0] gives true,
     * and [1.0, 2.0] gives false.
     */
    private boolean isAllSame(List<Float> list) {
        if (list == null || list.size() < 1) return true;
        String temp = "" + list.get(0);
        for (int i = 1; i < list.size(); i++) {
            if (!temp.equals("" + list.get(i))) {
                return false;
            }
        }
        return true;
    }
}
