/*
 * Maps group name stt, the group of the SpeechToTextImpl provider, to its route class; a null map
 * adds nothing.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_stt` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["stt"] = `ARouter$$Group$$stt`::class.java
    }
}
