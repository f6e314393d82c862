/*
 * Carries no request fields beyond BaseParam. Each override calls the base version, so the map and
 * the Parcel contents come only from the base class.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RelatedContentParams extends BaseParam {

    public RelatedContentParams() {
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

    protected RelatedContentParams(Parcel in) {
        super(in);
    }

    /**
     * Uses the protected Parcel constructor, which reads nothing past the base data. A new field
     * needs a matching write and read, in the same position.
     */
    public static final Creator<RelatedContentParams> CREATOR = new Creator<RelatedContentParams>() {
        @Override
        public RelatedContentParams createFromParcel(Parcel in) {
            return new RelatedContentParams(in);
        }

        @Override
        public RelatedContentParams[] newArray(int size) {
            return new RelatedContentParams[size];
        }
    };
}
