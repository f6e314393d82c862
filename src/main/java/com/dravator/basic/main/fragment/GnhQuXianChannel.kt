package com.dravator.basic.main.fragment

import android.content.Context
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.dao.model.response.ChannelBean

/**
 * Remembers the chosen district channel; GnhQuXianFragment restores it by this key.
 */
fun saveSelectedChannel(context: Context, channelBean: ChannelBean) {
    SPUtils.putString2(context, "KEY_GNH_QUXIAN_CHANNEL_ID", channelBean.id)
}
