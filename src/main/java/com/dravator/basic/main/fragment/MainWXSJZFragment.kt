/*
 * Gives this home-screen variant a light title bar with a weather icon inside the search box. The
 * five presenter result callbacks are empty, so their results are ignored here. initCustomTitleBar
 * is the only place the two lateinit fields are assigned, so reading them before it runs throws
 * UninitializedPropertyAccessException.
 */
package com.dravator.basic.main.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.WeatherUtil
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.ServiceBeanResult
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.main.R
import io.reactivex.Observable

@Route(path = "/main/MainWXSJZFragment")
class MainWXSJZFragment : MainFragment() {

    /**
     * Assigned in initCustomTitleBar.
     */
    private lateinit var imgWeather: ImageView
    private lateinit var searchContainer: LinearLayout

    private val appColor = AppThemeInstance.getInstance().appThemeColor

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
        customTitleBar.apply {
            imgWeather = ImageView(context)
            searchContainer = llyNavTopMiddle
            // The weather icon is appended at the end of the search container. It is 34dp wide and
            // fills the container's height.
            searchContainer.addView(
                imgWeather, LinearLayout.LayoutParams(
                    SizeUtils.dp2px(34F),
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    // These lines run while the params argument is built, before addView. The 14dp
                    // right padding leaves about 20dp of the 34dp width for the image.
                    this@MainWXSJZFragment.imgWeather.setPadding(0, 0, SizeUtils.dp2px(14F), 0)
                    // The icon is chosen by the current channel id.
                    WeatherUtil.loadHFWeatherIcon(this@MainWXSJZFragment.imgWeather, ConfigUtils.getChannelId())
                }
            )
            imgWeather.setOnClickListener {
                // The page address embeds the channel id, which is read again on every click.
                ARouterUtils.openWebUrl(context, "https://www.qweather.com/weather/${"shijiazhuang"}-${ConfigUtils.getChannelId()}.html")
            }
            // Nav items are wired to customTitleBarClick.
            initNavData(mAppTheme, mIdx) { v, bean -> customTitleBarClick(v, bean) }
            Glide.with(context)
                .asDrawable()
                .load(R.mipmap.main_icon_search)
                .into(ivSearchIcon)
            // The light search style uses a rounded background and a dark hint color.
            llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner30_black4)
            searchNavTopMiddle.setTextColor(context.getColor(R.color.black_40))
        }
    }

}
