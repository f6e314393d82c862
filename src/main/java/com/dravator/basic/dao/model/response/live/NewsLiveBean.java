/*
 * Holds one live news item's id, mCoverImg_s list, publish time, state, title and URL, and moves
 * it through an Android Parcel. writeToParcel and the Parcel constructor handle the six fields in
 * the same order, with mCoverImg_s carried as a string list.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class NewsLiveBean implements Parcelable {

    private String id;
    private List<String> mCoverImg_s;
    private String publishTime;
    private int state;
    private String title;
    private String url;

    public NewsLiveBean() {
    }

    /**
     * Ignores its boolean argument and leaves every field at its default, just as the no-argument
     * constructor does.
     */
    public NewsLiveBean(boolean a0) {
    }

    public String getId() {
        return id;
    }

    public List<String> getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // A null mCoverImg_s is written as a null marker, and createStringArrayList in the
        // constructor reads it back as null, so null survives the round trip.
        dest.writeStringList(mCoverImg_s);
        dest.writeString(publishTime);
        dest.writeInt(state);
        dest.writeString(title);
        dest.writeString(url);
    }

    protected NewsLiveBean(Parcel in) {
        id = in.readString();
        mCoverImg_s = in.createStringArrayList();
        publishTime = in.readString();
        state = in.readInt();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsLiveBean> CREATOR = new Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel in) {
            return new NewsLiveBean(in);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            return new NewsLiveBean[size];
        }
    };
}
