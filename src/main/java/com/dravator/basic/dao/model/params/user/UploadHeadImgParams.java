package com.dravator.basic.dao.model.params.user;

import java.io.File;

public class UploadHeadImgParams {

    private File file;
    private String mapNotNull;
    private String fileType;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
