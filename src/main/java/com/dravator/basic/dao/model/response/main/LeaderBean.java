/*
 * Holds one leader record of eight strings plus a string list, and moves it through an Android
 * Parcel. writeToParcel and the Parcel constructor walk the nine fields in the same fixed order.
 * Adding or reordering a field on one side without the other would shift every value after it on
 * read. Only id has a setter.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LeaderBean implements Parcelable {

    private String administrativeLevel;
    private String channelCode;
    private String coverImg;
    private String id;
    private String introduction;
    private String leaderIcon;
    private String leaderListIcon;
    private String leaderName;
    private List<String> list;

    public LeaderBean() {
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getId() {
        return id;
    }

    /**
     * Accepts any value, including null, without checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderListIcon() {
        return leaderListIcon;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(administrativeLevel);
        dest.writeString(channelCode);
        dest.writeString(coverImg);
        dest.writeString(id);
        dest.writeString(introduction);
        dest.writeString(leaderIcon);
        dest.writeString(leaderListIcon);
        dest.writeString(leaderName);
        // The string list goes last. A null list is written as a null marker and comes back as
        // null from createStringArrayList.
        dest.writeStringList(list);
    }

    protected LeaderBean(Parcel in) {
        administrativeLevel = in.readString();
        channelCode = in.readString();
        coverImg = in.readString();
        id = in.readString();
        introduction = in.readString();
        leaderIcon = in.readString();
        leaderListIcon = in.readString();
        leaderName = in.readString();
        // Reads the list last, matching its position in writeToParcel, after all eight strings.
        list = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaderBean> CREATOR = new Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel in) {
            return new LeaderBean(in);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };
}
