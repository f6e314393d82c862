/*
 * Response of seven strings about available points, grade and grade name, plus data, lesseeCode,
 * obj and utoken, on top of BaseResponse. writeToParcel appends the seven strings after the
 * parent's data, and the Parcel constructor reads them back in the same sequence, so the two lists
 * must change together.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PersonalIntegralResponse extends BaseResponse {

    private String availableIntegral;
    private String data;
    private String grade;
    private String gradeName;
    private String lesseeCode;
    private String obj;
    private String utoken;

    public PersonalIntegralResponse() {
    }

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public String getData() {
        return data;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getObj() {
        return obj;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first, because the Parcel constructor's super(in) reads it before
        // any of these strings.
        super.writeToParcel(dest, flags);
        dest.writeString(availableIntegral);
        dest.writeString(data);
        dest.writeString(grade);
        dest.writeString(gradeName);
        dest.writeString(lesseeCode);
        dest.writeString(obj);
        dest.writeString(utoken);
    }

    protected PersonalIntegralResponse(Parcel in) {
        super(in);
        // Values are read by position, not by name. Adding a field on one side only shifts every
        // later string into the wrong field, for example data would receive the grade.
        availableIntegral = in.readString();
        data = in.readString();
        grade = in.readString();
        gradeName = in.readString();
        lesseeCode = in.readString();
        obj = in.readString();
        utoken = in.readString();
    }

    public static final Creator<PersonalIntegralResponse> CREATOR = new Creator<PersonalIntegralResponse>() {
        @Override
        public PersonalIntegralResponse createFromParcel(Parcel in) {
            return new PersonalIntegralResponse(in);
        }

        @Override
        public PersonalIntegralResponse[] newArray(int size) {
            return new PersonalIntegralResponse[size];
        }
    };
}
