/*
 * Captures the generic type BaseResponse3<AddIntegralHZResponse> so Gson can deserialize it
 * despite type erasure.
 */
package com.dravator.basic.dao.manager;

import com.google.gson.reflect.TypeToken;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;

class AddIntegralHZTypeToken extends TypeToken<BaseResponse3<AddIntegralHZResponse>> {
}
