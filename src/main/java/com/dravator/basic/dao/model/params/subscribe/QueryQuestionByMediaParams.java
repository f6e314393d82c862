/*
 * Declares no fields, so its request map and its Parcel data come entirely from BaseParam. Each
 * override just calls the superclass and adds nothing more. The CREATOR declared here makes
 * unparcelling produce this type rather than a BaseParam.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class QueryQuestionByMediaParams extends BaseParam {

    public QueryQuestionByMediaParams() {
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

    protected QueryQuestionByMediaParams(Parcel in) {
        super(in);
    }

    public static final Creator<QueryQuestionByMediaParams> CREATOR = new Creator<QueryQuestionByMediaParams>() {
        @Override
        public QueryQuestionByMediaParams createFromParcel(Parcel in) {
            return new QueryQuestionByMediaParams(in);
        }

        @Override
        public QueryQuestionByMediaParams[] newArray(int size) {
            return new QueryQuestionByMediaParams[size];
        }
    };
}
