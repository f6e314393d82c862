/*
 * Wraps a single boolean, obj, read through isObj and false by default.
 */
package com.dravator.basic.dao.model.response.common;

public class ObjBoolResponse {

    private boolean obj;

    public boolean isObj() {
        return obj;
    }
}
