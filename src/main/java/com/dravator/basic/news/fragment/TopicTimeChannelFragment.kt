/*
 * Shows a topic's channels as swipeable pages under a tab strip. On the first onCreateView it
 * injects the routed arguments, inflates and binds the layout, then loads channel data. The data
 * comes either straight from a preloaded TopicDetailJsonResponse or from a
 * TopicChannelDetailPresenter request, whose results arrive in handleTopicChannel or
 * handleTopicDetailJson. Both paths end in handleChannelList, which builds the tab navigator and
 * the pager adapter from the same list and links them. The root view is cached for the fragment
 * instance, and the presenter is destroyed in onDestroyView.
 */
package com.dravator.basic.news.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.utils.DisplayUtil
import com.dravator.basic.core.base.BaseAbsFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse
import com.dravator.basic.dao.model.response.topic.TopicChannelBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.adapter.TopicTimeDetailPagerAdapter

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus

@Route(path = "/news/TopicTimeChannelFragment")
class TopicTimeChannelFragment : BaseAbsFragment(), TopicChannelDetailWrapper.View {

    /**
     * In loadData this is replaced by the detail inside topicDetailJsonResponse whenever that
     * response is present.
     */
    @JvmField
    @Autowired
    var topicDetail: TopicDetailResult? = null
    /**
     * When set, it supplies the channel list directly, and loadData makes no presenter request.
     */
    @JvmField
    @Autowired
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null
    /**
     * channelId and channelName do not pick a tab here. They are passed unchanged to
     * TopicTimeDetailPagerAdapter.
     */
    @JvmField
    @Autowired
    var channelId: String? = null
    @JvmField
    @Autowired
    var channelName: String? = null

    /**
     * Cached so later onCreateView calls on the same instance return the existing hierarchy and
     * its tabs, without injecting or loading again.
     */
    private var rootView: View? = null
    private var indicator: MagicIndicator? = null
    /**
     * Set in bindView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager
    /**
     * Sent as topicId in the request. It is null when no topicDetail is available.
     */
    private var contentId: String? = null
    private var presenter: TopicChannelDetailPresenter? = null

