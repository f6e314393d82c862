/*
 * Holds an id and a name string, each exposed by a getter.
 */
package com.dravator.basic.dao.model.others;

public class InstitutionBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
