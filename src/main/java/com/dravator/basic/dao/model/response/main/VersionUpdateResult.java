/*
 * Read-only holder for an update notice: content, a download URL, an int isUpdate code, a title
 * and a version string, each returned by a getter.
 */
package com.dravator.basic.dao.model.response.main;

public class VersionUpdateResult {

    private String content;
    private String downUrl;
    private int isUpdate;
    private String title;
    private String version;

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }
}
