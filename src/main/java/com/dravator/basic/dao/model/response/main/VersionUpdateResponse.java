/*
 * Wraps a DataDTO whose only content is a VersionUpdateResult held in the field android. Callers
 * reach it through getData().getAndroid(), and either step returns null when its field was never
 * set.
 */
package com.dravator.basic.dao.model.response.main;

public class VersionUpdateResponse {

    private com.dravator.basic.dao.model.response.main.VersionUpdateResponse.DataDTO data;

    public com.dravator.basic.dao.model.response.main.VersionUpdateResponse.DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private VersionUpdateResult android;

        public VersionUpdateResult getAndroid() {
            return android;
        }
    }
}
