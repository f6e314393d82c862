/*
 * Copies route arguments into a MeStyle2Fragment: inject() rejects any other target type, then
 * reads the FROM_ACTIVITY boolean from the fragment's arguments Bundle into fromActivity.
 */
package com.dravator.basic.me.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MeStyle2Fragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = if (target is MeStyle2Fragment) target else null
        if (null == substitute) {
            throw IllegalStateException("The target that needs to be injected must be MeStyle2Fragment, please check your code!")
        }
        val bundle = substitute.arguments
        if (null != bundle) {
            // The field's current value is the default, so a missing key or absent Bundle leaves
            // fromActivity unchanged.
            substitute.fromActivity = bundle.getBoolean("FROM_ACTIVITY", substitute.fromActivity)
        }
    }
}
