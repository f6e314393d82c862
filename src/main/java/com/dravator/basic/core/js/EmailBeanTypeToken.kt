/*
 * Captures the XhJsSendMailBean type so Gson can deserialize into it.
 */
package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean

class EmailBeanTypeToken : TypeToken<XhJsSendMailBean>()
