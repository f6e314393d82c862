/*
 * Describes one on-demand programme (covers, creation time, id, period, play and share addresses,
 * programId, summary, title and an int type) plus a select flag, and parcels all twelve fields in
 * declaration order. select is the one field with a setter, and because it is parcelled like the
 * rest, a selection state survives a round trip through a Parcel. ChoiceListResult rebuilds its
 * list through CREATOR.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class VodProgramBean implements Parcelable {

    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String id;
    private String period;
    private String playUrl;
    private String programId;
    private String shareUrl;
    private String summary;
    private String title;
    private int type;
    /**
     * select is the only field the class lets callers change; setSelect changes it in place, so
     * every holder of the same instance sees the new value.
     */
    private boolean select;

    public VodProgramBean() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getProgramId() {
        return programId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings, then the int type, then select as a byte; the Parcel constructor must read
        // them in exactly this order, and a new field goes at the same position in both.
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(createtime);
        dest.writeString(id);
        dest.writeString(period);
        dest.writeString(playUrl);
        dest.writeString(programId);
        dest.writeString(shareUrl);
        dest.writeString(summary);
        dest.writeString(title);
        dest.writeInt(type);
        // select is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(select ? (byte) 1 : (byte) 0);
    }

    protected VodProgramBean(Parcel in) {
        coverImg = in.readString();
        coverImg_s = in.readString();
        createtime = in.readString();
        id = in.readString();
        period = in.readString();
        playUrl = in.readString();
        programId = in.readString();
        shareUrl = in.readString();
        summary = in.readString();
        title = in.readString();
        type = in.readInt();
        // Any nonzero byte reads back as true.
        select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<VodProgramBean> CREATOR = new Creator<VodProgramBean>() {
        @Override
        public VodProgramBean createFromParcel(Parcel in) {
            return new VodProgramBean(in);
        }

        @Override
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };
}
