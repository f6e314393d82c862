/*
 * Contributes no fields. getMap returns the inherited map after the base call, and the Parcel
 * write and read are the base class's alone. Any field added later must be added to both sides in
 * the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicChildrenArticleParams extends BaseParam {

    public TopicChildrenArticleParams() {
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

    protected TopicChildrenArticleParams(Parcel in) {
        super(in);
    }

    /**
     * Needed so a Parcel can be rebuilt as this subclass. newArray only allocates nulls.
     */
    public static final Creator<TopicChildrenArticleParams> CREATOR = new Creator<TopicChildrenArticleParams>() {
        @Override
        public TopicChildrenArticleParams createFromParcel(Parcel in) {
            return new TopicChildrenArticleParams(in);
        }

        @Override
        public TopicChildrenArticleParams[] newArray(int size) {
            return new TopicChildrenArticleParams[size];
        }
    };
}
