/*
 * Checks the lock item by asking PowerManager whether the device is interactive: interactive
 * records a pass, otherwise a fail, under the "lock" key in RecycleAPI and CODE_LOCK in the
 * database. It then sleeps TEST_TIME ms before calling setResultAvailable and the finished
 * listener.
 */
package com.tordario.atm.modelreflect;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.tordario.atm.R;
import com.talrelor.recycle.RecycleAPI;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LockCheckAPI21Item extends CheckItem {
	private static final long TEST_TIME = 1500;

	@Override
	public CheckResult check(Context context) {
		CheckResult result = new CheckResult();
		try {
			PowerManager powerManager = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			if (powerManager.isInteractive()) {
				result.setStatus(STATUS_TRUE);
				result.setCheckResult(context.getString(R.string.available));
				RecycleAPI.getInstance().setSmartCheckResult("lock",
						"ok");
				saveTestResultToDb(context,
						CheckResultTableModel.CODE_LOCK, R.string.locker,
						CheckResultTableModel.STATUS_RESULT_SUCCESS);
			} else {
				result.setStatus(STATUS_FALSE);
				result.setCheckResult(context.getString(R.string.exception));
				RecycleAPI.getInstance().setSmartCheckResult("lock",
						"no");
				saveTestResultToDb(context,
						CheckResultTableModel.CODE_LOCK, R.string.locker,
						CheckResultTableModel.STATUS_RESULT_FAIL);
			}
			// Holds the calling thread for 1.5 seconds after the result has been saved.
			Thread.sleep(TEST_TIME);
		} catch (Exception e) {
			// Any exception in the block, the sleep included, replaces the status with a failure
			// and saves a fail entry as well.
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.exception));
			RecycleAPI.getInstance().setSmartCheckResult("lock",
					"no");
			saveTestResultToDb(context,
					CheckResultTableModel.CODE_LOCK, R.string.locker,
					CheckResultTableModel.STATUS_RESULT_FAIL);
		}
		setResultAvailable(context, result);
		notifyCheckedFinshedListener(result);
		return result;
	}
}
