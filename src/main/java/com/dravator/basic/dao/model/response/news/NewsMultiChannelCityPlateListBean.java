/*
 * Parcelable container for two lists: NewsMultiChannelCityPlateBean entries, exposed through
 * getList, and CityPlateBean entries, which can only be set from outside. Both go through the
 * Parcel as typed lists in a fixed order, list first and then cityPlateBeanList. The Parcel
 * constructor rebuilds each one with its element type's CREATOR.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.city.CityPlateBean;
import java.util.List;

public class NewsMultiChannelCityPlateListBean implements Parcelable {

    private List<NewsMultiChannelCityPlateBean> list;
    private List<CityPlateBean> cityPlateBeanList;

    public NewsMultiChannelCityPlateListBean() {
    }

    public List<NewsMultiChannelCityPlateBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here and in the next writeToParcel.
     */
    public void setCityPlateBeanList(List<CityPlateBean> cityPlateBeanList) {
        this.cityPlateBeanList = cityPlateBeanList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        // Order matters here: swapping these two writes without swapping the two reads below would
        // hand one list's data to the other type's CREATOR.
        dest.writeTypedList(cityPlateBeanList);
    }

    protected NewsMultiChannelCityPlateListBean(Parcel in) {
        list = in.createTypedArrayList(NewsMultiChannelCityPlateBean.CREATOR);
        cityPlateBeanList = in.createTypedArrayList(CityPlateBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsMultiChannelCityPlateListBean> CREATOR = new Creator<NewsMultiChannelCityPlateListBean>() {
        @Override
        public NewsMultiChannelCityPlateListBean createFromParcel(Parcel in) {
            return new NewsMultiChannelCityPlateListBean(in);
        }

        @Override
        public NewsMultiChannelCityPlateListBean[] newArray(int size) {
            return new NewsMultiChannelCityPlateListBean[size];
        }
    };
}
