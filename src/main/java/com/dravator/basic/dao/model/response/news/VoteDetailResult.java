/*
 * Adds id, title and url to BaseResponse and parcels them right after the base data, in that
 * order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class VoteDetailResult extends BaseResponse {

    private String id;
    private String title;
    private String url;

    public VoteDetailResult() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these three writes must match the three reads in the Parcel constructor,
        // which likewise begins with super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }

    protected VoteDetailResult(Parcel in) {
        super(in);
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    /**
     * Declaring CREATOR here means a parcelled VoteDetailResult is rebuilt as this subclass
     * through the protected constructor.
     */
    public static final Creator<VoteDetailResult> CREATOR = new Creator<VoteDetailResult>() {
        @Override
        public VoteDetailResult createFromParcel(Parcel in) {
            return new VoteDetailResult(in);
        }

        @Override
        public VoteDetailResult[] newArray(int size) {
            return new VoteDetailResult[size];
        }
    };
}
