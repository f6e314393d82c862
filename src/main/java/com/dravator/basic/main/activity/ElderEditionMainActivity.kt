/*
 * Shows a two-column grid of large menu labels for a simplified mode and routes each tap to a
 * channel or web page. The label list is picked by site variant in initData. onItemClick matches
 * the tapped label's text against string resources to choose the target, so the two must agree.
 * The layout manager, item decoration, adapter and click handling are hooks overridden from
 * BaseRecyclerViewActivity. Back presses use mBackPressedTime so that only a second press within 3
 * seconds stops playback and sends the task to the background.
 */
package com.dravator.basic.main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.core.widget.media.XYVideoManager
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ElderEditionColumnAdapter
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils

@Route(path = "/main/ElderEditionMainActivity")
class ElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    /**
     * Uptime of the last back press that showed the exit toast. It starts at 0, so the first press
     * is compared against 0.
     */
    private var mBackPressedTime: Long = 0

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The variant checks run in order 47, 22, 40, and the first match picks the label array;
        // any other site gets the default array. These label strings become the item data that
        // onItemClick compares.
        adapter.setList(if (SiteUtil.isSiteVariant47()) {
            resources.getStringArray(R.array.zssm_older_column_name_list).toList()
        } else if (SiteUtil.isSiteVariant22()) {
            resources.getStringArray(R.array.shsj_older_column_name_list).toList()
        } else if (SiteUtil.isSiteVariant40()) {
            resources.getStringArray(R.array.aq_older_column_name_list).toList()
        } else {
            resources.getStringArray(R.array.older_column_name_list).toList()
        })
    }

    /**
     * No reload is done here because the list comes from local resource arrays, not from a
     * request.
     */
    override fun onClickEmptyLayout() {

    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return ElderEditionColumnAdapter(context)
    }

    /**
     * Dispatch happens in two steps: first by site variant, then by equality of the tapped label
     * with a string resource. A label that matches none of the branches does nothing. Variant 22
     * has its own label array but no branch here, so its taps go through the final else block.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        if (SiteUtil.isSiteVariant47()) {
            // getItem returns the label string taken from the resource array. The == comparison is
            // string equality, so each array entry must read exactly like the matching string
            // resource.
            val data = adapter.getItem(position)
            if (data == getString(R.string.watch_the_news)) {
                ARouterUtils.openChannelByCode(this, "XinWen")
            } else if (data == getString(R.string.watch_tv)) {
                ARouterUtils.openChannelByCode(this, "KanDianShi")
            } else if (data == getString(R.string.watching_yue_opera)) {
                ARouterUtils.openChannelByCode(this, "kanyueju") // 看越剧
            } else if (data == getString(R.string.qh_live)) {
                ARouterUtils.openChannelByCode(this, "ZhiBo")
            } else if (data == getString(R.string.health_and_wellness)) {
                ARouterUtils.openChannelByCode(this, "jiankangyangsheng")
            } else if (data == getString(R.string.integral_mall)) {
                ARouterUtils.openWebUrl(
                    this,
                    "https://activity.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID"
                ) // 积分商城
            }
        } else if (SiteUtil.isSiteVariant40()) {
            val data = adapter.getItem(position)
            if (data == getString(R.string.watch_the_news)) {
                ARouterUtils.openChannelByCode(this, "tj")
            } else if (data == getString(R.string.cloud_radio)) {
                ARouterUtils.openWebUrl(
                    context,
                    "MediaConvergenceXinhua-broadcast?isAppElderMode=1"
                ) // "云电台"
            } else if (data == getString(R.string.watch_tv)) {
                // Unlike the other entries, this one builds a channel locally instead of opening
                // it by code. The same construction is used for the TV entry in the default
                // branch.
                val channel = ChannelBean()
                channel.setName(getString(R.string.watch_tv))
                channel.setChannelType(1)
                channel.sourceType = "rft"
                channel.rftType = 3
                ARouterUtils.openChannel(context, channel)
            } else if (data == getString(R.string.integral_mall)) {
                ARouterUtils.openWebUrl(
                    this,
                    "https://activity.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID"
                ) // 积分商城
            }
        } else {
            // This block serves every site that is neither variant 47 nor 40. Variant 22 is
            // included here even though its label list differs.
            val data = adapter.getItem(position)
            if (data == getString(R.string.watch_the_news)) {
                ARouterUtils.openChannelByCode(this, "zhengqing")
            } else if (data == getString(R.string.cloud_radio)) {
                // This is built the same way as the TV entries, but with rftType 4 instead of 3.
                val channel = ChannelBean()
                channel.setName(getString(R.string.cloud_radio))
                channel.setChannelType(1)
                channel.sourceType = "rft"
                channel.rftType = 4
                ARouterUtils.openChannel(context, channel)
            } else if (data == getString(R.string.cloud_payment)) {
                ARouterUtils.openWebUrl(
                    this,
                    "https://mcn-api.example/index.html#/pages/pay_system/pay_index"
                ) // 云缴费
            } else if (data == getString(R.string.watch_tv)) {
                val channel = ChannelBean()
                channel.setName(getString(R.string.watch_tv))
                channel.setChannelType(1)
                channel.sourceType = "rft"
                channel.rftType = 3
                ARouterUtils.openChannel(context, channel)
            } else if (data == getString(R.string.cloud_reservation)) {
                ARouterUtils.openWebUrl(
                    context,
                    "https://activity.example/statics/cloud-venues-h5/index.html#/?lesseeCode=shsj&app=application-o2o"
                ) // 云预约
            } else if (data == getString(R.string.integral_mall)) {
                ARouterUtils.openWebUrl(
                    this,
                    "https://activity.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID"
                ) // 积分商城
            }
        }
    }

    /**
     * super is never called, so the activity is not finished by the back press. The double-press
     * path only moves the task to the background.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // This uses uptime rather than wall-clock time, so changing the device clock does not
        // shift the 3-second window.
        val currentTimeMillis = SystemClock.uptimeMillis()
        // Example: a press at uptime 10000 stores 10000 and shows the toast. A press at 12500
        // gives 2500 < 3000, so the app exits. A press at 13500 instead gives 3500, which shows
        // the toast again and restarts the window.
        if (currentTimeMillis - mBackPressedTime < 3000) {
            val audioPlayer: ListAudioPlayer? =
                XYVideoManager.instance().audioPlayer
            // The player may be null when no audio was started, so the safe call skips closing it.
            audioPlayer?.closePlayer()
            XYVideoManager.releaseAllVideos()
            // mBackPressedTime is not reset here. After returning to the app, another press within
            // 3 seconds of the stored time exits again without a toast.
            moveTaskToBack(true)
        } else {
            mBackPressedTime = currentTimeMillis
            HToast.showResId(R.string.main_string_exit)
        }
    }

    /**
     * The span count of 2 matches the column count in getLayoutManager. The spacing is 14dp
     * converted to pixels.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return GridSpacingItemDecoration(
            2,
            DeviceUtils.dpToPx(this, 14f).toInt(),
            false
        )
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Elder mode is exited before the normal home is opened.
        viewBinding.btEnter.setOnClickListener {
            ARouterUtils.exitElderMode(this)
            ARouterUtils.openMainHome(this)
        }
        viewBinding.ivSearchBar.setOnClickListener {
            // The search screen is opened with the tool type set to "news".
            FootListBean().also {
                it.toolType = "news"
                ARouterUtils.openSearch(it, 0, true, "")
            }
        }
    }

    override fun fullScreen(): Boolean {
        return true
    }
}
