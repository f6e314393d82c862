/*
 * Serializable holder of an id and a name, readable only through getters.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.io.Serializable;

public class MediaInfoGroupsBean implements Serializable {

    private String id;
    private String name;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
