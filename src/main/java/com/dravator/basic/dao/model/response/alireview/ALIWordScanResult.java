package com.dravator.basic.dao.model.response.alireview;

import java.util.List;

public class ALIWordScanResult {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private List<Object> results;

        public String getContent() {
            return content;
        }

        public List<Object> getResults() {
            return results;
        }

        public static class ResultsBean {

            private List<Object> details;
            private String suggestion;

            public List<Object> getDetails() {
                return details;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public static class DetailsBean {

                private List<Object> contexts;

                public List<Object> getContexts() {
                    return contexts;
                }

                public static class ContextsBean {

                    private List<Object> positions;

                    public List<Object> getPositions() {
                        return positions;
                    }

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
