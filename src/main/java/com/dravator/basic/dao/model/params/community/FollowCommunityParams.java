/*
 * A field-less BaseParam subtype: its getMap yields exactly the base entries, and its parcel form
 * is only versionName and salt, handled entirely by BaseParam.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class FollowCommunityParams extends BaseParam {

    public FollowCommunityParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap fills and returns the shared map; returning the field gives that same
        // object.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FollowCommunityParams(Parcel in) {
        super(in);
    }

    public static final Creator<FollowCommunityParams> CREATOR = new Creator<FollowCommunityParams>() {
        @Override
        public FollowCommunityParams createFromParcel(Parcel in) {
            return new FollowCommunityParams(in);
        }

        @Override
        public FollowCommunityParams[] newArray(int size) {
            return new FollowCommunityParams[size];
        }
    };
}
