/*
 * Registers TtsServiceImpl in the provider index under the TtsService interface name in group tts;
 * the same class is also listed in the tts route group.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup

import net.dravator.tts.TtsServiceImpl

class `ARouter$$Providers$$module_tts` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers ?: return
        // The path /tts/TtsService here is the same string used as the key in the tts group's map.
        providers["com.dravator.basic.common.service.TtsService"] = RouteMeta.build(
                RouteType.PROVIDER,
                TtsServiceImpl::class.java,
                "/tts/TtsService",
                "tts",
                null,
                -1,
                -2147483648
        )
    }
}
