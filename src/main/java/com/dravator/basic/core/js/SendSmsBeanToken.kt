/*
 * Gson type token holder so JSON can be parsed into XhJsMakeMsmBean.
 */
package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean

class SendSmsBeanToken : TypeToken<XhJsMakeMsmBean>()
