/*
 * Carries an id, title and url on top of the fields BaseResponse already holds, and passes all of
 * them through a Parcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SurveyDetailResult extends BaseResponse {

    private String id;
    private String title;
    private String url;

    public SurveyDetailResult() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first and the constructor calls super(in) first too, so both sides
        // share the same prefix before the three strings, which follow in the same order on each
        // side.
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }

    protected SurveyDetailResult(Parcel in) {
        super(in);
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    /**
     * A CREATOR of its own makes unparcelling yield a SurveyDetailResult, not the base type.
     */
    public static final Creator<SurveyDetailResult> CREATOR = new Creator<SurveyDetailResult>() {
        @Override
        public SurveyDetailResult createFromParcel(Parcel in) {
            return new SurveyDetailResult(in);
        }

        @Override
        public SurveyDetailResult[] newArray(int size) {
            return new SurveyDetailResult[size];
        }
    };
}
