/*
 * Holds one flat record of device properties for Gson. Gson reads and writes the private fields
 * directly, so each JSON key is the field's own name unless @SerializedName gives another, while
 * the public accessors serve other Java code. Nearly every property, sizes, counts and versions
 * included, is kept as a String, so any parsing or unit handling is left to the reader; only six
 * flags are booleans. With no explicit constructor, the implicit no-arg one lets Gson create an
 * instance and leave absent keys at their defaults, null for strings and false for booleans.
 * toString dumps every field.
 */
package com.tordario.atm.model;

import com.google.gson.annotations.SerializedName;

/**
 * A mutable holder with no validation. Nothing here ties one field to another, so related values
 * such as scrWidth and scrHeight, or cpuMin and cpuMax, are never checked against each other.
 */
public class DeviceInfoModel {
    /**
     * Identity strings such as brand, model and device are stored exactly as given. An empty
     * string and null stay distinct, and a key missing from the JSON leaves the field null.
     */
    private String brand;
    private String model;
    private String device;
    private String board;
    private String hardware;
    private String cpuinfo;
    private String cpuid;
    private String cpucore;
    private String cpuMore;
    private String cpuabi;
    private String glVendor;
    private String glRenderer;
    /**
     * Screen width, height and dpi are text, not numbers, so a value such as "1080" must be parsed
     * by whoever reads it. No range or format check happens here.
     */
    private String scrWidth;
    private String scrHeight;
    private String dpi;
    private String ram;
    private String storage;
    /**
     * Gson maps this field under the key ril-impl, which cannot be a Java identifier because of
     * the hyphen. Java code can reach the same field through either getRilImpl/setRilImpl or
     * getRil_impl/setRil_impl.
     */
    @SerializedName("ril-impl")
    private String ril_impl;
    private String platform;
    private String product;
    private String manufacturer;
    private String backcamera;
    private String frontcamera;
    private String cpuHW;
    private String sdk;
    private String sim_num;
    private String miui_ver;
    private String miui_name;
    private String bt_chip;
    private String mtk_wifi;
    private String mtk_ver;
    private String mtk_platform;
    private String mtk_branch;
    private String mtk_sdk;
    /**
     * The field name starts with a capital letter, so its JSON key is exactly YunOS. In the setter
     * the parameter shadows the field, and only the this. prefix writes to the field.
     */
    private String YunOS;
    private String sensors;
    private String sensorsHash;
    /**
     * sensorsHash and deviceHash are stored as received. Nothing in this class computes them or
     * checks them against sensors or any other field.
     */
    private String deviceHash;
    private String apiver;
    private String source;
    /**
     * cpuMin and cpuMax are independent strings with no unit attached. Nothing enforces that the
     * minimum is not above the maximum.
     */
    private String cpuMin;
    private String cpuMax;
    /**
     * androidver, sdk and apiver are separate version-like strings. No code here derives one from
     * another or keeps them consistent.
     */
    private String androidver;
    private String memory;
    private String romSize;
    private String phonememory;
    private String insdcard;
    /**
     * imei, wlanmac and bluetoothmac are plain strings with no format check. toString prints them
     * in full, so any log of this object carries them.
     */
    private String imei;
    private String sp;
    private String mode;
    private String network;
    private String wlanmac;
    private String bluetoothmac;
    private String emui_ver;
    private String rom_ver;
    private String rom;
    private boolean haveSIM;
    private boolean is_support;
    private boolean registered_cloud;
    private boolean remote_control;
    private boolean lock_my_mobile;
    /**
     * Gson uses the annotation, so this field travels as haveCloud while the accessors and the
     * toString label both use have_cloud.
     */
    @SerializedName("haveCloud")
    private boolean have_cloud;

    /**
     * mem, flashmem and deviceID are declared apart from the other fields, but Gson maps them the
     * same way, under their own field names.
     */
    private String mem;
    private String flashmem;
    private String deviceID;

    public String getBrand() {
        return brand;
    }

    /**
     * Each setter stores its argument unchanged, null included, with no trimming or parsing.
     * Because String is immutable, keeping the reference needs no defensive copy.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getCpuinfo() {
        return cpuinfo;
    }

    public void setCpuinfo(String cpuinfo) {
        this.cpuinfo = cpuinfo;
    }

    public String getCpuid() {
        return cpuid;
    }

    public void setCpuid(String cpuid) {
        this.cpuid = cpuid;
    }

    public String getCpucore() {
        return cpucore;
    }

    public void setCpucore(String cpucore) {
        this.cpucore = cpucore;
    }

    public String getCpuMore() {
        return cpuMore;
    }

    public void setCpuMore(String cpuMore) {
        this.cpuMore = cpuMore;
    }

    public String getCpuabi() {
        return cpuabi;
    }

    public void setCpuabi(String cpuabi) {
        this.cpuabi = cpuabi;
    }

    public String getGlVendor() {
        return glVendor;
    }

    public void setGlVendor(String glVendor) {
        this.glVendor = glVendor;
    }

    public String getGlRenderer() {
        return glRenderer;
    }

    public void setGlRenderer(String glRenderer) {
        this.glRenderer = glRenderer;
    }

    public String getScrWidth() {
        return scrWidth;
    }

    public void setScrWidth(String scrWidth) {
        this.scrWidth = scrWidth;
    }

    public String getScrHeight() {
        return scrHeight;
    }

    public void setScrHeight(String scrHeight) {
        this.scrHeight = scrHeight;
    }

    public String getDpi() {
        return dpi;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    /**
     * This accessor pair shares the ril_impl field with getRil_impl/setRil_impl, so a value
     * written through either pair is returned by both.
     */
    public String getRilImpl() {
        return ril_impl;
    }

