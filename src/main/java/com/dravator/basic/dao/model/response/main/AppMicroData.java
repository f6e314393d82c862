package com.dravator.basic.dao.model.response.main;

/** A micro app the site lists: its code, package path, state (1 = published) and version. */
public class AppMicroData implements java.io.Serializable {

    private String code;
    private String path;
    private int state;
    private int version;

    public String getCode() {
        return code;
    }

    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    public int getVersion() {
        return version;
    }
}
