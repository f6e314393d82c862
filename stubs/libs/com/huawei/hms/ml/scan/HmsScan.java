// Stand-in for HMS ScanKit: one decoded barcode.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan extends HmsScanBase implements Parcelable {
    public final String originalValue;
    public final int scanType;
    public final String showResult;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
        this.showResult = originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the value and type go into the parcel, so a scan rebuilt by CREATOR has showResult
        // equal to originalValue; ScanKit's HmsScan also parcels its other decoded fields.
        dest.writeString(originalValue);
        dest.writeInt(scanType);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString(), in.readInt());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
