package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUploadInfoBean {

    private String filePath;
    private String originName;
    private int status;
    private boolean finish;

    public String getFilePath() {
        return filePath;
    }

    public String getOriginName() {
        return originName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFinish() {
        return finish;
    }
}
