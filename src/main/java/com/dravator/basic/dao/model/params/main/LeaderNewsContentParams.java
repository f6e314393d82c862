/*
 * Holds a label code on top of the list-request fields of BaseListParam, turns it into a string
 * request map through getMap, and carries it between Android components as a Parcelable.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class LeaderNewsContentParams extends BaseListParam {

    private String labelCode;

    public LeaderNewsContentParams() {
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null label code leaves the key out of the map rather than sending an empty value.
        if (labelCode != null) {
            map.put("labelCode", labelCode);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(labelCode);
    }

    /**
     * Reads the parent's fields first, then the label code, matching the order writeToParcel
     * writes them.
     */
    protected LeaderNewsContentParams(Parcel in) {
        super(in);
        labelCode = in.readString();
    }

    public static final Creator<LeaderNewsContentParams> CREATOR = new Creator<LeaderNewsContentParams>() {
        @Override
        public LeaderNewsContentParams createFromParcel(Parcel in) {
            return new LeaderNewsContentParams(in);
        }

        @Override
        public LeaderNewsContentParams[] newArray(int size) {
            return new LeaderNewsContentParams[size];
        }
    };
}
