/*
 * Gathers an app URL and four yes/no flags as request parameters on top of the parent's. It turns
 * them into a string map for a request and writes them to and reads them from an Android Parcel.
 * Each boolean setter stores the text of the flag, so all five fields are Strings and are handled
 * the same way. getMap leaves out any field whose setter was never called. The Parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, after the parent's own
 * data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class DuoCaiBaoParams extends BaseParam {

    private String appUrl;
    private String login;
    private String realName;
    private String realNameMiddleStr;
    private String verify;

    public DuoCaiBaoParams() {
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    /**
     * String.valueOf gives "true" or "false". A flag whose setter is never called stays null,
     * which is how getMap tells "not set" apart from "false".
     */
    public void setLogin(boolean login) {
        this.login = String.valueOf(login);
    }

    public void setRealName(boolean realName) {
        this.realName = String.valueOf(realName);
    }

    public void setRealNameMiddleStr(boolean realNameMiddleStr) {
        this.realNameMiddleStr = String.valueOf(realNameMiddleStr);
    }

    public void setVerify(boolean verify) {
        this.verify = String.valueOf(verify);
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's getMap runs first so its entries are in the inherited map. A key put here
        // afterwards replaces a parent entry of the same name, because HashMap.put overwrites.
        super.getMap();
        if (appUrl != null) {
            map.put("appUrl", appUrl);
        }
        if (login != null) {
            map.put("login", login);
        }
        if (realName != null) {
            map.put("realName", realName);
        }
        if (realNameMiddleStr != null) {
            map.put("realNameMiddleStr", realNameMiddleStr);
        }
        if (verify != null) {
            map.put("verify", verify);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first, then the five strings in field order. The Parcel
        // constructor must read in this same order, or each value lands in the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(appUrl);
        dest.writeString(login);
        dest.writeString(realName);
        dest.writeString(realNameMiddleStr);
        dest.writeString(verify);
    }

    protected DuoCaiBaoParams(Parcel in) {
        super(in);
        appUrl = in.readString();
        login = in.readString();
        realName = in.readString();
        realNameMiddleStr = in.readString();
        verify = in.readString();
    }

    /**
     * Parcelable needs this static creator to rebuild instances. createFromParcel hands the Parcel
     * to the protected constructor.
     */
    public static final Creator<DuoCaiBaoParams> CREATOR = new Creator<DuoCaiBaoParams>() {
        @Override
        public DuoCaiBaoParams createFromParcel(Parcel in) {
            return new DuoCaiBaoParams(in);
        }

        @Override
        public DuoCaiBaoParams[] newArray(int size) {
            return new DuoCaiBaoParams[size];
        }
    };
}
