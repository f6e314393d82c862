/*
 * User details returned together with a first-login flag, a lottery URL and a nested UserBean,
 * parcelled after BaseResponse's data. The nested UserBean is itself Parcelable, so the outer
 * writeToParcel embeds it with writeParcelable and the Parcel constructor reads it back at the
 * same position using UserBean's class loader. Every other field is a string except the flag,
 * which travels as a byte, so the two methods must keep the same order of eight values.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {

    private String id;
    private boolean isFirstLogin;
    private String lotteryUrl;
    private String phone;
    private String sex;
    private String us;
    /**
     * Uses the fully qualified name of the nested UserBean. It is parcelled as a nested
     * Parcelable, not as a string.
     */
    private com.dravator.basic.dao.model.response.user.ThirdLoginResult.UserBean user;
    private String username;

    public ThirdLoginResult() {
    }

    public String getId() {
        return id;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getUs() {
        return us;
    }

    public com.dravator.basic.dao.model.response.user.ThirdLoginResult.UserBean getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        // The first-login flag becomes one byte, 1 or 0. Reading treats any non-zero byte as true.
        dest.writeByte(isFirstLogin ? (byte) 1 : (byte) 0);
        dest.writeString(lotteryUrl);
        dest.writeString(phone);
        dest.writeString(sex);
        dest.writeString(us);
        // writeParcelable writes the class name before the contents and accepts a null user, so
        // readParcelable later returns either null or a rebuilt UserBean.
        dest.writeParcelable(user, flags);
        dest.writeString(username);
    }

    protected ThirdLoginResult(Parcel in) {
        super(in);
        id = in.readString();
        isFirstLogin = in.readByte() != 0;
        lotteryUrl = in.readString();
        phone = in.readString();
        sex = in.readString();
        us = in.readString();
        // The UserBean class loader lets readParcelable resolve the nested class name stored in
        // the parcel.
        user = in.readParcelable(com.dravator.basic.dao.model.response.user.ThirdLoginResult.UserBean.class.getClassLoader());
        username = in.readString();
    }

    public static final Creator<ThirdLoginResult> CREATOR = new Creator<ThirdLoginResult>() {
        @Override
        public ThirdLoginResult createFromParcel(Parcel in) {
            return new ThirdLoginResult(in);
        }

        @Override
        public ThirdLoginResult[] newArray(int size) {
            return new ThirdLoginResult[size];
        }
    };

    /**
     * Nested user that holds only an id. It is Parcelable so the outer result can embed it, and
     * its parcel form is one string.
     */
    public static class UserBean implements Parcelable {

        private String id;

        public UserBean() {
        }

        public String getId() {
            return id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
        }

        protected UserBean(Parcel in) {
            id = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }
}
