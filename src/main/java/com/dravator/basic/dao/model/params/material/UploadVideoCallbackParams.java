/*
 * Request parameters with nothing beyond BaseParam, so the request map and the Parcel contents are
 * exactly those of the parent.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class UploadVideoCallbackParams extends BaseParam {

    public UploadVideoCallbackParams() {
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

    /**
     * Called from CREATOR; it reads no extra values because writeToParcel writes none after the
     * parent's.
     */
    protected UploadVideoCallbackParams(Parcel in) {
        super(in);
    }

    /**
     * Required by Parcelable so that instances and typed arrays of this class can be recreated.
     */
    public static final Creator<UploadVideoCallbackParams> CREATOR = new Creator<UploadVideoCallbackParams>() {
        @Override
        public UploadVideoCallbackParams createFromParcel(Parcel in) {
            return new UploadVideoCallbackParams(in);
        }

        @Override
        public UploadVideoCallbackParams[] newArray(int size) {
            return new UploadVideoCallbackParams[size];
        }
    };
}
