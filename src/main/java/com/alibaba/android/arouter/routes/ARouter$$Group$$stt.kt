package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.stt.SpeechToTextImpl

/**
 * Fills the "stt" group table. A null map is skipped, so the group then contributes no routes.
 */
class `ARouter$$Group$$stt` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas ?: return
        atlas["/stt/SttService"] = RouteMeta.build(
                RouteType.PROVIDER,
                SpeechToTextImpl::class.java,
                "/stt/SttService",
                "stt",
                null,
                -1,
                -2147483648
        )
    }
}
