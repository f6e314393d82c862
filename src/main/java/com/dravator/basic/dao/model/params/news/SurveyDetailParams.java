/*
 * Adds no fields of its own. Every override passes straight to BaseParam, so getMap yields the
 * inherited map and a Parcel holds only the base data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SurveyDetailParams extends BaseParam {

    public SurveyDetailParams() {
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

    protected SurveyDetailParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the subclass from a Parcel through the protected constructor, which consumes
     * exactly what super.writeToParcel wrote.
     */
    public static final Creator<SurveyDetailParams> CREATOR = new Creator<SurveyDetailParams>() {
        @Override
        public SurveyDetailParams createFromParcel(Parcel in) {
            return new SurveyDetailParams(in);
        }

        @Override
        public SurveyDetailParams[] newArray(int size) {
            return new SurveyDetailParams[size];
        }
    };
}
