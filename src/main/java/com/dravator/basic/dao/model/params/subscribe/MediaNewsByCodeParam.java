/*
 * Request parameters with a code string and a page number, built on BaseParam rather than the
 * paged base class, so the page number is declared here. getMap adds the code when set and the
 * page number always. The Parcel form writes code then pageNum, and the constructor reads them in
 * that order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaNewsByCodeParam extends BaseParam {
    /**
     * Public and assigned directly; it defaults to 0, which getMap sends as "0".
     */
    public int pageNum;

    private String code;

    public MediaNewsByCodeParam() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (code != null) {
            map.put("code", code);
        }
        map.put("pageNum", String.valueOf(pageNum));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
        dest.writeInt(pageNum);
    }

    protected MediaNewsByCodeParam(Parcel in) {
        super(in);
        code = in.readString();
        pageNum = in.readInt();
    }

    public static final Creator<MediaNewsByCodeParam> CREATOR = new Creator<MediaNewsByCodeParam>() {
        @Override
        public MediaNewsByCodeParam createFromParcel(Parcel in) {
            return new MediaNewsByCodeParam(in);
        }

        @Override
        public MediaNewsByCodeParam[] newArray(int size) {
            return new MediaNewsByCodeParam[size];
        }
    };
}
