/*
 * Carries one int, set through a constructor, into the map inherited from BaseParam and into the
 * Parcel after the base fields. With the no-argument constructor the value stays 0, and getMap
 * still sends "recommendSwitch" as "0" because a primitive has no null check.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RecommendSwitchParam extends BaseParam {

    private int recommendSwitch;

    public RecommendSwitchParam() {
    }

    /**
     * There is no setter, so this constructor and the Parcel constructor are the only places that
     * give the field a value.
     */
    public RecommendSwitchParam(int recommendSwitch) {
        this.recommendSwitch = recommendSwitch;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("recommendSwitch", String.valueOf(recommendSwitch));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(recommendSwitch);
    }

    protected RecommendSwitchParam(Parcel in) {
        super(in);
        recommendSwitch = in.readInt();
    }

    public static final Creator<RecommendSwitchParam> CREATOR = new Creator<RecommendSwitchParam>() {
        @Override
        public RecommendSwitchParam createFromParcel(Parcel in) {
            return new RecommendSwitchParam(in);
        }

        @Override
        public RecommendSwitchParam[] newArray(int size) {
            return new RecommendSwitchParam[size];
        }
    };
}
