/*
 * Contributes no fields of its own, so writeToParcel and the parcel constructor delegate wholly to
 * the superclass. CREATOR exists so that reading from a Parcel yields an InputQuestionResponse
 * instead of the base type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class InputQuestionResponse extends BaseResponse {

    public InputQuestionResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InputQuestionResponse(Parcel in) {
        super(in);
    }

    public static final Creator<InputQuestionResponse> CREATOR = new Creator<InputQuestionResponse>() {
        @Override
        public InputQuestionResponse createFromParcel(Parcel in) {
            return new InputQuestionResponse(in);
        }

        @Override
        public InputQuestionResponse[] newArray(int size) {
            return new InputQuestionResponse[size];
        }
    };
}
