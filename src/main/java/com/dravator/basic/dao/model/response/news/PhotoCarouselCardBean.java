/*
 * Parcelable card model holding carousel description, image and title strings, channel code, id,
 * name and URL, an optional city plate list, a list of NewsItemBean plus a single NewsItemBean,
 * and several int and String settings. Every field is read-only from outside, and the only
 * assignments shown are in the Parcel constructor. writeToParcel and that constructor walk the
 * sixteen fields in the same order, with a matching pair of Parcel calls for each type. A new
 * field must therefore be added at the same position in both.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class PhotoCarouselCardBean implements Parcelable {

    private String carouselDesc;
    private String carouselImg;
    private String carouselTitle;
    private String channelCode;
    private String channelId;
    private String channelName;
    private String channelUrl;
    /**
     * Nested Parcelable that may be null, since writeParcelable and readParcelable carry null
     * through unchanged.
     */
    private NewsMultiChannelCityPlateListBean cityPlateList;
    private String coverImg_s;
    private int dynamicCardType;
    /**
     * This list holds several items while newsItemBean holds one. The two are parceled
     * independently, so the single item need not appear in the list.
     */
    private List<NewsItemBean> list;
    private NewsItemBean newsItemBean;
    private int resourceType;
    private int showData;
    private String styleCardBean;
    private String title;

    public PhotoCarouselCardBean() {
    }

    public String getCarouselDesc() {
        return carouselDesc;
    }

    public String getCarouselImg() {
        return carouselImg;
    }

    public String getCarouselTitle() {
        return carouselTitle;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public NewsMultiChannelCityPlateListBean getCityPlateList() {
        return cityPlateList;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public int getDynamicCardType() {
        return dynamicCardType;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getShowData() {
        return showData;
    }

    public String getStyleCardBean() {
        return styleCardBean;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carouselDesc);
        dest.writeString(carouselImg);
        dest.writeString(carouselTitle);
        dest.writeString(channelCode);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelUrl);
        // writeParcelable records the class name ahead of the object so readParcelable can find
        // its CREATOR through the given class loader. A null value writes only the null marker.
        dest.writeParcelable(cityPlateList, flags);
        dest.writeString(coverImg_s);
        dest.writeInt(dynamicCardType);
        // Typed list, paired with createTypedArrayList(NewsItemBean.CREATOR) below. No class name
        // is written for each element, so the reader must already know the element type.
        dest.writeTypedList(list);
        // Same type as the list elements, but written as a single nullable Parcelable with its
        // class name, so it is read back with readParcelable rather than with the CREATOR.
        dest.writeParcelable(newsItemBean, flags);
        dest.writeInt(resourceType);
        dest.writeInt(showData);
        dest.writeString(styleCardBean);
        dest.writeString(title);
    }

    protected PhotoCarouselCardBean(Parcel in) {
        carouselDesc = in.readString();
        carouselImg = in.readString();
        carouselTitle = in.readString();
        channelCode = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        channelUrl = in.readString();
        cityPlateList = in.readParcelable(NewsMultiChannelCityPlateListBean.class.getClassLoader());
        coverImg_s = in.readString();
        dynamicCardType = in.readInt();
        // A list that was null when written reads back as null here, not as an empty list.
        list = in.createTypedArrayList(NewsItemBean.CREATOR);
        newsItemBean = in.readParcelable(NewsItemBean.class.getClassLoader());
        resourceType = in.readInt();
        showData = in.readInt();
        styleCardBean = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoCarouselCardBean> CREATOR = new Creator<PhotoCarouselCardBean>() {
        @Override
        public PhotoCarouselCardBean createFromParcel(Parcel in) {
            return new PhotoCarouselCardBean(in);
        }

        @Override
        public PhotoCarouselCardBean[] newArray(int size) {
            return new PhotoCarouselCardBean[size];
        }
    };
}
