/*
 * Holds a nested read-only result: a list of DataBean entries, each with a list of ResultsBean
 * items that carry a label and a suggestion string. Only getters exist, so nothing in these
 * classes assigns the fields.
 */
package com.dravator.basic.dao.model.response.alireview;

import java.util.List;

public class ALiScanResult {

    private List<com.dravator.basic.dao.model.response.alireview.ALiScanResult.DataBean> data;

    public List<com.dravator.basic.dao.model.response.alireview.ALiScanResult.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private String label;
            private String suggestion;

            public String getLabel() {
                return label;
            }

            public String getSuggestion() {
                return suggestion;
            }
        }
    }
}
