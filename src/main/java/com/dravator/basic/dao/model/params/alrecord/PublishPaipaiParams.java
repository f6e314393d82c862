/*
 * A BaseParam with a single id set by setId; getMap adds it under "id" only when non-null, and the
 * parcel appends it after versionName and salt.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PublishPaipaiParams extends BaseParam {

    private String id;

    public PublishPaipaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A skipped null does not remove an id put by an earlier getMap, as the inherited map is
        // reused.
        if (id != null) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
    }

    protected PublishPaipaiParams(Parcel in) {
        super(in);
        // Read after super(in) so the order matches writeToParcel.
        id = in.readString();
    }

    public static final Creator<PublishPaipaiParams> CREATOR = new Creator<PublishPaipaiParams>() {
        @Override
        public PublishPaipaiParams createFromParcel(Parcel in) {
            return new PublishPaipaiParams(in);
        }

        @Override
        public PublishPaipaiParams[] newArray(int size) {
            return new PublishPaipaiParams[size];
        }
    };
}
