/*
 * Runs the shake item on the gyroscope: check resets the shared fields, registers for gyroscope
 * events, vibrates for TEST_TIME ms and waits on lock for up to that long. onSensorChanged
 * compares each reading with the first and, after a change or SAMPLING_COUNT events, unregisters
 * and notifies lock. The result follows gyroIsAvailAble and goes to RecycleAPI under "shake", the
 * database under CODE_SHAKE and the finished listener; no hardware-feature test comes first.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;

/**
 * 摇晃仪检测
 *
 */
public class ShakeCheckItem extends CheckItem implements SensorEventListener {

	private SensorManager mSensorManager;
	private Sensor mSensor;
	/**
	 * Monitor shared by check, which waits on it, and the sensor callback, which notifies it.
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

		// Cleared so each run starts with no first reading, no change and a zero count.
		firstValue = null;
		gyroIsAvailAble = false;
		number = 0;
		// Get an instance of the SensorManager
		mSensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);

		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		mSensorManager.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_FASTEST);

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

		// Returns on a notify from onSensorChanged or after TEST_TIME ms, whichever comes first.
		synchronized (lock) {
			try {
				lock.wait(TEST_TIME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			if (vib != null)
				gyroIsAvailAble = true;
			vib.cancel();
		} catch (Exception e) {

		}

		if (gyroIsAvailAble) {
			result.setStatus(STATUS_TRUE);
			result.setCheckResult(context.getString(R.string.available));
			RecycleAPI.getInstance().setSmartCheckResult("shake",
					"ok");
			saveTestResultToDb(context, CheckResultTableModel.CODE_SHAKE, R.string.shake,
					CheckResultTableModel.STATUS_RESULT_SUCCESS);
		} else {
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.exception));
			RecycleAPI.getInstance().setSmartCheckResult("shake",
					"no");
			saveTestResultToDb(context, CheckResultTableModel.CODE_SHAKE, R.string.shake,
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
		String text = "X：" + values[0] + "，" + "Y：" + values[1] + "，" + "Z："
				+ values[2];
		// The first reading is stored as text; any later reading whose text differs marks a
		// change.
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
