/*
 * Describes one topic channel: its content list, group JSON URL, id, name, group type, version,
 * group description and topic id, all settable and parcelable. Unlike the typed lists in
 * neighbouring classes, the content list is parceled as a generic list. Each element is written
 * with writeValue and read back through this class's class loader, so the element classes must be
 * ones a Parcel can write.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopicChannelBean implements Parcelable {

    // Read as news items (parseChannelList fills it so), also where Gson reads a reply.
    private List<NewsItemBean> contentList;
    private String groupJsonUrl;
    private String id;
    private String name;
    private int topicGroupType;
    private long version;
    private String groupDesc;
    private String topicid;

    public TopicChannelBean() {
    }

    public List getContentList() {
        return contentList;
    }

    public void setContentList(List contentList) {
        this.contentList = contentList;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList puts the size first, then each element with its type tag. A null list is
        // written as a marker, and readArrayList turns it back into null.
        dest.writeList(contentList);
        dest.writeString(groupJsonUrl);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(topicGroupType);
        dest.writeLong(version);
        dest.writeString(groupDesc);
        dest.writeString(topicid);
    }

    protected TopicChannelBean(Parcel in) {
        // Reads in the same order as writeToParcel: the list, three strings, the type, the
        // version, then groupDesc and topicid. Any reordering on one side shifts every later
        // field.
        contentList = in.readArrayList(getClass().getClassLoader());
        groupJsonUrl = in.readString();
        id = in.readString();
        name = in.readString();
        topicGroupType = in.readInt();
        version = in.readLong();
        groupDesc = in.readString();
        topicid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicChannelBean> CREATOR = new Creator<TopicChannelBean>() {
        @Override
        public TopicChannelBean createFromParcel(Parcel in) {
            return new TopicChannelBean(in);
        }

        @Override
        public TopicChannelBean[] newArray(int size) {
            return new TopicChannelBean[size];
        }
    };
}
