/*
 * Holds three strings, nonce, pass and phone, adds each non-null one to the map inherited from
 * BaseParam, and writes them to a Parcel after the base fields. The Parcel constructor reads them
 * back in the same sequence, so the two methods must change together.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RetrievePwdParams extends BaseParam {

    private String nonce;
    private String pass;
    private String phone;

    public RetrievePwdParams() {
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public HashMap<String, String> getMap() {
        // With nothing set, the returned map holds only the base entries. An empty string, unlike
        // null, still adds its key with an empty value.
        super.getMap();
        if (nonce != null) {
            map.put("nonce", nonce);
        }
        if (pass != null) {
            map.put("pass", pass);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first, matching super(in) running first in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(nonce);
        dest.writeString(pass);
        dest.writeString(phone);
    }

    protected RetrievePwdParams(Parcel in) {
        super(in);
        nonce = in.readString();
        pass = in.readString();
        phone = in.readString();
    }

    public static final Creator<RetrievePwdParams> CREATOR = new Creator<RetrievePwdParams>() {
        @Override
        public RetrievePwdParams createFromParcel(Parcel in) {
            return new RetrievePwdParams(in);
        }

        @Override
        public RetrievePwdParams[] newArray(int size) {
            return new RetrievePwdParams[size];
        }
    };
}
