/*
 * Adds an alias list, an id and a version string to BaseResponse and carries them through an
 * Android Parcel.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class DownloadResponse extends BaseResponse {

    private List<String> alias;
    private String id;
    private String version;

    public DownloadResponse() {
    }

    public List<String> getAlias() {
        return alias;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: base fields, then alias, id and version. A
        // null alias is written as a null marker.
        super.writeToParcel(dest, flags);
        dest.writeStringList(alias);
        dest.writeString(id);
        dest.writeString(version);
    }

    protected DownloadResponse(Parcel in) {
        super(in);
        // createStringArrayList returns null for a list written as null, so alias keeps its null
        // state across the round trip.
        alias = in.createStringArrayList();
        id = in.readString();
        version = in.readString();
    }

    public static final Creator<DownloadResponse> CREATOR = new Creator<DownloadResponse>() {
        @Override
        public DownloadResponse createFromParcel(Parcel in) {
            return new DownloadResponse(in);
        }

        @Override
        public DownloadResponse[] newArray(int size) {
            return new DownloadResponse[size];
        }
    };
}
