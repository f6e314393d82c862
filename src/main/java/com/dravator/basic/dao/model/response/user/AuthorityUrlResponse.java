/*
 * Response type that adds nothing to BaseResponse. writeToParcel and the Parcel constructor just
 * delegate, so its parceled form is the base class's form.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AuthorityUrlResponse extends BaseResponse {

    public AuthorityUrlResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AuthorityUrlResponse(Parcel in) {
        super(in);
    }

    /**
     * Used by Parcel readers to rebuild instances. createFromParcel goes through the protected
     * constructor, so the base fields are restored by super(in).
     */
    public static final Creator<AuthorityUrlResponse> CREATOR = new Creator<AuthorityUrlResponse>() {
        @Override
        public AuthorityUrlResponse createFromParcel(Parcel in) {
            return new AuthorityUrlResponse(in);
        }

        @Override
        public AuthorityUrlResponse[] newArray(int size) {
            return new AuthorityUrlResponse[size];
        }
    };
}
