/*
 * Wraps a DataBean holding one int, canVerify, reached as getData().getCanVerify(). getData
 * returns null when no data was set.
 */
package com.dravator.basic.dao.model.response.user;

public class CheckOprPermResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int canVerify;

        public int getCanVerify() {
            return canVerify;
        }
    }
}
