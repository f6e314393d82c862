/*
 * Fills a StyleCardMoreActivity's styleCardBean from its launching intent when the router injects
 * it. A target of any other type throws IllegalStateException, and a missing intent or extra
 * leaves the field as it was.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.util.CommonUtils
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `StyleCardMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = CommonUtils.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = `object` as? StyleCardMoreActivity
            ?: throw IllegalStateException("The target that needs to be injected must be StyleCardMoreActivity, please check your code!")
        val intent = substitute.intent
        if (null != intent) {
            val styleCardBean = intent.getParcelableExtra<StyleCardBean>("styleCardBean")
            // Only a non-null parcelable is assigned, so an absent "styleCardBean" extra keeps
            // whatever value the property already holds.
            if (null != styleCardBean) {
                substitute.styleCardBean = styleCardBean
            }
        }
    }
}
