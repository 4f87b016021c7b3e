/*
 * Checks Wi-Fi by requiring Utils.getNetWorkType to return 4 and a connection with a non-empty
 * SSID and a non-zero IP address. The outcome goes to RecycleAPI under "wifi", to the database
 * under CODE_WIFI and to the finished listener. isWifiConnected logs the SSID and the address,
 * using intToIp for the dotted form.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tordario.atm.R;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.Utils;
import com.talrelor.recycle.RecycleAPI;

public class WifiCheckItem extends CheckItem {
	public WifiCheckItem(String name, String value, int percent) {
		super(name, value, percent);
	}

	public WifiCheckItem() {
		super();

	}

	@Override
	public CheckResult check(Context context) {
		// 根据wifi判断网络是否开启
		CheckResult result = new CheckResult();
		// Both conditions must hold; isWifiConnected runs only when the type check passes.
		if ((Utils.getNetWorkType(context) == 4 && isWifiConnected(context))) {
			result.setCheckResult(context.getString(R.string.available));
			result.setStatus(STATUS_TRUE);
			RecycleAPI.getInstance().setSmartCheckResult("wifi",
					"ok");
					saveTestResultToDb(context, CheckResultTableModel.CODE_WIFI, R.string.wifi, CheckResultTableModel.STATUS_RESULT_SUCCESS);
		} else {// 网络异常
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.wifi_error_text));
			RecycleAPI.getInstance().setSmartCheckResult("wifi",
					"no");
			saveTestResultToDb(context, CheckResultTableModel.CODE_WIFI, R.string.wifi, CheckResultTableModel.STATUS_RESULT_FAIL);
		}
		notifyCheckedFinshedListener(result);
		return result;
	}

	// 将获取的int转为真正的ip地址
	private String intToIp(int i) {

		// The lowest byte comes first: 0x0100A8C0 gives 192.168.0.1.
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	// 获取wifi的基本信息包括ip地址，wifi名称
	public boolean isWifiConnected(Context context) {
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			String wifiName = wifiInfo.getSSID();
			DebugLog.i("SSID : " + wifiName);
			int ipAddress = wifiInfo.getIpAddress();
			DebugLog.i("IP int: " + ipAddress);
			String ipStr = intToIp(ipAddress);
			DebugLog.i("IP str: " + ipStr);
			// A null manager, connection info or SSID throws inside the try and ends as false
			// through the catch.
			if (wifiName.length() > 0 && ipAddress != 0) {
				return true;
			}
		} catch (Exception e) {
			DebugLog.e(e.toString());
		}
		return false;
	}

	/** ping www.baidu.com */
	public boolean isNetworkOnline() {
		// Runs one ping through the system and waits for it to finish; exit code 0 gives true, any
		// other code or an exception gives false.
		Runtime runtime = Runtime.getRuntime();
		try {
			Process ipProcess = runtime.exec("ping -c 1 www.baidu.com");
			int exitValue = ipProcess.waitFor();
			if (exitValue == 0) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			DebugLog.e(e.toString());
			return false;
		}

	}
}
