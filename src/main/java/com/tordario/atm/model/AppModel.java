/*
 * Value object carrying a type, result, color, brightness, QR code text and device id. It can be
 * passed between Android components as a Parcelable or written as JSON with Gson. The Parcel
 * constructor and writeToParcel must handle the fields in the same order (type, result, color,
 * brightness, qrcode, deviceID), so a new field has to be added at the same position in both.
 */
package com.tordario.atm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class AppModel implements Parcelable {
    /**
     * Creator the Android framework calls to rebuild single instances and arrays from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AppModel> CREATOR = new Parcelable.Creator<AppModel>() {
        @Override
        public AppModel createFromParcel(Parcel source) {
            return new AppModel(source);
        }

        @Override
        public AppModel[] newArray(int size) {
            return new AppModel[size];
        }
    };
    private String type;
    private String result;
    private String color;
    private int brightness;
    private String qrcode; //用于自动测试二维码显示
    private String deviceID; //用于自动测试账号回传

    public AppModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A mismatch would shift
     * values into the wrong fields, for example reading brightness from a string slot.
     */
    protected AppModel(Parcel in) {
        this.type = in.readString();
        this.result = in.readString();
        this.color = in.readString();
        this.brightness = in.readInt();
        this.qrcode = in.readString();
        this.deviceID = in.readString();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String colorName) {
        color = colorName;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Serializes every field through Gson, which leaves null fields out by default. If Gson
     * throws, the caller receives "{}" instead of an exception.
     */
    public String toJsonString() {
        String json = "{}";
        Gson gson = new Gson();
        try {
            json = gson.toJson(this);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor depends on. The flags argument is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.result);
        dest.writeString(this.color);
        dest.writeInt(this.brightness);
        dest.writeString(this.qrcode);
        dest.writeString(this.deviceID);
    }
}
