/*
 * Static debug logger. When isDebug is set, each message goes to Logcat under one tag and, if file
 * writing is on, is also appended to a text file on external storage with a timestamp and level.
 * useInfo and useError copy messages to Logcat at info or error level as well. The overloads that
 * take a tag prefix the message with "[tag]:" and pass it to the one-argument methods.
 */
package com.tordario.atm.utils;

import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class DebugLog {

    private static final String TAG = "recycle_debug";
    /**
     * Master switch: while false, every log method returns without doing anything.
     */
    private static boolean isDebug = false;
    private static boolean isDebugWrite = false;
    private static FileOutputStream outStream = null;
    private static boolean useError = false;
    private static boolean useInfo = false;

    public static void setDebug(boolean b) {
        isDebug = b;
    }

    public static void setDebugWrite(boolean b) {
        isDebugWrite = b;
        try {
            if (isDebugWrite) {
                File file = Environment.getExternalStorageDirectory(); //获取根目录
                File myDir = new File(file, "qybs_log.txt");
                // FileOutputStream is opened without append mode, so any existing log file is
                // truncated. Exceptions are swallowed, so a failed open leaves outStream null and
                // writeLog then writes nothing.
                outStream = new FileOutputStream(myDir);
            } else {
                // Closing and clearing the stream makes writeLog do nothing until file writing is
                // enabled again.
                if (outStream != null) outStream.close();
                outStream = null;
            }
        } catch (Exception e) {
        }
    }

    public static void setUseError(boolean b) {
        useError = b;
        // Turning useError on clears useInfo, but a later setUseInfo(true) turns it back on.
        if (useError) useInfo = false;
    }

    public static void setUseInfo(boolean b) {
        useInfo = b;
    }

    public static void i(String tag, String string) {
        if (isDebug) {
            i("[" + tag + "]" + ":" + string);
            if (useError) e("[" + tag + "]" + ":" + string);
        }
    }

    public static void d(String tag, String string) {
        if (isDebug) {
            // The one-argument d already copies the message to Logcat for useInfo and useError;
            // these calls go through i and e and so also write those levels to the file.
            d("[" + tag + "]" + ":" + string);
            if (useInfo) i("[" + tag + "]" + ":" + string);
            if (useError) e("[" + tag + "]" + ":" + string);
        }
    }

    public static void w(String tag, String string) {
        if (isDebug) {
            w("[" + tag + "]" + ":" + string);
            if (useError) e("[" + tag + "]" + ":" + string);
        }
    }

    public static void e(String tag, String string) {
        if (isDebug) e("[" + tag + "]" + ":" + string);
    }

    public static void d(String string) {
        if (isDebug) {
            Log.d(TAG, string);
            writeLog("debug", string);
            // Only the debug entry goes to the file; the info and error copies here go to Logcat
            // only.
            if (useInfo) Log.i(TAG, string);
            if (useError) Log.e(TAG, string);
        }
    }

    public static void i(String string) {
        if (isDebug) {

            Log.i(TAG, string);
            writeLog("info", string);
            if (useError) Log.e(TAG, string);
        }
    }

    public static void w(String string) {
        if (isDebug) {

            Log.w(TAG, string);
            writeLog("warning", string);
            if (useError) Log.e(TAG, string);
        }
    }

    public static void e(String string) {
        if (isDebug) {

            Log.e(TAG, string);
            writeLog("error", string);
        }
    }

    private static void writeLog(String type, String log) {
        // A line is written only when isDebugWrite is set and the stream opened successfully.
        if (!isDebugWrite) return;
        try {
            if (outStream != null) {
                String sLog;
                //MM/dd kk:mm:ss
                sLog = DateFormat.format("MM/dd kk:mm:ss ", System.currentTimeMillis()).toString()
                    + " (" + type + ") : " + log + "\n";
                // getBytes uses the platform default charset.
                outStream.write(sLog.getBytes());

                // Flushing after every entry keeps the file current if the process dies, at the
                // cost of one write per message.
                outStream.flush();
            }
        } catch (Exception e) {
        }
    }
}
