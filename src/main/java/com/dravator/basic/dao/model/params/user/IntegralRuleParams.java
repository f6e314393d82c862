/*
 * Adds no fields of its own: getMap returns whatever the BaseParam call left in the inherited map,
 * and the Parcel path only delegates to the base. The overrides and CREATOR let the object be
 * rebuilt from a Parcel as this class rather than as BaseParam.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class IntegralRuleParams extends BaseParam {

    public IntegralRuleParams() {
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

    protected IntegralRuleParams(Parcel in) {
        super(in);
    }

    public static final Creator<IntegralRuleParams> CREATOR = new Creator<IntegralRuleParams>() {
        @Override
        public IntegralRuleParams createFromParcel(Parcel in) {
            return new IntegralRuleParams(in);
        }

        @Override
        public IntegralRuleParams[] newArray(int size) {
            return new IntegralRuleParams[size];
        }
    };
}
