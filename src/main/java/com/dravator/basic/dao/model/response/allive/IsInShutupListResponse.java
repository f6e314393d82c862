/*
 * Holds nothing beyond BaseResponse; the overridden writeToParcel adds nothing after super, and
 * the Parcel constructor reads nothing after super(in).
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class IsInShutupListResponse extends BaseResponse {

    public IsInShutupListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IsInShutupListResponse(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate the type from a Parcel; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<IsInShutupListResponse> CREATOR = new Creator<IsInShutupListResponse>() {
        @Override
        public IsInShutupListResponse createFromParcel(Parcel in) {
            return new IsInShutupListResponse(in);
        }

        @Override
        public IsInShutupListResponse[] newArray(int size) {
            return new IsInShutupListResponse[size];
        }
    };
}
