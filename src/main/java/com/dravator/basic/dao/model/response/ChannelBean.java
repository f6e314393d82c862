/*
 * Holds one channel record, possibly with nested child channels, and moves it through Android
 * Parcels. Most fields are plain values with getters and some setters; list and subChannelList
 * each hold further ChannelBean objects, so parceling recurses through the whole tree.
 * writeToParcel emits the base class's data and then every field in a fixed order that the Parcel
 * constructor reads back identically, and copy() reuses that pair to produce a duplicate. Integer
 * flags such as isFixed and boolean flags such as fixed are stored and parceled as separate
 * fields, and nothing here keeps them in step.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ChannelBean extends BaseResponse {

    private String alias;
    private String bgImg;
    private String carouselJsonPath;
    private String channelInfoJsonPath;
    private int channelType;
    private int contentType;
    private String description;
    private String endDate;
    private String icon;
    private String id;
    private int index;
    /**
     * Integer flag fields, each separate from the boolean of similar name further down
     * (isDefaultSub and defaultSub, and so on); this class sets each of the pair independently.
     */
    private int isDefaultSub;
    private int isFixed;
    private int isOpenRecommend;
    private int isShowSub;
    private String jsonPath;
    private String linkUrl;
    /**
     * Child channels of the same type, parceled recursively with writeTypedList, so each element
     * is written through its own writeToParcel.
     */
    private List<ChannelBean> list;
    private String logo;
    private String logoTwo;
    private String longCode;
    private String name;
    private String otherChannel;
    private String otherChannelId;
    private String otherSite;
    private String pid;
    private int rftType;
    private String sourceType;
    private String startDate;
    private String styleCardJsonPath;
    /**
     * Declared with the fully qualified name of this same class, so it has the same type as list
     * and is parceled in the same recursive way.
     */
    private List<com.dravator.basic.dao.model.response.ChannelBean> subChannelList;
    private int subChannelShowStyle;
    private String thumb;
    private String versionPath;
    private String virtualName;
    /**
     * Booleans are parceled as one byte each, 1 for true and 0 for false, and read back as true
     * for any non-zero byte.
     */
    private boolean defaultSub;
    private boolean fixed;
    private boolean initialized;
    private boolean mainSelected;
    private boolean openRecommend;
    private boolean selected;
    private boolean showSub;
    private boolean virtual;
    /**
     * Set only by the String constructor in this class and carried through the Parcel as the last
     * value; it has no getter here.
     */
    private String outLinkCode;

    public ChannelBean() {
    }

    /**
     * Builds a bean that only links out: the same string goes into both outLinkCode and linkUrl,
     * so getLinkUrl returns it. Every other field keeps its default of null, 0 or false.
     */
    public ChannelBean(String outLinkCode) {
        this.outLinkCode = outLinkCode;
        this.linkUrl = outLinkCode;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Returns a deep duplicate by parceling this object and reading it back. The Parcel comes from
     * the pool and is filled by writeToParcel. It is then rewound to position 0, so reading starts
     * at the first written value rather than at the end, and CREATOR decodes it. The nested list
     * and subChannelList come back as new ChannelBean objects, so changing the copy's children
     * leaves the original's alone. The finally block recycles the Parcel even if writing or
     * reading throws. Only what writeToParcel writes is copied; any other field comes back at its
     * default.
     */
    public ChannelBean copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public String getLogoTwo() {
        return logoTwo;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public String getPid() {
        return pid;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public List<com.dravator.basic.dao.model.response.ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public void setSubChannelList(List<com.dravator.basic.dao.model.response.ChannelBean> subChannelList) {
        this.subChannelList = subChannelList;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public boolean isDefaultSub() {
        return defaultSub;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isMainSelected() {
        return mainSelected;
    }

    public void setMainSelected(boolean mainSelected) {
        this.mainSelected = mainSelected;
    }

    public boolean isOpenRecommend() {
        return openRecommend;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowSub() {
        return showSub;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    /**
     * The order of writes is a contract with the Parcel constructor: each read must have the same
     * type at the same position, so adding, removing or reordering a field needs the same change
     * in both. For example, channelType and contentType are two writeInt calls right after the
     * four path strings, and the constructor reads two ints at that point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data goes first and is read first by super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(alias);
        dest.writeString(bgImg);
        dest.writeString(carouselJsonPath);
        dest.writeString(channelInfoJsonPath);
        dest.writeInt(channelType);
        dest.writeInt(contentType);
        dest.writeString(description);
        dest.writeString(endDate);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeInt(index);
        dest.writeInt(isDefaultSub);
        dest.writeInt(isFixed);
        dest.writeInt(isOpenRecommend);
        dest.writeInt(isShowSub);
        dest.writeString(jsonPath);
        dest.writeString(linkUrl);
        // A null list is written as a length of -1 and comes back as null, not as an empty list.
        dest.writeTypedList(list);
        dest.writeString(logo);
        dest.writeString(logoTwo);
        dest.writeString(longCode);
        dest.writeString(name);
        dest.writeString(otherChannel);
        dest.writeString(otherChannelId);
        dest.writeString(otherSite);
        dest.writeString(pid);
        dest.writeInt(rftType);
        dest.writeString(sourceType);
        dest.writeString(startDate);
        dest.writeString(styleCardJsonPath);
        dest.writeTypedList(subChannelList);
        dest.writeInt(subChannelShowStyle);
        dest.writeString(thumb);
        dest.writeString(versionPath);
        dest.writeString(virtualName);
        dest.writeByte(defaultSub ? (byte) 1 : (byte) 0);
        dest.writeByte(fixed ? (byte) 1 : (byte) 0);
        dest.writeByte(initialized ? (byte) 1 : (byte) 0);
        dest.writeByte(mainSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(openRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeByte(showSub ? (byte) 1 : (byte) 0);
        dest.writeByte(virtual ? (byte) 1 : (byte) 0);
        dest.writeString(outLinkCode);
    }

    /**
     * Rebuilds an instance from a Parcel positioned at data written by writeToParcel; any other
     * layout or start position yields shifted values.
     */
    protected ChannelBean(Parcel in) {
        super(in);
        alias = in.readString();
        bgImg = in.readString();
        carouselJsonPath = in.readString();
        channelInfoJsonPath = in.readString();
        channelType = in.readInt();
        contentType = in.readInt();
        description = in.readString();
        endDate = in.readString();
        icon = in.readString();
        id = in.readString();
        index = in.readInt();
        isDefaultSub = in.readInt();
        isFixed = in.readInt();
        isOpenRecommend = in.readInt();
        isShowSub = in.readInt();
        jsonPath = in.readString();
        linkUrl = in.readString();
        // The nested lists are decoded with this class's own CREATOR, which recurses into each
        // child's Parcel constructor.
        list = in.createTypedArrayList(CREATOR);
        logo = in.readString();
        logoTwo = in.readString();
        longCode = in.readString();
        name = in.readString();
        otherChannel = in.readString();
        otherChannelId = in.readString();
        otherSite = in.readString();
        pid = in.readString();
        rftType = in.readInt();
        sourceType = in.readString();
        startDate = in.readString();
        styleCardJsonPath = in.readString();
        subChannelList = in.createTypedArrayList(com.dravator.basic.dao.model.response.ChannelBean.CREATOR);
        subChannelShowStyle = in.readInt();
        thumb = in.readString();
        versionPath = in.readString();
        virtualName = in.readString();
        defaultSub = in.readByte() != 0;
        fixed = in.readByte() != 0;
        initialized = in.readByte() != 0;
        mainSelected = in.readByte() != 0;
        openRecommend = in.readByte() != 0;
        selected = in.readByte() != 0;
        showSub = in.readByte() != 0;
        virtual = in.readByte() != 0;
        outLinkCode = in.readString();
    }

    /**
     * Android looks up this factory by the name CREATOR to unparcel the type; copy() and the
     * nested list reads also go through it.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
