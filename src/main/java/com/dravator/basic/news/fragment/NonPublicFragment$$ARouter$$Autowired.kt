/*
 * Copies route arguments into a NonPublicFragment: the "otherSite" string into otherSite and the
 * "type" int into type. NonPublicFragment.initData calls ARouter inject before it reads either
 * field.
 */
package com.dravator.basic.news.fragment

import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NonPublicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other class stops injection with IllegalStateException.
        val substitute = target as? NonPublicFragment
            ?: throw IllegalStateException("The target that needs to be injected must be NonPublicFragment, please check your code!")
        var bundle : BaseBundle? = null
        bundle = substitute.arguments
        // otherSite changes only when the key is present and its value is not null; otherwise it
        // keeps its earlier value.
        if(bundle!=null && bundle.containsKey("otherSite")) {
            val string = bundle.getString("otherSite")
            if (string != null) {
                substitute.otherSite = string
            }
        }
        bundle = substitute.arguments
        if (bundle != null) {
            // The current value is used as the default, so with no "type" key the field stays at
            // TYPE_ARTICLE.
            substitute.type = bundle.getInt("type", substitute.type)
        }
    }
}
