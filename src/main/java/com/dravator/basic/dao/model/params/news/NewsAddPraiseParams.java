/*
 * Builds the parameters for liking a news item and signs them. getMap takes the base map and adds
 * the id. It then stores under "un" a signature that EncryptionUtils.signParams computes over a
 * copy of every entry present at that point. Only id is written to and read from a Parcel after
 * the base fields; type and contentId stay in memory.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.EncryptionUtils;

import java.util.HashMap;

public class NewsAddPraiseParams extends BaseParam {
    private String id;//点赞ID
    private int type;
    private String contentId;//点赞类型

    public String getId() {
        return id;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        map.put("id", id);
        // The copy is taken before "un" is added, so the signature covers the base entries and id
        // but not itself, and signParams cannot change the map being returned. Any key added after
        // this line would not be covered by the signature.
        map.put("un", EncryptionUtils.signParams(new HashMap<>(map)));
        return map;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
    }

    public NewsAddPraiseParams() {
    }

    public NewsAddPraiseParams(android.os.Parcel in) {
        super(in);
        // Reads only id after the base fields, the single value writeToParcel adds.
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<NewsAddPraiseParams> CREATOR = new Parcelable.Creator<NewsAddPraiseParams>() {
        @Override
        public NewsAddPraiseParams createFromParcel(Parcel source) {
            return new NewsAddPraiseParams(source);
        }

        @Override
        public NewsAddPraiseParams[] newArray(int size) {
            return new NewsAddPraiseParams[size];
        }
    };
}
