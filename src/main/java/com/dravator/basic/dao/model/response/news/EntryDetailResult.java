/*
 * An entry's id, share flag, publish time, title and url on top of BaseResponse. writeToParcel
 * writes the base part first and then the five fields, and the Parcel constructor reads them back
 * in the same order after super(in).
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class EntryDetailResult extends BaseResponse {

    private String id;
    /**
     * Kept as an int and parceled with writeInt, between id and publishTime.
     */
    private int isShare;
    private String publishTime;
    private String title;
    private String url;

    public EntryDetailResult() {
    }

    public String getId() {
        return id;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base first, to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        // The order id, isShare, publishTime, title, url is the layout the constructor below
        // expects.
        dest.writeString(id);
        dest.writeInt(isShare);
        dest.writeString(publishTime);
        dest.writeString(title);
        dest.writeString(url);
    }

    /**
     * Mirror of writeToParcel; reading the fields in any other order would swap strings or misread
     * the int.
     */
    protected EntryDetailResult(Parcel in) {
        super(in);
        id = in.readString();
        isShare = in.readInt();
        publishTime = in.readString();
        title = in.readString();
        url = in.readString();
    }

    /**
     * Lets Android rebuild this subclass from a Parcel.
     */
    public static final Creator<EntryDetailResult> CREATOR = new Creator<EntryDetailResult>() {
        @Override
        public EntryDetailResult createFromParcel(Parcel in) {
            return new EntryDetailResult(in);
        }

        @Override
        public EntryDetailResult[] newArray(int size) {
            return new EntryDetailResult[size];
        }
    };
}
