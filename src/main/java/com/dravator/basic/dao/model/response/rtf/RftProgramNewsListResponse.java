/*
 * Carries an id, an int isClose, a countdown string and a nested ProgramVodNewsVo, and parcels
 * them in that order. The nested object goes through the generic writeValue and readValue pair
 * rather than a typed call, so its type is recorded in the parcel and resolved with this class's
 * class loader when read. ProgramVodNewsVo is used without an import, so it sits in this same
 * package.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RftProgramNewsListResponse implements Parcelable {

    private String id;
    private int isClose;
    private String liveCountDown;
    private ProgramVodNewsVo programVodNewsVo;

    public RftProgramNewsListResponse() {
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

    public ProgramVodNewsVo getProgramVodNewsVo() {
        return programVodNewsVo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(isClose);
        dest.writeString(liveCountDown);
        // writeValue tags the value with its kind and accepts null, so a missing programVodNewsVo
        // reads back as null.
        dest.writeValue(programVodNewsVo);
    }

    protected RftProgramNewsListResponse(Parcel in) {
        id = in.readString();
        isClose = in.readInt();
        liveCountDown = in.readString();
        // readValue returns Object, so the cast is needed; this read has to follow the three
        // fields above because they were written first.
        programVodNewsVo = (ProgramVodNewsVo) in.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<RftProgramNewsListResponse> CREATOR = new Creator<RftProgramNewsListResponse>() {
        @Override
        public RftProgramNewsListResponse createFromParcel(Parcel in) {
            return new RftProgramNewsListResponse(in);
        }

        @Override
        public RftProgramNewsListResponse[] newArray(int size) {
            return new RftProgramNewsListResponse[size];
        }
    };
}
