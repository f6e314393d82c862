/*
 * Carries three optional strings for a dislike or complaint request into the inherited query map
 * and across a Parcel. Two fields come from the two-argument constructor and m2oId from setM2oId.
 * getMap then merges them into the map after the base entries. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RecommendNewsDislikeParams extends BaseParam {

    private String m2oId;
    private String contentId;
    private String complainContent;

    public RecommendNewsDislikeParams() {
    }

    public RecommendNewsDislikeParams(String contentId, String complainContent) {
        this.contentId = contentId;
        this.complainContent = complainContent;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first, so a base key with the same name as one below is overwritten.
        // Null fields are left out rather than sent as empty values.
        super.getMap();
        if (m2oId != null) {
            map.put("m2oId", m2oId);
        }
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        if (complainContent != null) {
            map.put("complainContent", complainContent);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order m2oId, contentId, complainContent must match the reads in the Parcel
        // constructor. A null string comes back as null.
        dest.writeString(m2oId);
        dest.writeString(contentId);
        dest.writeString(complainContent);
    }

    protected RecommendNewsDislikeParams(Parcel in) {
        super(in);
        m2oId = in.readString();
        contentId = in.readString();
        complainContent = in.readString();
    }

    public static final Creator<RecommendNewsDislikeParams> CREATOR = new Creator<RecommendNewsDislikeParams>() {
        @Override
        public RecommendNewsDislikeParams createFromParcel(Parcel in) {
            return new RecommendNewsDislikeParams(in);
        }

        @Override
        public RecommendNewsDislikeParams[] newArray(int size) {
            return new RecommendNewsDislikeParams[size];
        }
    };
}
