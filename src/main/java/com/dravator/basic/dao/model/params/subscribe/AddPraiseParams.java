/*
 * Carries a content id and a user id for adding a praise, puts each into the base request map only
 * when it is set, and passes both through a Parcel after the base data.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddPraiseParams extends BaseParam {

    private String contentId;
    private String userId;

    public AddPraiseParams() {
    }

    /**
     * Only contentId can be read from outside; userId can be set but not read back.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id leaves its key out of the map rather than sending it with an empty value.
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here defines the Parcel layout, contentId before userId, and the Parcel
        // constructor matches it.
        dest.writeString(contentId);
        dest.writeString(userId);
    }

    protected AddPraiseParams(Parcel in) {
        super(in);
        contentId = in.readString();
        userId = in.readString();
    }

    public static final Creator<AddPraiseParams> CREATOR = new Creator<AddPraiseParams>() {
        @Override
        public AddPraiseParams createFromParcel(Parcel in) {
            return new AddPraiseParams(in);
        }

        @Override
        public AddPraiseParams[] newArray(int size) {
            return new AddPraiseParams[size];
        }
    };
}
