/*
 * Models a nested scan result as read-only beans. Each data entry has the scanned content and a
 * list of results, and each result has a suggestion string and a list of details. Each detail
 * holds a list of contexts, and each context holds a list of positions. A position is a pair of
 * ints, startPos and endPos, and this class does not fix how they bound the text. Every level
 * exposes only getters, so the values must be filled in by whatever builds these objects.
 */
package com.dravator.basic.dao.model.response.alireview;

import java.util.List;

public class ALIWordScanResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private List<ResultsBean> results;

        public String getContent() {
            return content;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * The details list is typed with the full nested name, which refers to the DetailsBean
         * declared inside this class.
         */
        public static class ResultsBean {

            private List<com.dravator.basic.dao.model.response.alireview.ALIWordScanResult.DataBean.ResultsBean.DetailsBean> details;
            private String suggestion;

            public List<com.dravator.basic.dao.model.response.alireview.ALIWordScanResult.DataBean.ResultsBean.DetailsBean> getDetails() {
                return details;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public static class DetailsBean {

                private List<com.dravator.basic.dao.model.response.alireview.ALIWordScanResult.DataBean.ResultsBean.DetailsBean.ContextsBean> contexts;

                public List<com.dravator.basic.dao.model.response.alireview.ALIWordScanResult.DataBean.ResultsBean.DetailsBean.ContextsBean> getContexts() {
                    return contexts;
                }

                public static class ContextsBean {

                    private List<com.dravator.basic.dao.model.response.alireview.ALIWordScanResult.DataBean.ResultsBean.DetailsBean.ContextsBean.PositionsBean> positions;

                    public List<com.dravator.basic.dao.model.response.alireview.ALIWordScanResult.DataBean.ResultsBean.DetailsBean.ContextsBean.PositionsBean> getPositions() {
                        return positions;
                    }

                    /**
                     * Holds only the two ints and has no setters; a value that is never filled in
                     * stays 0.
                     */
                    public static class PositionsBean {

                        private int endPos;
                        private int startPos;

                        public int getEndPos() {
                            return endPos;
                        }

                        public int getStartPos() {
                            return startPos;
                        }
                    }
                }
            }
        }
    }
}
