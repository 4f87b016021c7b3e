/*
 * Collects hardware, storage, network, sensor and system-property details of an Android device and
 * joins them into one JSON-style string by plain concatenation. getDeviceJson is the entry point:
 * it reads /proc/meminfo and /proc/cpuinfo, queries system services and shell properties, turns
 * raw RAM and storage totals into rounded size labels, and appends every field in a fixed order.
 * Storage totals come from getStorageSizeTotal, which uses the equalSize and equalRomSize
 * tolerance checks so that one volume reported under two paths is counted once. Each probe catches
 * its own exceptions and leaves its field at the empty or zero default.
 */
package com.tordario.atm.api;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.tordario.atm.utils.AtmUtils;
import com.utils.device.CpuUtil;
import com.utils.device.DeviceIdentity;
import com.utils.device.StorageSize;
import com.utils.libs.DeviceInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public class DeviceJson
{
	/**
	 * Builds the device string from many independent probes; a failing probe only blanks its own
	 * field, so the method returns a string whenever the final concatenation succeeds.
	 */
	public static String getDeviceJson(Context context, String glVendor, String glRenderer)
	{		
		String DeviceJson = "{";
		double SDCardTotalSize = 0;
		long phonememory = 0;
		long romSize = 0;
		long memTotalSize = 0;
		try {
			// The nested tries mean a failure in an earlier size read skips the later ones; for
			// example, if romSize throws, the internal size is never added to phonememory.
			memTotalSize = getRamTotalSize();
			SDCardTotalSize = DeviceInfo.getSdCardMb();
			phonememory = StorageSize.getPathSize(Environment.getDataDirectory().getAbsolutePath());
			try {
				romSize = StorageSize.getPathSize(Environment.getRootDirectory()
						.getAbsolutePath());
				try {
					long inSize = getInSDSize(context);
					// The internal size is added only when it is not roughly the same figure as
					// the data partition, so one volume reported twice is not counted twice.
					if (!equalSize(phonememory, inSize)) {
						phonememory += inSize;// 内置存储空间
					}
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
		} catch (Exception e) {
		}

		// The total is divided by 1024 twice and +0.8 rounds up any fraction of .2 or more; e.g.
		// 31,771,000 gives 31026.4, then 30.3, plus 0.8 is 31.1, so gsize is 31 and the ladder
		// below picks 32.
		double totalMemDouble = getStorageSizeTotal(context) / 1024.0;
		int gsize = (int) (totalMemDouble / 1024 + 0.8);
		int size = 0;
		if (gsize > 800) {
			size = 1024;
		} else if (gsize > 600) {
			size = 768;
		} else if (gsize > 400) {
			size = 512;
		} else if (gsize > 200) {
			size = 256;
		} else if (gsize > 80) {
			size = 128;
		} else if (gsize > 40) {
			size = 64;
		} else if (gsize > 20) {
			size = 32;
		} else if (gsize > 10) {
			size = 16;
		} else if (gsize > 5) {
			size = 8;
		} else if (gsize > 2) {
			size = 4;
		} else if (gsize > 1) {
			size = 2;
		}
		String storage = "";
		if (size > 0) {
			storage = size + "G";
		} else {
			// Fallback when gsize is 1 or less: the value divided only once is bucketed into 1G,
			// 512M, 256M or 128M, and anything of 70 or less leaves storage empty.
			size = (int) (totalMemDouble + 0.8);
			if (size > 700)
				storage = "1G";
			else if (size > 400)
				storage = "512M";
			else if (size > 150)
				storage = "256M";
			else if (size > 70)
				storage = "128M";
		}
		size = 0;
		String memory = "";
		// memTotalSize is the MemTotal figure in kB; above 700*1024 it is shown in G, e.g.
		// 3,809,284 kB is 3.63, plus 0.8 is 4.43, giving "4G". Between 1024 and that limit it is
		// snapped to 768M, 512M, 256M or 128M; at 1024 or less, including 0 after a read failure,
		// memory stays empty.
		if (memTotalSize > 700 * 1024) {
			size = (int) ((double) memTotalSize / 1024d / 1024d + 0.8);
			memory = size + "G";
		} else if (memTotalSize > 1024) {
			size = (int) ((double) memTotalSize / 1024d);
			if (size > 520) {
				size = 768;
			} else {
				if (size > 400)
					size = 512;
				else if (size > 160)
					size = 256;
				else
					size = 128;
			}
			memory = size + "M";
		}

		int cpuMin = 0;
		int cpuMax = 0;

		try {
			// If the first call throws, both values stay 0; if only the second throws, cpuMin
			// keeps its value and cpuMax stays 0.
			cpuMin = (int) CpuUtil
					.getCpuFreqMHz(false);
			cpuMax = (int) CpuUtil
					.getCpuFreqMHz(true);
		} catch (Exception ex) {

		}

		// cpuinfo
		String cpuMore = "";
		String cpuHardware = "";
		String cpuid = "";
		String tmpcpuMore = "";
		String cpu_implementer = "";
		String cpu_architecture = "";
		String cpu_variant = "";
		String cpu_part = "";
		String cpu_revision = "";

		// Scans at most 199 lines of /proc/cpuinfo and builds one signature per core block once
		// that block's five CPU fields have all been seen. A "Hardware" line, or a "model name"
		// line after a GenuineIntel vendor_id, ends the scan at once, so core blocks after it are
		// not collected.
		try {
			FileInputStream cpuinfoinputstream = new FileInputStream(
					"/proc/cpuinfo");
			InputStreamReader cpuinforeader = new InputStreamReader(
					cpuinfoinputstream);
			LineNumberReader cpuinfolinereader = new LineNumberReader(
					cpuinforeader);
			String line = "";
			String vendorStr = "";
			List<String> strListCpuInfos = new ArrayList<String>();
			List<Integer> processorNumbers = new ArrayList<Integer>();
			String processor = "";
			for (int i = 1; i < 200; i++) {
				line = cpuinfolinereader.readLine();
				if (line == null) {
					break;
				}
				if (line.contains("Hardware")) {
					cpuHardware = line.substring(line.indexOf(":") + 1,
							line.length()).trim();
					break;
				} else if (line.contains("vendor_id")) {
					vendorStr = line.substring(line.indexOf(":") + 1,
							line.length());
				}

				// vendorStr keeps its leading space from the substring, hence the trim before the
				// comparison.
				if (vendorStr.trim().equals("GenuineIntel")
						&& line.contains("model name")) {
					cpuHardware = line.substring(line.indexOf(":") + 1,
							line.length()).trim();
					break;
				}

				// This is the number from the most recent "processor" line. It is stored with each
				// core entry.
				if (line.contains("processor")) {
					processor = line.substring(line.indexOf(":") + 1, line.length()).trim();
				}

				// Processor : ARMv7 Processor rev 3 (v7l)
				// CPU architecture : 7
				// CPU variant : 0x3
				// CPU part : 0xc09
				// CPU revision : 3
				if (line.contains("CPU implementer")) {
					cpu_implementer = line.substring(line.indexOf(":") + 1,
							line.length()).trim();
				}
				if (line.contains("CPU architecture")) {
					cpu_architecture = line.substring(line.indexOf(":") + 1,
							line.length()).trim();
				}
				if (line.contains("CPU variant")) {
					cpu_variant = line
							.substring(line.indexOf(":") + 1, line.length()).trim();
				}
				if (line.contains("CPU part")) {
					cpu_part = line
							.substring(line.indexOf(":") + 1, line.length()).trim();
				}
				if (line.contains("CPU revision")) {
					cpu_revision = line.substring(line.indexOf(":") + 1,
							line.length()).trim();
				}

				// All five fields must be present before an entry is recorded; afterwards they are
				// cleared so the next core block starts fresh, e.g. "0x41-8-0x0-0xd03-4" paired
				// with processor 0.
				if (!cpu_implementer.isEmpty() && !cpu_architecture.isEmpty()
						&& !cpu_variant.isEmpty() && !cpu_part.isEmpty()
						&& !cpu_revision.isEmpty()) {
					tmpcpuMore = cpu_implementer + "-" + cpu_architecture + "-"
							+ cpu_variant + "-" + cpu_part + "-" + cpu_revision;

					// A processor value that is missing or not an integer is stored as -1, which
					// keeps processorNumbers the same length as strListCpuInfos.
					int processorNumber = -1;
					try {
						if (processor.length() > 0) {
							processorNumber = Integer.parseInt(processor);
						}
					} catch (Exception ex) {
					}

					strListCpuInfos.add(tmpcpuMore);
					processorNumbers.add(processorNumber);

					cpu_implementer = "";
					cpu_architecture = "";
					cpu_variant = "";
					cpu_part = "";
					cpu_revision = "";
				}

			}
			cpuinfolinereader.close();

			// cpuid is the first core's signature, or empty if no complete block was found.
			if (strListCpuInfos.size() > 0) {
				cpuid = strListCpuInfos.get(0);
			}
			
			
			// 去除重复元素,并列出每种核心对应的处理器编号
			if (strListCpuInfos.size() > 1) {
				// With two or more entries, each distinct signature is listed with the numbers of
				// the cores that carry it, e.g. "0x41-8-0x0-0xd03-4:#0#1,0x41-8-0x1-0xd09-1:#2#3".
				// The order of groups follows HashSet iteration, so it is not fixed; with a single
				// entry cpuMore stays empty.
				int listCoreCount = strListCpuInfos.size();
				HashSet<String> set = new HashSet<String>(strListCpuInfos);
				List<String> distinctCpuInfos = new ArrayList<String>();
				distinctCpuInfos.addAll(set);

				for (int i = 0; i < distinctCpuInfos.size(); i++) {
					cpuMore += distinctCpuInfos.get(i) + ":";
					for (int j = 0; j < listCoreCount; j++) {
						if (distinctCpuInfos.get(i).equalsIgnoreCase(
								strListCpuInfos.get(j))) {
							cpuMore += "#" + processorNumbers.get(j);
						}
					}
					cpuMore += ",";
				}

				// Drops the trailing comma left by the last group.
				if (cpuMore.length() > 1) {
					cpuMore = cpuMore.substring(0, cpuMore.length() - 1);
				}
			}

		} catch (Exception e) {

		}

		String bluetoothMac = "";
		try {
			BluetoothAdapter bluetoothAdapter = null;
			// 蓝牙
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (bluetoothAdapter != null) {
				// The Bluetooth address is read only while the adapter is enabled; otherwise the
				// field stays empty.
				if (bluetoothAdapter.isEnabled())
					bluetoothMac = bluetoothAdapter.getAddress();
			}
		} catch (Exception e) {
		}

		String wlanMac = "";
		try {
			// WIFI
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// A null address from getMacAddress would be concatenated as the text "null".
			wlanMac = wifiInfo.getMacAddress();
		} catch (Exception e) {
		}

		String networkType = "";
		String networkMode = "";
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			// networkType describes the active network, while networkMode below is the subtype of
			// the mobile network even when that network is not the active one.
			if (networkInfo != null && networkInfo.isAvailable())
				networkType = networkInfo.getTypeName();
			networkInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (networkInfo != null && networkInfo.isAvailable())
				networkMode = networkInfo.getSubtypeName(); // 网络制式
		} catch (Exception e) {
		}

		String simOperator = "";
		try {
			// sim
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The operator name is read only when the SIM state is READY.
			if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
				simOperator = tm.getSimOperatorName();
			}
		} catch (Exception e) {
		}

		String sensors = "";

		try {
			SensorManager sManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> sensorList = sManager.getSensorList(Sensor.TYPE_ALL);
			// Sensor names are joined with "||" and no separator after the last; the same string
			// is hashed below.
			for (int i = 0; i < sensorList.size(); i++) {
				Sensor sensor = sensorList.get(i);
				sensors += sensor.getName();
				if (i < sensorList.size() - 1)
					sensors += "||";
			}
		} catch (Exception e) {

		}

		// Fields are appended in a fixed order; a null value, such as getProp after a failure,
		// appears as the text "null".
		DeviceJson += "\"brand\":" + "\"" + Build.BRAND + "\"" + ",";
		DeviceJson += "\"model\":" + "\"" + Build.MODEL.trim() + "\"" + ",";
		DeviceJson += "\"device\":" + "\"" + Build.DEVICE + "\"" + ",";

		DeviceJson += "\"board\":" + "\"" + Build.BOARD + "\"" + ",";
		DeviceJson += "\"hardware\":" + "\"" + Build.HARDWARE + "\"" + ",";
		DeviceJson += "\"cpuinfo\":" + "\"" + DeviceIdentity.getCpuInfo() + "\"" + ",";
		DeviceJson += "\"cpuid\":" + "\"" + cpuid + "\"" + ",";
		DeviceJson += "\"cpucore\":" + "\"" + getNumCores() + "\"" + ",";
		DeviceJson += "\"cpuMore\":" + "\"" + cpuMore + "\"" + ",";
		DeviceJson += "\"cpuabi\":" + "\"" + getProp("ro.product.cpu.abi") + "\"" + ",";
		DeviceJson += "\"glVendor\":" + "\"" + glVendor + "\"" + ",";
		DeviceJson += "\"glRenderer\":" + "\"" + glRenderer + "\"" + ",";
		DeviceJson += "\"scrWidth\":" + "\"" + AtmUtils.getScreenWidth(context) + "\"" + ",";
		DeviceJson += "\"scrHeight\":" + "\"" + AtmUtils.getScreenHeight(context) + "\"" + ",";
		DeviceJson += "\"dpi\":" + "\"" + AtmUtils.getDensityDpi(context) + "\"" + ",";
		DeviceJson += "\"ram\":" + "\"" + memory + "\"" + ",";
		DeviceJson += "\"storage\":" + "\"" + storage + "\"" + ",";
		DeviceJson += "\"ril-impl\":" + "\"" + getProp("gsm.version.ril-impl") + "\"" + ",";
		DeviceJson += "\"platform\":" + "\"" +  getProp("ro.board.platform") + "\"" + ",";
		DeviceJson += "\"product\":" + "\"" + Build.PRODUCT + "\"" + ",";
		DeviceJson += "\"manufacturer\":" + "\"" + Build.MANUFACTURER + "\"" + ",";
		DeviceJson += "\"backcamera\":" + "\"" + "" + "\"" + ",";
		DeviceJson += "\"frontcamera\":" + "\"" + "" + "\"" + ",";
		DeviceJson += "\"cpuHW\":" + "\"" + cpuHardware + "\",";
		DeviceJson += "\"sdk\":" + "\"" + Build.VERSION.SDK_INT + "\",";	
		DeviceJson += "\"sim_num\":" + "\"" + getProp("persist.gemini.sim_num") + "\",";	
		DeviceJson += "\"miui_ver\":" + "\"" + getProp("ro.miui.ui.version.code") + "\",";		
		DeviceJson += "\"miui_name\":" + "\"" + getProp("ro.miui.ui.version.name") + "\",";	
		DeviceJson += "\"bt_chip\":" + "\"" + getProp("ro.bt.chipset") + "\",";
		DeviceJson += "\"mtk_wifi\":" + "\"" + getProp("mediatek.wlan.chip") + "\",";
		DeviceJson += "\"mtk_ver\":" + "\"" + getProp("ro.mediatek.chip_ver") + "\",";
		DeviceJson += "\"mtk_platform\":" + "\"" + getProp("ro.mediatek.platform") + "\",";
		DeviceJson += "\"mtk_branch\":" + "\"" + getProp("ro.mediatek.version.branch") + "\",";
		DeviceJson += "\"mtk_sdk\":" + "\"" + getProp("ro.mediatek.version.sdk") + "\",";	
		DeviceJson += "\"YunOS\":" + "\"" + getProp("ro.yunos.version") + "\",";	
		DeviceJson += "\"sensors\":" + "\"" + sensors + "\",";
		// Both hashes are taken at this point, so deviceHash covers only the fields appended so
		// far, including the trailing comma after "sensors"; moving a field above this line
		// changes the hash.
		String sensorsHash = CpuUtil.hash(sensors);
		String deviceHash = CpuUtil.hash(DeviceJson);		
		
		DeviceJson += "\"sensorsHash\":" + "\"" + sensorsHash + "\",";
		DeviceJson += "\"deviceHash\":" + "\"" + deviceHash + "\",";
		DeviceJson += "\"apiver\":" + "\"" + "2" + "\",";
		DeviceJson += "\"source\":" + "\"" + "4" + "\",";
		DeviceJson += "\"cpuMin\":" + "\"" + cpuMin + "\",";
		DeviceJson += "\"cpuMax\":" + "\"" + cpuMax + "\",";	
		DeviceJson += "\"androidver\":" + "\"" + Build.VERSION.RELEASE + "\"" + ",";
		DeviceJson += "\"memory\":" + "\"" + memTotalSize
				+ "\"" + ",";
		DeviceJson += "\"romSize\":" + "\"" + romSize
				+ "\"" + ",";
		DeviceJson += "\"phonememory\":" + "\"" + phonememory
				+ "\"" + ",";
		DeviceJson += "\"insdcard\":" + "\"" + SDCardTotalSize
				+ "\"" + ",";
		DeviceJson += "\"imei\":" + "\""
				+ DeviceIdentity.getImei(context)
				+ "\"" + ",";
		DeviceJson += "\"sp\":" + "\"" + simOperator
				+ "\"" + ",";
		DeviceJson += "\"mode\":" + "\"" + networkMode + "\"" + ",";
		DeviceJson += "\"network\":" + "\"" + networkType + "\"" + ",";
		DeviceJson += "\"wlanmac\":" + "\"" + wlanMac + "\"" + ",";
		DeviceJson += "\"bluetoothmac\":" + "\"" + bluetoothMac + "\"" + ",";
		DeviceJson += "\"emui_ver\":" + "\"" + getProp("ro.build.version.emui") + "\"" + ",";
		DeviceJson += "\"rom_ver\":" + "\"" + getProp("ro.rom.different.version") + "\"" + ",";
		DeviceJson += "\"haveSIM\":" + "\"" + AtmUtils.checkSIM(context) + "\"" + ",";

		DeviceJson += "\"is_support\":" + "\"" + AtmUtils.isSupported() + "\"" + ",";
		DeviceJson += "\"registered_cloud\":" + "\"" + AtmUtils.isRegisteredPackage(context) + "\""+ ",";
		DeviceJson += "\"remote_control\":" + "\"" + AtmUtils.isRemoteControl(context) + "\"" + ",";
	 	DeviceJson += "\"lock_my_mobile\":" + "\"" + AtmUtils.isLockMyMobile(context) + "\"" +",";
		DeviceJson += "\"haveCloud\":" + "\"" + AtmUtils.checkIsHaveCloud(context) + "\"" + ",";
		// Must run before the "rom" field, which is the only field that closes the object without
		// a trailing comma.
		DeviceJson = appendMemAndFlashMem(context, DeviceJson);
		DeviceJson += "\"rom\":" + "\"" +  Build.DISPLAY + "\"}";
		return DeviceJson;
	}

	/**
	 * Total size of the external storage directory in MB, as computed by getTotalSize.
	 */
	private static double getSDCardTotalSize() {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath();
		return getTotalSize(path);
	}

	private static double getTotalSize(String path) {
		StatFs sf = new StatFs(path);
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();
		// blockSize * blockCount is in bytes; the integer division by 1024 gives KB and the double
		// division gives MB with a fraction.
		return (blockSize * blockCount) / 1024 / (double) 1024;
	}

	/**
	 * Looks for MemTotal within the first nine lines of /proc/meminfo and returns its kB number,
	 * e.g. "MemTotal:  3809284 kB" gives 3809284; returns 0 if the line is missing or cannot be
	 * parsed.
	 */
	private static int getRamTotalSize() {
		int memoryRaw = 0;
		try {
			FileInputStream fis = new FileInputStream("/proc/meminfo");
			InputStreamReader isr = new InputStreamReader(fis);
			LineNumberReader lnr = new LineNumberReader(isr);
			for (int i = 1; i < 10; i++) {
				String line = lnr.readLine();
				if (line == null) {
					break;
				}
				if (line.indexOf("MemTotal") > -1) {
					String value = line.substring(line.indexOf(":") + 1,
							line.length()).trim();
					memoryRaw = Integer
							.valueOf(value.substring(0, value.indexOf(" ")).trim());
					break;
				}
			}
			lnr.close();
		} catch (Exception e) {
		}
		return memoryRaw;
	}

	// 追加按存储容量估算的 "mem" 和按内存估算的 "flashmem" 字段
	private static String appendMemAndFlashMem(Context context, String deviceJson) {
		// mem uses the same gigabyte ladder as the storage label in getDeviceJson, but when gsize
		// is 1 or less it reports "1" instead of a smaller unit. flashmem is derived from RAM: at
		// 700*1024 kB or more it is gigabytes times 1024, e.g. 4 gives "4096". Between 1024 and
		// that limit, the MB value maps to 768 above 520, keeps the default 512 from 401 to 520,
		// gives 256 from 161 to 400 and 128 at 160 or below, with 128 raised to "256" at the end.
		// At 1024 kB or less, flashmem is "0".
		int memTotalSize = 0;
		try {
			memTotalSize = getRamTotalSize();
		} catch (Exception e) {
		}
		double totalMemDouble = getStorageSizeTotal(context) / 1024.0;
		int gsize = (int) (totalMemDouble / 1024 + 0.8);
		String mem = "0";
		int flashSize = 512;
		int size;
		if (gsize > 800) {
			size = 1024;
		} else if (gsize > 600) {
			size = 768;
		} else if (gsize > 400) {
			size = 512;
		} else if (gsize > 200) {
			size = 256;
		} else if (gsize > 80) {
			size = 128;
		} else if (gsize > 40) {
			size = 64;
		} else if (gsize > 20) {
			size = 32;
		} else if (gsize > 10) {
			size = 16;
		} else if (gsize > 5) {
			size = 8;
		} else if (gsize > 2) {
			size = 4;
		} else if (gsize > 1) {
			size = 2;
		} else {
			mem = "1";
			size = 0;
		}
		if (!mem.equals("1")) {
			mem = "" + size;
		}
		if (size > 0) {
			String storage = size + "GB";
		} else {
			int msize = (int) (totalMemDouble + 0.8);
		}
		String flashMem = "0";
		if (memTotalSize > 700 * 1024) {
			int gmem = (int) ((double) memTotalSize / 1024d / 1024d + 0.8);
			String memory = gmem + "GB";
			flashMem = "" + gmem * 1024;
		} else if (memTotalSize > 1024) {
			int mmem = (int) ((double) memTotalSize / 1024d);
			if (mmem > 520) {
				flashSize = 768;
			} else if (mmem <= 400) {
				if (mmem > 160) {
					flashSize = 256;
				} else {
					flashSize = 128;
				}
			}
			flashMem = flashSize < 256 ? "256" : "" + flashSize;
			String memory = flashSize + "MB";
		}
		String result = deviceJson + "\"mem\":" + "\"" + mem + "GB\",";
		return result + "\"flashmem\":" + "\"" + flashMem + "MB\",";
	}

	/**
	 * Returns 0 on Android M and later; earlier, it returns the internal size unless that size
	 * matches a common card capacity and the brand override in forceInSDCard does not apply.
	 */
	private static long getInSDSize(Context con) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return 0;
		}
		long insize = StorageSize.getInternalSize(con);
		if (isSDCard(insize) && !forceInSDCard())
			return 0;
		return insize;
	}

	/**
	 * True only before Android M and only when the size does not fall into one of isSDCard's
	 * capacity bands.
	 */
	private static boolean isInSDCard(long size) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return false;
		} else {
			return !isSDCard(size);
		}
	}

	private static boolean isSDCard(long size) {
		// For size 31,250,000 the integer division gives 31250, times 1024 is 32,000,000, and
		// divided by 1,000,000 gives 32.0. That lies inside 30.5–32.1, so the size counts as a
		// card; the bands sit just below 2, 4, 8, 16, 32 and 64.
		double dTotalSize = ((size / 1000) * 1024.0) / 1000.0 / 1000.0;
		if (dTotalSize > 63 && dTotalSize < 64.1) {
			return true;
		}
		if (dTotalSize > 30.5 && dTotalSize < 32.1) {
			return true;
		}
		if (dTotalSize > 15 && dTotalSize < 16.1) {
			return true;
		}
		if (dTotalSize > 7.5 && dTotalSize < 8.1) {
			return true;
		}
		if (dTotalSize > 3.7 && dTotalSize < 4.1) {
			return true;
		}
		if (dTotalSize > 1.8 && dTotalSize < 2.1) {
			return true;
		}
		return false;
	}

	
	/**
	 * Adds the data partition to either the internal size or a qualifying external card, then adds
	 * the system root unless equalRomSize treats it as the same figure. Returns 0 if any read
	 * throws.
	 */
	public static long getStorageSizeTotal(Context con) {
		long totalSize = 0;
		try {
			long sdCardSize = (long) (getSDCardTotalSize() * 1024);
			long dataSize = StorageSize.getPathSize(Environment.getDataDirectory()
					.getAbsolutePath());
			long rootSize = StorageSize.getPathSize(Environment
					.getRootDirectory().getAbsolutePath());

			long inSize = getInSDSize(con);
			// Because getInSDSize returns 0 on M and later, equalSize(dataSize, 0) is false for
			// any data size of 50 units or more. The first branch then adds nothing and the
			// external-card branch is reached only when the internal size is close to the data
			// size.
			if (!equalSize(dataSize, inSize)) {
				totalSize = dataSize + inSize;// 内置存储空间
			} else if (!equalSize(dataSize, sdCardSize) && isInSDCard(sdCardSize)) {
				totalSize = dataSize + sdCardSize;// 内部存储空间
			} else {
				totalSize = dataSize;
			}
			
			// equalRomSize is always false on Lollipop and later, so the root size is always added
			// there.
			if (!equalRomSize(totalSize, rootSize)) {
				totalSize += rootSize;
			}	
		} catch (Exception e) {
		}
		return totalSize;
	}

	private static int getStorageSize(Context con) {
		int totalSize = 0;
		try {
			// Divides by 1024 twice and rounds up any fraction of .2 or more, the same rounding
			// used for gsize.
			totalSize = (int) (getStorageSizeTotal(con) / 1024.0 / 1024.0 + 0.8);
		} catch (Exception e) {
		}
		return totalSize;
	}

	/**
	 * Loose equality after dividing both sizes by 1024. The allowed gap is 50 when both are under
	 * 1024, 100 when both are under 2048 and 200 otherwise; a gap under 0.5% of the data size also
	 * counts. On Lollipop and later the answer is always false, e.g. 3000 against 3010 is equal
	 * there only before Lollipop.
	 */
	private static boolean equalRomSize(long dataSize, long rootSize) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return false;
		}
		if (dataSize == rootSize) {
			return true;
		}
		int d = (int) (dataSize / 1024);
		int r = (int) (rootSize / 1024);
		int len = 200;
		if (d < 1024 && r < 1024) {
			len = 50;
		} else if (d < 2048 && r < 2048) {
			len = 100;
		}
		int abs = Math.abs(d - r);
		return abs < len || abs * 100.0 / d < 0.5;
	}

	/**
	 * Like equalRomSize but looser and without the version check: the allowed gaps are 50, 200 and
	 * 500, or under 2% of the first size. For example, 60000 against 61000 differs by 1000, which
	 * is 1.67%, so the two count as equal.
	 */
	private static boolean equalSize(long dataSize, long rootSize) {
		if (dataSize == rootSize) {
			return true;
		}
		int d = (int) (dataSize / 1024);
		int r = (int) (rootSize / 1024);
		int len = 500;
		if (d < 1024 && r < 1024) {
			len = 50;
		} else if (d < 2048 && r < 2048) {
			len = 200;
		}
		int abs = Math.abs(d - r);
		return abs < len || abs * 100.0 / d < 2.0;
	}

	/**
	 * True only for one exact brand string on Lollipop and later; a null brand returns false.
	 */
	private static boolean forceInSDCard() {
		if (Build.BRAND == null) {
			return false;
		}
		return Build.BRAND.equals("vivo")
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}
	
	/**
	 * Counts the entries in /sys/devices/system/cpu whose names are "cpu" followed by digits. If
	 * listFiles returns null, the length access throws and the method returns 1.
	 */
	private static int getNumCores()
	{
	    class CpuFilter implements FileFilter {
	        @Override
	        public boolean accept(File pathname) {
	            // cpu0, cpu1, ... cpu10 and above; names such as cpufreq do not match.
	            if(Pattern.matches("cpu[0-9]+", pathname.getName())) {
	                return true;
	            }
	            return false;
	        }
	    }

	    try {
	        File dir = new File("/sys/devices/system/cpu/");
	        File[] files = dir.listFiles(new CpuFilter());
	        return files.length;
	    } catch(Exception e) {
	        return 1;
	    }
	}

	/**
	 * Runs the getprop shell command and returns the first line of its output; it returns null on
	 * an IOException or when the output is empty. The reader is closed and the process destroyed
	 * in every case.
	 */
	private static String getProp(String property) {
        BufferedReader reader = null;
         
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException e) {
            return null;                        // returns null if failed!
        } finally {
            if (reader != null) {
                try { 
                    reader.close(); 
                } catch (IOException e) {
                    // swallow
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
    }
}
