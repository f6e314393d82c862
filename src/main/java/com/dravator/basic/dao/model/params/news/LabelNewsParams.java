/*
 * Adds a label reference to the parent's parameters. It is sent as "labelRid" when non-null and
 * stored in a Parcel after the parent's data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LabelNewsParams extends BaseParam {
    private String labelRid;

    public LabelNewsParams() {
    }

    public void setLabelRid(String labelRid) {
        this.labelRid = labelRid;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null means the label key is left out of the request, not sent empty.
        if (labelRid != null) {
            map.put("labelRid", labelRid);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(labelRid);
    }

    /**
     * Reads the parent's part and then the single string, matching writeToParcel.
     */
    protected LabelNewsParams(Parcel in) {
        super(in);
        labelRid = in.readString();
    }

    public static final Creator<LabelNewsParams> CREATOR = new Creator<LabelNewsParams>() {
        @Override
        public LabelNewsParams createFromParcel(Parcel in) {
            return new LabelNewsParams(in);
        }

        @Override
        public LabelNewsParams[] newArray(int size) {
            return new LabelNewsParams[size];
        }
    };
}
