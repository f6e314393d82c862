/*
 * Gson type token holder so JSON can be parsed into XhJsSendMailBean.
 */
package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean

class SendMailBeanToken : TypeToken<XhJsSendMailBean>()
