/*
 * Request parameters that add nothing to BaseParam; getMap returns the parent's map unchanged, and
 * parceling writes and reads only the parent's fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ReportResourceAccessParams extends BaseParam {

    public ReportResourceAccessParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The value returned by super.getMap() is not used; the instance's inherited map field is
        // returned instead, with no keys added here.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ReportResourceAccessParams(Parcel in) {
        super(in);
    }

    public static final Creator<ReportResourceAccessParams> CREATOR = new Creator<ReportResourceAccessParams>() {
        @Override
        public ReportResourceAccessParams createFromParcel(Parcel in) {
            return new ReportResourceAccessParams(in);
        }

        @Override
        public ReportResourceAccessParams[] newArray(int size) {
            return new ReportResourceAccessParams[size];
        }
    };
}
