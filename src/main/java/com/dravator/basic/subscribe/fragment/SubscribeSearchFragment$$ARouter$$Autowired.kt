/*
 * Copies the "searchKey" argument from a SubscribeSearchFragment's arguments bundle into its
 * searchKey field, after fetching the router's SerializationService. Any other target type raises
 * IllegalStateException.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubscribeSearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? SubscribeSearchFragment
            ?: throw IllegalStateException("The target that needs to be injected must be SubscribeSearchFragment, please check your code!")

        val bundle = substitute.arguments

        // A missing bundle, a missing key or a null value all leave searchKey as it was.
        if (bundle != null && bundle.containsKey("searchKey")) {
            val result = bundle.getString("searchKey")
            if (result != null) {
                substitute.searchKey = result
            }
        }
    }
}
