/*
 * Carries a cloud entry's code and url as a Parcelable, in the order entryCode, url. It is the
 * element type of CloudEntryListResult's list.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudEntryDetailResult implements Parcelable {

    private String entryCode;
    private String url;

    public CloudEntryDetailResult() {
    }

    public String getEntryCode() {
        return entryCode;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entryCode);
        dest.writeString(url);
    }

    /**
     * Reads entryCode and then url. createTypedArrayList in CloudEntryListResult calls it through
     * CREATOR.
     */
    protected CloudEntryDetailResult(Parcel in) {
        entryCode = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors.
        return 0;
    }

    /**
     * Passed explicitly to createTypedArrayList, because writeTypedList stores no class names.
     */
    public static final Creator<CloudEntryDetailResult> CREATOR = new Creator<CloudEntryDetailResult>() {
        @Override
        public CloudEntryDetailResult createFromParcel(Parcel in) {
            return new CloudEntryDetailResult(in);
        }

        @Override
        public CloudEntryDetailResult[] newArray(int size) {
            return new CloudEntryDetailResult[size];
        }
    };
}