    public void setRilImpl(String ril_impl) {
        this.ril_impl = ril_impl;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBackcamera() {
        return backcamera;
    }

    public void setBackcamera(String backcamera) {
        this.backcamera = backcamera;
    }

    public String getFrontcamera() {
        return frontcamera;
    }

    public void setFrontcamera(String frontcamera) {
        this.frontcamera = frontcamera;
    }

    public String getCpuHW() {
        return cpuHW;
    }

    public void setCpuHW(String cpuHW) {
        this.cpuHW = cpuHW;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getSim_num() {
        return sim_num;
    }

    public void setSim_num(String sim_num) {
        this.sim_num = sim_num;
    }

    public String getMiui_ver() {
        return miui_ver;
    }

    public void setMiui_ver(String miui_ver) {
        this.miui_ver = miui_ver;
    }

    public String getMiui_name() {
        return miui_name;
    }

    public void setMiui_name(String miui_name) {
        this.miui_name = miui_name;
    }

    public String getBt_chip() {
        return bt_chip;
    }

    public void setBt_chip(String bt_chip) {
        this.bt_chip = bt_chip;
    }

    public String getMtk_wifi() {
        return mtk_wifi;
    }

    public void setMtk_wifi(String mtk_wifi) {
        this.mtk_wifi = mtk_wifi;
    }

    public String getMtk_ver() {
        return mtk_ver;
    }

    public void setMtk_ver(String mtk_ver) {
        this.mtk_ver = mtk_ver;
    }

    public String getMtk_platform() {
        return mtk_platform;
    }

    public void setMtk_platform(String mtk_platform) {
        this.mtk_platform = mtk_platform;
    }

    public String getMtk_branch() {
        return mtk_branch;
    }

    public void setMtk_branch(String mtk_branch) {
        this.mtk_branch = mtk_branch;
    }

    public String getMtk_sdk() {
        return mtk_sdk;
    }

    public void setMtk_sdk(String mtk_sdk) {
        this.mtk_sdk = mtk_sdk;
    }

    public String getYunOS() {
        return YunOS;
    }

    public void setYunOS(String YunOS) {
        this.YunOS = YunOS;
    }

    public String getSensors() {
        return sensors;
    }

    public void setSensors(String sensors) {
        this.sensors = sensors;
    }

    public String getSensorsHash() {
        return sensorsHash;
    }

    public void setSensorsHash(String sensorsHash) {
        this.sensorsHash = sensorsHash;
    }

    public String getDeviceHash() {
        return deviceHash;
    }

    public void setDeviceHash(String deviceHash) {
        this.deviceHash = deviceHash;
    }

    public String getApiver() {
        return apiver;
    }

    public void setApiver(String apiver) {
        this.apiver = apiver;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCpuMin() {
        return cpuMin;
    }

    public void setCpuMin(String cpuMin) {
        this.cpuMin = cpuMin;
    }

    public String getCpuMax() {
        return cpuMax;
    }

    public void setCpuMax(String cpuMax) {
        this.cpuMax = cpuMax;
    }

    public String getAndroidver() {
        return androidver;
    }

    public void setAndroidver(String androidver) {
        this.androidver = androidver;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getRomSize() {
        return romSize;
    }

    public void setRomSize(String romSize) {
        this.romSize = romSize;
    }

    public String getPhonememory() {
        return phonememory;
    }

    public void setPhonememory(String phonememory) {
        this.phonememory = phonememory;
    }

    public String getInsdcard() {
        return insdcard;
    }

    public void setInsdcard(String insdcard) {
        this.insdcard = insdcard;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getWlanmac() {
        return wlanmac;
    }

    public void setWlanmac(String wlanmac) {
        this.wlanmac = wlanmac;
    }

    public String getBluetoothmac() {
        return bluetoothmac;
    }

    public void setBluetoothmac(String bluetoothmac) {
        this.bluetoothmac = bluetoothmac;
    }

    public String getEmui_ver() {
        return emui_ver;
    }

    public void setEmui_ver(String emui_ver) {
        this.emui_ver = emui_ver;
    }

    public String getRom_ver() {
        return rom_ver;
    }

    public void setRom_ver(String rom_ver) {
        this.rom_ver = rom_ver;
    }

    public String getRom() {
        return rom;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    /**
     * The name differs from the field haveSIM. Gson does not use accessors, so this name has no
     * effect on the JSON key.
     */
    public boolean isHave_sim() {
        return haveSIM;
    }

    public void setHave_sim(boolean haveSIM) {
        this.haveSIM = haveSIM;
    }

    public boolean isIs_support() {
        return is_support;
    }

    public void setIs_support(boolean is_support) {
        this.is_support = is_support;
    }

    public boolean isRegistered_cloud() {
        return registered_cloud;
    }

    public void setRegistered_cloud(boolean registered_cloud) {
        this.registered_cloud = registered_cloud;
    }

    public boolean isRemote_control() {
        return remote_control;
    }

    public void setRemote_control(boolean remote_control) {
        this.remote_control = remote_control;
    }

    public boolean isLock_my_mobile() {
        return lock_my_mobile;
    }

    public void setLock_my_mobile(boolean lock_my_mobile) {
        this.lock_my_mobile = lock_my_mobile;
    }

    public boolean isHave_cloud() {
        return have_cloud;
    }

    public void setHave_cloud(boolean have_cloud) {
        this.have_cloud = have_cloud;
    }

    public String getMem() {
        return mem;
    }

    public void setMem(String mem) {
        this.mem = mem;
    }

    public String getFlashmem() {
        return flashmem;
    }

    public void setFlashmem(String flashmem) {
        this.flashmem = flashmem;
    }

    /**
     * A second accessor pair for the same ril_impl field. A value stored with setRilImpl is
     * returned here, and one stored with setRil_impl is returned by getRilImpl.
     */
    public String getRil_impl() {
        return ril_impl;
    }

    public void setRil_impl(String ril_impl) {
        this.ril_impl = ril_impl;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Builds name='value' pairs for every field. A null string prints as 'null' inside the quotes,
     * so a missing value and the literal text null look alike. Labels are Java names rather than
     * JSON keys, for example rilImpl for ril-impl and have_cloud for haveCloud.
     */
    @Override
    public String toString() {
        return "DeviceInfoModel{" +
                "brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", device='" + device + '\'' +
                ", board='" + board + '\'' +
                ", hardware='" + hardware + '\'' +
                ", cpuinfo='" + cpuinfo + '\'' +
                ", cpuid='" + cpuid + '\'' +
                ", cpucore='" + cpucore + '\'' +
                ", cpuMore='" + cpuMore + '\'' +
                ", cpuabi='" + cpuabi + '\'' +
                ", glVendor='" + glVendor + '\'' +
                ", glRenderer='" + glRenderer + '\'' +
                ", scrWidth='" + scrWidth + '\'' +
                ", scrHeight='" + scrHeight + '\'' +
                ", dpi='" + dpi + '\'' +
                ", ram='" + ram + '\'' +
                ", storage='" + storage + '\'' +
                ", rilImpl='" + ril_impl + '\'' +
                ", platform='" + platform + '\'' +
                ", product='" + product + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", backcamera='" + backcamera + '\'' +
                ", frontcamera='" + frontcamera + '\'' +
                ", cpuHW='" + cpuHW + '\'' +
                ", sdk='" + sdk + '\'' +
                ", sim_num='" + sim_num + '\'' +
                ", miui_ver='" + miui_ver + '\'' +
                ", miui_name='" + miui_name + '\'' +
                ", bt_chip='" + bt_chip + '\'' +
                ", mtk_wifi='" + mtk_wifi + '\'' +
                ", mtk_ver='" + mtk_ver + '\'' +
                ", mtk_platform='" + mtk_platform + '\'' +
                ", mtk_branch='" + mtk_branch + '\'' +
                ", mtk_sdk='" + mtk_sdk + '\'' +
                ", YunOS='" + YunOS + '\'' +
                ", sensors='" + sensors + '\'' +
                ", sensorsHash='" + sensorsHash + '\'' +
                ", deviceHash='" + deviceHash + '\'' +
                ", apiver='" + apiver + '\'' +
                ", source='" + source + '\'' +
                ", cpuMin='" + cpuMin + '\'' +
                ", cpuMax='" + cpuMax + '\'' +
                ", androidver='" + androidver + '\'' +
                ", memory='" + memory + '\'' +
                ", romSize='" + romSize + '\'' +
                ", phonememory='" + phonememory + '\'' +
                ", insdcard='" + insdcard + '\'' +
                ", imei='" + imei + '\'' +
                ", sp='" + sp + '\'' +
                ", mode='" + mode + '\'' +
                ", network='" + network + '\'' +
                ", wlanmac='" + wlanmac + '\'' +
                ", bluetoothmac='" + bluetoothmac + '\'' +
                ", emui_ver='" + emui_ver + '\'' +
                ", rom_ver='" + rom_ver + '\'' +
                ", rom='" + rom + '\'' +
                ", haveSIM=" + haveSIM +
                ", is_support=" + is_support +
                ", registered_cloud=" + registered_cloud +
                ", remote_control=" + remote_control +
                ", lock_my_mobile=" + lock_my_mobile +
                ", have_cloud=" + have_cloud +
                ", mem='" + mem + '\'' +
                ", flashmem='" + flashmem + '\'' +
                ", deviceID='" + deviceID + '\'' +
                '}';
    }
}
