/*
 * A Parcelable pair of string identifiers, machine_num and device_num, that travels between
 * Android components through a Parcel.
 */
package com.tordario.atm.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceModel implements Parcelable {
    private String machine_num;
    private String device_num;

    /**
     * Reads machine_num and then device_num, the same order writeToParcel writes them; changing
     * either side swaps the two values. This is the only constructor and there are no setters.
     */
    protected DeviceModel(Parcel in) {
        machine_num = in.readString();
        device_num = in.readString();
    }

    public static final Creator<DeviceModel> CREATOR = new Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel in) {
            return new DeviceModel(in);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(machine_num);
        dest.writeString(device_num);
    }

    public String getMachine_num() {
        return machine_num;
    }

    public String getDevice_num() {
        return device_num;
    }

    @Override
    public String toString() {
        return "DeviceModel{" +
                "machine_num='" + machine_num + '\'' +
                ", device_num='" + device_num + '\'' +
                '}';
    }
}
