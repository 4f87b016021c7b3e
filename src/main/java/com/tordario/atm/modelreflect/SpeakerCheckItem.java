/*
 * Checks the speaker by switching audio to normal mode, turning the speakerphone on and raising
 * the volume to its maximum, then waiting TEST_TIME ms. A pass is recorded under "speaker" and
 * CODE_LOUD whenever none of these calls throws; only an exception gives a failure, and the
 * speakerphone state does not decide the result.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.media.AudioManager;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;

/**
 * 扬声器检测
 *
 */
public class SpeakerCheckItem extends CheckItem {
	private static final long TEST_TIME = 1500;

	@Override
	public CheckResult check(Context context) {
		CheckResult result = new CheckResult();
		try {
			// 打开扬声器
			AudioManager audioManager = ((AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE));
			audioManager.setMode(AudioManager.MODE_NORMAL);
			// The volume changes only when the speakerphone was off; if it was already on, the
			// current volume stays.
			if (!audioManager.isSpeakerphoneOn()) {
				audioManager.setSpeakerphoneOn(true);
				int value = audioManager
						.getStreamMaxVolume(AudioManager.MODE_NORMAL);
				audioManager.setStreamVolume(AudioManager.MODE_NORMAL, value,
						0);
			}
			if (!audioManager.isSpeakerphoneOn()) {
				audioManager.setMode(AudioManager.MODE_NORMAL);
			}
			// Blocks the calling thread for 1.5 seconds before the pass is saved.
			Thread.sleep(TEST_TIME);
			result.setStatus(STATUS_TRUE);
			result.setCheckResult(context.getString(R.string.available));
			RecycleAPI.getInstance().setSmartCheckResult("speaker", "ok");
			saveTestResultToDb(context, CheckResultTableModel.CODE_LOUD, R.string.speaker, CheckResultTableModel.STATUS_RESULT_SUCCESS);

		} catch (Exception e) {
			DebugLog.e(e.toString());
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.exception));
			RecycleAPI.getInstance().setSmartCheckResult("speaker", "no");
			saveTestResultToDb(context, CheckResultTableModel.CODE_LOUD, R.string.speaker, CheckResultTableModel.STATUS_RESULT_FAIL);

		}
		notifyCheckedFinshedListener(result);
		return result;
	}
}
