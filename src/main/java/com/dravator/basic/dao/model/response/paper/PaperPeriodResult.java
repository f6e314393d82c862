/*
 * Nests data two levels deep: a list of editions, each holding its own list of PaperArticleResult,
 * all read through getters only.
 */
package com.dravator.basic.dao.model.response.paper;

import java.util.List;

public class PaperPeriodResult {

    private List<EditionBean> editionList;

    public List<EditionBean> getEditionList() {
        return editionList;
    }

    public static class EditionBean {
        private List<PaperArticleResult> articleList;

        public List<PaperArticleResult> getArticleList() {
            return articleList;
        }
    }
}
