package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.others.jsbridge.XhJsPreviewImageBean

/**
 * Gson type token that lets JSON be parsed into an XhJsPreviewImageBean.
 */
class PreviewImageBeanToken : TypeToken<XhJsPreviewImageBean>()
