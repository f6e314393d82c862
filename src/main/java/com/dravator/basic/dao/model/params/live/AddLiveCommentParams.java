/*
 * Request parameters that add nothing of their own to BaseParam: getMap returns the inherited map
 * as the base filled it, and the parcel round trip carries only base state through CREATOR.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddLiveCommentParams extends BaseParam {

    public AddLiveCommentParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called for its effect on the inherited map field; its return value is dropped and the
        // field itself is returned.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AddLiveCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddLiveCommentParams> CREATOR = new Creator<AddLiveCommentParams>() {
        @Override
        public AddLiveCommentParams createFromParcel(Parcel in) {
            return new AddLiveCommentParams(in);
        }

        @Override
        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}
