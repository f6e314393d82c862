/*
 * Binds UserService to the shared BaseDataManager setup and defines no extra requests.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.UserService;

public class UserDataManager extends BaseDataManager<UserService> {

    public UserDataManager(Context context, Class<UserService> tClass) {
        super(context, tClass);
    }
}
