/*
 * Adds a user id to the paged list parameters, set either through the three-argument constructor
 * or restored from a Parcel, and includes it in the request map only when it is non-null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class AnswerParams extends BaseListParam {

    private String userId;

    public AnswerParams() {
    }

    /**
     * The paging values are stored through the inherited setters rather than through fields of
     * this class.
     */
    public AnswerParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        setPageNum(pageNum);
        setPageSize(pageSize);
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }

    protected AnswerParams(Parcel in) {
        super(in);
        // userId follows the inherited list data, which matches writeToParcel.
        userId = in.readString();
    }

    public static final Creator<AnswerParams> CREATOR = new Creator<AnswerParams>() {
        @Override
        public AnswerParams createFromParcel(Parcel in) {
            return new AnswerParams(in);
        }

        @Override
        public AnswerParams[] newArray(int size) {
            return new AnswerParams[size];
        }
    };
}
