/*
 * Carries one praise count through a Parcel after the base fields; the setter lets a caller
 * replace the count after construction.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QuestionPraiseResponse extends BaseResponse {

    private int praiseCount;

    public QuestionPraiseResponse() {
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A single int after the base fields; the constructor reads it at the same position, so
        // changing its type must change both sides.
        dest.writeInt(praiseCount);
    }

    protected QuestionPraiseResponse(Parcel in) {
        super(in);
        praiseCount = in.readInt();
    }

    public static final Creator<QuestionPraiseResponse> CREATOR = new Creator<QuestionPraiseResponse>() {
        @Override
        public QuestionPraiseResponse createFromParcel(Parcel in) {
            return new QuestionPraiseResponse(in);
        }

        @Override
        public QuestionPraiseResponse[] newArray(int size) {
            return new QuestionPraiseResponse[size];
        }
    };
}
