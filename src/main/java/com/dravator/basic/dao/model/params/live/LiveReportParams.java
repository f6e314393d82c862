/*
 * Adds an optional jsonPath to BaseParam. The value is sent in the query map only when set,
 * carried through a Parcel after the base state, and read back by the Parcel constructor in the
 * same position.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveReportParams extends BaseParam {

    private String jsonPath;

    public LiveReportParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null jsonPath leaves no key at all rather than a null value.
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, so an unset path round-trips as null.
        dest.writeString(jsonPath);
    }

    protected LiveReportParams(Parcel in) {
        super(in);
        jsonPath = in.readString();
    }

    public static final Creator<LiveReportParams> CREATOR = new Creator<LiveReportParams>() {
        @Override
        public LiveReportParams createFromParcel(Parcel in) {
            return new LiveReportParams(in);
        }

        @Override
        public LiveReportParams[] newArray(int size) {
            return new LiveReportParams[size];
        }
    };
}
