/*
 * Plain holder for a list of EPGBatchResult; nothing in the class assigns the list, and it is not
 * parcelable.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

public class EPGBatchListResult {

    private List<EPGBatchResult> list;

    public List<EPGBatchResult> getList() {
        return list;
    }
}
