/*
 * Registers route group tts: loadInto puts one provider entry for TtsServiceImpl into the map the
 * router passes in.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

import net.dravator.tts.TtsServiceImpl

class `ARouter$$Group$$tts` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        // Setting this key replaces any entry already stored under it, and a lookup in this map
        // has to match the key string rather than the path stored in the metadata.
        atlas["/tts/TtsService"] = RouteMeta.build(
                RouteType.PROVIDER,
                TtsServiceImpl::class.java,
                "/tts/ttsservice",
                "tts",
                null,
                -1,
                -2147483648
        )
    }
}