    private fun bindView(view: View) {
        indicator = view.findViewById(R.id.magic_indicator)
        viewPager = view.findViewById(R.id.view_pager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call injects arguments, inflates, binds and loads data.
        if (rootView == null) {
            ARouter.getInstance().inject(this)
            rootView = inflater.inflate(R.layout.fragment_topic_time_channel, container, false)
            bindView(rootView!!)
            loadData()
        } else {
            (rootView!!.parent as ViewGroup?)?.removeView(rootView)
        }
        return rootView
    }

    private fun loadData() {
        topicDetailJsonResponse?.let {
            // The response carries the detail and its carousel list separately. Copying
            // carouseList onto the detail lets later readers of topicDetail see both.
            topicDetail = it.topicDetail
            topicDetail!!.carouselList = it.carouseList
        }
        contentId = topicDetail?.id

        // Preloaded data wins. With topicDetailJsonResponse present its channel list is used at
        // once, and the run block with the request is skipped.
        topicDetailJsonResponse?.let {
            handleChannelList(it.channelList)
        } ?: run {
            val params = TopicArticleParams()
            topicDetail?.let {
                // detailJsonPath is set only when topicDetail exists. With neither topic object,
                // the request goes out with topicId null.
                params.detailJsonPath = it.detailJsonPath
            }
            params.topicId = contentId
            params.pageNum = pageNo
            params.pageSize = pageSize
            // Reuses an existing presenter, such as one given through setPresenter, instead of
            // creating a second.
            if (presenter == null) {
                presenter = TopicChannelDetailPresenter(getContext(), this)
            }
            // The request is asynchronous. Channel lists come back through handleTopicChannel or
            // handleTopicDetailJson, both of which feed handleChannelList.
            presenter?.loadTopicDetail(false, params)
        }
    }

    override fun handleTopicChannel(topicChannelArticleListResponse: TopicChannelArticleListResponse) {
        handleChannelList(topicChannelArticleListResponse.channelList)
    }

    override fun handleTopicDetailJson(topicDetailJsonResponse: TopicDetailJsonResponse) {
        handleChannelList(topicDetailJsonResponse.channelList)
    }

    private fun handleChannelList(channelList: MutableList<TopicChannelBean>?) {
        // A null or empty list leaves the indicator and pager untouched, so any earlier tabs stay
        // as they were.
        channelList?.let { channels ->
            if (channels.isNotEmpty()) {
                // Each call builds a new navigator and pager adapter, replacing whatever was shown
                // before.
                val commonNavigator = CommonNavigator(context)
                commonNavigator.adapter = object : CommonNavigatorAdapter() {

                    override fun getCount(): Int {
                        // The tab count equals the channel count, and the pager adapter uses the
                        // same list, so tab index i and page index i name the same channel.
                        return channels.size
                    }

                    override fun getIndicator(context: Context?): IPagerIndicator {
                        val linePagerIndicator = LinePagerIndicator(context)
                        // MODE_EXACTLY draws the underline at the fixed lineWidth of 32dp instead
                        // of the title's width.
                        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                        linePagerIndicator.lineWidth = DisplayUtil.dp2px(32f).toFloat()
                        linePagerIndicator.lineHeight = DisplayUtil.dp2px(3f).toFloat()
                        linePagerIndicator.setColors(AppThemeInstance.getInstance().appThemeColor)
                        return linePagerIndicator
                    }

                    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                        val simplePagerTitleView = SimplePagerTitleView(context)
                        simplePagerTitleView.setSingleLine()
                        simplePagerTitleView.setPadding(DeviceUtils.dpToPx(12f).toInt(), DeviceUtils.dpToPx(6f).toInt(), DeviceUtils.dpToPx(12f).toInt(), DeviceUtils.dpToPx(6f).toInt())
                        simplePagerTitleView.textSize = 16f
                        simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                        // Unselected titles use common_title. The selected title uses the app
                        // theme color, the same color as the underline.
                        simplePagerTitleView.normalColor = context!!.getColor(R.color.common_title)
                        simplePagerTitleView.selectedColor = AppThemeInstance.getInstance().appThemeColor
                        simplePagerTitleView.text = channels[index].name
                        // Each title gets its own listener holding its index, so tapping title 2
                        // moves the pager to page 2.
                        simplePagerTitleView.setOnClickListener(TopicChannelClickListener(this@TopicTimeChannelFragment, index, 2))
                        return simplePagerTitleView
                    }
                }

                indicator?.navigator = commonNavigator
                val adapter = TopicTimeDetailPagerAdapter(childFragmentManager, channels,
                    channelId, channelName)
                viewPager.adapter = adapter
                // Links the pager and indicator, so swiping moves the underline and title colors,
                // and tab taps change the page through the listener.
                ViewPagerHelper.bind(indicator, viewPager)
                // The dividers go only between titles, not at the ends. A ColorDrawable with no
                // color set is transparent, so each divider only adds 8dp of space between
                // adjacent titles.
                commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                commonNavigator.titleContainer.dividerDrawable =
                    object : ColorDrawable() {
                        override fun getIntrinsicWidth(): Int {
                            return UIUtil.dip2px(getContext(), 8.0)
                        }
                    }
            }
        }
    }

    /**
     * The follow, error, detail and live program callbacks of the view interface do nothing here.
     * Only the two channel list callbacks change the UI.
     */
    override fun handleAddFollowSubscribe(
        addFollowResultResponse: CommonResponse?,
        followMediaParams: FollowMediaParams?
    ) {}

    override fun handleCancelFollowSubscribe(
        addFollowResultResponse: CommonResponse?,
        followMediaParams: FollowMediaParams?
    ) {}

    override fun handleError(flag: Boolean, url: String?, code: Int, errMsg: String?) {}

    override fun handleTopicDetail(topicDetail: NewsDetailResult?) {}
    override fun handleNewsLiveProgramList(newsListData: NewsLiveProgramResponse?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters only when this instance is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Clearing the reference after destroy means loadData would build a fresh presenter if it
        // ran again.
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }

    override fun setPresenter(presenter: TopicChannelDetailWrapper.Presenter?) {
        // Any other Presenter implementation throws ClassCastException here, and null clears the
        // field.
        this.presenter = presenter as TopicChannelDetailPresenter?
    }
}

/**
 * A tap on a channel title of the topic page shows that channel's page.
 */
class TopicChannelClickListener(private val fragment: TopicTimeChannelFragment, private val index: Int, private val type: Int) :
    View.OnClickListener {
    /**
     * viewPager is set in bindView, which runs before handleChannelList creates any title carrying
     * this listener.
     */
    override fun onClick(v: View?) {
        fragment.viewPager.currentItem = index
    }
}
