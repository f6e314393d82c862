/*
 * Gson type token holder so JSON can be parsed into SmartJsShareBean.
 */
package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.others.jsbridge.SmartJsShareBean

class ShareToBeanToken : TypeToken<SmartJsShareBean>()
