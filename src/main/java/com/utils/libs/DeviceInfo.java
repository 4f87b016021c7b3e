/*
 * Gathers memory, storage, CPU, camera, display, network, sensor and identity details of the
 * running Android device and writes them into one hand-built JSON string. buildInfoJson is the
 * main path: it wraps most lookups in their own try block, so a failing lookup leaves that field
 * empty or zero instead of aborting, then joins the fields in a fixed order. The storage total
 * comes from getInternalStorageKb, which decides whether to add the data, extra, external and
 * system sizes using the tolerance checks isRoughlyEqual and isSizeClose and the windows in
 * isStandardStorageSize. System properties and the core count are read through native methods on
 * jnilib.
 */
package com.utils.libs;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.utils.device.CameraSize;
import com.utils.device.CpuUtil;
import com.utils.device.DeviceIdentity;
import com.utils.device.DisplayInfo;
import com.utils.device.StorageSize;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DeviceInfo {

    /**
     * Return device RAM size in kB.
     */
    public static int getTotalMemory() {
        // Reads at most the first nine lines of /proc/meminfo, looking for the MemTotal entry; the
        // result stays 0 if the file cannot be opened, the entry is not found, or parsing throws,
        // because the exception is swallowed.
        String fileName = "/proc/meminfo";
        int result = 0;
        try {
            FileInputStream fis = new FileInputStream(fileName);
            InputStreamReader ir = new InputStreamReader(fis);
            LineNumberReader reader = new LineNumberReader(ir);
            for (int i = 1; i < 10; i++) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else if (line.indexOf("MemTotal") > -1) {
                    line = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    // Takes the text after the colon and keeps what comes before the first space,
                    // e.g. "MemTotal:  3809112 kB" gives 3809112; a value with no space after it
                    // makes substring throw, which leaves the result at 0.
                    result = Integer.valueOf(line.substring(0, line.indexOf(" ")).trim()); // kB
                    break;
                }
            }
            reader.close();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Total size of the filesystem that holds path, computed as block size times block count.
     */
    private static double getStorageMb(String path) {
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long blockCount = stat.getBlockCount();
        // The long division truncates to whole kB before the double division yields fractional MB,
        // e.g. 4096 * 1,000,000 bytes is 4,000,000 kB, which is 3906.25 MB.
        return (blockSize * blockCount) / 1024L / 1024.0;
    }

    public static double getSdCardMb() {
        return getStorageMb(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Build a JSON string containing Build.*, camera resolutions, CPU, memory, network and display info.
     */
    public static String buildInfoJson(Context context, boolean skipCamera) {
        // Both camera strings stay empty when skipCamera is true, when a resolution reports zero
        // pixels, or when any camera call throws.
        String rearCameraRes = "";
        String frontCameraRes = "";

        if (!skipCamera) {
            try {
                CameraSize.load(context);
                CameraSize.CameraResolution resolution = CameraSize.getBackCamera();
                if (resolution.getPixelCount() > 0) {
                    // Formatted as width, "x", height, e.g. "4000x3000".
                    rearCameraRes = resolution.getWidth() + "x" + resolution.getHeight();
                }
                CameraSize.CameraResolution frontRes = CameraSize.getFrontCamera();
                if (frontRes.getPixelCount() > 0) {
                    frontCameraRes = frontRes.getWidth() + "x" + frontRes.getHeight();
                }
            } catch (Exception ignored) {
            }
        }

        // Memory info (kB for memory/romSize, MB for insdcard)
        long totalMemoryKb = 0;
        double sdCardMb = 0;
        long phoneMemoryKb = 0;
        long romSizeKb = 0;
        try {
            totalMemoryKb = getTotalMemory();
            sdCardMb = getSdCardMb();
            phoneMemoryKb = StorageSize.getTotalKb(Environment.getDataDirectory().getAbsolutePath());
            // romSizeKb measures the partition behind the root directory, which
            // getInternalStorageKb also adds to its total.
            romSizeKb = StorageSize.getTotalKb(Environment.getRootDirectory().getAbsolutePath());
            // Add the extra size reported by StorageSize unless it matches the data partition
            long extraStorageKb = getExtraStorageKb(context);
            // Skipped when the extra size is close to the data partition size, so the same space
            // is not counted twice. getExtraStorageKb returns 0 in many cases, which adds nothing.
            if (!isRoughlyEqual(phoneMemoryKb, extraStorageKb)) {
                phoneMemoryKb += extraStorageKb;
            }
        } catch (Exception ignored) {}

        // Internal storage: kB converted to MB, then rounded to a marketing size
        double internalStorageMb = getInternalStorageKb(context) / 1024.0;
        // The value is converted to GB, and 0.8 is added before truncation, so any fraction of 0.2
        // or more rounds up. With 113,000,000 kB: 110351.6 MB, then 107.77 GB, then 108.57, which
        // truncates to 108; that is above 80, so the result is 128G.
        int roundedSize = (int) ((internalStorageMb / 1024.0) + 0.8);
        int storageGb = 0;
        // Each rung maps the rounded GB to the next standard capacity above it, e.g. 25 becomes 32
        // and 3 becomes 4; a rounded value of 1 or less leaves storageGb at 0.
        if (roundedSize > 800) storageGb = 1024;
        else if (roundedSize > 600) storageGb = 768;
        else if (roundedSize > 400) storageGb = 512;
        else if (roundedSize > 200) storageGb = 256;
        else if (roundedSize > 80) storageGb = 128;
        else if (roundedSize > 40) storageGb = 64;
        else if (roundedSize > 20) storageGb = 32;
        else if (roundedSize > 10) storageGb = 16;
        else if (roundedSize > 5) storageGb = 8;
        else if (roundedSize > 2) storageGb = 4;
        else if (roundedSize > 1) storageGb = 2;
        String storageSize = "";
        if (storageGb > 0) {
            storageSize = storageGb + "G";
        } else {
            // Below about 2 GB the same +0.8 rounding is applied to the MB value, e.g. 980 MB
            // gives "1G"; 70 MB or less leaves the storage string empty.
            roundedSize = (int) (internalStorageMb + 0.8);
            if (roundedSize > 700) storageSize = "1G";
            else if (roundedSize > 400) storageSize = "512M";
            else if (roundedSize > 150) storageSize = "256M";
            else if (roundedSize > 70) storageSize = "128M";
        }

        // RAM conversion
        String memorySize = "";
        // 716800 kB is 700 MB. Above it the size is reported in whole GB with +0.8 rounding, e.g.
        // 3809112 kB is 3.63 GB, which becomes 4.43 and then "4G". At or below 1024 kB, including
        // a failed read of 0, ram stays empty.
        if (totalMemoryKb > 716800L) {
            double totalMemGb = totalMemoryKb / 1024.0 / 1024.0;
            memorySize = (int) (totalMemGb + 0.8) + "G";
        } else if (totalMemoryKb > 1024L) {
            // Between 1 MB and 700 MB the value is bucketed, e.g. 450,000 kB is 439 MB, which is
            // above 400 and so gives "512M".
            int totalRamMb = (int) (totalMemoryKb / 1024.0);
            if (totalRamMb > 520) {
                memorySize = "768";
            } else if (totalRamMb > 400) {
                memorySize = "512";
            } else if (totalRamMb > 160) {
                memorySize = "256";
            } else {
                memorySize = "128";
            }
            memorySize += "M";
        }

        // CPU frequency
        int cpuFreqMin = 0, cpuFreqMax = 0;
        try {
            // The casts to int truncate; if either call throws, any value not yet assigned stays
            // 0.
            cpuFreqMin = (int) CpuUtil.getCpuFrequency(false);
            cpuFreqMax = (int) CpuUtil.getCpuFrequency(true);
        } catch (Exception ignored) {}
        // CPU detailed info
        String cpuMore = "";
        String processorStr = "", vendorId = "", cpuImplementer = "";
        String cpuArchitecture = "", cpuVariant = "", cpuPart = "";
        String cpuRevision = "", cpuId = "", cpuHardware = "";
        try {
            // Scans up to 199 lines of /proc/cpuinfo. As each core block is read, its processor
            // number and its five CPU fields are collected. Once all five are set, they are joined
            // as implementer-architecture-variant-part-revision and stored beside the latest
            // processor number, then cleared for the next core.
            FileInputStream fis = new FileInputStream("/proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(fis);
            LineNumberReader rin = new LineNumberReader(ir);
            List<String> cpuList = new ArrayList<>();
            List<Integer> totalProcessorList = new ArrayList<>();
            for (int i = 1; i < 200; i++) {
                String line = rin.readLine();
                if (line == null) break;
                // A Hardware line sets cpuHardware and ends the scan, so no lines after it are
                // read.
                if (line.contains("Hardware")) {
                    cpuHardware = line.substring(line.indexOf(":") + 1, line.length()).trim();
                    break;
                }
                if (line.contains("vendor_id")) {
                    vendorId = line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
                // For a GenuineIntel vendor, the first "model name" line becomes cpuHardware and
                // ends the scan, so Intel cores usually add no signatures.
                if (vendorId.equals("GenuineIntel")) {
                    if (line.contains("model name")) {
                        cpuHardware = line.substring(line.indexOf(":") + 1, line.length()).trim();
                        break;
                    }
                }
                if (line.contains("processor")) {
                    processorStr = line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
                if (line.contains("CPU implementer")) {
                    cpuImplementer = line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
                if (line.contains("CPU architecture")) {
                    cpuArchitecture = line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
                if (line.contains("CPU variant")) {
                    cpuVariant = line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
                if (line.contains("CPU part")) {
                    cpuPart = line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
                if (line.contains("CPU revision")) {
                    cpuRevision = line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
                if (!cpuImplementer.isEmpty() && !cpuArchitecture.isEmpty() && !cpuVariant.isEmpty() && !cpuPart.isEmpty() && !cpuRevision.isEmpty()) {
                    // Stays -1 when no processor line has been seen or its value does not parse as
                    // an integer.
                    int processorNumber = -1;
                    String cpuHwDetailString = cpuImplementer + "-" + cpuArchitecture + "-" + cpuVariant + "-" + cpuPart + "-" + cpuRevision;
                    try {
                        if (processorStr.length() > 0) {
                            processorNumber = Integer.parseInt(processorStr);
                        }
                    } catch (Exception ignored) {}
                    cpuList.add(cpuHwDetailString);
                    totalProcessorList.add(processorNumber);
                    cpuImplementer = "";
                    cpuArchitecture = "";
                    cpuVariant = "";
                    cpuPart = "";
                    cpuRevision = "";
                }
            }
            rin.close();
            if (cpuList.size() > 0) {
                // cpuId is the signature of the first complete core block.
                cpuId = cpuList.get(0);
            }
            // With two or more signatures, cpuMore groups processor numbers by distinct signature,
            // e.g. "A:#0#1#2#3,B:#4#5#6#7". The groups follow HashSet iteration order, so their
            // order is not fixed.
            if (cpuList.size() > 1) {
                int len = cpuList.size();
                HashSet<String> hs = new HashSet<>(cpuList);
                List<String> uniqueCpuList = new ArrayList<>();
                uniqueCpuList.addAll(hs);
                for (int i = 0; i < uniqueCpuList.size(); i++) {
                    cpuMore += uniqueCpuList.get(i) + ":";
                    for (int j = 0; j < len; j++) {
                        if (uniqueCpuList.get(i).equalsIgnoreCase(cpuList.get(j))) {
                            cpuMore += "#" + totalProcessorList.get(j);
                        }
                    }
                    cpuMore += ",";
                }
                if (cpuMore.length() > 1) {
                    // Drops the trailing comma appended after the last group.
                    cpuMore = cpuMore.substring(0, cpuMore.length() - 1);
                }
            }
        } catch (Exception ignored) {}

        // Bluetooth MAC
        String bluetoothAddress = "";
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The address is read only when an adapter exists and is enabled; otherwise it stays
            // empty.
            if (adapter != null && adapter.isEnabled()) {
                bluetoothAddress = adapter.getAddress();
            }
        } catch (Exception ignored) {}

        // WiFi MAC
        String wifiMac = "";
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiMac = wm.getConnectionInfo().getMacAddress();
        } catch (Exception ignored) {}

        // Network type and subtype
        String networkName = "", networkSubType = "";
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // network holds the type name of the active connection, while mode is read from the
            // mobile network even when that network is not the active one.
            NetworkInfo info = conn.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                networkName = info.getTypeName();
            }
            info = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null && info.isAvailable()) {
                networkSubType = info.getSubtypeName();
            }
        } catch (Exception ignored) {}

        // SIM operator (carrier)
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = tm.getSimState();
            // The carrier name is read only when the SIM state is ready.
            if (simState == TelephonyManager.SIM_STATE_READY) {
                simOperator = tm.getSimOperatorName();
            }
        } catch (Exception ignored) {}

        // Sensors list
        String sensors = "";
        try {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // Sensor names are joined with "||", with no separator after the last one.
            List<Sensor> deviceSensors = sm.getSensorList(Sensor.TYPE_ALL);
            for (int i = 0; i < deviceSensors.size(); i++) {
                Sensor sensor = deviceSensors.get(i);
                sensors += sensor.getName();
                if (i < deviceSensors.size() - 1) {
                    sensors += "||";
                }
            }
        } catch (Exception ignored) {}

        // Values are concatenated into the JSON text as they are, in a fixed field order.
        String dataString = "{\"brand\":\"" + DeviceIdentity.getBrand() + "\",";
        dataString += "\"model\":\"" + DeviceIdentity.getModel().trim() + "\",";
        dataString += "\"device\":\"" + Build.DEVICE + "\",";
        dataString += "\"board\":\"" + Build.BOARD + "\",";
        dataString += "\"hardware\":\"" + Build.HARDWARE + "\",";
        dataString += "\"cpuinfo\":\"" + DeviceIdentity.getCpuInfo() + "\",";
        dataString += "\"cpuid\":\"" + cpuId + "\",";
        dataString += "\"cpucore\":\"" + jnilib.getCpuCount() + "\",";
        dataString += "\"cpuMore\":\"" + cpuMore + "\",";
        dataString += "\"cpuabi\":\"" + readProp("ro.product.cpu.abi") + "\",";
        dataString += "\"glVendor\":\"" + DisplayInfo.getGlVendor() + "\",";
        dataString += "\"glRenderer\":\"" + DisplayInfo.getGlRenderer() + "\",";
        dataString += "\"scrWidth\":\"" + DisplayInfo.getScreenWidth() + "\",";
        dataString += "\"scrHeight\":\"" + DisplayInfo.getScreenHeight() + "\",";
        dataString += "\"dpi\":\"" + DisplayInfo.getDpi() + "\",";
        dataString += "\"ram\":\"" + memorySize + "\",";
        dataString += "\"storage\":\"" + storageSize + "\",";
        dataString += "\"ril-impl\":\"" + readProp("gsm.version.ril-impl") + "\",";
        dataString += "\"platform\":\"" + readProp("ro.board.platform") + "\",";
        dataString += "\"product\":\"" + Build.PRODUCT + "\",";
        dataString += "\"manufacturer\":\"" + Build.MANUFACTURER + "\",";
        dataString += "\"backcamera\":\"" + rearCameraRes + "\",";
        dataString += "\"frontcamera\":\"" + frontCameraRes + "\",";
        dataString += "\"cpuHW\":\"" + cpuHardware + "\",";
        dataString += "\"sdk\":\"" + android.os.Build.VERSION.SDK_INT + "\",";
        dataString += "\"sim_num\":\"" + readProp("persist.gemini.sim_num") + "\",";
        dataString += "\"miui_ver\":\"" + readProp("ro.miui.ui.version.code") + "\",";
        dataString += "\"miui_name\":\"" + readProp("ro.miui.ui.version.name") + "\",";
        dataString += "\"bt_chip\":\"" + readProp("ro.bt.chipset") + "\",";
        dataString += "\"mtk_wifi\":\"" + readProp("mediatek.wlan.chip") + "\",";
        dataString += "\"mtk_ver\":\"" + readProp("ro.mediatek.chip_ver") + "\",";
        dataString += "\"mtk_platform\":\"" + readProp("ro.mediatek.platform") + "\",";
        dataString += "\"mtk_branch\":\"" + readProp("ro.mediatek.version.branch") + "\",";
        dataString += "\"mtk_sdk\":\"" + readProp("ro.mediatek.version.sdk") + "\",";
        dataString += "\"YunOS\":\"" + readProp("ro.yunos.version") + "\",";
        dataString += "\"sensors\":\"" + sensors + "\",";

        String sensorsHash = CpuUtil.hash(sensors);
        // deviceHash covers only the text built so far: every field up to and including sensors,
        // with a trailing comma and no closing brace. Fields appended after this point do not
        // affect it, so moving a field across this line changes the hash.
        String deviceHash = CpuUtil.hash(dataString);
        dataString += "\"sensorsHash\":\"" + sensorsHash + "\",";
        dataString += "\"deviceHash\":\"" + deviceHash + "\",";

        // apiver and source are constant values.
        dataString += "\"apiver\":\"2\",";
        dataString += "\"source\":\"4\",";
        dataString += "\"cpuMin\":\"" + cpuFreqMin + "\",";
        dataString += "\"cpuMax\":\"" + cpuFreqMax + "\",";
        dataString += "\"androidver\":\"" + Build.VERSION.RELEASE + "\",";
        dataString += "\"memory\":\"" + totalMemoryKb + "\",";
        dataString += "\"romSize\":\"" + romSizeKb + "\",";
        dataString += "\"phonememory\":\"" + phoneMemoryKb + "\",";
        dataString += "\"insdcard\":\"" + sdCardMb + "\",";
        dataString += "\"imei\":\"" + DeviceIdentity.getImei(context) + "\",";
        dataString += "\"sp\":\"" + simOperator + "\",";
        dataString += "\"mode\":\"" + networkSubType + "\",";
        dataString += "\"network\":\"" + networkName + "\",";
        dataString += "\"wlanmac\":\"" + wifiMac + "\",";
        dataString += "\"bluetoothmac\":\"" + bluetoothAddress + "\",";

        dataString += "\"emui_ver\":\"" + readProp("ro.build.version.emui") + "\",";
        dataString += "\"rom_ver\":\"" + readProp("ro.rom.different.version") + "\",";
        // Build.DISPLAY is the last field and closes the object.
        dataString += "\"rom\":\"" + Build.DISPLAY + "\"}";
        return dataString;
    }

    /**
     * Inputs are in kB. On SDK 21 or higher the result is always false, so getInternalStorageKb
     * always adds the system partition there.
     */
    private static boolean isSizeClose(long firstSize, long secondSize) {
        // Never treated as close on Android 5.0+
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            return false;
        }
        if (firstSize == secondSize) {
            return true;
        }
        // Both sizes become MB. The tolerance is 50 MB when both are under 1 GB, 100 MB when both
        // are under 2 GB, and 200 MB otherwise. A difference under 0.5% of the first size also
        // counts as close; when sizeA is 0 that ratio is infinite or NaN and never passes.
        int sizeA = (int) (firstSize / 1024);
        int sizeB = (int) (secondSize / 1024);
        int threshold = 200;
        if (sizeA < 1024 && sizeB < 1024) {
            threshold = 50;
        } else if (sizeA < 2048 && sizeB < 2048) {
            threshold = 100;
        }
        int diff = Math.abs(sizeA - sizeB);
        return diff < threshold || diff * 100.0 / sizeA < 0.5;
    }

    /**
     * Same approach as isSizeClose with looser bounds: 50, 200 or 500 MB, or under 2%. E.g.
     * 12,000,000 kB and 11,800,000 kB become 11718 and 11523 MB, a difference of 195, which is
     * under 500, so the result is true. A real partition compared with an extra size of 0 differs
     * by about 100%, so the result is false.
     */
    private static boolean isRoughlyEqual(long size1, long size2) {
        if (size1 == size2) {
            return true;
        }
        int kb1 = (int) (size1 / 1024);
        int kb2 = (int) (size2 / 1024);
        int threshold = 500;
        if (kb1 < 1024 && kb2 < 1024) {
            threshold = 50;
        } else if (kb1 < 2048 && kb2 < 2048) {
            threshold = 200;
        }
        int diff = Math.abs(kb1 - kb2);
        return diff < threshold || diff * 100.0 / kb1 < 2.0;
    }

    /**
     * True only for brand "vivo" on SDK 21 or higher.
     */
    private static boolean isVivoOs5() {
        String properties = Build.BRAND;
        if (properties == null) {
            return false;
        }
        return properties.equals("vivo") && android.os.Build.VERSION.SDK_INT >= 21;
    }

    private static long getExtraStorageKb(Context context) {
        // From SDK 23 no extra storage is reported, so callers add 0.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return 0;
        }
        long extraStorageKb = StorageSize.getDeviceKb(context);
        // A value that lands on a standard size is dropped, except on vivo devices running SDK 21
        // or higher. The value is in kB and the windows in bytes.
        if (isStandardStorageSize(extraStorageKb * 1024) && !isVivoOs5()) {
            extraStorageKb = 0;
        }
        return extraStorageKb;
    }

    /**
     * Below SDK 23, true when the size falls outside every standard window; from SDK 23 it is
     * always false.
     */
    private static boolean needsStorageFix(long bytes) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return false;
        }
        return !isStandardStorageSize(bytes);
    }

    private static boolean isStandardStorageSize(long bytes) {
        // Integer division by 1000 runs first, then the scaling by 1024 and 1e6. E.g. 31,000,000
        // bytes becomes 31,000, then 31.744, which falls in the 30.5 to 32.1 window.
        double mb = bytes / 1000 * 1024.0 / 1000.0 / 1000.0;
        if (mb > 63.0 && mb < 64.1) {
            return true;
        } else if (mb > 30.5 && mb < 32.1) {
            return true;
        } else if (mb > 15.0 && mb < 16.1) {
            return true;
        } else if (mb > 7.5 && mb < 8.1) {
            return true;
        } else if (mb > 3.7 && mb < 4.1) {
            return true;
        } else if (mb > 1.8 && mb < 2.1) {
            return true;
        }
        return false;
    }

    /**
     * Get total internal storage size in kB: data partition plus extra storage and system partition.
     */
    public static long getInternalStorageKb(Context context) {
        // All sizes are in kB; the total stays 0 if any lookup throws.
        long totalKb = 0;
        try {
            long sdCardKb = (long) (getSdCardMb() * 1024.0);
            long phoneMemoryKb = StorageSize.getTotalKb(android.os.Environment.getDataDirectory().getAbsolutePath());
            long romSizeKb = StorageSize.getTotalKb(android.os.Environment.getRootDirectory().getAbsolutePath());
            long extraStorageKb = getExtraStorageKb(context);
            // The extra size is added unless it roughly equals the data partition. Otherwise the
            // external storage size is added, but only when it differs from the data partition and
            // lies outside the standard windows; needsStorageFix takes bytes, hence the sdCardKb *
            // 1024.
            if (!isRoughlyEqual(phoneMemoryKb, extraStorageKb)) {
                phoneMemoryKb += extraStorageKb;
            } else if (!isRoughlyEqual(phoneMemoryKb, sdCardKb) && needsStorageFix(sdCardKb * 1024)) {
                phoneMemoryKb += sdCardKb;
            }
            // The system partition is added unless its size is close to the running total. E.g. on
            // SDK 28 with 110,000,000 kB of data and 3,000,000 kB of system, the total is
            // 113,000,000 kB.
            if (!isSizeClose(phoneMemoryKb, romSizeKb)) {
                phoneMemoryKb += romSizeKb;
            }
            totalKb = phoneMemoryKb;
        } catch (Exception ignored) {
        }
        return totalKb;
    }

    private static String readProp(String name) {
        // Trims whatever the native getprop returns for the given property name.
        return jnilib.getprop(name).trim();
    }
}
