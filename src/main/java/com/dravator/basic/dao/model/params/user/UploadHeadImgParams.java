package com.dravator.basic.dao.model.params.user;

import java.io.File;

public class UploadHeadImgParams {

    private File file;
    private String headimg;
    private String mapNotNull;
    private String userName;
    private String captchaId;
    private String fileType;
    private String phone;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
