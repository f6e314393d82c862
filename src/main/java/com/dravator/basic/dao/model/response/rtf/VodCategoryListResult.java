/*
 * Read-only holder of one category's name and cover address; nothing in the class assigns either
 * field.
 */
package com.dravator.basic.dao.model.response.rtf;

public class VodCategoryListResult {

    private String name;
    private String cover;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
