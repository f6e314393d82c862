/*
 * Paged list parameters for a follow list that add nothing to the inherited list fields; getMap
 * and the Parcel methods pass straight to the base class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class FollowListParams extends BaseListParam {

    public FollowListParams() {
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

    protected FollowListParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds this type from a Parcel through the protected constructor, which reads only the
     * inherited list data.
     */
    public static final Creator<FollowListParams> CREATOR = new Creator<FollowListParams>() {
        @Override
        public FollowListParams createFromParcel(Parcel in) {
            return new FollowListParams(in);
        }

        @Override
        public FollowListParams[] newArray(int size) {
            return new FollowListParams[size];
        }
    };
}
