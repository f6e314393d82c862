/*
 * Customizes the inherited white-style home screen. It leaves the five presenter result callbacks
 * empty and gives the title bar, channel tabs and popup menu their own look. initCustomTitleBar
 * prepares the nav list and the buttons, and it ends in the normal state. After that,
 * changePageState switches between the normal and white styles. It is guarded by the inherited
 * whiteBackAlpha, which setTitleBarBackground rounds down, so values between 0 and 1 become 0.
 * EventBus handlers run on the main thread: one reloads frequent services after editing, and the
 * other clears the bar background on refresh. The companion's static handler builds one toolbar
 * popup per fragment on first use and reuses it after that.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.JxxwServiceEditorEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.NavListBean
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.ServiceBeanResult
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.JXXWHomeToolbarPop
import com.dravator.basic.main.widget.CustomTitleBar
import com.dravator.basic.main.widget.MainChannelTitleView
import app.listeners2.CaseClickListener
import io.reactivex.Observable
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import kotlin.math.floor

@Route(path = "/main/MainJXXW2Fragment")
class MainJXXW2Fragment : MainWhiteFragment() {

    /**
     * Stays null until the first click reaches onToolbarMoreClick. After that it is kept, so every
     * later click shows the same popup instance.
     */
    private var toolbarPop: JXXWHomeToolbarPop? = null

    /**
     * The theme color is read once, when the fragment is constructed. setTitleBarBackground uses
     * it as the base color.
     */
    private val appColor = AppThemeInstance.getInstance().appThemeColor

    /**
     * These overrides are empty, so this screen ignores the home, frequent-service and SGY results
     * the presenter delivers.
     */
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
            // This list comes from the theme entry at mIdx and may be null.
            val navData = mAppTheme.footList[mIdx].topNav.navList
            if (navData != null) {
                // Entries are removed through the iterator because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                val iterator = navData.iterator()
                while (iterator.hasNext()) {
                    val e = iterator.next()
                    if (e != null && e.toolType == "logo") {
                        iterator.remove()
                    }
                }
            }

            // A "weather" entry with the literal icon "ignore" is inserted at index 0, so it leads
            // the nav items.
            val weatherBean = NavListBean("weather").apply {
                icon = "ignore"
            }
            (navData ?: ArrayList()).add(0, weatherBean)
            // This runs after the list edits and is given the same theme and index the list was
            // read from. Item clicks go to customTitleBarClick.
            setNavData(mAppTheme, mIdx) { v, bean -> customTitleBarClick(v, bean) }

            //设置右上角更多按钮
            moreLayout.isVisible = true
            ivMore.visibility = View.VISIBLE
            ivMore.setImageDrawable(moreLayout.context.getDrawable(R.drawable.ic_tool_more_jxxw))
            // The click is delegated with this title bar, the fragment, the code 17 and the layout
            // itself.
            moreLayout.setOnClickListener(CaseClickListener(this, this@MainJXXW2Fragment, 17, moreLayout))

            // 切换状态
            switchNormalState()
        }
    }

    /**
     * Tints the menu, back and more icons white. It also swaps in the white search icon, sets the
     * search hint text and applies a translucent white search background.
     */
    override fun switchWhiteState() {
        customTitleBar.apply {
            ivMenu.setColorFilter(Color.WHITE)
            ivBack.setColorFilter(Color.WHITE)
            ivMore.setColorFilter(Color.WHITE)
            searchNavTopMiddle.setTextColor(Color.WHITE)
            Glide.with(context)
                .asDrawable()
                .load(R.mipmap.main_icon_search_white)
                .into(ivSearchIcon)
            searchNavTopMiddle.text = context.getString(R.string.input_key_search_jx)
            llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_corner8_white40)
        }
    }

    override fun switchNormalState() {
        // super runs first. The back and menu icons are then tinted white again, so they stay
        // white in both states.
        super.switchNormalState()
        customTitleBar.apply {
            ivBack.setColorFilter(Color.WHITE)
            ivMenu.setColorFilter(Color.WHITE)
        }
    }

    override fun changePageState(visible: Boolean) {
        // Normal style is used when the page is hidden, the white back is locked or the no-white
        // flag is set. For example, with visible true, no lock and whiteBackAlpha 0, the second
        // branch returns without switching.
        if (!visible || isWhiteBackLocked || isNoWhiteState) {
            if (whiteBackAlpha == 1f) {
                return
            }
            switchNormalState()
        } else {
            if (whiteBackAlpha == 0f) {
                return
            }
            switchWhiteState()
        }
    }

    override fun setTitleBarBackground(alpha: Float) {
        // For example, alpha 0.7 floors to 0, which gives a fully transparent bar, while 1.0 stays
        // 1, which gives the opaque theme color.
        whiteBackAlpha = floor(alpha)
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(appColor, whiteBackAlpha))
    }

    override fun setStatusMode(isLight: Boolean) {
        // isLight is ignored, and the status bar style is reset on every call.
        SystemBarUtils.resetStatusBarStyle(activity)
    }

    override fun initMagicNavigator(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count follows mDataList. getTitleView reads its text by index, so the
                // index must stay below the list size.
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = MainChannelTitleView(context)
                titleView.setTextSize(16F)
                titleView.setNormalColor(context.getColor(R.color.white_p60))
                titleView.setSelectedColor(Color.WHITE)
                titleView.text = mDataList[index]
                titleView.needBold = true
                // Each title carries its own index and the code 21, so a tap identifies the page
                // to switch to.
                titleView.setOnClickListener(ChildPageSwitchListener(index, 21, this@MainJXXW2Fragment))
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is supplied, so only the title colors and bold text mark the
                // selected tab.
                return null
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServiceEditor(event: JxxwServiceEditorEvent) {
        // Frequent services are reloaded only when the event's editor flag is true.
        if (event.editor) {
            //编辑服务回来后刷新常用服务数据
            presenter.loadUserFrequentServices()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        // 下拉刷新重置标题栏样式
        if (isPrepared && isResumed && isVisible && userVisibleHint && viewPager.currentItem == whiteStateIndex) {
            setTitleBarBackground(0F)
        }
    }

    companion object {
        @JvmStatic
        fun onToolbarMoreClick(customTitleBar: CustomTitleBar, fragment: MainJXXW2Fragment, moreLayout: RelativeLayout, v: View) {
            // The more icon turns 45 degrees on each click, and the dismiss listener turns it back
            // to 0.
            customTitleBar.ivMore.animate().rotation(45f)
            // The popup is built only once per fragment. It is outside-touchable, has a
            // transparent background and keeps the same dismiss listener.
            if (null == fragment.toolbarPop) {
                fragment.toolbarPop = JXXWHomeToolbarPop(v.context).apply {
                    isOutSideTouchable = true
                    setBackgroundColor(context.getColor(R.color.trans))
                    setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            customTitleBar.ivMore.animate().rotation(0f)
                        }
                    })
                }
            }
            fragment.toolbarPop?.let { pop ->
                pop.showPopupWindow(customTitleBar.ivMore)
            }
        }
    }
}
