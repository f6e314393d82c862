/*
 * Plain holder for a cover layer image, an int enabled value and a list of template strings,
 * exposed through getters only.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class BindRankModilarConfig {

    private String coverLayerImage;
    private int enabled;
    private List<String> template;

    public String getCoverLayerImage() {
        return coverLayerImage;
    }

    public int getEnabled() {
        return enabled;
    }

    public List<String> getTemplate() {
        return template;
    }
}
