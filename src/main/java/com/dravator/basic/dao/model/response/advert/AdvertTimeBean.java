/*
 * Holds one time window for an advert as six strings: an overall start and end, a launch type, a
 * period, and period launch start and end values. It travels through Android Parcels with no base
 * class, and AdvertBean rebuilds its validTimeList from these beans through CREATOR.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertTimeBean implements Parcelable {

    private String endTime;
    private String launchType;
    private String period;
    private String periodLaunchEndTime;
    private String periodLaunchStartTime;
    private String startTime;

    public AdvertTimeBean() {
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLaunchType() {
        return launchType;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodLaunchEndTime() {
        return periodLaunchEndTime;
    }

    public String getPeriodLaunchStartTime() {
        return periodLaunchStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Writes endTime first and startTime last, and the Parcel constructor uses the same order.
     * Because all six values are strings, a mismatch would not fail but would silently move
     * values, for example endTime landing in startTime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endTime);
        dest.writeString(launchType);
        dest.writeString(period);
        dest.writeString(periodLaunchEndTime);
        dest.writeString(periodLaunchStartTime);
        dest.writeString(startTime);
    }

    protected AdvertTimeBean(Parcel in) {
        endTime = in.readString();
        launchType = in.readString();
        period = in.readString();
        periodLaunchEndTime = in.readString();
        periodLaunchStartTime = in.readString();
        startTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertTimeBean> CREATOR = new Creator<AdvertTimeBean>() {
        @Override
        public AdvertTimeBean createFromParcel(Parcel in) {
            return new AdvertTimeBean(in);
        }

        @Override
        public AdvertTimeBean[] newArray(int size) {
            return new AdvertTimeBean[size];
        }
    };
}
