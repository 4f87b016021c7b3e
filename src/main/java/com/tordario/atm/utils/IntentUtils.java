/*
 * Static helpers that build Intents to open a system settings page, launch app activities, and
 * start or stop the app's services with action strings. Helpers that add FLAG_ACTIVITY_NEW_TASK
 * can be called from a service or other non-Activity context. Those without it expect an Activity
 * context. Messages are sent by starting a service with the text in an extra keyed by the action
 * string.
 */
package com.tordario.atm.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.tordario.atm.activity.ButtonsActivity;
import com.tordario.atm.activity.ChargeCheckActivity;
import com.tordario.atm.activity.FingerprintActivity;
import com.tordario.atm.activity.NetworkActivity;
import com.tordario.atm.service.Accessibility;
import com.tordario.atm.service.MQTTService;
import com.tordario.atm.service.MessageService;
import com.tordario.atm.service.SelfTestService;
import com.tordario.atm.service.WorkService;

public class IntentUtils {

  /**
   * Opens the system's details page for this app, identified by a package-scheme URI built from
   * the package name.
   */
  public static void applicationDetails(Context context){
    Intent intent=new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    context.startActivity(intent);

  }
  /**
   * No FLAG_ACTIVITY_NEW_TASK here, so calling this from a non-Activity context can throw.
   */
  public static void gotoChargeCheck(Context context) {
    Intent intent = new Intent(context, ChargeCheckActivity.class);
    context.startActivity(intent);
  }

  public static void gotoNetWork(Context context, int isLoad) {
    Intent intent = new Intent(context, NetworkActivity.class);
    // The caller's int travels under the key "isLoad".
    intent.putExtra("isLoad", isLoad);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void gotoActivityToFront(Context context, Class<?> cls) {
    try {
      Intent intent = new Intent(context, cls);
      // Failures are logged through DebugLog rather than thrown, so callers cannot tell whether
      // the launch happened.
      intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      DebugLog.i("activityToFront", "OK");
    } catch (Exception e) {
      DebugLog.e("activityToFront", e.toString());
    }
  }

  public static void gotoMainToFront(Context context) {
    String packageName = context.getPackageName();
    // The target is named by a class-name string, so renaming that activity breaks this only at
    // run time.
    ComponentName component = new ComponentName(packageName, "com.tordario.atm.activity.AutoCheckFinishActivity");

    // Under that package name, a different guide activity is launched instead.
    if ("com.hll.phone_recycle".equalsIgnoreCase(packageName)) {
      component = new ComponentName(packageName, "com.hll.phone_recycle.activity.ATMGuideActivity");
    }
    try {
      // Writing system settings needs the WRITE_SETTINGS permission. Without it a
      // SecurityException is caught below, and the launch in the same try is skipped too.
      Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
      Intent intent = new Intent();
      intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setComponent(component);
      context.startActivity(intent);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void gotoActivityToTop(Context context, Class<?> cls) {
    try {
      Intent intent = new Intent(context, cls);
      // SINGLE_TOP reuses the activity if it is already on top of the task, delivering the intent
      // to onNewIntent instead of creating a new instance.
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      DebugLog.i("activityToFront", "OK");
    } catch (Exception e) {
      DebugLog.e("activityToFront", e.toString());
    }
  }

  /**
   * No flags and no catch: a launch failure propagates to the caller.
   */
  public static void gotoActivity(Context context, Class<?> cls) {
    Intent intent = new Intent(context, cls);
    context.startActivity(intent);
  }

  public static void startFingerprintIdentify(Context context, int times) {
    try {
      Intent intent = new Intent(context, FingerprintActivity.class);
      // The count travels under the key "times"; launch errors are logged, not thrown.
      intent.putExtra("times", times);
      context.startActivity(intent);
    } catch (Exception e) {
      DebugLog.e("startFingerprintIdentify", e.toString());
    }
  }

  public static void gotoButtonsActivity(Context context, String data) {
    Intent intent = new Intent(context, ButtonsActivity.class);
    intent.putExtra("data", data);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void startWorkService(Context context) {
    Intent intent = new Intent(context, WorkService.class);
    intent.setAction("com.hll.testapp.service.action.WORK_START");
    context.startService(intent);
  }
  public static void startMqttService(Context context) {
    Intent intent = new Intent(context, MQTTService.class);
    // Uses the same WORK_START action string as the WorkService starter.
    intent.setAction("com.hll.testapp.service.action.WORK_START");
    context.startService(intent);
  }
  public static void stopMqttService(Context context) {
    Intent intent = new Intent(context, MQTTService.class);
    // Unlike stopWorkService, this calls stopService directly, with no stop action delivered to
    // the service.
    context.stopService(intent);
  }
  public static void startMessageService(Context context) {
    Intent intent = new Intent(context, MessageService.class);
    intent.setAction("com.hll.testapp.service.action.START");
    context.startService(intent);
  }

  public static void stopWorkService(Context context) {
    Intent intent = new Intent(context, WorkService.class);
    intent.setAction("com.hll.testapp.service.action.WORK_STOP");
    // Stopping goes through startService with the WORK_STOP action, so the service receives it as
    // a command rather than being stopped by the system.
    context.startService(intent);
  }

  public static void startSelfTestService(Context context) {
    Intent intent = new Intent(context, SelfTestService.class);
    intent.setAction("com.hll.testapp.service.action.SELF_TEST_START");
    context.startService(intent);
  }
  /**
   * 通过服务发送数据
   *
   * @param context
   * @param msg 数据内容
   */
  public static void sendMessage(Context context, String msg) {
    // Logs the full message text.
    DebugLog.i("sendMessage, msg: " + msg);
    // This Context overload targets MQTTService, while the Service overload targets
    // MessageService. Java picks the overload by the argument's declared type, so a Service held
    // in a Context variable goes to MQTTService.
    Intent intent = new Intent(context, MQTTService.class);
    intent.setAction("com.hll.testapp.service.action.MESSAGE");
    intent.putExtra("com.hll.testapp.service.action.MESSAGE", msg);
    context.startService(intent);
  }
  public static void sendMessage(Service context, String msg) {
    // Only this overload checks for null; the Context version throws on a null context.
    if(context == null) return;
    Intent intent = new Intent(context, MessageService.class);
    intent.setAction("com.hll.testapp.service.action.MESSAGE");
    intent.putExtra("com.hll.testapp.service.action.MESSAGE", msg);
    context.startService(intent);
  }

  /**
   * Registers a receiver of this app's own broadcasts; from API 33 other apps can't send to it.
   */
  public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      context.registerReceiver(receiver, filter);
    }
  }

  public static void goHome(Context context) {
    Intent intent = new Intent(context, Accessibility.class);
    // The home request is delivered to the Accessibility service as a start command with this
    // action.
    intent.setAction("com.hll.testapp.service.ACTION_GO_HOME");
    context.startService(intent);
  }
}
