/*
 * Plain data holder for one bound rank record: ids, a name, an int state, a template string, a
 * long last-modify timestamp and a nested CottageBean. It is not Parcelable and has getters but no
 * setters, so this class offers no way to change the values.
 */
package com.dravator.basic.dao.model.response.user;

public class BindRankModularData {

    private com.dravator.basic.dao.model.response.user.BindRankModularData.CottageBean cottage;
    private long lastModifyTimestamp;
    private String rankModilarConfigId;
    private String rankModilarId;
    private String rankModilarName;
    private int state;
    private String template;

    public com.dravator.basic.dao.model.response.user.BindRankModularData.CottageBean getCottage() {
        return cottage;
    }

    public long getLastModifyTimestamp() {
        return lastModifyTimestamp;
    }

    public String getRankModilarConfigId() {
        return rankModilarConfigId;
    }

    public String getRankModilarId() {
        return rankModilarId;
    }

    public String getRankModilarName() {
        return rankModilarName;
    }

    public int getState() {
        return state;
    }

    public String getTemplate() {
        return template;
    }

    /**
     * Nested holder with only a title. getCottage returns null when no cottage value was placed in
     * the field.
     */
    public static class CottageBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
