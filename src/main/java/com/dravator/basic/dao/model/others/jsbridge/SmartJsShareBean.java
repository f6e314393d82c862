/*
 * Holds share settings as six strings, including showShareButton and updateShareData, which are
 * kept as text rather than booleans; each is read through a getter. Any value that was never set
 * comes back as null.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class SmartJsShareBean {
    private String showShareButton;
    private String contentURL;
    private String title;
    private String brief;
    private String imageLink;
    private String updateShareData;

    public String getShowShareButton() {
        return showShareButton;
    }

    public String getContentURL() {
        return contentURL;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getUpdateShareData() {
        return updateShareData;
    }
}
