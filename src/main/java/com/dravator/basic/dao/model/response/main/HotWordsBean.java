/*
 * Holds one name string, readable only through its getter.
 */
package com.dravator.basic.dao.model.response.main;

public class HotWordsBean {

    private String name;

    public String getName() {
        return name;
    }
}
