/*
 * Sends messages to Android logcat under one tag, but only after setDebug has switched debug mode
 * on, and keeps a plain-text log file in the app's private storage. The five level methods all
 * route through logt, which converts the message with toString() and picks the Log call by type
 * code. wirte appends a timestamped line to the file and echoes it at info level. show reads the
 * file back and emits each line at info level.
 */
package com.talrelor;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;

public class log {
	private static final String TAG = "LibAPI";
	private static final int Type_I = 0;
	private static final int Type_D = 1;
	private static final int Type_E = 2;
	private static final int Type_W = 3;
	private static final int Type_V = 4;
	private static boolean isDebug = false;

	public static void setDebug(boolean debug) {
		isDebug = debug;
	}

	private static void logt(int type, Object info) {
		// isDebug starts false, so nothing is logged until setDebug(true); a null info throws
		// NullPointerException only once debug is on.
		if (!isDebug) {
			return;
		}
		switch (type) {
			case Type_I:
				Log.i(TAG, info.toString());
				break;
			case Type_D:
				Log.d(TAG, info.toString());
				break;
			case Type_E:
				Log.e(TAG, info.toString());
				break;
			case Type_W:
				Log.w(TAG, info.toString());
				break;
			case Type_V:
				Log.v(TAG, info.toString());
				break;
			// Unknown type codes are dropped silently.
			default:
				break;
		}
	}


	public static void d(Object info) {
		logt(Type_D, info);
	}

	public static void i(Object info) {
		logt(Type_I, info);
	}

	public static void e(Object info) {
		logt(Type_E, info);
	}

	public static void w(Object info) {
		logt(Type_W, info);
	}

	public static void v(Object info) {
		logt(Type_V, info);
	}

	public static void wirte(Context c, String logstr) {
		try {
			FileOutputStream fout = null;
			try {
				// MODE_APPEND adds to an existing file; if this open throws FileNotFoundException,
				// a second open with MODE_WORLD_WRITEABLE is tried.
				fout = c.openFileOutput("log.txt", Context.MODE_APPEND);
			} catch (FileNotFoundException e) {
				//创建文件并写入
				fout = c.openFileOutput("log.txt", Context.MODE_WORLD_WRITEABLE);
			}
			OutputStreamWriter osw = new OutputStreamWriter(fout);
			// Each line starts with month/day and a kk hour (1 to 24), then minutes and seconds,
			// followed by the message and a newline.
			osw.write(DateFormat.format("MM/dd kk:mm:ss : ", System.currentTimeMillis())
					.toString() + logstr + "\n");
			osw.flush();
			osw.close();
			i(logstr);
		} catch (Exception e) {
			// Any failure is swallowed, and a failure before the echo means the message is neither
			// stored nor logged.
			return;
		}
	}

	public static void show(Context c) {
		FileInputStream in = null;
		LineNumberReader read = null;
		try {
			in = c.openFileInput("log.txt");
			InputStreamReader inReader = new InputStreamReader(in);
			read = new LineNumberReader(inReader);

			String tempStr;
			for (; ; ) {
				tempStr = read.readLine();
				if (tempStr != null) {
					// Lines go through i(), so show prints nothing unless debug mode is on.
					i(tempStr);
				} else {
					break;
				}
			}
			read.close();
		} catch (Exception e) {
			return;
		}
	}
}
