/*
 * Response model whose nested DataBean holds one verification flag; the flag reads false until
 * set, and a null data field is returned as is.
 */
package com.dravator.basic.dao.model.response.user;

public class VerifyPhoneResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean verifyed;

        public boolean getVerifyed() {
            return verifyed;
        }
    }
}
