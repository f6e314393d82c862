package com.dravator.basic.dao.model.params.news;

public class NewsRecommParams {

    private String max_behot_time;

    public String getMax_behot_time() {
        return max_behot_time;
    }
}
