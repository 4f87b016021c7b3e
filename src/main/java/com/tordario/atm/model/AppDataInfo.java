/*
 * Process-wide holder for one device assessment. init builds a device name from Build, turns
 * storage and RAM readings into size labels and ids, reads the IMEI and starts a timer. Callers
 * then record per-item results, camera and call flags, price, model, status and error texts on the
 * same instance. endTest stops the timer and getRunTime formats the elapsed time. All state lives
 * in the single eager instance, so every caller sees the others' writes.
 */
package com.tordario.atm.model;

import android.content.Context;
import android.os.Build;

import com.tordario.atm.utils.IO;
import com.tordario.atm.utils.Utils;
import com.utils.libs.DeviceInfo;

import java.util.HashMap;
import java.util.Locale;

public class AppDataInfo {
    public final static int NOT_VERIFY = -1000;//未测试
    /**
     * Created eagerly when the class loads, and getInstance always returns this one object, so
     * every caller shares the same fields.
     */
    private final static AppDataInfo mInstance = new AppDataInfo();
    private String deviceName;
    private String deviceNameFull = "";
    private String deviceRamSize = "";
    private String deviceStorageSize = "";
    private String deviceStorageId = "";
    private String deviceRamId = "";
    private String deviceSIGN = "";
    private String IMEI = "";
    private String damaged = "";
    /**
     * Both values come from System.currentTimeMillis: startTime is set at the end of init and
     * endTime by endTest.
     */
    private long startTime, endTime;
    /**
     * Holds results keyed by item. setResult puts into this map directly, replacing any earlier
     * value for the same key, and the getter returns this live map rather than a copy.
     * mapResultName uses the same keys for display names.
     */
    HashMap<String, Integer> mapResult = new HashMap<>(); //检测结果
    HashMap<String, String> mapResultName = new HashMap<>();
    private boolean cameraOK = false;//摄像头 正常
    private boolean cameraFrontOK = false;//前置摄像头 正常
    /**
     * Starts true, unlike the other flags in this class, which all start false.
     */
    private boolean dataCleaned = true;//数据是否清除
    private boolean callOK = false;//拨打电话成功
    private boolean endCallOK = false;//挂断电话成功
    private boolean isRecyle = false;//回收流程还是出售
    private String devicePrice = "";
    private String deviceModel = "";
    private int status = NOT_VERIFY;
    private String recycleError = "";//回收错误信息
    private String evaluateError = "";//评估错误信息

