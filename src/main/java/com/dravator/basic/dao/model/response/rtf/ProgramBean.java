/*
 * Describes a channel's program (channel id, two cover addresses, id, name, share address and an
 * int type) and parcels all seven fields in declaration order. Setters exist for channelId, id,
 * programName and shareUrl; within this class cover, cover_s and type are assigned only by the
 * Parcel constructor. ProgramListResult rebuilds its list through CREATOR.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramBean implements Parcelable {

    private String channelId;
    private String cover;
    private String cover_s;
    private String id;
    private String programName;
    private String shareUrl;
    private int type;

    public ProgramBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: the Parcel constructor reads six strings and then the
        // int in exactly this sequence, so a new field must be added at the same position in both.
        dest.writeString(channelId);
        dest.writeString(cover);
        dest.writeString(cover_s);
        dest.writeString(id);
        dest.writeString(programName);
        dest.writeString(shareUrl);
        dest.writeInt(type);
    }

    protected ProgramBean(Parcel in) {
        channelId = in.readString();
        cover = in.readString();
        cover_s = in.readString();
        id = in.readString();
        programName = in.readString();
        shareUrl = in.readString();
        // type is written last, so it is read last; moving it would shift every string read before
        // it.
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<ProgramBean> CREATOR = new Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new ProgramBean(in);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
