/*
 * Adds two image buttons to the right side of the inherited title bar and restyles its search box
 * in white. The presenter result callbacks are empty. initCustomTitleBar calls super first, so the
 * changes here are applied over the base setup. It then replaces the search icon and hint, and
 * createCustomLayout builds a horizontal row of two icons and appends it to llNavTopRight. Each
 * icon click calls skip with its own number, which becomes the rftType of a channel opened through
 * the router.
 */
package com.dravator.basic.main.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.ServiceBeanResult
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.DynamicUtil
import com.dravator.basic.main.R
import io.reactivex.Observable
import org.jetbrains.anko.AnkoException

@Route(path = "/main/MainZZGYFragment")
class MainZZGYFragment : MainFragment() {

    override fun handleHomeResult(data: MainNewsFragmentPresenter.HomeMergeData?) {

    }

    override fun handleUserFrequentServiceResult(result: ServiceBeanResult?) {

    }

    override fun handleSGYUserFrequentServiceResult(result: MiniProgramBeanResult?) {

    }

    override fun handleSGYHomeResult(
        data: SGYHomeMergeData?,
        observable: Observable<*>?
    ) {

    }

    override fun handleSGYServiceResult(data: SGYHomeMergeData?) {

    }

    override fun initCustomTitleBar() {
        // super must run first, or the base setup would overwrite the white icon and hint set
        // below.
        super.initCustomTitleBar()
        //设置白色搜索图标
        val ivSearchIcon = customTitleBar.ivSearchIcon
        ivSearchIcon.setImageResource(R.mipmap.main_icon_search_white)
        //设置搜索框提示文字白色
        val tvSearch = customTitleBar.searchNavTopMiddle
        // A fixed hint literal replaces whatever text super set.
        tvSearch.text = "请输入搜索内容"
        tvSearch.setTextColor(resources.getColor(R.color.white_p60))
        //在右侧添加两个图标

        customTitleBar.apply {
            llNavTopRight.isVisible = true
            createCustomLayout()
        }

    }

    private fun createCustomLayout() {
        val linear = LinearLayout(context)
        // The generated id is needed by the END_OF rule below, which refers to this row by id.
        linear.id = View.generateViewId()    // internal id

        //获取原title容器 Layout Params，设置新添加的线性布局在它左边
        var titleParams = customTitleBar.rlNavCenter.layoutParams
        // 修改 LayoutParams
        titleParams = (titleParams as RelativeLayout.LayoutParams).apply {
            val id = linear.id
            if (id == View.NO_ID) {
                throw AnkoException("Id is not set for $linear")
            }
            addRule(RelativeLayout.END_OF, id)
        }

        customTitleBar.rlNavCenter.layoutParams = titleParams


        // The row is wrap-content wide, dimen30 tall and centered vertically.
        val containerParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.dimen30)
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }

        linear.layoutParams = containerParams
        linear.orientation = LinearLayout.HORIZONTAL

        //添加图标View
        val ivBroadcast = AppCompatImageView(context).also {
            linear.addView(it)
        }
        // This single params instance is also assigned to the television icon. Both icons
        // therefore get the dimen16 end margin, and any change to it affects both.
        val broadcastLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                marginEnd = resources.getDimensionPixelSize(R.dimen.dimen16)
            }
        ivBroadcast.layoutParams = broadcastLayoutParams
        ivBroadcast.scaleType = ImageView.ScaleType.FIT_CENTER
        // The minimum width keeps each icon at least dimen30 wide even if its image is narrower.
        ivBroadcast.minimumWidth = resources.getDimensionPixelSize(R.dimen.dimen30)
        // The image is resolved by file name at runtime rather than by resource id.
        DynamicUtil.setImageResourceByName(ivBroadcast, "icon_zzgy_home_broadcast.png")

        ivBroadcast.setOnClickListener {
            // The broadcast icon opens a channel with rftType 4.
            skip(4)
        }


        val ivTelevision = AppCompatImageView(context).also {
            linear.addView(it)
        }
        ivTelevision.layoutParams = broadcastLayoutParams
        ivTelevision.scaleType = ImageView.ScaleType.FIT_CENTER
        ivTelevision.minimumWidth = resources.getDimensionPixelSize(R.dimen.dimen30)
        DynamicUtil.setImageResourceByName(ivTelevision, "icon_zzgy_home_television.png")

        ivTelevision.setOnClickListener {
            // The television icon opens a channel with rftType 3.
            skip(3)
        }


        // The row is appended to llNavTopRight, which initCustomTitleBar made visible before
        // calling this method.
        customTitleBar.llNavTopRight.addView(linear)
    }

    private fun skip(type: Int) {
        // For example, skip(3) builds a channel with channelType 1, sourceType "rft" and rftType
        // 3, then hands it to the router.
        val channelBean = ChannelBean()
        channelBean.channelType = 1
        channelBean.sourceType = "rft"
        channelBean.rftType = type
        ARouterUtils.openChannel(context, channelBean)
    }
}
