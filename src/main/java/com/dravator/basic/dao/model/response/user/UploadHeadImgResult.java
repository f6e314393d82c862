/*
 * Upload result with clipData, data, rankModilarId, rankModilarName, an int state and a url,
 * parcelled after BaseResponse's data. writeToParcel and the Parcel constructor walk the same six
 * fields in the same order, with state as the only int. Reordering either side shifts the later
 * values into the wrong fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class UploadHeadImgResult extends BaseResponse {

    private String clipData;
    private String data;
    private String rankModilarId;
    private String rankModilarName;
    private int state;
    private String url;

    public UploadHeadImgResult() {
    }

    public String getClipData() {
        return clipData;
    }

    public String getData() {
        return data;
    }

    public String getRankModilarId() {
        return rankModilarId;
    }

    public String getRankModilarName() {
        return rankModilarName;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(clipData);
        dest.writeString(data);
        dest.writeString(rankModilarId);
        dest.writeString(rankModilarName);
        // state is written as an int in fifth place. The reader must call readInt at that same
        // position before it reads url.
        dest.writeInt(state);
        dest.writeString(url);
    }

    protected UploadHeadImgResult(Parcel in) {
        super(in);
        clipData = in.readString();
        data = in.readString();
        rankModilarId = in.readString();
        rankModilarName = in.readString();
        state = in.readInt();
        url = in.readString();
    }

    public static final Creator<UploadHeadImgResult> CREATOR = new Creator<UploadHeadImgResult>() {
        @Override
        public UploadHeadImgResult createFromParcel(Parcel in) {
            return new UploadHeadImgResult(in);
        }

        @Override
        public UploadHeadImgResult[] newArray(int size) {
            return new UploadHeadImgResult[size];
        }
    };
}
