/*
 * Response whose payload is a nested bean holding an account id and a card balance, parcelled
 * after BaseResponse's data. The nested bean is not Parcelable, so writeToParcel flattens its two
 * strings into the parcel and the Parcel constructor rebuilds the bean from them in the same
 * order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class O2OObjResponse extends BaseResponse {
    private ObjBean obj;

    public O2OObjResponse() {
    }

    public ObjBean getObj() {
        return obj;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null obj is written as two null strings, so the reader always takes exactly two string
        // entries whether or not obj existed.
        dest.writeString(obj == null ? null : obj.accountId);
        dest.writeString(obj == null ? null : obj.cardAccountBalance);
    }

    protected O2OObjResponse(Parcel in) {
        super(in);
        String accountId = in.readString();
        String cardAccountBalance = in.readString();
        // The bean is recreated only when at least one string is non-null. An obj whose accountId
        // and cardAccountBalance were both null therefore comes back as a null obj.
        if (accountId != null || cardAccountBalance != null) {
            obj = new ObjBean();
            obj.accountId = accountId;
            obj.cardAccountBalance = cardAccountBalance;
        }
    }

    public static final Parcelable.Creator<O2OObjResponse> CREATOR = new Parcelable.Creator<O2OObjResponse>() {
        @Override
        public O2OObjResponse createFromParcel(Parcel in) {
            return new O2OObjResponse(in);
        }

        @Override
        public O2OObjResponse[] newArray(int size) {
            return new O2OObjResponse[size];
        }
    };

    public static class ObjBean {
        private String accountId;
        private String cardAccountBalance;

        public String getAccountId() {
            return accountId;
        }

        public String getCardAccountBalance() {
            return cardAccountBalance;
        }
    }
}
