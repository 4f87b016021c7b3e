/*
 * Checks the gyroscope by vibrating the device and watching for the reading to change. check
 * resets the shared fields, registers this object as the listener, starts a vibration and waits on
 * lock for up to TEST_TIME ms. onSensorChanged runs on the sensor thread and notifies lock once a
 * reading differs or SAMPLING_COUNT events arrive. check then reports pass or fail to RecycleAPI,
 * the database and the finished listener; a device without the gyroscope feature passes at once.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.Utils;
import com.talrelor.recycle.RecycleAPI;

/**
 * 陀螺仪检测
 *
 */
public class GyroCheckItem extends CheckItem implements SensorEventListener {

	private SensorManager mSensorManager;
	private Sensor mSensor;
	/**
	 * Monitor shared by check, which waits on it, and onSensorChanged, which counts events and
	 * notifies under it.
	 */
	private Object lock = new Object();
	private boolean gyroIsAvailAble = false;
	String firstValue = null;
	private static final long TEST_TIME = 3000;
	private static final int SAMPLING_COUNT = 100;
	int number = 0;

	@Override
	public CheckResult check(final Context context) {
		CheckResult result = new CheckResult();
		// Missing hardware counts as a pass with the no_support text, and the method returns
		// before any sensor work.
		if (!Utils.isSupport(context, PackageManager.FEATURE_SENSOR_GYROSCOPE)) { // 没有硬件
			result.setStatus(STATUS_TRUE);
			result.setCheckResult(context.getString(R.string.no_support));
			notifyCheckedFinshedListener(result);
			RecycleAPI.getInstance().setSmartCheckResult("gyroscope",
					"ok");
			saveTestResultToDb(context, CheckResultTableModel.CODE_GYRO, R.string.gyro,
					CheckResultTableModel.STATUS_RESULT_SUCCESS);
			return result;
		}

		// Reset so a reused instance carries no change flag, first reading or count from an
		// earlier check.
		firstValue = null;
		gyroIsAvailAble = false;
		number = 0;
		// Get an instance of the SensorManager
		mSensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);

		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		mSensorManager.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_FASTEST);

		// A vibration lasting TEST_TIME ms gives the gyroscope motion to measure; failures to get
		// or start it are ignored and the check still waits.
		Vibrator vib = null;
		try {
			vib = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
		}
		try {
			if (vib != null)
				vib.vibrate(TEST_TIME);
		} catch (Exception e) {
		}

		synchronized (lock) {
			try {
				// Returns on a notify from onSensorChanged or after TEST_TIME ms, whichever is
				// first; the outcome then comes only from gyroIsAvailAble.
				lock.wait(TEST_TIME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// A wait that timed out leaves the listener registered.
		mSensorManager.unregisterListener(this, mSensor);
		try {
			if (vib != null)
				vib.cancel();
		} catch (Exception e) {

		}

		if (gyroIsAvailAble) {
			result.setStatus(STATUS_TRUE);
			result.setCheckResult(context.getString(R.string.available));
			RecycleAPI.getInstance().setSmartCheckResult("gyroscope",
					"ok");
			saveTestResultToDb(context, CheckResultTableModel.CODE_GYRO, R.string.gyro,
					CheckResultTableModel.STATUS_RESULT_SUCCESS);
		} else {
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.exception));
			RecycleAPI.getInstance().setSmartCheckResult("gyroscope",
					"no");
			saveTestResultToDb(context, CheckResultTableModel.CODE_GYRO, R.string.gyro,
					CheckResultTableModel.STATUS_RESULT_FAIL);
		}
		notifyCheckedFinshedListener(result);
		return result;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		Float[] valuesTemp = new Float[values.length];
		String text = "X：" + values[0] + "，" + "Y：" + values[1] + "，" + "Z："
				+ values[2];
		// Readings differ when their formatted text differs, e.g. X：0.0 followed by X：0.01 sets
		// the flag on the second event; a change ends sampling before the 100-event limit.
		if (firstValue == null) {
			firstValue = text;
		} else if (!firstValue.equals(text)) {
			gyroIsAvailAble = true;
		}
		if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
			DebugLog.d(text);
			synchronized (lock) {
				number++;
				if (gyroIsAvailAble || number >= SAMPLING_COUNT) {
					mSensorManager.unregisterListener(this, mSensor);
					lock.notify();
				}
			}
		}
	}
}
