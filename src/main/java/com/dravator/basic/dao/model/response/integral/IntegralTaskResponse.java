/*
 * Wraps a list of IntegralTaskData; getList returns the field itself.
 */
package com.dravator.basic.dao.model.response.integral;

import java.util.List;

public class IntegralTaskResponse {

    private List<IntegralTaskData> list;

    public List<IntegralTaskData> getList() {
        return list;
    }
}
