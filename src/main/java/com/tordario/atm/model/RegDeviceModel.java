/*
 * A Parcelable tree for a registration message: a Head of request metadata and a Data part with a
 * result code, error fields and a nested DataInfo. At each level, writeToParcel writes the fields
 * in a fixed order and the Parcel constructor reads them back in that same order. Child objects go
 * through writeParcelable/readParcelable, which store the class name and rebuild the child through
 * its CREATOR. Head can be built empty and filled with setters, while Data and DataInfo have only
 * getters and, in this code, are created only from a Parcel.
 */
package com.tordario.atm.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegDeviceModel implements Parcelable {

    private Head _head;
    private Data _data;

    protected RegDeviceModel(Parcel in) {
        // readParcelable resolves the stored class name with the thread's context class loader to
        // find the matching CREATOR, first for Head and then for Data. A child written as null
        // comes back as null.
        _head = in.readParcelable(Thread.currentThread().getContextClassLoader());
        _data = in.readParcelable(Thread.currentThread().getContextClassLoader());
    }

    public static final Creator<RegDeviceModel> CREATOR = new Creator<RegDeviceModel>() {
        @Override
        public RegDeviceModel createFromParcel(Parcel in) {
            return new RegDeviceModel(in);
        }

        @Override
        public RegDeviceModel[] newArray(int size) {
            return new RegDeviceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor reads them
        dest.writeParcelable(_head, 1);
        // The flags passed here, 1 for _head and 0 for _data, and 2 for dataInfo inside Data, are
        // handed to the child's writeToParcel. None of these classes reads flags, so the values do
        // not change what is written.
        dest.writeParcelable(_data, 0);

    }


    public Data get_data() {
        return _data;
    }

    public Head get_head() {
        return _head;
    }

    /**
     * Head has setters but no getters, so it is built with the no-arg constructor and filled field
     * by field. Any field left unset is parceled as a null string.
     */
    public static class Head implements Parcelable {
        private String _interface;
        private String _msgType;
        private String _version;
        private String _timestamps;
        private String _invokeId;
        private String _groupNo;


        /**
         * The read order is _interface, _msgType, _remark, _version, _timestamps, _invokeId,
         * _callerServiceId, _groupNo, matching writeToParcel rather than declaration order, since
         * _remark and _callerServiceId are declared further down. A new field must go in at the
         * same position in both methods.
         */
        protected Head(Parcel in) {
            _interface = in.readString();
            _msgType = in.readString();
            _remark = in.readString();
            _version = in.readString();
            _timestamps = in.readString();
            _invokeId = in.readString();
            _callerServiceId = in.readString();
            _groupNo = in.readString();
        }

        public Head(){

        }

        public static final Creator<RegDeviceModel.Head> CREATOR = new Creator<RegDeviceModel.Head>() {
            @Override
            public RegDeviceModel.Head createFromParcel(Parcel in) {
                return new RegDeviceModel.Head(in);
            }

            @Override
            public RegDeviceModel.Head[] newArray(int size) {
                return new RegDeviceModel.Head[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_interface);
            dest.writeString(_msgType);
            dest.writeString(_remark);
            dest.writeString(_version);
            dest.writeString(_timestamps);
            dest.writeString(_invokeId);
            dest.writeString(_callerServiceId);
            dest.writeString(_groupNo);
        }

        /**
         * Although declared after the Parcel methods, _remark is the third string parceled and
         * _callerServiceId the seventh.
         */
        private String _remark;
        private String _callerServiceId;


        public void set_interface(String _interface) {
            this._interface = _interface;
        }

        public void set_msgType(String _msgType) {
            this._msgType = _msgType;
        }

        public void set_remark(String _remark) {
            this._remark = _remark;
        }

        public void set_version(String _version) {
            this._version = _version;
        }

        public void set_timestamps(String _timestamps) {
            this._timestamps = _timestamps;
        }

        public void set_invokeId(String _invokeId) {
            this._invokeId = _invokeId;
        }

        public void set_callerServiceId(String _callerServiceId) {
            this._callerServiceId = _callerServiceId;
        }

        public void set_groupNo(String _groupNo) {
            this._groupNo = _groupNo;
        }

    }

    /**
     * Keeps _ret, _errCode and _errStr as strings exactly as parceled, with no parsing into
     * numbers or status values. dataInfo is null when it was written as null.
     */
    public static class Data implements Parcelable {
        private String _ret;
        private String _errCode;
        private String _errStr;
        private DataInfo dataInfo;

        protected Data(Parcel in) {
            _ret = in.readString();
            _errCode = in.readString();
            _errStr = in.readString();
            // Read last because writeToParcel writes the three strings first and dataInfo after
            // them.
            dataInfo = in.readParcelable(Thread.currentThread().getContextClassLoader());
        }

        public static final Creator<RegDeviceModel.Data> CREATOR = new Creator<RegDeviceModel.Data>() {
            @Override
            public RegDeviceModel.Data createFromParcel(Parcel in) {
                return new RegDeviceModel.Data(in);
            }

            @Override
            public RegDeviceModel.Data[] newArray(int size) {
                return new RegDeviceModel.Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_ret);
            dest.writeString(_errCode);
            dest.writeString(_errStr);
            dest.writeParcelable(dataInfo, 2);
        }


        public String get_ret() {
            return _ret;
        }

        public String get_errCode() {
            return _errCode;
        }

        public String get_errStr() {
            return _errStr;
        }

        public DataInfo getDataInfo() {
            return dataInfo;
        }

        /**
         * Nested in Data and parceled as Data's last entry. Its three strings are written and read
         * in the order deviceName, deviceSecret, url, and none of them can be changed after it is
         * built.
         */
        public static class DataInfo implements Parcelable {
            private String deviceName;
            private String deviceSecret;
            private String url;

            protected DataInfo(Parcel in) {
                deviceName = in.readString();
                deviceSecret = in.readString();
                url = in.readString();
            }

            public static final Creator<RegDeviceModel.Data.DataInfo> CREATOR = new Creator<RegDeviceModel.Data.DataInfo>() {
                @Override
                public RegDeviceModel.Data.DataInfo createFromParcel(Parcel in) {
                    return new RegDeviceModel.Data.DataInfo(in);
                }

                @Override
                public RegDeviceModel.Data.DataInfo[] newArray(int size) {
                    return new RegDeviceModel.Data.DataInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(deviceName);
                dest.writeString(deviceSecret);
                dest.writeString(url);
            }


            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceSecret() {
                return deviceSecret;
            }

            public String getUrl() {
                return url;
            }

        }


    }


}
