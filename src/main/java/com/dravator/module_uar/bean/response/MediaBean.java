/*
 * Holds one media item's fields and moves them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the same fields in the same order, with ints through
 * writeInt/readInt and strings through writeString/readString. The Parcel keeps no field names, so
 * each value is matched by position alone. Adding, removing or reordering a field in one method
 * without the same change in the other shifts every later value and mixes up their types.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBean implements Parcelable {
    public String id;
    public String title;
    public int type;
    public String url;
    public String cover;
    public String author;
    public String source;
    public int width;
    public int height;
    public int duration;
    public int fileSize;
    public String mimeType;
    public int status;
    public String description;
    public String publishTime;
    public int likeCount;
    public int commentCount;
    public String tags;
    public int liveFlag;
    public String location;
    public int viewCount;
    public String thumbnail;
    public int shareCount;
    public String contentUrl;
    public String keywords;
    public String summary;

    public String channel;
    public int sortOrder;
    public int position;


    /**
     * This sequence is the parcel layout and must stay identical to the read sequence in CREATOR;
     * null strings come back as null, and unset ints travel as 0.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.cover);
        dest.writeString(this.author);
        dest.writeString(this.source);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.duration);
        dest.writeInt(this.fileSize);
        dest.writeString(this.mimeType);
        dest.writeInt(this.status);
        dest.writeString(this.description);
        dest.writeString(this.publishTime);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.tags);
        dest.writeInt(this.liveFlag);
        dest.writeString(this.location);
        dest.writeInt(this.viewCount);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.shareCount);
        dest.writeString(this.contentUrl);
        dest.writeString(this.keywords);
        dest.writeString(this.summary);

        // These three trail the rest, so the reader must also take them last.
        dest.writeString(this.channel);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.position);
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    /**
     * GetMediaListResponse passes this creator to createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public final MediaBean createFromParcel(Parcel in) {
            // Built with the implicit no-argument constructor, then filled field by field in write
            // order.
            MediaBean b = new MediaBean();
            b.id = in.readString();
            b.title = in.readString();
            b.type = in.readInt();
            b.url = in.readString();
            b.cover = in.readString();
            b.author = in.readString();
            b.source = in.readString();
            b.width = in.readInt();
            b.height = in.readInt();
            b.duration = in.readInt();
            b.fileSize = in.readInt();
            b.mimeType = in.readString();
            b.status = in.readInt();
            b.description = in.readString();
            b.publishTime = in.readString();
            b.likeCount = in.readInt();
            b.commentCount = in.readInt();
            b.tags = in.readString();
            b.liveFlag = in.readInt();
            b.location = in.readString();
            b.viewCount = in.readInt();
            b.thumbnail = in.readString();
            b.shareCount = in.readInt();
            b.contentUrl = in.readString();
            b.keywords = in.readString();
            b.summary = in.readString();

            b.channel = in.readString();
            b.sortOrder = in.readInt();
            b.position = in.readInt();
            return b;
        }

        @Override
        public final MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
