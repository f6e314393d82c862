/*
 * Holds a code and a date for a paper-period request, both readable back through getters. Each is
 * emitted as an optional query key on top of the base map. Both strings travel through a Parcel in
 * the order code, then date.
 */
package com.dravator.basic.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PaperPeriodParams extends BaseParam {

    private String code;
    private String date;

    public PaperPeriodParams() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is added only when its field is non-null, so an unset date yields a map with
        // the code alone.
        if (code != null) {
            map.put("code", code);
        }
        if (date != null) {
            map.put("date", date);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the constructor's reads: code first, then date.
        dest.writeString(code);
        dest.writeString(date);
    }

    protected PaperPeriodParams(Parcel in) {
        super(in);
        code = in.readString();
        date = in.readString();
    }

    public static final Creator<PaperPeriodParams> CREATOR = new Creator<PaperPeriodParams>() {
        @Override
        public PaperPeriodParams createFromParcel(Parcel in) {
            return new PaperPeriodParams(in);
        }

        @Override
        public PaperPeriodParams[] newArray(int size) {
            return new PaperPeriodParams[size];
        }
    };
}
