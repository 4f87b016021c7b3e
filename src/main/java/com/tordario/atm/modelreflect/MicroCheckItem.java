/*
 * Checks the microphone by recording 16-bit PCM at 8000 Hz and turning each read into a decibel
 * figure. Up to CHECK_COUNT reads are taken about 50 ms apart, and the first one above 10 dB
 * records a pass and ends the loop. No loud read, or an exception, records a failure.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;

/**
 * 麦克风测试
 *
 */
public class MicroCheckItem extends CheckItem {
	private Object mLock = new Object();

	public MicroCheckItem(String name, String value, int percent) {
		super(name, value, percent);
	}

	public MicroCheckItem() {
		super();
	}

	private static final int CHECK_COUNT = 20;

	static final int SAMPLE_RATE_IN_HZ = 8000;
	/**
	 * Minimum size AudioRecord reports for this format, computed once at class load and used both
	 * for the recorder and for the read buffer.
	 */
	static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(
			SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT,
			AudioFormat.ENCODING_PCM_16BIT);

	@Override
	public CheckResult check(Context context) {
		CheckResult result = new CheckResult();
		AudioRecord mAudioRecord = null;
		boolean status = false;
		try {
			mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
					SAMPLE_RATE_IN_HZ,
					AudioFormat.CHANNEL_IN_DEFAULT,
					AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
			mAudioRecord.startRecording();
			short[] buffer = new short[BUFFER_SIZE];
			for (int i = 0; i < CHECK_COUNT; ++i) {
				int bufferReadResult = mAudioRecord
						.read(buffer, 0, BUFFER_SIZE);
				long v = 0;
				// 将 buffer 内容取出，进行平方和运算
				for (int j = 0; j < bufferReadResult; j++) {
					v += buffer[j] * buffer[j];
				}
				// 平方和除以数据总长度,得到音量大小。
				double mean = v / (double) bufferReadResult;
				// Decibels relative to a mean square of 1: if every sample is 4, the mean is 16
				// and volume is about 12.04, above the threshold; samples of 3 give about 9.54 and
				// fail.
				double volume = 10 * Math.log10(mean);
				DebugLog.d("分贝值:" + volume);
				synchronized (mLock) {
					try {
						mLock.wait(50); // 停止50毫秒，采样间隔50ms
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// The pass path notifies the listener and breaks, and status keeps the fallback
				// below from also recording a failure.
				if (volume > 10.0) {
					status = true;
					result.setStatus(STATUS_TRUE);
					result.setCheckResult(context.getString(R.string.available));
					RecycleAPI.getInstance().setSmartCheckResult("microphone",
							"ok");
					saveTestResultToDb(context,
							CheckResultTableModel.CODE_MICRO, R.string.micro,
							CheckResultTableModel.STATUS_RESULT_SUCCESS);
					notifyCheckedFinshedListener(result);
					break;
				}
			}
		} catch (Exception e) {
			// Fails the check and returns early; the finally block still runs.
			e.printStackTrace();
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.exception));
			RecycleAPI.getInstance().setSmartCheckResult("microphone",
					"no");
			saveTestResultToDb(context,
					CheckResultTableModel.CODE_MICRO, R.string.micro,
					CheckResultTableModel.STATUS_RESULT_FAIL);
			notifyCheckedFinshedListener(result);
			return result;
		} finally {
			// Runs on every exit once the recorder exists, and swallows errors from stop or
			// release.
			if (mAudioRecord != null) {
				try {
					mAudioRecord.stop();
					mAudioRecord.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// 未检测到声音
		if (!status) {
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.exception));
			RecycleAPI.getInstance().setSmartCheckResult("microphone",
					"no");
			saveTestResultToDb(context,
					CheckResultTableModel.CODE_MICRO, R.string.micro,
					CheckResultTableModel.STATUS_RESULT_FAIL);
			notifyCheckedFinshedListener(result);
		}
		return result;
	}

}
