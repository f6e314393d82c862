/*
 * Copies navigation values from a TopicTimeChannelFragment's arguments Bundle into its four
 * autowired fields. A field is overwritten only when the Bundle yields a non-null value, so values
 * already set stay when a key is absent. The two parcelable reads have no containsKey check, while
 * the two string reads need the key to be present. The fragment triggers this through ARouter's
 * inject in onCreateView, before loadData reads the fields.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

// ARouter locates this injector by the target class name plus the "$$ARouter$$Autowired" suffix.
class `TopicTimeChannelFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type fails here with this message instead of a bare ClassCastException.
    val substitute = target as? TopicTimeChannelFragment
      ?: throw IllegalStateException("The target that needs to be injected must be TopicTimeChannelFragment, please check your code!")
    if (null != substitute.arguments) {
      // getParcelable gives null for a missing key, and the elvis then keeps the current value.
      substitute.topicDetail = substitute.arguments!!.getParcelable<TopicDetailResult>("topicDetail") ?: substitute.topicDetail
    }
    if (null != substitute.arguments) {
      substitute.topicDetailJsonResponse = substitute.arguments!!.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse") ?: substitute.topicDetailJsonResponse
    }
    if (null != substitute.arguments && substitute.arguments!!.containsKey("channelId")) {
      // A key that is present but mapped to null also keeps the current channelId through the
      // elvis.
      substitute.channelId = substitute.arguments!!.getString("channelId") ?: substitute.channelId
    }
    if (null != substitute.arguments && substitute.arguments!!.containsKey("channelName")) {
      substitute.channelName = substitute.arguments!!.getString("channelName") ?: substitute.channelName
    }
  }
}
