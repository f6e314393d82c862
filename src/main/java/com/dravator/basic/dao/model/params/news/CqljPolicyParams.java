/*
 * Adds a label id and a type string to the list-request fields of BaseListParam, sent through
 * getMap and carried through a Parcel.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class CqljPolicyParams extends BaseListParam {

    private String labelId;
    private String type;

    public CqljPolicyParams() {
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is added only when set; with neither set, the map holds just what the parent
        // put in.
        if (labelId != null) {
            map.put("labelId", labelId);
        }
        if (type != null) {
            map.put("type", type);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(labelId);
        dest.writeString(type);
    }

    /**
     * Reads labelId, then type, after the parent's fields, matching the write order in
     * writeToParcel so each value returns to its own field.
     */
    protected CqljPolicyParams(Parcel in) {
        super(in);
        labelId = in.readString();
        type = in.readString();
    }

    public static final Creator<CqljPolicyParams> CREATOR = new Creator<CqljPolicyParams>() {
        @Override
        public CqljPolicyParams createFromParcel(Parcel in) {
            return new CqljPolicyParams(in);
        }

        @Override
        public CqljPolicyParams[] newArray(int size) {
            return new CqljPolicyParams[size];
        }
    };
}
