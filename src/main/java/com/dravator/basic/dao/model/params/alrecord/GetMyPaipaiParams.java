/*
 * List query parameters built on BaseListParam: getMap yields BaseParam's entries, pageNum and
 * pageSize, then keyword and mediaId when they are non-null. The parcel holds versionName, salt,
 * pageNum, pageSize, keyword and mediaId in that order.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class GetMyPaipaiParams extends BaseListParam {

    private String keyword;
    private String mediaId;

    public GetMyPaipaiParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs the whole chain first, so paging and base entries land in the map before the
        // filters.
        super.getMap();
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        if (mediaId != null) {
            map.put("mediaId", mediaId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(keyword);
        dest.writeString(mediaId);
    }

    /**
     * Reads keyword and mediaId only after BaseListParam has consumed the four earlier values.
     */
    protected GetMyPaipaiParams(Parcel in) {
        super(in);
        keyword = in.readString();
        mediaId = in.readString();
    }

    public static final Creator<GetMyPaipaiParams> CREATOR = new Creator<GetMyPaipaiParams>() {
        @Override
        public GetMyPaipaiParams createFromParcel(Parcel in) {
            return new GetMyPaipaiParams(in);
        }

        @Override
        public GetMyPaipaiParams[] newArray(int size) {
            return new GetMyPaipaiParams[size];
        }
    };
}
