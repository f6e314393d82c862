/*
 * Gson type token for ArrayList<CoinRecordBean>, keeping the element type at runtime.
 */
package com.dravator.basic.dao.manager;

import com.google.gson.reflect.TypeToken;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;

import java.util.ArrayList;

class CoinRecordTypeToken extends TypeToken<ArrayList<CoinRecordBean>> {
}
