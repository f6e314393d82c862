/*
 * Captures the XhJsMakeMsmBean type for Gson deserialization.
 */
package com.dravator.basic.core.js

import com.google.gson.reflect.TypeToken
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean

class SmsBeanTypeToken : TypeToken<XhJsMakeMsmBean>()
