/*
 * Registration result holding id, phone, sex and username as strings, each exposed through a
 * getter only.
 */
package com.dravator.basic.dao.model.response.user;

public class RegisterResult {

    private String id;
    private String phone;
    private String sex;
    private String username;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getUsername() {
        return username;
    }
}
