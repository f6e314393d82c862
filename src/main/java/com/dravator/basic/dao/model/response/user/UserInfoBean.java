package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class UserInfoBean extends BaseResponse {

    private String headimg;
    private int headimgStatus;
    private String id;
    private String m2oId;
    private String mediaId;
    private List<MediaIdListBean> mediaList;
    private String password;
    private String phone;
    private int sex;
    private String sexStr;
    private TokenInfoBean tokenInfo;
    private String us;
    private String username;
    private int usernameStatus;
    private String xcToken;
    private String headimgUnaudit;
    private String usernameUnaudit;
    private List<String> list;
    private String privacyStatementUrl;
    private String agreementUrl;
    private boolean openPaiPai;
    private boolean success;
    private String obj;
    private String availableIntegral;
    private boolean admin;
    private String communityId;
    private String cardAccountBalance;
    private int type;
    private String user;
    private String currentChangeMediaId;
    private String utoken;
    private String lesseeCode;
    private String headimgAudited;
    private String usernameAudited;
    private String realname;
    private int verifyState;

    public UserInfoBean() {
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getHeadimgStatus() {
        return headimgStatus;
    }

    public void setHeadimgStatus(int headimgStatus) {
        this.headimgStatus = headimgStatus;
    }

    public String getId() {
        return id;
    }

    public String getM2oId() {
        return m2oId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public List<MediaIdListBean> getMediaList() {
        return mediaList;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public String getXcToken() {
        return xcToken;
    }

    public void setHeadimgUnaudit(String headimgUnaudit) {
        this.headimgUnaudit = headimgUnaudit;
    }

    public void setUsernameUnaudit(String usernameUnaudit) {
        this.usernameUnaudit = usernameUnaudit;
    }

    public List<String> getList() {
        return list;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public boolean isOpenPaiPai() {
        return openPaiPai;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getObj() {
        return obj;
    }

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public boolean isAdmin() {
        return admin;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCardAccountBalance() {
        return cardAccountBalance;
    }

    public int getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getCurrentChangeMediaId() {
        return currentChangeMediaId;
    }

    public void setCurrentChangeMediaId(String currentChangeMediaId) {
        this.currentChangeMediaId = currentChangeMediaId;
    }

    public String getUtoken() {
        return utoken;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public String getRealname() {
        return realname;
    }

    public int getVerifyState() {
        return verifyState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(headimg);
        dest.writeInt(headimgStatus);
        dest.writeString(id);
        dest.writeString(m2oId);
        dest.writeString(mediaId);
        dest.writeTypedList(mediaList);
        dest.writeString(password);
        dest.writeString(phone);
        dest.writeInt(sex);
        dest.writeString(sexStr);
        dest.writeParcelable(tokenInfo, flags);
        dest.writeString(us);
        dest.writeString(username);
        dest.writeInt(usernameStatus);
        dest.writeString(xcToken);
        dest.writeString(headimgUnaudit);
        dest.writeString(usernameUnaudit);
        dest.writeStringList(list);
        dest.writeString(privacyStatementUrl);
        dest.writeString(agreementUrl);
        dest.writeByte(openPaiPai ? (byte) 1 : (byte) 0);
        dest.writeByte(success ? (byte) 1 : (byte) 0);
        dest.writeString(obj);
        dest.writeString(availableIntegral);
        dest.writeByte(admin ? (byte) 1 : (byte) 0);
        dest.writeString(communityId);
        dest.writeString(cardAccountBalance);
        dest.writeInt(type);
        dest.writeString(user);
        dest.writeString(currentChangeMediaId);
        dest.writeString(utoken);
        dest.writeString(lesseeCode);
        dest.writeString(headimgAudited);
        dest.writeString(usernameAudited);
        dest.writeString(realname);
        dest.writeInt(verifyState);
    }

    protected UserInfoBean(Parcel in) {
        super(in);
        headimg = in.readString();
        headimgStatus = in.readInt();
        id = in.readString();
        m2oId = in.readString();
        mediaId = in.readString();
        mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        password = in.readString();
        phone = in.readString();
        sex = in.readInt();
        sexStr = in.readString();
        tokenInfo = in.readParcelable(TokenInfoBean.class.getClassLoader());
        us = in.readString();
        username = in.readString();
        usernameStatus = in.readInt();
        xcToken = in.readString();
        headimgUnaudit = in.readString();
        usernameUnaudit = in.readString();
        list = in.createStringArrayList();
        privacyStatementUrl = in.readString();
        agreementUrl = in.readString();
        openPaiPai = in.readByte() != 0;
        success = in.readByte() != 0;
        obj = in.readString();
        availableIntegral = in.readString();
        admin = in.readByte() != 0;
        communityId = in.readString();
        cardAccountBalance = in.readString();
        type = in.readInt();
        user = in.readString();
        currentChangeMediaId = in.readString();
        utoken = in.readString();
        lesseeCode = in.readString();
        headimgAudited = in.readString();
        usernameAudited = in.readString();
        realname = in.readString();
        verifyState = in.readInt();
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
