/*
 * Full user profile, carried as a BaseResponse that can be passed between Android components as a
 * Parcelable. It covers identity, account, tokens, media ids, avatar and name with their review
 * fields, and flags. writeToParcel appends every field after the parent's data in one fixed order,
 * and the Parcel constructor reads them back in exactly that order. The nested TokenInfoBean and
 * the MediaIdListBean list are parcelled through their own Parcelable code. getHeadimg, getSexStr
 * and convert2ModifyUserInfo derive values from the stored fields, and setters let callers change
 * selected fields such as phone, username, sex, review statuses and tokens.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import java.util.List;

public class UserInfoBean extends BaseResponse {

    private String accountId;
    private String agreementUrl;
    /**
     * The only long field. It is parcelled with writeLong and readLong, while the other ids are
     * strings.
     */
    private long autoId;
    private String cloudToken;
    private boolean passPortUser;
    private String availableIntegral;
    private String cardAccountBalance;
    private String communityId;
    private String currentChangeMediaId;
    private String headimg;
    private String headimgAudited;
    /**
     * Review status of the avatar. getHeadimg treats the value 1 specially, and any other value
     * falls back to headimg.
     */
    private int headimgStatus;
    private String id;
    private String lesseeCode;
    private List<String> list;
    private String m2oId;
    private String mediaId;
    private List<MediaIdListBean> mediaList;
    private String obj;
    private String password;
    private String phone;
    private String privacyStatementUrl;
    private String realname;
    /**
     * An int code. getSexStr maps 1 and 2 to their own labels and every other value to a third
     * label.
     */
    private int sex;
    /**
     * A nested Parcelable embedded with writeParcelable, so it may be null after a round trip.
     */
    private TokenInfoBean tokenInfo;
    private int type;
    private String us;
    private String user;
    private String username;
    private String usernameAudited;
    private int usernameStatus;
    private String utoken;
    private int verifyState;
    private String xcToken;
    private boolean admin;
    private boolean openPaiPai;
    /**
     * Written only through its setter and read by getHeadimg. No getter exposes it directly.
     */
    private String headimgUnaudit;
    private String usernameUnaudit;

    public UserInfoBean() {
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAvailableIntegral() {
        return availableIntegral;
    }

    public String getCardAccountBalance() {
        return cardAccountBalance;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCurrentChangeMediaId() {
        return currentChangeMediaId;
    }

    public void setCurrentChangeMediaId(String currentChangeMediaId) {
        this.currentChangeMediaId = currentChangeMediaId;
    }

    /** The user's head picture as he sees it: a new one shows while it waits for review (status 1). */
    public String getHeadimg() {
        // Example: status 1 with headimgUnaudit "b" returns "b". Status 1 with headimgUnaudit null
        // or "" returns headimg. Status 0 or 2 returns headimg whatever headimgUnaudit holds.
        return headimgStatus == 1 && headimgUnaudit != null && !headimgUnaudit.isEmpty() ? headimgUnaudit : headimg;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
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

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public List<String> getList() {
        return list;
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

    public String getObj() {
        return obj;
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

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexStr() {
        // Any value other than 1 or 2, including the default 0, gets the third label.
        return sex == 1 ? "男" : sex == 2 ? "女" : "保密";
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public int getType() {
        return type;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public String getXcToken() {
        return xcToken;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isOpenPaiPai() {
        return openPaiPai;
    }

    public void setHeadimgUnaudit(String headimgUnaudit) {
        this.headimgUnaudit = headimgUnaudit;
    }

    public void setUsernameUnaudit(String usernameUnaudit) {
        this.usernameUnaudit = usernameUnaudit;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public long getAutoId() {
        return autoId;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }

    public boolean isPassPortUser() {
        return passPortUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent goes first because the Parcel constructor calls super(in) before its own
        // reads, so BaseResponse's data must lead the parcel.
        super.writeToParcel(dest, flags);
        // From here on, the order is the parcel format. The constructor below must mirror each
        // type and position, for example accountId as a string, autoId as a long, cloudToken as a
        // string, then passPortUser as a byte.
        dest.writeString(accountId);
        dest.writeLong(autoId);
        dest.writeString(cloudToken);
        // Booleans travel as one byte each, 1 or 0. The same holds for admin and openPaiPai below.
        dest.writeByte((byte) (passPortUser ? 1 : 0));
        dest.writeString(agreementUrl);
        dest.writeString(availableIntegral);
        dest.writeString(cardAccountBalance);
        dest.writeString(communityId);
        dest.writeString(currentChangeMediaId);
        dest.writeString(headimg);
        dest.writeString(headimgAudited);
        dest.writeInt(headimgStatus);
        dest.writeString(id);
        dest.writeString(lesseeCode);
        // writeStringList pairs with createStringArrayList. A null list is written with length -1
        // and comes back null.
        dest.writeStringList(list);
        dest.writeString(m2oId);
        dest.writeString(mediaId);
        // Each MediaIdListBean is written by its own writeToParcel and read back below through
        // MediaIdListBean.CREATOR.
        dest.writeTypedList(mediaList);
        dest.writeString(obj);
        dest.writeString(password);
        dest.writeString(phone);
        dest.writeString(privacyStatementUrl);
        dest.writeString(realname);
        dest.writeInt(sex);
        // writeParcelable stores the class name and accepts a null tokenInfo. The reader resolves
        // that name with TokenInfoBean's loader.
        dest.writeParcelable(tokenInfo, flags);
        dest.writeInt(type);
        dest.writeString(us);
        dest.writeString(user);
        dest.writeString(username);
        dest.writeString(usernameAudited);
        dest.writeInt(usernameStatus);
        dest.writeString(utoken);
        dest.writeInt(verifyState);
        dest.writeString(xcToken);
        dest.writeByte(admin ? (byte) 1 : (byte) 0);
        dest.writeByte(openPaiPai ? (byte) 1 : (byte) 0);
        // headimgUnaudit is parcelled so that getHeadimg gives the same result after a round trip
        // as before it.
        dest.writeString(headimgUnaudit);
        dest.writeString(usernameUnaudit);
    }

    protected UserInfoBean(Parcel in) {
        // Reads must match writeToParcel one for one. A single skipped or extra read shifts every
        // later field; for example, reading autoId with readInt would misalign cloudToken and
        // everything after it.
        super(in);
        accountId = in.readString();
        autoId = in.readLong();
        cloudToken = in.readString();
        // Any non-zero byte reads as true.
        passPortUser = in.readByte() != 0;
        agreementUrl = in.readString();
        availableIntegral = in.readString();
        cardAccountBalance = in.readString();
        communityId = in.readString();
        currentChangeMediaId = in.readString();
        headimg = in.readString();
        headimgAudited = in.readString();
        headimgStatus = in.readInt();
        id = in.readString();
        lesseeCode = in.readString();
        list = in.createStringArrayList();
        m2oId = in.readString();
        mediaId = in.readString();
        mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        obj = in.readString();
        password = in.readString();
        phone = in.readString();
        privacyStatementUrl = in.readString();
        realname = in.readString();
        sex = in.readInt();
        // TokenInfoBean's class loader resolves the class name that writeParcelable stored.
        tokenInfo = in.readParcelable(TokenInfoBean.class.getClassLoader());
        type = in.readInt();
        us = in.readString();
        user = in.readString();
        username = in.readString();
        usernameAudited = in.readString();
        usernameStatus = in.readInt();
        utoken = in.readString();
        verifyState = in.readInt();
        xcToken = in.readString();
        admin = in.readByte() != 0;
        openPaiPai = in.readByte() != 0;
        headimgUnaudit = in.readString();
        usernameUnaudit = in.readString();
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
    /**
     * The name and avatar of this user as the parameters of a profile change.
     */
    public ModifyUserInfoParams convert2ModifyUserInfo() {
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        // username is taken from the raw field, with no substitute while a name change is under
        // review.
        params.setUserName(username);
        // Calls getHeadimg rather than reading the field, so an avatar under review (status 1 with
        // a non-empty unaudited value) is the one placed in the params.
        params.setHeadimg(getHeadimg());
        // The int sex code is copied unchanged, not the label from getSexStr.
        params.setSex(sex);
        return params;
    }
}
