/*
 * Holds two string lists, attentionUserList and praiseContentList, and parcels them after the
 * superclass's fields.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PraisesAndAttentionResponse extends BaseResponse {

    private List<String> attentionUserList;
    private List<String> praiseContentList;

    public PraisesAndAttentionResponse() {
    }

    public List<String> getAttentionUserList() {
        return attentionUserList;
    }

    public List<String> getPraiseContentList() {
        return praiseContentList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The two lists are written in a fixed order and read back in that same order. Swapping
        // either pair would put each list's strings into the other field.
        dest.writeStringList(attentionUserList);
        dest.writeStringList(praiseContentList);
    }

    protected PraisesAndAttentionResponse(Parcel in) {
        super(in);
        // createStringArrayList returns null when a null list was written, so either getter may
        // return null after unparceling.
        attentionUserList = in.createStringArrayList();
        praiseContentList = in.createStringArrayList();
    }

    public static final Creator<PraisesAndAttentionResponse> CREATOR = new Creator<PraisesAndAttentionResponse>() {
        @Override
        public PraisesAndAttentionResponse createFromParcel(Parcel in) {
            return new PraisesAndAttentionResponse(in);
        }

        @Override
        public PraisesAndAttentionResponse[] newArray(int size) {
            return new PraisesAndAttentionResponse[size];
        }
    };
}
