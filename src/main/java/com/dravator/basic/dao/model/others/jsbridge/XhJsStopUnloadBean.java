/*
 * Holds three strings, text, sureText and cancelText, read through getters only; nothing here
 * assigns them, so unset ones come back null.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsStopUnloadBean {
    private String text;
    private String sureText;
    private String cancelText;

    public String getText() {
        return text;
    }

    public String getSureText() {
        return sureText;
    }

    public String getCancelText() {
        return cancelText;
    }
}
