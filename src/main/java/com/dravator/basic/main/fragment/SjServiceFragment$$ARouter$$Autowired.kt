/*
 * Copies the "tabName" argument into an SjServiceFragment and throws IllegalStateException for any
 * other target. The field is assigned only when the arguments contain that key with a non-null
 * string; otherwise its current value stays.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.util.CommonUtils

class `SjServiceFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = CommonUtils.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as? SjServiceFragment
            ?: throw IllegalStateException("The target that needs to be injected must be SjServiceFragment, please check your code!")

        val bundle = substitute.arguments
        if (null != bundle && bundle.containsKey("tabName")) {
            bundle.getString("tabName")?.let {
                substitute.tabName = it
            }
        }
    }
}
