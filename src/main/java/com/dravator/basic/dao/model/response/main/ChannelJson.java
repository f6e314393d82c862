/*
 * Holds a channel's code, id, jsonPath, version and alias, and defines equality on id and alias
 * only.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.Objects;

public class ChannelJson {

    private String code;
    private String id;
    private String jsonPath;
    private int version;
    private String alias;

    public ChannelJson() {
    }

    /**
     * Leaves code null, because this constructor does not set it.
     */
    public ChannelJson(String id, String alias, String jsonPath, int version) {
        this.id = id;
        this.alias = alias;
        this.jsonPath = jsonPath;
        this.version = version;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChannelJson)) {
            return false;
        }
        ChannelJson other = (ChannelJson) o;
        // Two instances with the same id and alias are equal even if version or jsonPath differ,
        // for example version 1 and version 2 of one channel. hashCode uses the same two fields.
        return Objects.equals(id, other.id) && Objects.equals(alias, other.alias);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, alias);
    }
}
