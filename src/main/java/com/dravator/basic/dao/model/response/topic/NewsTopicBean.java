/*
 * Holds one topic's text, title, times, cover settings, item lists and grouping values, and
 * round-trips all of them through an Android Parcel. writeToParcel and the Parcel constructor walk
 * the fields in the same fixed order, each with a matching write/read pair, so adding or moving a
 * field means changing both in step. The mixed-type contentList goes through writeValue/readValue,
 * while the news item lists use typed list calls backed by NewsItemBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class NewsTopicBean implements Parcelable {

    private String content;
    /**
     * The elements are untyped, so whatever is stored here must be a kind of value
     * Parcel.writeValue can write, or parceling throws at runtime.
     */
    private List<Object> contentList;
    private List<NewsItemBean> coverList;
    private List<NewsItemBean> carouselList;
    private int coverStyle;
    private String createTime;
    private List<String> mCoverImg_s;
    private String publishTime;
    private String title;
    private long version;
    private boolean hideChannel;
    private String groupJsonUrl;
    private String id;
    private int topicGroupType;

    public NewsTopicBean() {
    }

    public String getContent() {
        return content;
    }

    public List<Object> getContentList() {
        return contentList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        // writeValue tags the list with its type before the elements, and readValue needs that tag
        // to rebuild it. A null list is written as a null tag and reads back as null.
        dest.writeValue(contentList);
        dest.writeTypedList(coverList);
        dest.writeTypedList(carouselList);
        dest.writeInt(coverStyle);
        dest.writeString(createTime);
        dest.writeStringList(mCoverImg_s);
        dest.writeString(publishTime);
        dest.writeString(title);
        dest.writeLong(version);
        // A boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(hideChannel ? (byte) 1 : (byte) 0);
        dest.writeString(groupJsonUrl);
        dest.writeString(id);
        dest.writeInt(topicGroupType);
    }

    protected NewsTopicBean(Parcel in) {
        content = in.readString();
        // The bean's own class loader is passed so that element classes inside the list can be
        // resolved. The cast is unchecked, so element types are not verified here.
        contentList = (List<Object>) in.readValue(getClass().getClassLoader());
        coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
        carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        coverStyle = in.readInt();
        createTime = in.readString();
        mCoverImg_s = in.createStringArrayList();
        publishTime = in.readString();
        title = in.readString();
        version = in.readLong();
        hideChannel = in.readByte() != 0;
        groupJsonUrl = in.readString();
        id = in.readString();
        topicGroupType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            return new NewsTopicBean(in);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
}
