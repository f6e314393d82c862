/*
 * Loads the sub-channels of channelCode and shows each one as a pager page with a tab indicator.
 * initBundle injects channelCode first, and initWidget wires the header and attaches an adapter
 * that is still empty. initData then requests the list, and on success requestChannelList's
 * callback refills channels and fragmentList, rebuilds the indicator and hands the pages to the
 * adapter. A failed or empty load shows the empty view, whose reload calls the same request again.
 */
package com.dravator.basic.main.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.Channel2FragmentUtils
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.constants.Constants
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.utils.ChannelUtil
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityChannelInnermodule46Binding
import com.dravator.basic.main.widget.Main2ChannelTitleView
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/main/InnerModule46ChannelActivity")
class InnerModule46ChannelActivity : BaseTitleActivity<ActivityChannelInnermodule46Binding>() {

    /**
     * Set by the generated injector from the "channelCode" extra. It stays null when the extra is
     * absent and is passed to the request as is.
     */
    @Autowired(name = "channelCode")
    var channelCode: String? = null

    /**
     * Created in initWidget. The load callback dereferences it with !!, so the widget setup must
     * have run before any result arrives.
     */
    private var viewPagerAdapter: NewsFragmentStateAdapter? = null
    /**
     * channels and fragmentList are kept in the same order and length. Tab i shows channels[i]'s
     * name and opens page i, which is fragmentList[i].
     */
    private var channels = ArrayList<ChannelBean>()
    private var fragmentList = ArrayList<Fragment>()

    /**
     * A new adapter is built on each successful load. getCount reads channels directly, so the
     * lists must be filled before the navigator is created.
     */
    private fun getMagicNavigator() = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return channels.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return CustomLinePageIndicator(context).also {
                it.setColors(AppThemeInstance.getInstance().getAppThemeColor())
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
            val commonPagerTitleView = Main2ChannelTitleView(context)
            commonPagerTitleView.setNormalColor(context.getColor(R.color.black_p40))
            commonPagerTitleView.setSelectedColor(context.getColor(R.color.black))
            commonPagerTitleView.setNeedBold(true)
            commonPagerTitleView.setTextSize(16f)
            commonPagerTitleView.text = channels[index].getName()
            commonPagerTitleView.setOnClickListener(View.OnClickListener {
                // Tapping a tab jumps the pager to the same index with a smooth scroll.
                viewBinding.vpContent.setCurrentItem(index, true)
            })
            return commonPagerTitleView
        }
    }

    override fun getEmptyLoadX(): EmptyLoad {
        return EmptyLoad.newBuilder()
            .setContext(viewBinding.empty)
            .setOnReloadListener {
                // Reload goes through onClickEmptyLayout, which runs requestChannelList again.
                onClickEmptyLayout()
            }.build()
    }

    override fun initBundle(extras: Bundle?): Boolean {
        // channelCode is injected from the intent before the base class handles the bundle.
        ARouter.getInstance().inject(this)
        return super.initBundle(extras)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        requestChannelList()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        hideTitleBar()
        viewBinding.apply {
            ivBack.setOnClickListener(View.OnClickListener {
                this@InnerModule46ChannelActivity.finish()
            })
            ivAvatar.setOnClickListener(View.OnClickListener {
                // A logged-in user opens a personal page. When media convergence is enabled, the
                // user id is formatted into Constants.personalCenterUrl; otherwise a fixed page is
                // opened. A logged-out user is sent to login.
                if (UserCache.getInstance().isLogin) {
                    ARouterUtils.openWebUrl(context,
                        if (ConfigUtils.isMediaConvergenceEnabled()) {
                            String.format(
                                Constants.personalCenterUrl,
                                UserCache.getInstance().userId
                            )
                        } else "https://www.news-site.example/statics/h5-smart-information/index.html#/pages/personal/personal")
                } else {
                    ARouterUtils.openLogin(context, null, null)
                }
            })
            // The avatar is set only here, so logging in later does not refresh it in this screen.
            if (UserCache.getInstance().isLogin) {
                ImageLoaderUtils.loadRoundedImageWithPlaceholders(
                    3,
                    context,
                    ivAvatar,
                    UserCache.getInstance().userInfo.headimg,
                    R.drawable.ic_circle_replace,
                    R.drawable.ic_user_default
                )
            } else {
                ivAvatar.setImageResource(R.drawable.ic_user_default)
            }
            viewPagerAdapter = NewsFragmentStateAdapter(supportFragmentManager)
            // fragmentList is still empty at this point. The pages arrive later through
            // replaceFragments in the load callback.
            viewPagerAdapter?.replaceFragments(fragmentList)
            vpContent.adapter = viewPagerAdapter
            // Up to 10 pages on each side of the current one stay alive instead of being
            // recreated.
            vpContent.offscreenPageLimit = 10
        }
    }

    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        requestChannelList()
    }

    private fun requestChannelList() {
        // The loading state is shown before every request, including reloads, and cached data is
        // allowed.
        emptyLoad.loading()
        ChannelListParams().also {
            it.setCode(channelCode)
            it.isUseCache = true
        }.run {
            ChannelUtil.loadChannelList(context, this) { result: ChannelListResult ->
                val list = result.getList()
                // A null or empty result shows the empty view and leaves any earlier channels and
                // pages untouched.
                if (list.isNullOrEmpty()) {
                    emptyLoad.showEmpty()
                    return@loadChannelList
                }
                emptyLoad.showSuccess()
                // Both lists are cleared before refilling, so a reload replaces the tabs instead
                // of appending to them.
                channels.clear()
                fragmentList.clear()
                list.forEach {
                    channels.add(it)
                    fragmentList.add(Channel2FragmentUtils.createChannelFragment(context, it))
                }
                // The indicator is rebuilt only after the lists are filled, because its adapter
                // reads channels for the count and titles.
                viewBinding.magicIndicator.apply {
                    navigator = CommonNavigator(this@InnerModule46ChannelActivity.context).apply {
                        adapter = getMagicNavigator()
                    }
                }
                viewBinding.apply {
                    ViewPagerHelper.bind(magicIndicator, vpContent)
                }
                // The pager's pages are replaced last, with the same fragmentList whose order
                // matches the tabs.
                viewPagerAdapter!!.replaceFragments(fragmentList)
            }
        }
    }
}
