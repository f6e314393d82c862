/*
 * Declares no fields: getMap returns the map as the BaseParam call left it, and the Parcel methods
 * only pass through to the base. Its own CREATOR makes an instance read back from a Parcel a
 * PersonalIntegralParams and not a BaseParam.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PersonalIntegralParams extends BaseParam {

    public PersonalIntegralParams() {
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

    protected PersonalIntegralParams(Parcel in) {
        super(in);
    }

    public static final Creator<PersonalIntegralParams> CREATOR = new Creator<PersonalIntegralParams>() {
        @Override
        public PersonalIntegralParams createFromParcel(Parcel in) {
            return new PersonalIntegralParams(in);
        }

        @Override
        public PersonalIntegralParams[] newArray(int size) {
            return new PersonalIntegralParams[size];
        }
    };
}
