/*
 * Maps the SttService interface name to provider metadata for SpeechToTextImpl in group stt,
 * writing it into the map the router passes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup

import net.dravator.stt.SpeechToTextImpl

class `ARouter$$Providers$$module_stt` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        // A null map leaves the call without effect.
        providers ?: return
        providers["com.dravator.basic.common.service.SttService"] = RouteMeta.build(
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
