/*
 * Copies launch extras from a MASRadioActivity's intent into its four autowired fields when
 * ARouter injection runs. The parcelable under "channel" is read straight from the intent, while
 * the three string keys are each read from the extras bundle only when the key is present and its
 * value is non-null. A missing or null extra therefore leaves that field's current value
 * untouched.
 */
package com.dravator.basic.main.activity

import app.util.CommonUtils
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean

class `MASRadioActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = CommonUtils.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as? MASRadioActivity ?: throw IllegalStateException("The target that needs to be injected must be MASRadioActivity, please check your code!")
        
        val intent = substitute.intent
        if (null != intent) {
            // Unlike the string extras below, there is no containsKey check here; a null result
            // simply skips the assignment.
            val bundle = intent.getParcelableExtra<ChannelBean>("channel")
            if (null != bundle) {
                substitute.channelBean = bundle
            }
        }
        
        run {
            val intent = substitute.intent
            if (null != intent) {
                val bundle = intent.extras
                // The containsKey and null checks together mean an explicit null extra cannot
                // clear a channelId that is already set.
                if (null != bundle && bundle.containsKey("channelId")) {
                    val stringExtra = bundle.getString("channelId")
                    if (null != stringExtra) {
                        substitute.channelId = stringExtra
                    }
                }
            }
        }
        
        run {
            val intent = substitute.intent
            if (null != intent) {
                val bundle = intent.extras
                if (null != bundle && bundle.containsKey("channelCode")) {
                    val stringExtra = bundle.getString("channelCode")
                    if (null != stringExtra) {
                        substitute.channelCode = stringExtra
                    }
                }
            }
        }
        
        run {
            val intent = substitute.intent
            if (null != intent) {
                val bundle = intent.extras
                if (null != bundle && bundle.containsKey("channelName")) {
                    val stringExtra = bundle.getString("channelName")
                    if (null != stringExtra) {
                        substitute.channelName = stringExtra
                    }
                }
            }
        }
    }
}
