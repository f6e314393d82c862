/*
 * Carries a credentials object on top of the BaseResponse fields and moves both through an Android
 * Parcel. writeToParcel lets the base class write first and then writes the nested
 * CredentialsBean. The Parcel constructor reads in that same order, so the two must stay in step.
 * CredentialsBean parcels its four strings one after another in a fixed sequence.
 */
package com.dravator.basic.dao.model.response.alireview;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AliTokenResponse extends BaseResponse {

    private com.dravator.basic.dao.model.response.alireview.AliTokenResponse.CredentialsBean credentials;

    public AliTokenResponse() {
    }

    public com.dravator.basic.dao.model.response.alireview.AliTokenResponse.CredentialsBean getCredentials() {
        return credentials;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also accepts a null credentials value, which reads back as null.
        dest.writeParcelable(credentials, flags);
    }

    protected AliTokenResponse(Parcel in) {
        super(in);
        // The CredentialsBean class loader lets readParcelable find that class's CREATOR when it
        // rebuilds the nested object.
        credentials = in.readParcelable(com.dravator.basic.dao.model.response.alireview.AliTokenResponse.CredentialsBean.class.getClassLoader());
    }

    public static final Creator<AliTokenResponse> CREATOR = new Creator<AliTokenResponse>() {
        @Override
        public AliTokenResponse createFromParcel(Parcel in) {
            return new AliTokenResponse(in);
        }

        @Override
        public AliTokenResponse[] newArray(int size) {
            return new AliTokenResponse[size];
        }
    };

    public static class CredentialsBean implements Parcelable {

        private String accessKeyId;
        private String accessKeySecret;
        private String expiration;
        private String securityToken;

        public CredentialsBean() {
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This field order is the parcel order; the Parcel constructor below must read the
            // same four strings in the same sequence, or values land in the wrong fields.
            dest.writeString(accessKeyId);
            dest.writeString(accessKeySecret);
            dest.writeString(expiration);
            dest.writeString(securityToken);
        }

        protected CredentialsBean(Parcel in) {
            accessKeyId = in.readString();
            accessKeySecret = in.readString();
            expiration = in.readString();
            securityToken = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        public static final Creator<CredentialsBean> CREATOR = new Creator<CredentialsBean>() {
            @Override
            public CredentialsBean createFromParcel(Parcel in) {
                return new CredentialsBean(in);
            }

            @Override
            public CredentialsBean[] newArray(int size) {
                return new CredentialsBean[size];
            }
        };
    }
}
