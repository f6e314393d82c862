/*
 * Holds a token string and a user id string, both exposed read-only because no setters are
 * declared.
 */
package com.dravator.basic.dao.model.response.user;

public class MobileMediaTokenResponse {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
