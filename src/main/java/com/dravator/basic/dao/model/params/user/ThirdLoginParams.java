/*
 * Collects nine strings, including access and refresh tokens, an openid and profile fields, adds
 * each non-null one to the map inherited from BaseParam, and parcels all nine after the base
 * fields. Every field is a String, sex and type included, so values enter the map as given with no
 * conversion. With setters only, the values leave the object just through getMap and the Parcel,
 * which writes and reads them in declaration order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ThirdLoginParams extends BaseParam {

    private String accessToken;
    private String deviceToken;
    private String headimg;
    private String oauthConsumerKey;
    private String openid;
    private String refreshToken;
    /**
     * A String here, unlike the Integer in ModifyUserInfoParams, so whatever text the caller sets,
     * for example "1", is sent as it is, and null leaves the key out.
     */
    private String sex;
    private String type;
    private String username;

    public ThirdLoginParams() {
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Nine independent null checks follow, so the map can end up with anywhere from none to
        // all nine of these keys beyond the base entries.
        super.getMap();
        if (accessToken != null) {
            map.put("accessToken", accessToken);
        }
        if (deviceToken != null) {
            map.put("deviceToken", deviceToken);
        }
        if (headimg != null) {
            map.put("headimg", headimg);
        }
        if (oauthConsumerKey != null) {
            map.put("oauthConsumerKey", oauthConsumerKey);
        }
        if (openid != null) {
            map.put("openid", openid);
        }
        if (refreshToken != null) {
            map.put("refreshToken", refreshToken);
        }
        if (sex != null) {
            map.put("sex", sex);
        }
        if (type != null) {
            map.put("type", type);
        }
        if (username != null) {
            map.put("username", username);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine writes in declaration order, each matched one for one by a read in the Parcel
        // constructor. Inserting a field in the middle of one list but not the other shifts every
        // later value.
        super.writeToParcel(dest, flags);
        dest.writeString(accessToken);
        dest.writeString(deviceToken);
        dest.writeString(headimg);
        dest.writeString(oauthConsumerKey);
        dest.writeString(openid);
        dest.writeString(refreshToken);
        dest.writeString(sex);
        dest.writeString(type);
        dest.writeString(username);
    }

    /**
     * The reads mirror writeToParcel, and super(in) must run first so that it consumes the base
     * fields before accessToken is read.
     */
    protected ThirdLoginParams(Parcel in) {
        super(in);
        accessToken = in.readString();
        deviceToken = in.readString();
        headimg = in.readString();
        oauthConsumerKey = in.readString();
        openid = in.readString();
        refreshToken = in.readString();
        sex = in.readString();
        type = in.readString();
        username = in.readString();
    }

    public static final Creator<ThirdLoginParams> CREATOR = new Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel in) {
            return new ThirdLoginParams(in);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}
