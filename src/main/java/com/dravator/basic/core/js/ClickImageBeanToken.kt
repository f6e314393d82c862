package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.others.jsbridge.XhJsImageBean

/**
 * Gson type token that lets JSON be parsed into an XhJsImageBean.
 */
class ClickImageBeanToken : TypeToken<XhJsImageBean>()
