/*
 * Exposes one name string through a plain getter.
 */
package com.dravator.basic.dao.model.others;

public class OrganBean {

    private String name;

    public String getName() {
        return name;
    }
}
