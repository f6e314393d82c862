/*
 * Extends BaseResponse with a string list and an ActivityDetail object, both read through getters.
 * It declares no Parcelable code of its own.
 */
package com.dravator.basic.dao.model.response.user;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SignInActivityResponse extends BaseResponse {

    private List<String> list;
    private ActivityDetail obj;

    public List<String> getList() {
        return list;
    }

    public ActivityDetail getObj() {
        return obj;
    }
}
