/*
 * Models one card: display settings such as cardType, rowNum, title, logo and several int flags,
 * plus lists of items of several different types. It implements Parcelable: writeToParcel and the
 * Parcel constructor move all thirty fields in one fixed order, so the two must always be edited
 * together. Some fields have only a getter and others only a setter in this class, so within it
 * the getter-only ones are assigned only when read from a Parcel. handleCloudRctMap trims a list
 * that the caller passes in to rowNum entries.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.ChannelBean;
import java.util.ArrayList;
import java.util.List;

public class StyleCardBean implements Parcelable {

    /**
     * Parcelled with writeValue rather than writeTypedList, so it comes back through readValue as
     * an untyped list that is then cast; its elements must be of a type writeValue can handle.
     */
    private List<MultiTvChannelBean> broatcastBeanList;
    private int cardType;
    private List<ChannelBean> channelBeans;
    private String channelCode;
    private String channelId;
    private String channelUrl;
    private List<CityInfoPortBean> cityInfoPortBeans;
    private List<CloudRctBean> cloudRctmentBeans;
    private List<NewsItemBean> contentList;
    private List<NewsItemBean> helpList;
    private String iconSize;
    private String id;
    private int isShowTitle;
    private String jsonPath;
    private List<LifeCircleTopicBean> lifeCircleTopicBeanList;
    private String logo;
    private int newsType;
    private List<PhotoCarouselCardBean> photoCarouselCardBeans;
    private int resourceType;
    /**
     * Row cap read by handleCloudRctMap; zero or a negative value means no cap.
     */
    private int rowNum;
    private int showCloseBtn;
    private String styleCardBean;
    private String title;
    private int typographyStyles;
    private boolean substation;
    private List<String> channelList;
    private String headImg;
    private LifeCircleDataBean lifeCircleDataBean;
    private List<MinshengBean> minshengBeans;
    private List<NewsItemBean> minshengList;

    public StyleCardBean() {
    }

    public List<MultiTvChannelBean> getBroatcastBeanList() {
        return broatcastBeanList;
    }

    public int getCardType() {
        return cardType;
    }

    public List<ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    public void setChannelBeans(List<ChannelBean> channelBeans) {
        this.channelBeans = channelBeans;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public List<CityInfoPortBean> getCityInfoPortBeans() {
        return cityInfoPortBeans;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public void setCloudRctmentBeans(List<CloudRctBean> cloudRctmentBeans) {
        this.cloudRctmentBeans = cloudRctmentBeans;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public List<NewsItemBean> getHelpList() {
        return helpList;
    }

    public void setHelpList(List<NewsItemBean> helpList) {
        this.helpList = helpList;
    }

    public String getIconSize() {
        return iconSize;
    }

    public String getId() {
        return id;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public List<LifeCircleTopicBean> getLifeCircleTopicBeanList() {
        return lifeCircleTopicBeanList;
    }

    public String getLogo() {
        return logo;
    }

    public int getNewsType() {
        return newsType;
    }

    public List<PhotoCarouselCardBean> getPhotoCarouselCardBeans() {
        return photoCarouselCardBeans;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getShowCloseBtn() {
        return showCloseBtn;
    }

    public String getStyleCardBean() {
        return styleCardBean;
    }

    public String getTitle() {
        return title;
    }

    public int getTypographyStyles() {
        return typographyStyles;
    }

    public boolean isSubstation() {
        return substation;
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLifeCircleDataBean(LifeCircleDataBean lifeCircleDataBean) {
        this.lifeCircleDataBean = lifeCircleDataBean;
    }

    public void setMinshengBeans(List<MinshengBean> minshengBeans) {
        this.minshengBeans = minshengBeans;
    }

    public void setMinshengList(List<NewsItemBean> minshengList) {
        this.minshengList = minshengList;
    }

    /**
     * Writes every field in declaration order; a Parcel stores no field names, so the Parcel
     * constructor must read the same types in exactly this sequence, and one inserted, removed or
     * reordered write shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(broatcastBeanList);
        dest.writeInt(cardType);
        // writeTypedList writes the size, or -1 for a null list, and then each element;
        // createTypedArrayList turns -1 back into null, so null lists survive the round trip.
        dest.writeTypedList(channelBeans);
        dest.writeString(channelCode);
        dest.writeString(channelId);
        dest.writeString(channelUrl);
        dest.writeTypedList(cityInfoPortBeans);
        dest.writeTypedList(cloudRctmentBeans);
        dest.writeTypedList(contentList);
        dest.writeTypedList(helpList);
        dest.writeString(iconSize);
        dest.writeString(id);
        dest.writeInt(isShowTitle);
        dest.writeString(jsonPath);
        dest.writeTypedList(lifeCircleTopicBeanList);
        dest.writeString(logo);
        dest.writeInt(newsType);
        dest.writeTypedList(photoCarouselCardBeans);
        dest.writeInt(resourceType);
        dest.writeInt(rowNum);
        dest.writeInt(showCloseBtn);
        dest.writeString(styleCardBean);
        dest.writeString(title);
        dest.writeInt(typographyStyles);
        // The flag goes out as a single byte, 1 or 0, and the constructor treats any non-zero byte
        // as true.
        dest.writeByte(substation ? (byte) 1 : (byte) 0);
        dest.writeStringList(channelList);
        dest.writeString(headImg);
        // writeParcelable stores the class name before the object, which is why the read side
        // passes a class loader; a null object reads back as null.
        dest.writeParcelable(lifeCircleDataBean, flags);
        dest.writeValue(minshengBeans);
        dest.writeTypedList(minshengList);
    }

    /**
     * Called by CREATOR to rebuild an instance; each read mirrors the write at the same position
     * in writeToParcel.
     */
    protected StyleCardBean(Parcel in) {
        // getClass().getClassLoader() is the loader of the runtime class, used to resolve element
        // classes recorded in the value; the cast is unchecked, so a wrong element type shows up
        // only when elements are used.
        broatcastBeanList = (List<MultiTvChannelBean>) in.readValue(getClass().getClassLoader());
        cardType = in.readInt();
        // Each CREATOR must belong to the element type that writeTypedList wrote at this position,
        // or the bytes are misread.
        channelBeans = in.createTypedArrayList(ChannelBean.CREATOR);
        channelCode = in.readString();
        channelId = in.readString();
        channelUrl = in.readString();
        cityInfoPortBeans = in.createTypedArrayList(CityInfoPortBean.CREATOR);
        cloudRctmentBeans = in.createTypedArrayList(CloudRctBean.CREATOR);
        contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        helpList = in.createTypedArrayList(NewsItemBean.CREATOR);
        iconSize = in.readString();
        id = in.readString();
        isShowTitle = in.readInt();
        jsonPath = in.readString();
        lifeCircleTopicBeanList = in.createTypedArrayList(LifeCircleTopicBean.CREATOR);
        logo = in.readString();
        newsType = in.readInt();
        photoCarouselCardBeans = in.createTypedArrayList(PhotoCarouselCardBean.CREATOR);
        resourceType = in.readInt();
        rowNum = in.readInt();
        showCloseBtn = in.readInt();
        styleCardBean = in.readString();
        title = in.readString();
        typographyStyles = in.readInt();
        substation = in.readByte() != 0;
        channelList = in.createStringArrayList();
        headImg = in.readString();
        lifeCircleDataBean = in.readParcelable(LifeCircleDataBean.class.getClassLoader());
        minshengBeans = (List<MinshengBean>) in.readValue(getClass().getClassLoader());
        minshengList = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    /**
     * 0 reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * Parcel constructor and newArray only allocates an empty array of the given size.
     */
    public static final Creator<StyleCardBean> CREATOR = new Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel in) {
            return new StyleCardBean(in);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
    /**
     * The cloud recommendation items that the card shows: at most rowNum of them when rowNum is
     * set.
     */
    public List<NewsItemBean> handleCloudRctMap(List<NewsItemBean> list) {
        // Trims only when a positive cap exists and the list is longer: with rowNum 3 and five
        // items the result holds items 0 to 2. The list must be non-null whenever rowNum is
        // positive, because its size is read.
        if (rowNum > 0 && list.size() > rowNum) {
            // subList is a view backed by the caller's list, so it is copied into a new ArrayList
            // that stays valid and independent if the caller's list later changes size.
            return new ArrayList<>(list.subList(0, rowNum));
        }
        // With rowNum 0, or a list of rowNum items or fewer, the caller's own list instance comes
        // back unchanged, not a copy.
        return list;
    }
}
