/*
 * Holds a list of url strings and an int index; nothing here checks the index against the list or
 * the list against null.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.util.List;

public class XhJsPreviewImageBean {
    private List<String> urls;
    private int index;

    public List<String> getUrls() {
        return urls;
    }

    public int getIndex() {
        return index;
    }
}
