/*
 * Carries one JSON URL for a request, adding it to the BaseParam map when set and round-tripping
 * it through a Parcel after the parent's fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VersionUpdateParams extends BaseParam {

    private String jsonUrl;

    public VersionUpdateParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Skipped when null, so the map then holds only what the parent put there.
        if (jsonUrl != null) {
            map.put("jsonUrl", jsonUrl);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jsonUrl);
    }

    /**
     * Reads jsonUrl after the parent's data in the order writeToParcel wrote it; changing either
     * side alone would shift the values read.
     */
    protected VersionUpdateParams(Parcel in) {
        super(in);
        jsonUrl = in.readString();
    }

    public static final Creator<VersionUpdateParams> CREATOR = new Creator<VersionUpdateParams>() {
        @Override
        public VersionUpdateParams createFromParcel(Parcel in) {
            return new VersionUpdateParams(in);
        }

        @Override
        public VersionUpdateParams[] newArray(int size) {
            return new VersionUpdateParams[size];
        }
    };
}
