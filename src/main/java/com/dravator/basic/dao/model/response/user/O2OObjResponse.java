package com.dravator.basic.dao.model.response.user;

public class O2OObjResponse {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String accountId;
        private String cardAccountBalance;

        public String getAccountId() {
            return accountId;
        }

        public String getCardAccountBalance() {
            return cardAccountBalance;
        }
    }
}
