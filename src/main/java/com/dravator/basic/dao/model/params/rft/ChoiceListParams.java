/*
 * Adds no fields. Each override delegates to BaseParam, so getMap returns the inherited map and a
 * Parcel holds only the base data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChoiceListParams extends BaseParam {

    public ChoiceListParams() {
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

    protected ChoiceListParams(Parcel in) {
        super(in);
    }

    /**
     * Used to rebuild this subclass from a Parcel. newArray only allocates an array of nulls.
     */
    public static final Creator<ChoiceListParams> CREATOR = new Creator<ChoiceListParams>() {
        @Override
        public ChoiceListParams createFromParcel(Parcel in) {
            return new ChoiceListParams(in);
        }

        @Override
        public ChoiceListParams[] newArray(int size) {
            return new ChoiceListParams[size];
        }
    };
}
