/*
 * Parcels a raw list of article ids after the UarBaseParams fields.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class DeleteArticleParams extends UarBaseParams {

    public static class IdsBean {
    }

    public List ids;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes each element tagged by its own type, so the list may hold any values a
        // Parcel can write.
        dest.writeList(this.ids);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public DeleteArticleParams(Parcel in) {
        super(in);
    }

    public static final Creator<DeleteArticleParams> CREATOR = new Creator<DeleteArticleParams>() {
        @Override
        public DeleteArticleParams createFromParcel(Parcel in) {
            DeleteArticleParams deleteArticleParams = new DeleteArticleParams(in);
            // readList appends into an existing list, so a fresh ArrayList is made first.
            // IdsBean's class loader is passed for resolving element classes.
            deleteArticleParams.ids = new ArrayList();
            in.readList(deleteArticleParams.ids, IdsBean.class.getClassLoader());
            return deleteArticleParams;
        }

        @Override
        public DeleteArticleParams[] newArray(int size) {
            return new DeleteArticleParams[size];
        }
    };
}
