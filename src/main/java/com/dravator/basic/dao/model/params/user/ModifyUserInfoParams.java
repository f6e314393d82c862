/*
 * Holds an image string, a user name and a nullable Integer, adds each one that is set to the map
 * inherited from BaseParam, and parcels them after the base fields. The boxed Integer lets "not
 * set" differ from 0, and both the map and the Parcel keep that difference.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ModifyUserInfoParams extends BaseParam {

    private String headimg;
    private String userName;
    /**
     * Boxed so that null means leave out: getMap skips the "sex" key when it is null, whereas
     * setSex(0) sends "0".
     */
    private Integer sex;

    public ModifyUserInfoParams() {
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (headimg != null) {
            map.put("headimg", headimg);
        }
        if (userName != null) {
            map.put("userName", userName);
        }
        if (sex != null) {
            // String.valueOf on the Integer gives its decimal text, so a value of 2 is sent as
            // "2".
            map.put("sex", String.valueOf(sex));
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(headimg);
        dest.writeString(userName);
        // writeValue tags either the Integer or a null, so readValue in the Parcel constructor
        // returns null when nothing was set rather than 0, which writeInt could not express.
        dest.writeValue(sex);
    }

    protected ModifyUserInfoParams(Parcel in) {
        super(in);
        headimg = in.readString();
        userName = in.readString();
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ModifyUserInfoParams> CREATOR = new Creator<ModifyUserInfoParams>() {
        @Override
        public ModifyUserInfoParams createFromParcel(Parcel in) {
            return new ModifyUserInfoParams(in);
        }

        @Override
        public ModifyUserInfoParams[] newArray(int size) {
            return new ModifyUserInfoParams[size];
        }
    };
}
