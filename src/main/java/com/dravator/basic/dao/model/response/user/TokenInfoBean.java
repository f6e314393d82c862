/*
 * A token and a ticket string, made Parcelable so UserInfoBean can embed it with writeParcelable.
 * writeToParcel emits token and then ticket, and the Parcel constructor reads them in that order.
 * describeContents returns 0 because no file descriptors are written.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenInfoBean implements Parcelable {

    private String token;
    private String ticket;

    public TokenInfoBean() {
    }

    public String getToken() {
        return token;
    }

    public String getTicket() {
        return ticket;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(ticket);
    }

    protected TokenInfoBean(Parcel in) {
        token = in.readString();
        ticket = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TokenInfoBean> CREATOR = new Creator<TokenInfoBean>() {
        @Override
        public TokenInfoBean createFromParcel(Parcel in) {
            return new TokenInfoBean(in);
        }

        @Override
        public TokenInfoBean[] newArray(int size) {
            return new TokenInfoBean[size];
        }
    };
}
