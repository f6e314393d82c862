/*
 * Adds no parameters of its own. getMap, writeToParcel and the Parcel constructor only pass
 * through to the parent, so the request map and the parcel hold exactly what the parent puts
 * there.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetArticlesTxtInfoParams extends BaseParam {

    public GetArticlesTxtInfoParams() {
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

    protected GetArticlesTxtInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Having its own creator means an instance read back from a Parcel comes back as this type and
     * not as the parent.
     */
    public static final Creator<GetArticlesTxtInfoParams> CREATOR = new Creator<GetArticlesTxtInfoParams>() {
        @Override
        public GetArticlesTxtInfoParams createFromParcel(Parcel in) {
            return new GetArticlesTxtInfoParams(in);
        }

        @Override
        public GetArticlesTxtInfoParams[] newArray(int size) {
            return new GetArticlesTxtInfoParams[size];
        }
    };
}
