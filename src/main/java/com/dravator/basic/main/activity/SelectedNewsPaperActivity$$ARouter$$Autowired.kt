/*
 * Reads the "openList" boolean from the launching intent's extras and writes it into a
 * SelectedNewsPaperActivity. inject fails fast with IllegalStateException when handed any other
 * object.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.util.CommonUtils

class `SelectedNewsPaperActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = CommonUtils.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = `object` as? SelectedNewsPaperActivity
            ?: throw IllegalStateException("The target that needs to be injected must be SelectedNewsPaperActivity, please check your code!")
        // If the intent or its extras are missing, openList keeps its current value, so the field
        // default of false survives.
        substitute.openList = substitute.intent?.extras?.getBoolean("openList",substitute.openList) ?: substitute.openList
    }
}
