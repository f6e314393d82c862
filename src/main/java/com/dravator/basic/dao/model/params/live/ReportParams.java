/*
 * Adds an optional jsonPath to the paged BaseListParam. It is appended to the base map when
 * non-null and written to the Parcel after the base list state, where the Parcel constructor reads
 * it back.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class ReportParams extends BaseListParam {

    private String jsonPath;

    public ReportParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Skipped when null, so this class never puts a null jsonPath value in the map.
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jsonPath);
    }

    protected ReportParams(Parcel in) {
        super(in);
        jsonPath = in.readString();
    }

    public static final Creator<ReportParams> CREATOR = new Creator<ReportParams>() {
        @Override
        public ReportParams createFromParcel(Parcel in) {
            return new ReportParams(in);
        }

        @Override
        public ReportParams[] newArray(int size) {
            return new ReportParams[size];
        }
    };
}
