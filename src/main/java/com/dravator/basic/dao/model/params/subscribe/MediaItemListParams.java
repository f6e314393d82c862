/*
 * Paged request parameters that add one code string to the map BaseListParam fills and write it
 * after the superclass data in a Parcel for transfer between components.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class MediaItemListParams extends BaseListParam {

    private String code;

    public MediaItemListParams() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // There is no null check here. With code unset, the map still gets the key "code" mapped
        // to null, which HashMap allows; most other classes here skip null fields instead.
        map.put("code", code);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
    }

    protected MediaItemListParams(Parcel in) {
        super(in);
        code = in.readString();
    }

    public static final Creator<MediaItemListParams> CREATOR = new Creator<MediaItemListParams>() {
        @Override
        public MediaItemListParams createFromParcel(Parcel in) {
            return new MediaItemListParams(in);
        }

        @Override
        public MediaItemListParams[] newArray(int size) {
            return new MediaItemListParams[size];
        }
    };
}
