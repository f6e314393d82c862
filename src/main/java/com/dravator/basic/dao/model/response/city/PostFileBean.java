/*
 * Holds a single path string, readable only through its getter.
 */
package com.dravator.basic.dao.model.response.city;

public class PostFileBean {

    private String path_s;

    public String getPath_s() {
        return path_s;
    }
}
