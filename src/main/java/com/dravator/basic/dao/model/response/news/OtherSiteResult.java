/*
 * BaseResponse subclass describing one external entry: a content id and an int content type, a
 * download URL, an id, a logo and a name, all read-only from outside. It is Parcelable.
 * writeToParcel writes the base fields first and then these six fields in declaration order, and
 * the Parcel constructor reads them back in exactly that sequence.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class OtherSiteResult extends BaseResponse {

    private String contentId;
    private int contentType;
    private String downloadUrl;
    private String id;
    private String logo;
    private String name;

    public OtherSiteResult() {
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        // contentType is the only int among these fields. Reordering any field in only one of the
        // two methods misaligns every field after it, so values would be read under the wrong
        // names.
        dest.writeInt(contentType);
        dest.writeString(downloadUrl);
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeString(name);
    }

    protected OtherSiteResult(Parcel in) {
        super(in);
        contentId = in.readString();
        contentType = in.readInt();
        downloadUrl = in.readString();
        id = in.readString();
        logo = in.readString();
        name = in.readString();
    }

    public static final Creator<OtherSiteResult> CREATOR = new Creator<OtherSiteResult>() {
        @Override
        public OtherSiteResult createFromParcel(Parcel in) {
            return new OtherSiteResult(in);
        }

        @Override
        public OtherSiteResult[] newArray(int size) {
            return new OtherSiteResult[size];
        }
    };
}
