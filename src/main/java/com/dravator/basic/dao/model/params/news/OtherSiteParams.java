/*
 * Adds an otherSite string to the parent's parameters. It is sent under "otherSite" when non-null
 * and written to a Parcel after the parent's data, with the protected constructor reading it back
 * in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class OtherSiteParams extends BaseParam {

    private String otherSite;

    public OtherSiteParams() {
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null leaves the key out, so the request then holds only the parent's entries.
        if (otherSite != null) {
            map.put("otherSite", otherSite);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(otherSite);
    }

    /**
     * Restores the parent's part and then the string, matching writeToParcel.
     */
    protected OtherSiteParams(Parcel in) {
        super(in);
        otherSite = in.readString();
    }

    /**
     * Parcelable requires this creator so a Parcel can be rebuilt into this exact subtype.
     */
    public static final Creator<OtherSiteParams> CREATOR = new Creator<OtherSiteParams>() {
        @Override
        public OtherSiteParams createFromParcel(Parcel in) {
            return new OtherSiteParams(in);
        }

        @Override
        public OtherSiteParams[] newArray(int size) {
            return new OtherSiteParams[size];
        }
    };
}
