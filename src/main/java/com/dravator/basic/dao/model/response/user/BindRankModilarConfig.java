package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class BindRankModilarConfig {

    private String coverLayerImage;
    private String enabled;
    private List<String> template;

    public String getCoverLayerImage() {
        return coverLayerImage;
    }

    public String getEnabled() {
        return enabled;
    }

    public List<String> getTemplate() {
        return template;
    }
}
