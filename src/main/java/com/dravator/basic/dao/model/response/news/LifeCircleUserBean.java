/*
 * Holds one user's head image and name, and moves them through an Android Parcel. writeToParcel
 * writes the two strings, and CREATOR calls the Parcel constructor, which reads them back in the
 * same order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeCircleUserBean implements Parcelable {

    private String headimg;
    private String username;

    public LifeCircleUserBean() {
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headimg);
        dest.writeString(username);
    }

    /**
     * Reads headimg before username because writeToParcel wrote them in that order. Swapping the
     * two reads would put each value into the other field.
     */
    protected LifeCircleUserBean(Parcel in) {
        headimg = in.readString();
        username = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LifeCircleUserBean> CREATOR = new Creator<LifeCircleUserBean>() {
        @Override
        public LifeCircleUserBean createFromParcel(Parcel in) {
            return new LifeCircleUserBean(in);
        }

        @Override
        public LifeCircleUserBean[] newArray(int size) {
            return new LifeCircleUserBean[size];
        }
    };
}
