/*
 * Shows a newspaper's recent periods as a banner carousel, with the selected period's front-page
 * article list below it. On each lazy resume the presenter loads the period list.
 * handlePaperLastPeriod then builds the banner and requests the selected period's detail, and
 * handlePaperDetail renders or caches that detail. Replies are paired with pages through the
 * detailPages queue, which getPaperDetail fills in request order, while currentPosition tracks the
 * page on screen. A fetched detail stays on its page's paperData, so returning to that page
 * renders without a new request.
 */
package com.dravator.basic.news.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.widget.extend.setGone
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams
import com.dravator.basic.dao.model.params.subscribe.CommonParams
import com.dravator.basic.dao.model.response.paper.PaperArticleResult
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult
import com.dravator.basic.dao.model.response.paper.LastPeriodBean
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher
import com.dravator.basic.dao.presenter.main.XAReadNewsPaperChannelPresenter
import com.dravator.basic.dao.wrapper.main.XAReadNewsPaperChannelWrapper
import com.dravator.basic.news.R
import com.dravator.carousel.CarouselView3
import com.dravator.basic.news.adapter.FrontPageListAdapter
import com.dravator.basic.news.adapter.XANewsPaperBannerAdapter
import com.dravator.basic.news.databinding.FragmentXaNewsPaperBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration

