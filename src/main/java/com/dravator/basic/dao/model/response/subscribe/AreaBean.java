/*
 * Holds one area's name, supplies it as the text a picker view shows, and parcels it as a single
 * string.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

/** An area of the certification form's picker, shown by its name. */
public class AreaBean implements Parcelable, IPickerViewData {

    private String name;

    public AreaBean() {
    }

    @Override
    public String getPickerViewText() {
        // The picker receives exactly the name field, so a null name reaches the picker as null.
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    protected AreaBean(Parcel in) {
        // Reading back the one string that writeToParcel wrote restores the name, and a null name
        // round-trips as null.
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
