/*
 * Holds a fragment id, a description and a name, all set once by the only constructor and read
 * through getters, with no setters.
 */
package com.dravator.basic.dao.model.others;

public class SelectFragmentBean {

    private String fragmentId;
    private String tvDesc;
    private String tvName;

    public SelectFragmentBean(String fragmentId, String tvDesc, String tvName) {
        this.fragmentId = fragmentId;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    public String getFragmentId() {
        return fragmentId;
    }

    public String getTvDesc() {
        return tvDesc;
    }

    public String getTvName() {
        return tvName;
    }
}
