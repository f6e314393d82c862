/*
 * Represents one shot entry with its creation time, attached images, id, state, title and visit
 * count, and parcels these after the superclass's fields. The image list is rebuilt through
 * ImageInfo's CREATOR, so each attachment comes back as an ImageInfo without any class name in the
 * stream.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ShotBean extends BaseResponse {

    private String createtime;
    private List<ImageInfo> fileList;
    private String id;
    private int state;
    private String title;
    private int visitCount;

    public ShotBean() {
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<ImageInfo> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitCount() {
        return visitCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(createtime);
        // writeTypedList writes the element count and then each ImageInfo body. A null fileList is
        // written as -1 and comes back as null.
        dest.writeTypedList(fileList);
        dest.writeString(id);
        dest.writeInt(state);
        dest.writeString(title);
        dest.writeInt(visitCount);
    }

    /**
     * Reads must mirror writeToParcel one field at a time (createtime, fileList, id, state, title,
     * visitCount), because a Parcel has no field names to realign on.
     */
    protected ShotBean(Parcel in) {
        super(in);
        createtime = in.readString();
        fileList = in.createTypedArrayList(ImageInfo.CREATOR);
        id = in.readString();
        state = in.readInt();
        title = in.readString();
        visitCount = in.readInt();
    }

    public static final Creator<ShotBean> CREATOR = new Creator<ShotBean>() {
        @Override
        public ShotBean createFromParcel(Parcel in) {
            return new ShotBean(in);
        }

        @Override
        public ShotBean[] newArray(int size) {
            return new ShotBean[size];
        }
    };
}
