package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class BindRankModilarConfig {

    private List<String> template;
    private String enabled;
    private String coverLayerImage;

    public List<String> getTemplate() {
        return template;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getCoverLayerImage() {
        return coverLayerImage;
    }
}
