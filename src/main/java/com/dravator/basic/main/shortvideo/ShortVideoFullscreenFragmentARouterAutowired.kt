/*
 * Copies the "channel" Parcelable from a ShortVideoFullscreenFragment's arguments into its channel
 * field. If the arguments or that entry are missing, the field is left unchanged.
 */
package com.dravator.basic.main.shortvideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.util.CommonUtils
import com.dravator.basic.dao.model.response.ChannelBean

/**
 * 路由服务 自动注入
 */
class `ShortVideoFullscreenFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Any other target, null included, throws IllegalStateException before the arguments are read.
     */
    override fun inject(target: Any?) {
        serializationService = CommonUtils.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as? ShortVideoFullscreenFragment
            ?: throw IllegalStateException("The target that needs to be injected must be ShortVideoFullscreenFragment, please check your code!")
        val ARouterResult = substitute.arguments
        if (ARouterResult != null) {
            val result = ARouterResult.getParcelable<ChannelBean>("channel")
            if (result != null) {
                substitute.channel = result
            }
        }
    }
}
