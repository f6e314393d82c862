/*
 * Gson TypeToken that captures ArrayList<ServiceBean>, so deserialization keeps the element type
 * that erasure would otherwise lose.
 */
package com.dravator.basic.core.utils;

import com.google.gson.reflect.TypeToken;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.ArrayList;

class ARouterUtilsServiceListType extends TypeToken<ArrayList<ServiceBean>> {
    public ARouterUtilsServiceListType() {
    }
}
