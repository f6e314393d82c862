/*
 * Holds an ArrayList of AnswerBean entries and parcels it after the superclass's fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class AnswerResponse extends BaseResponse {

    private ArrayList<AnswerBean> list;

    public AnswerResponse() {
    }

    public ArrayList<AnswerBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the list with its type and writes each element by its runtime type.
        // readValue rebuilds it as an ArrayList, which the raw cast assigns to list.
        dest.writeValue(list);
    }

    protected AnswerResponse(Parcel in) {
        super(in);
        list = (ArrayList) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<AnswerResponse> CREATOR = new Creator<AnswerResponse>() {
        @Override
        public AnswerResponse createFromParcel(Parcel in) {
            return new AnswerResponse(in);
        }

        @Override
        public AnswerResponse[] newArray(int size) {
            return new AnswerResponse[size];
        }
    };
}
