/*
 * Injects routing arguments into a ChildChannelFragment: it looks up the serialization provider,
 * checks the target type, then copies the "channel" Parcelable from the fragment's arguments into
 * mChannel.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.util.CommonUtils
import com.dravator.basic.dao.model.response.ChannelBean

class `ChildChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = CommonUtils.findProvider(SerializationService::class.java) as SerializationService?
        val target = `object` as? ChildChannelFragment
            ?: throw IllegalStateException("The target that needs to be injected must be ChildChannelFragment, please check your code!")
        val bundle = target.arguments
        if (null != bundle) {
            val obj: ChannelBean? = bundle.getParcelable("channel")
            // With no arguments bundle or no "channel" entry, mChannel keeps whatever value it
            // already had.
            if (null != obj) {
                target.mChannel = obj
            }
        }
    }
}
