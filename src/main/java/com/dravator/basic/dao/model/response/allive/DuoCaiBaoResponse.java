/*
 * Adds an ObjBean holding an authUrl to BaseResponse and flattens it to one string when
 * parcelling, written after the base fields.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class DuoCaiBaoResponse extends BaseResponse {

    private ObjBean obj;

    public DuoCaiBaoResponse() {
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String authUrl;

        public String getAuthUrl() {
            return authUrl;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes null when obj is missing. Example: a null obj writes null, and reading back
        // leaves obj null. An obj whose authUrl is null also writes null, so after a round trip
        // obj is null, not an empty ObjBean.
        dest.writeString(obj == null ? null : obj.authUrl);
    }

    protected DuoCaiBaoResponse(Parcel in) {
        super(in);
        String authUrl = in.readString();
        if (authUrl != null) {
            obj = new ObjBean();
            obj.authUrl = authUrl;
        }
    }

    public static final Creator<DuoCaiBaoResponse> CREATOR = new Creator<DuoCaiBaoResponse>() {
        @Override
        public DuoCaiBaoResponse createFromParcel(Parcel in) {
            return new DuoCaiBaoResponse(in);
        }

        @Override
        public DuoCaiBaoResponse[] newArray(int size) {
            return new DuoCaiBaoResponse[size];
        }
    };
}
