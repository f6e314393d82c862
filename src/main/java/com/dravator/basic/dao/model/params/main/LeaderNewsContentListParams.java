/*
 * Paged list request that adds two optional strings, labelCodes and labelVals, to BaseListParam.
 * Each is put into the query map only when set. Both travel through a Parcel after the base list
 * state in the order labelCodes then labelVals, which the Parcel constructor must mirror.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class LeaderNewsContentListParams extends BaseListParam {

    private String labelCodes;
    private String labelVals;

    public LeaderNewsContentListParams() {
    }

    public void setLabelCodes(String labelCodes) {
        this.labelCodes = labelCodes;
    }

    public void setLabelVals(String labelVals) {
        this.labelVals = labelVals;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The two checks are independent, so either key can appear without the other.
        if (labelCodes != null) {
            map.put("labelCodes", labelCodes);
        }
        if (labelVals != null) {
            map.put("labelVals", labelVals);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(labelCodes);
        dest.writeString(labelVals);
    }

    protected LeaderNewsContentListParams(Parcel in) {
        super(in);
        // Swapping these two reads would silently exchange the values, as both are strings.
        labelCodes = in.readString();
        labelVals = in.readString();
    }

    public static final Creator<LeaderNewsContentListParams> CREATOR = new Creator<LeaderNewsContentListParams>() {
        @Override
        public LeaderNewsContentListParams createFromParcel(Parcel in) {
            return new LeaderNewsContentListParams(in);
        }

        @Override
        public LeaderNewsContentListParams[] newArray(int size) {
            return new LeaderNewsContentListParams[size];
        }
    };
}
