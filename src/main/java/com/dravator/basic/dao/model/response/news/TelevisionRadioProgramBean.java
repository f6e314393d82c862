/*
 * Holds a program's channelId, id, programName, isClose, liveCountDown, startTime and endTime,
 * plus a nested RftProgramNewsListResponse, and moves all eight fields through a Parcel.
 * startTime, endTime, liveCountDown and the nested response can be replaced through setters; the
 * other fields are assigned within this class only by the Parcel constructor.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.rtf.RftProgramNewsListResponse;

public class TelevisionRadioProgramBean implements Parcelable {

    private String channelId;
    private long endTime;
    private String id;
    private int isClose;
    private String liveCountDown;
    private String programName;
    private long startTime;
    private RftProgramNewsListResponse programVodData;

    public TelevisionRadioProgramBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public int getIsClose() {
        return isClose;
    }

    public String getLiveCountDown() {
        return liveCountDown;
    }

    public void setLiveCountDown(String liveCountDown) {
        this.liveCountDown = liveCountDown;
    }

    public String getProgramName() {
        return programName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setProgramVodData(RftProgramNewsListResponse programVodData) {
        this.programVodData = programVodData;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor repeats exactly; the two
     * longs must stay writeLong and readLong pairs, since reading an int in their place would
     * shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeLong(endTime);
        dest.writeString(id);
        dest.writeInt(isClose);
        dest.writeString(liveCountDown);
        dest.writeString(programName);
        dest.writeLong(startTime);
        // writeParcelable records the nested object's class name first, and a null programVodData
        // reads back as null.
        dest.writeParcelable(programVodData, flags);
    }

    protected TelevisionRadioProgramBean(Parcel in) {
        channelId = in.readString();
        endTime = in.readLong();
        id = in.readString();
        isClose = in.readInt();
        liveCountDown = in.readString();
        programName = in.readString();
        startTime = in.readLong();
        // The class loader of RftProgramNewsListResponse resolves the class name written by
        // writeParcelable.
        programVodData = in.readParcelable(RftProgramNewsListResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TelevisionRadioProgramBean> CREATOR = new Creator<TelevisionRadioProgramBean>() {
        @Override
        public TelevisionRadioProgramBean createFromParcel(Parcel in) {
            return new TelevisionRadioProgramBean(in);
        }

        @Override
        public TelevisionRadioProgramBean[] newArray(int size) {
            return new TelevisionRadioProgramBean[size];
        }
    };
}
