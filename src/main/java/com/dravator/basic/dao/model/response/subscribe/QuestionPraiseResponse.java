package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.MResponse;

public class QuestionPraiseResponse extends MResponse implements Parcelable {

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
        dest.writeInt(praiseCount);
    }

    protected QuestionPraiseResponse(Parcel in) {
        praiseCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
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
