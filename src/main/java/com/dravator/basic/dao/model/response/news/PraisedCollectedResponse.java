/*
 * BaseResponse subclass that holds six String lists: collect and praise lists for content, a live
 * praise list, and mp content collect, mp content praise and mp question praise lists. All six are
 * parceled as string lists after the base fields. The Parcel constructor reads them back in the
 * same order with createStringArrayList.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PraisedCollectedResponse extends BaseResponse {

    private List<String> contentCollectList;
    private List<String> contentPraiseList;
    private List<String> livePraiseList;
    private List<String> mpContentCollectList;
    private List<String> mpContentPraiseList;
    private List<String> mpQuestionPraiseList;

    public PraisedCollectedResponse() {
    }

    public List<String> getContentCollectList() {
        return contentCollectList;
    }

    public List<String> getContentPraiseList() {
        return contentPraiseList;
    }

    public List<String> getLivePraiseList() {
        return livePraiseList;
    }

    public List<String> getMpContentCollectList() {
        return mpContentCollectList;
    }

    public List<String> getMpContentPraiseList() {
        return mpContentPraiseList;
    }

    public List<String> getMpQuestionPraiseList() {
        return mpQuestionPraiseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList writes a length and then each string. A null list is written as a -1
        // length, which createStringArrayList turns back into null, so an absent list stays null
        // rather than becoming empty.
        dest.writeStringList(contentCollectList);
        dest.writeStringList(contentPraiseList);
        dest.writeStringList(livePraiseList);
        dest.writeStringList(mpContentCollectList);
        dest.writeStringList(mpContentPraiseList);
        dest.writeStringList(mpQuestionPraiseList);
    }

    protected PraisedCollectedResponse(Parcel in) {
        super(in);
        // The six reads must mirror the six writes one to one. Because all the lists share a type,
        // a mismatch would not fail; it would silently put one list's contents under another
        // list's getter.
        contentCollectList = in.createStringArrayList();
        contentPraiseList = in.createStringArrayList();
        livePraiseList = in.createStringArrayList();
        mpContentCollectList = in.createStringArrayList();
        mpContentPraiseList = in.createStringArrayList();
        mpQuestionPraiseList = in.createStringArrayList();
    }

    public static final Creator<PraisedCollectedResponse> CREATOR = new Creator<PraisedCollectedResponse>() {
        @Override
        public PraisedCollectedResponse createFromParcel(Parcel in) {
            return new PraisedCollectedResponse(in);
        }

        @Override
        public PraisedCollectedResponse[] newArray(int size) {
            return new PraisedCollectedResponse[size];
        }
    };
}
