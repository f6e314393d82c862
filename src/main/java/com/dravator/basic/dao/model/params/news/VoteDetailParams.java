/*
 * Adds an optional voteId to the inherited query map and to the Parcel stream, after whatever
 * BaseParam supplies.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VoteDetailParams extends BaseParam {

    // the vote's id (news/fragment/VoteDetailFragment, from the route's contentId)
    private String voteId;

    public VoteDetailParams() {
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null voteId leaves the key out entirely. A non-null one replaces any base entry with
        // the same name.
        if (voteId != null) {
            map.put("voteId", voteId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A single extra string, read back at the same position by the Parcel constructor. A null
        // value comes back as null.
        dest.writeString(voteId);
    }

    protected VoteDetailParams(Parcel in) {
        super(in);
        voteId = in.readString();
    }

    public static final Creator<VoteDetailParams> CREATOR = new Creator<VoteDetailParams>() {
        @Override
        public VoteDetailParams createFromParcel(Parcel in) {
            return new VoteDetailParams(in);
        }

        @Override
        public VoteDetailParams[] newArray(int size) {
            return new VoteDetailParams[size];
        }
    };
}
