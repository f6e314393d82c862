package com.dravator.basic.dao.model.response.alireview;

public class AliTokenResponse {

    private com.dravator.basic.dao.model.response.alireview.AliTokenResponse.CredentialsBean credentials;

    public com.dravator.basic.dao.model.response.alireview.AliTokenResponse.CredentialsBean getCredentials() {
        return credentials;
    }

    public static class CredentialsBean {

        private String accessKeyId;
        private String accessKeySecret;
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
