package com.dravator.basic.dao.model.response.shot;

public class ImageInfo {

    private int fileType;
    private int imgH;
    private int imgW;
    private String path;

    public int getFileType() {
        return fileType;
    }

    public int getImgH() {
        return imgH;
    }

    public int getImgW() {
        return imgW;
    }

    public String getPath() {
        return path;
    }
}
