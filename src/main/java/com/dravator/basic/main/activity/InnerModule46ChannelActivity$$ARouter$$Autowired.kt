/*
 * Copies the "channelCode" string extra from the launch intent into
 * InnerModule46ChannelActivity.channelCode when ARouter injects that activity. Any other target
 * type makes inject throw.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name to fill the @Autowired fields.
class `InnerModule46ChannelActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: InnerModule46ChannelActivity? = target as? InnerModule46ChannelActivity
    substitute ?: run {
      throw IllegalStateException("The target that needs to be injected must be InnerModule46ChannelActivity, please check your code!")
    }
    // When the extra or the extras bundle is missing, the field keeps its current value.
    substitute.channelCode = substitute.intent?.extras?.getString("channelCode") ?: substitute.channelCode
  }
}
