/*
 * Holds a channel list response and moves it through Android Parcels. It carries two ChannelBean
 * lists, children and list, along with two string lists and several scalar fields. writeToParcel
 * appends them after the base class's data in one order, and the Parcel constructor reads them
 * back in that same order. The two ChannelBean lists use different Parcel encodings, so each must
 * be read with the call that matches it.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ChannelListResult extends BaseResponse {

    private String alias;
    private int channelType;
    private List<ChannelBean> children;
    private String id;
    /**
     * A String kept separate from the boolean showSub below; this class never derives one from the
     * other.
     */
    private String isShowSub;
    private int isshow;
    private List<ChannelBean> list;
    private List<String> locations;
    private List<String> resultList;
    private String thumb;
    private int version;
    private int isFixed;
    private boolean showSub;

    public ChannelListResult() {
    }

    public String getAlias() {
        return alias;
    }

    public int getChannelType() {
        return channelType;
    }

    public List<ChannelBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelBean> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public String getIsShowSub() {
        return isShowSub;
    }

    public int getIsshow() {
        return isshow;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public List<String> getLocations() {
        return locations;
    }

    public List<String> getResultList() {
        return resultList;
    }

    public String getThumb() {
        return thumb;
    }

    public int getVersion() {
        return version;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public boolean isShowSub() {
        return showSub;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(alias);
        dest.writeInt(channelType);
        // children goes through writeValue, which tags the list and each element with type
        // information, unlike the writeTypedList used for list. The constructor must read it with
        // readValue at this same position.
        dest.writeValue(children);
        dest.writeString(id);
        dest.writeString(isShowSub);
        dest.writeInt(isshow);
        dest.writeTypedList(list);
        // writeStringList accepts a null list and createStringArrayList returns null for it, so
        // null survives the round trip.
        dest.writeStringList(locations);
        dest.writeStringList(resultList);
        dest.writeString(thumb);
        dest.writeInt(version);
        dest.writeInt(isFixed);
        dest.writeByte(showSub ? (byte) 1 : (byte) 0);
    }

    protected ChannelListResult(Parcel in) {
        super(in);
        alias = in.readString();
        channelType = in.readInt();
        // readValue needs a class loader to find the element class of the stored Parcelable
        // values, and this class's own loader is passed. The result is cast to a raw List, so its
        // element type is not checked here.
        children = (List) in.readValue(getClass().getClassLoader());
        id = in.readString();
        isShowSub = in.readString();
        isshow = in.readInt();
        list = in.createTypedArrayList(ChannelBean.CREATOR);
        locations = in.createStringArrayList();
        resultList = in.createStringArrayList();
        thumb = in.readString();
        version = in.readInt();
        isFixed = in.readInt();
        showSub = in.readByte() != 0;
    }

    public static final Creator<ChannelListResult> CREATOR = new Creator<ChannelListResult>() {
        @Override
        public ChannelListResult createFromParcel(Parcel in) {
            return new ChannelListResult(in);
        }

        @Override
        public ChannelListResult[] newArray(int size) {
            return new ChannelListResult[size];
        }
    };
}