    public static AppDataInfo getInstance() {
        return mInstance;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceRamSize() {
        return deviceRamSize;
    }

    public String getDeviceStorageSize() {
        return deviceStorageSize;
    }

    public String getDeviceNameFull() {
        return deviceNameFull;
    }

    public void setDeviceNameFull(String deviceNameFull) {
        this.deviceNameFull = deviceNameFull;
    }

    public String getDeviceStorageId() {
        return deviceStorageId;
    }

    public String getDeviceRamId() {
        return deviceRamId;
    }

    public String getDeviceSIGN() {
        return deviceSIGN;
    }

    public void setDeviceSIGN(String deviceSIGN) {
        this.deviceSIGN = deviceSIGN;
    }

    public String getDevicePrice() {
        return devicePrice;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getDamaged() {
        return damaged;
    }

    public void setDamaged(String damaged) {
        this.damaged = damaged;
    }

    public HashMap<String, Integer> getMapResult() {
        return mapResult;
    }

    public HashMap<String, String> getMapResultName() {
        return mapResultName;
    }

    public void setResult(String key, Integer value) {
        mapResult.put(key, value);
    }

    public void setResultName(String key, String name) {
        mapResultName.put(key, name);
    }

    public boolean isCameraOK() {
        return cameraOK;
    }

    public void setCameraOK(boolean camera) {
        this.cameraOK = camera;
    }

    public boolean isCameraFrontOK() {
        return cameraFrontOK;
    }

    public void setCameraFrontOK(boolean cameraFront) {
        this.cameraFrontOK = cameraFront;
    }

    public boolean isDataCleaned() {
        return dataCleaned;
    }

    public void setDataCleaned(boolean dataCleaned) {
        this.dataCleaned = dataCleaned;
    }

    public boolean isCallOK() {
        return callOK;
    }

    public void setCallOK(boolean callOK) {
        this.callOK = callOK;
    }

    public boolean isEndCallOK() {
        return endCallOK;
    }

    public void setEndCallOK(boolean endCallOK) {
        this.endCallOK = endCallOK;
    }

    public void endTest() {
        endTime = System.currentTimeMillis();
    }

    /**
     * Takes the whole seconds between start and end and formats them as two-digit minutes and
     * seconds; for example 125,400 ms gives 125 s and "02:05". Minutes are not capped, so 6,000 s
     * gives "100:00". init and then endTest must run first.
     */
    public String getRunTime() {
        long second = (endTime - startTime) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    public void setDevicePrice(String devicePrice) {
        this.devicePrice = devicePrice;
    }

    public boolean isRecyle() {
        return isRecyle;
    }

    public void setRecyle(boolean recyle) {
        isRecyle = recyle;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecycleError() {
        return recycleError;
    }

    public void setRecycleError(String recycleError) {
        this.recycleError = recycleError;
    }

    public String getEvaluateError() {
        return evaluateError;
    }

    public void setEvaluateError(String evaluateError) {
        this.evaluateError = evaluateError;
    }

    /**
     * Gathers the device name, the storage and RAM labels and the IMEI before starting the timer,
     * so this work is not counted by getRunTime.
     */
    public void init(Context context) {
        //获取仪器信息
        initDeviceName();
        initStorageAndRamSizes(context);
        IMEI = Utils.getIMEI(context);
        //计时开始
        startTime = System.currentTimeMillis();
    }



    /**
     * Builds deviceName as an optional brand prefix, a space, then Build.MODEL. The brand is left
     * out when the model already contains it, ignoring case: brand "Foo" with model "Foo 9" gives
     * " Foo 9" with a leading space, while model "Bar" gives "Foo Bar". The first check replaces
     * the brand with "HongMi" for the two listed model codes.
     */
    private void initDeviceName() {
        StringBuffer deviceBrand = new StringBuffer();
        String brand = Build.BRAND;
        String model = Build.MODEL;
        if (brand.equals("Xiaomi") && (model.equals("2013022") || model.equals("2013023"))) {
            deviceBrand.append("HongMi");
        } else if (!model.toLowerCase().contains(brand.toLowerCase())) {
            deviceBrand.append(brand);
        }
        deviceBrand.append(" ").append(model);
        deviceName = deviceBrand.toString();
    }

    /**
     * Sets both the storage and the RAM fields, turning each reading into a display label and an
     * id string. Storage always gets a label. RAM gets an empty label and id "0" when its reading
     * is 1024 or less, which includes the case where IO.getRamTotalSize throws.
     */
    private void initStorageAndRamSizes(Context context) {
        String ramSize = "";
        int ramSizeReal = 0;
        String idStr = "0";
        try {
            ramSizeReal = IO.getRamTotalSize();
        } catch (Exception e) {
        }
        // The value has been divided by 1024 once. A second division, adding 0.8 and truncating,
        // rounds up any fraction of 0.2 or more: 31.2 gives 32, but 31.1 gives 31.
        double memSize = DeviceInfo.getInternalStorageKb(context) / 1024.0;
        int memSizeGB = (int) (memSize / 1024 + 0.8);
        // Snaps the rounded value to a standard size, with each threshold sitting between two
        // sizes: 61 gives 64 and id "64", and 130 gives 128. Any value of 1 or less becomes 0 with
        // id "1".
        if (memSizeGB > 800) {
            memSizeGB = 1024;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 600) {
            memSizeGB = 768;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 400) {
            memSizeGB = 512;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 200) {
            memSizeGB = 256;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 80) {
            memSizeGB = 128;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 40) {
            memSizeGB = 64;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 20) {
            memSizeGB = 32;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 10) {
            memSizeGB = 16;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 5) {
            memSizeGB = 8;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 2) {
            memSizeGB = 4;
            idStr = memSizeGB + "";
        } else if (memSizeGB > 1) {
            memSizeGB = 2;
            idStr = memSizeGB + "";
        } else {
            memSizeGB = 0;
            idStr = "1";
        }
        if (memSizeGB > 0) {
            ramSize = memSizeGB + "GB";
        } else {
            // When the rounded value was 0, the label comes from the once-divided value instead,
            // also rounded with 0.8: 500 gives "512MB" and 800 gives "1GB".
            memSize = memSize + 0.8;
            int memSizeMB = (int) memSize;
            if (memSizeMB > 700) {
                ramSize = "1GB";
            } else if (memSizeMB > 400) {
                ramSize = "512MB";
            } else if (memSizeMB > 150) {
                ramSize = "256MB";
            } else {
                ramSize = "128MB";
            }
        }
        deviceStorageSize = ramSize;
        deviceStorageId = idStr;
        // Reset so the RAM id starts at "0" instead of carrying over the storage id.
        idStr = "0";
        // 716800 is 700 × 1024. Above it, the reading is divided by 1024 twice and rounded with
        // 0.8; for example 3,800,000 gives 3.62 + 0.8, which truncates to 4, so the label is "4GB"
        // and the id is "4096", the whole number times 1024.
        if (ramSizeReal > 716800) {
            int ramSizeRealGB = (int) (ramSizeReal / 1024.0 / 1024.0 + 0.8);
            ramSize = ramSizeRealGB + "GB";
            ramSizeReal = ramSizeRealGB * 1024;
            idStr = ramSizeReal + "";
        } else if (ramSizeReal > 1024) {
            // Between 1024 and 716800 the reading is divided once and snapped to 128, 256, 512 or
            // 768 for the label; for example 600,000 gives 585 and "768MB". The id never drops
            // below "256": 150,000 gives 146, so the label is "128MB" but the id is "256".
            ramSizeReal = (int) (ramSizeReal / 1024.0);
            if (ramSizeReal > 520) {
                ramSizeReal = 768;
            } else if (ramSizeReal > 400) {
                ramSizeReal = 512;
            } else if (ramSizeReal > 160) {
                ramSizeReal = 256;
            } else {
                ramSizeReal = 128;
            }
            if (ramSizeReal < 256) {
                idStr = "256";
            } else {
                idStr = ramSizeReal + "";
            }
            ramSize = ramSizeReal + "MB";
        } else {
            ramSize = "";
        }
        deviceRamSize = ramSize;
        deviceRamId = idStr;
    }
}
