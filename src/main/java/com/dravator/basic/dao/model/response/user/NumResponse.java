/*
 * Wraps a single int count with a getter only, so the count reads as 0 when it was never filled.
 */
package com.dravator.basic.dao.model.response.user;

public class NumResponse {
    private int num;

    public int getNum() {
        return num;
    }
}
