/*
 * Mutable holder for a user's profile: fifteen string fields, each with a plain getter and setter
 * that store and return the value unchanged. No field is derived from another and nothing is
 * validated, so null, empty or duplicate values pass through as given. Fields that look alike are
 * kept apart: id and userid, member_avatar and picurl, member_mobile and telephone, member_name,
 * real_name and username are each separate strings, so changing one never updates another.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserInfoBean {

    private String id;
    private String m2ouid;
    private String member_avatar;
    private String member_mobile;
    private String member_name;
    private String member_nickname;
    /**
     * member_status is text, not a number or enum, so any string is accepted.
     */
    private String member_status;
    private String picurl;
    private String real_name;
    private String real_name_certificate;
    private String telephone;
    /**
     * userTokenKey is stored as plain text like the others; this class neither hashes nor masks
     * it, and getUserTokenKey returns it as is.
     */
    private String userTokenKey;
    private String user_identification;
    private String userid;
    private String username;

    public String getId() {
        return id;
    }

    /**
     * Setting id leaves userid untouched; callers that need both filled must set each.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getM2ouid() {
        return m2ouid;
    }

    public void setM2ouid(String m2ouid) {
        this.m2ouid = m2ouid;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_status() {
        return member_status;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name_certificate() {
        return real_name_certificate;
    }

    public void setReal_name_certificate(String real_name_certificate) {
        this.real_name_certificate = real_name_certificate;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Setting telephone leaves member_mobile unchanged, and the reverse holds too.
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserTokenKey() {
        return userTokenKey;
    }

    public void setUserTokenKey(String userTokenKey) {
        this.userTokenKey = userTokenKey;
    }

    public String getUser_identification() {
        return user_identification;
    }

    public void setUser_identification(String user_identification) {
        this.user_identification = user_identification;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * setUserid likewise never touches id.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
