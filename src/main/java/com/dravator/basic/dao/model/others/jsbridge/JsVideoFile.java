package com.dravator.basic.dao.model.others.jsbridge;

/** A picked video sent to the page: its Base64 data and byte size. */
public class JsVideoFile {
    private String data;
    private long size;

    public JsVideoFile(String data, long size) {
        this.data = data;
        this.size = size;
    }
}
