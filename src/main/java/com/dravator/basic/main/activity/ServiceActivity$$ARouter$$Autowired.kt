/*
 * Copies the "newsItemBean" parcelable extra from the launching intent into a ServiceActivity.
 * inject throws IllegalStateException when given any other object.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.NewsItemBean
import app.util.CommonUtils

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = CommonUtils.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = `object` as? ServiceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceActivity, please check your code!")
        // A missing intent or extra leaves newsItemBean as it was, normally null.
        substitute.newsItemBean = substitute.intent?.getParcelableExtra<NewsItemBean>("newsItemBean") ?: substitute.newsItemBean
    }
}