@Route(path = "/news/XANewsPaperFragment")
class XANewsPaperFragment : BaseTitleFragment<FragmentXaNewsPaperBinding>(),
    XAReadNewsPaperChannelWrapper.View {


    /**
     * Replaced by a new adapter on each non-empty period list; null until the first one arrives.
     */
    private var rvBannerAdapter: XANewsPaperBannerAdapter? = null
    /**
     * Created and attached once, on the first getData call; setPresenter leaves it untouched.
     */
    private var presenter: XAReadNewsPaperChannelWrapper.Presenter? = null
    /**
     * Index into the adapter's items of the page on screen, set through getRealPosition in the
     * page callback; it is not reset when a new list arrives.
     */
    private var currentPosition = 0
    /**
     * The banner view the page callback was added to, compared by identity so a re-created view
     * gets its own callback.
     */
    private var pageCallbackView: View? = null
    /** The pages whose detail was asked for and has not come back yet, oldest first. */
    private val detailPages = ArrayDeque<LastPeriodBean?>()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        hideTitleBar()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }


    /**
     * Runs on every lazy resume, so the period list, and with it the selected page's detail, is
     * fetched again each time the fragment comes back.
     */
    private fun getData() {
        if (presenter == null) {
            presenter = XAReadNewsPaperChannelPresenter(context, this)
            presenter?.attach()
        }
        presenter!!.loadPaperCommon(CommonParams())
    }

    /**
     * Queues the page on screen before sending the request, so handlePaperDetail can pair the
     * reply with it; code and time go into PaperPeriodParams as code and date.
     */
    private fun getPaperDetail(code: String?,time: String?) {
        // The reply is for the page selected now, which the user may leave before it comes.
        detailPages.addLast(rvBannerAdapter?.getItem(currentPosition))
        presenter?.loadPaperPeriod(PaperPeriodParams().apply {
            this.code = code
            this.date = time
        })
    }

    override fun setPresenter(presenter: XAReadNewsPaperChannelWrapper.Presenter?) {
    }


    override fun handleError(isError: Boolean, type: String?, code: Int, message: String?) {

    }

    override fun handlePaperLastPeriod(paperLastPeriodResult: PaperLastPeriodResult?) {
        val items = paperLastPeriodResult?.list
        // A null result, a null list and an empty list all end in the empty state, and the
        // existing banner is left as it was.
        if (items.isNullOrEmpty()) {
            emptyLoad.showEmptyData(R.drawable.ic_no_data, "暂无内容~")
            return
        }
        val recyclerView = viewBinding.rvBanner
        // The adapter is built from each non-empty result.
        rvBannerAdapter = XANewsPaperBannerAdapter(R.layout.item_xa_new_paper_banner, items).apply {
            itemClickListener = UserCallbackDispatcher(0, recyclerView, this@XANewsPaperFragment)
        }
        val carouselIndicatorView = viewBinding.indicator
        // The indicator gets one slot per period and follows the banner view.
        carouselIndicatorView.itemCount = items.size
        carouselIndicatorView.carouselView = recyclerView
        carouselIndicatorView.progressAdapter?.notifyDataSetChanged()
        // 显示轮播进度条
        viewBinding.indicator.setVisible()
        recyclerView.setPages(rvBannerAdapter!!)

        // Requests detail for the page at currentPosition; a null code or period time is sent as
        // an empty string.
        getPaperDetail(rvBannerAdapter!!.getItem(currentPosition)?.code?:"",rvBannerAdapter!!.getItem(currentPosition)?.periodTime?:"")
        // The page callback is registered once per banner view.
        if (pageCallbackView !== recyclerView) {
        pageCallbackView = recyclerView
        // On each page change, a page with cached paperData renders at once, because
        // handlePaperDetail treats that cached object as the selected page's own; any other page
        // sends a new request.
        recyclerView.addPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 设置当前的轮播页位置
                currentPosition = rvBannerAdapter!!.getRealPosition(position)
                val any = rvBannerAdapter!!.getItem(currentPosition)
                if (any?.paperData == null)
                    getPaperDetail(any?.code?:"",any?.periodTime?:"")
                else
                    handlePaperDetail(any.paperData)
                viewBinding.indicator.setSelectedPosition(currentPosition)
            }
        })
        }
        // Turns off nested scrolling on the carousel's inner ViewPager2 child.
        recyclerView.findViewById<ViewPager2>(R.id.viewPager2_carousel).getChildAt(0)?.isNestedScrollingEnabled = false
    }

    /**
     * Called both by the presenter with replies and by the page callback with a cached detail.
     * Example: A is requested, then B, and the user is on B when A's reply comes. A is popped from
     * the queue and is not the selected page, so it stores the reply and returns. B's reply then
     * pops B and renders.
     */
    override fun handlePaperDetail(it: PaperPeriodResult?) {
        val selected = rvBannerAdapter?.getItem(currentPosition)
        // The selected page's cached detail is its own; a reply is for the oldest page still
        // waiting for its detail (replies come back in the order they were asked for).
        val page = if (it != null && it === selected?.paperData) selected else detailPages.removeFirstOrNull()
        if (page !== selected) {
            // A page left before its reply came keeps the detail for when it is selected again;
            // the selected page's view stays as it is.
            if (!it?.editionList.isNullOrEmpty()) page?.paperData = it
            return
        }

        //更新焦点图及事件
        if (it?.editionList.isNullOrEmpty()){
            // A detail with no editions hides the list area and image and is not cached, so the
            // page requests it again the next time it is selected.
            viewBinding.clContent.setGone()
            viewBinding.ivImg.setGone()
            return
        } else
            rvBannerAdapter?.getItem(currentPosition)?.paperData = it
        // The click reads the page on screen at click time, not the page this detail was rendered
        // for.
        viewBinding.tvMore.setOnClickListener {
            val item = rvBannerAdapter?.getItem(currentPosition)
            val url: String? = if (item != null) getUrl(item.code, item.periodTime) else null
            ARouterUtils.openWebUrl(context, url)
        }
        viewBinding.rvFrontPage.run {
            // Only the first edition's articles are listed; each row opens the article page with
            // its id and the theme's siteId.
            adapter = FrontPageListAdapter(it?.editionList?.get(0)?.articleList).apply {
                setOnItemClickListener { adapter, _, position ->
                    val url =
                        "https://www.news.example/h5/new-epaper/index.html#/pages/detail?id=" + (adapter.getItem(
                            position
                        ) as PaperArticleResult).id + "&siteId=" + AppThemeInstance.getInstance().appTheme.siteId + "&hideTopView=1&isShowBack=0"
                    ARouterUtils.openWebUrl(this.context, url)
                }
            }
            layoutManager = LinearLayoutManager(context)
            // Checking the count keeps repeated renders from stacking dividers.
            if (itemDecorationCount == 0)
                addItemDecoration(HorizontalDividerItemDecoration.Builder(context).apply {
                    sizeResId(R.dimen.dimen0_5)
                    colorResId(R.color.black_p4)
                    val marginPx = SizeUtils.dp2px(12f)
                    margin(marginPx, marginPx)
                }.build())
        }
        viewBinding.clContent.setVisible()
        viewBinding.ivImg.setVisible()
        // Only the first two of the eight radii are set, which rounds just the top-left corner by
        // 12dp; the fill is the red at 5% alpha.
        val radius = DeviceUtils.dipToPx(context, 12f)
        val drawable = GradientDrawable().apply {
            setColor(ColorUtils.setAlphaComponent(Color.parseColor("#ff5252"), 0.05f))
            cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, 0f, 0f)
        }
        viewBinding.topView.background = drawable

    }

    companion object {
        @JvmStatic
        fun onItemClickInternal(carousel: CarouselView3, fragment: XANewsPaperFragment, bean: LastPeriodBean?, position: Int) {
            // Builds the same period URL as the More link from the clicked bean; a null bean
            // passes a null URL to openWebUrl.
            val url = if (bean != null) fragment.getUrl(bean.code, bean.periodTime) else null
            ARouterUtils.openWebUrl(carousel.context, url)
        }
    }

    /**
     * Kotlin string concatenation writes a null code or time as the text null.
     */
    private fun getUrl(
        code: String?,
        time: String?
    ) = "https://www.news.example/h5/new-epaper/index.html#/" + "?code=" + code + "&periodTime=" + time + "&siteId=" + AppThemeInstance.getInstance().appTheme.siteId+"&hideTopView=1"


}
