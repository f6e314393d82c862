/*
 * Hosts FlyCardFragment in a plain container and passes it the launch extras. onCreate reads the
 * "channel" parcelable from the same extras. The onResume and onPause overrides report page entry
 * and exit to the statistics SDK under the channel name, or under defaultName when that name is
 * missing.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.FlyCardFragment
import com.dravator.sdk.statistics.StatisticsSdk
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

/**
 * @Description:飞卡阅读 Activity
 */
@Route(path = "/main/FlyCardActivity")
class FlyCardActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {
    /**频道信息*/
    private var flyCardChannel: ChannelBean? = null
    /**
     * Page name used for statistics when there is no channel or its name is empty.
     */
    val defaultName = "飞卡阅读"

    override fun initData() {
        super.initData()
        SystemBarUtils.setDarkStatusBarStyle(this)
        // The fragment receives the whole extras bundle, including the "channel" entry read in
        // onCreate.
        addFragment(R.id.fl_content, FlyCardFragment().also {
            it.arguments = intent.extras
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // This is null when the intent has no extras or no "channel" entry. In that case both
        // statistics calls fall back to defaultName.
        flyCardChannel = extras?.getParcelable("channel")
    }

    override fun onPause() {
        super.onPause()
        // TextUtils.isEmpty is true for null, so a missing channel and an empty name take the same
        // branch. A pause reports false, paired with true on resume.
        if (TextUtils.isEmpty(flyCardChannel?.getName()))
            StatisticsSdk.getInstance().enterPageOrAppEvent(defaultName, false)
        else StatisticsSdk.getInstance().enterPageOrAppEvent(flyCardChannel?.getName(), false)
    }

    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(flyCardChannel?.getName()))
            StatisticsSdk.getInstance().enterPageOrAppEvent(defaultName, true)
        else StatisticsSdk.getInstance().enterPageOrAppEvent(flyCardChannel?.getName(), true)
    }

    override fun fullScreen(): Boolean {
        return true
    }
}
