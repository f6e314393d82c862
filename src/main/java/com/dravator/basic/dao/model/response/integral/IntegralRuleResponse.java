/*
 * Adds a single rule-description string to BaseResponse and carries it through an Android Parcel.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class IntegralRuleResponse extends BaseResponse {

    private String ruleDescribe;

    public IntegralRuleResponse() {
    }

    public String getRuleDescribe() {
        return ruleDescribe;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written before ruleDescribe, because the Parcel constructor
        // calls super(in) first and reads the string after it.
        super.writeToParcel(dest, flags);
        dest.writeString(ruleDescribe);
    }

    protected IntegralRuleResponse(Parcel in) {
        super(in);
        // A null string written here is read back as null.
        ruleDescribe = in.readString();
    }

    public static final Creator<IntegralRuleResponse> CREATOR = new Creator<IntegralRuleResponse>() {
        @Override
        public IntegralRuleResponse createFromParcel(Parcel in) {
            return new IntegralRuleResponse(in);
        }

        @Override
        public IntegralRuleResponse[] newArray(int size) {
            return new IntegralRuleResponse[size];
        }
    };
}
