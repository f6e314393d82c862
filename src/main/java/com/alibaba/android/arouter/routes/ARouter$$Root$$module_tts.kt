/*
 * Maps group name tts to the tts group class, which registers TtsServiceImpl; a null map leaves it
 * unregistered.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_tts` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes ?: return
        routes["tts"] = `ARouter$$Group$$tts`::class.java
    }
}
