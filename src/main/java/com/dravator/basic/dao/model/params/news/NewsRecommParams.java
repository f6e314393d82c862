/*
 * Adds a max_behot_time value, kept as a String, to the parent's parameters. It is sent under the
 * same key name when non-null and written to a Parcel after the parent's data. The value is passed
 * through unchanged: it is not parsed, checked or converted to a number.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsRecommParams extends BaseParam {

    private String max_behot_time;

    public NewsRecommParams() {
    }

    public String getMax_behot_time() {
        return max_behot_time;
    }

    public void setMax_behot_time(String max_behot_time) {
        this.max_behot_time = max_behot_time;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null omits the key. An empty string would still be sent, because only null is tested
        // here.
        if (max_behot_time != null) {
            map.put("max_behot_time", max_behot_time);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(max_behot_time);
    }

    /**
     * Reads the parent's part first, then the string, in the order writeToParcel wrote them.
     */
    protected NewsRecommParams(Parcel in) {
        super(in);
        max_behot_time = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an empty typed
     * array of the given size.
     */
    public static final Creator<NewsRecommParams> CREATOR = new Creator<NewsRecommParams>() {
        @Override
        public NewsRecommParams createFromParcel(Parcel in) {
            return new NewsRecommParams(in);
        }

        @Override
        public NewsRecommParams[] newArray(int size) {
            return new NewsRecommParams[size];
        }
    };
}
