/*
 * Paged BaseListParam request with one integer type added to the query map and to the Parcel after
 * the base list state; the Parcel constructor reads it back in that slot.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class InstitutionParams extends BaseListParam {

    private int type;

    public InstitutionParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Always sent, so an unset type goes out as "0" and cannot be told from an explicit 0.
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
    }

    protected InstitutionParams(Parcel in) {
        super(in);
        // Must follow super(in) so the base state is consumed first.
        type = in.readInt();
    }

    public static final Creator<InstitutionParams> CREATOR = new Creator<InstitutionParams>() {
        @Override
        public InstitutionParams createFromParcel(Parcel in) {
            return new InstitutionParams(in);
        }

        @Override
        public InstitutionParams[] newArray(int size) {
            return new InstitutionParams[size];
        }
    };
}
