/*
 * Holds storage access settings (key id, key secret, security token, bucket name, endpoint,
 * region) and a list of file URLs, and round-trips them through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class OSSConfigBean extends BaseResponse {

    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endPoint;
    /**
     * Untyped list written with writeValue; each element must be a value Parcel can encode, and
     * readValue rebuilds the list as an ArrayList.
     */
    private List<Object> fileUrl;
    private String region;
    private String securityToken;

    public OSSConfigBean() {
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public List<Object> getFileUrl() {
        return fileUrl;
    }

    public String getRegion() {
        return region;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The strings go in declaration order with fileUrl in the middle; the constructor reads
        // them in that same order, so adding a field means editing both sides.
        dest.writeString(accessKeyId);
        dest.writeString(accessKeySecret);
        dest.writeString(bucketName);
        dest.writeString(endPoint);
        dest.writeValue(fileUrl);
        dest.writeString(region);
        dest.writeString(securityToken);
    }

    protected OSSConfigBean(Parcel in) {
        super(in);
        accessKeyId = in.readString();
        accessKeySecret = in.readString();
        bucketName = in.readString();
        endPoint = in.readString();
        // The class loader resolves any Parcelable or Serializable elements; a null fileUrl comes
        // back as null.
        fileUrl = (List<Object>) in.readValue(getClass().getClassLoader());
        region = in.readString();
        securityToken = in.readString();
    }

    public static final Creator<OSSConfigBean> CREATOR = new Creator<OSSConfigBean>() {
        @Override
        public OSSConfigBean createFromParcel(Parcel in) {
            return new OSSConfigBean(in);
        }

        @Override
        public OSSConfigBean[] newArray(int size) {
            return new OSSConfigBean[size];
        }
    };
}
