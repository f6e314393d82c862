/*
 * Carries only BaseResponse's data; writing and reading a Parcel are both handled by the base
 * class.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MyInstituteResponse extends BaseResponse {

    public MyInstituteResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * super(in) reads the whole payload, since writeToParcel adds nothing after the base fields.
     */
    protected MyInstituteResponse(Parcel in) {
        super(in);
    }

    public static final Creator<MyInstituteResponse> CREATOR = new Creator<MyInstituteResponse>() {
        @Override
        public MyInstituteResponse createFromParcel(Parcel in) {
            return new MyInstituteResponse(in);
        }

        @Override
        public MyInstituteResponse[] newArray(int size) {
            return new MyInstituteResponse[size];
        }
    };
}
