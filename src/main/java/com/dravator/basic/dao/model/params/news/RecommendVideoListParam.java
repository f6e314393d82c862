/*
 * Adds nothing to BaseParam. getMap, writeToParcel and the Parcel constructor each delegate to the
 * base class, so the request content is entirely whatever the base class holds.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RecommendVideoListParam extends BaseParam {

    public RecommendVideoListParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RecommendVideoListParam(Parcel in) {
        super(in);
    }

    /**
     * Lets a Parcel be turned back into this subclass. newArray only allocates an array of nulls
     * of this type.
     */
    public static final Creator<RecommendVideoListParam> CREATOR = new Creator<RecommendVideoListParam>() {
        @Override
        public RecommendVideoListParam createFromParcel(Parcel in) {
            return new RecommendVideoListParam(in);
        }

        @Override
        public RecommendVideoListParam[] newArray(int size) {
            return new RecommendVideoListParam[size];
        }
    };
}
