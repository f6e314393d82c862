/*
 * Holds an update count, kept as a String rather than a number.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MediaNewsUpdateNumData {

    private String updateCount;

    public String getUpdateCount() {
        return updateCount;
    }
}
