/*
 * Forms a channel tree in which each node has an id, a name and child nodes of the same type.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class LeaderChannelBean {

    private List<com.dravator.basic.dao.model.response.main.LeaderChannelBean> children;
    private String id;
    private String name;

    public List<com.dravator.basic.dao.model.response.main.LeaderChannelBean> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    /**
     * False for a null or empty children list.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }
}
