/*
 * Binds a style-card item as a carousel under the title row built by NewsStyleCardTitleHolder. Its
 * label text is fixed, and a title click opens a route that receives the card. It shows at most
 * five entries and uses the same first-bind setup, identity check on the item, and 1010/1011 pause
 * and resume flow as the topic banner. It differs in three ways: the adapter also gets a trimmed
 * card title, autoplay counts the whole content list, and payloads do not touch a title marquee.
 */
package com.dravator.basic.core.holder

import android.content.Context
import android.graphics.Color

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.carousel.CarouselView4
import com.dravator.basic.core.widget.carousel.NewsTopicBannerStyleCardAdapter
import com.dravator.basic.core.widget.carousel.OverlayTopicVideoTransformer2
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.dao.utils.StyleCardAnalyticsUtils
import com.dravator.module_uar.util.Utils

class NewsTopicBannerStyleCardHolder(groupDataAdapter: NewsListAdapter?) :
    NewsStyleCardTitleHolder(groupDataAdapter) {

    /**
     * Forwards the payload to the page now shown; nothing happens before an adapter exists.
     */
    private fun controlScroll(holder: XYBaseViewHolder, playState: Any?) {
        val carousel = holder.getView<CarouselView4>(R.id.cvTopic)
        run {
            carousel.adapter?.notifyItemChanged(carousel.currentItem, playState)
        }
    }

    /**
     * Unlike the five-item cap in bindData, this counts the full contentList. For example, 7
     * entries show as 5 pages and autoplay starts, a single entry stops it, and null counts as 0.
     */
    private fun startPlay(holder: XYBaseViewHolder, itemBean: NewsItemBean) {
        val carousel = holder.getView<CarouselView4>(R.id.cvTopic)
        val size = itemBean.styleCardBean.contentList?.size ?: 0
        if (size > 1) {
            carousel.startAutoPlay()
        } else {
            carousel.stopAutoPlay()
        }
    }

    override fun getLabel(context: Context): String {
        return context.getString(R.string.news_special)
    }

    /**
     * The parent's click handling runs first. The card is then passed as a Parcelable under the
     * key styleCardBean, even when data is null.
     */
    override fun onClickTitle(context: Context?, data: StyleCardBean?) {
        super.onClickTitle(context, data)

        ARouter.getInstance()
            .build("/main/styleCardMoreActivity")
            .withParcelable("styleCardBean", data)
            .navigation()
    }

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        // The title row is bound by the parent before the carousel, and it is bound even when the
        // early return below skips the rest.
        super.bindData(holder, data, position)
        if (SiteUtil.isTransparentStyleSite()) {
            val rlItemRoot = holder.getView<ConstraintLayout>(R.id.rl_item_root)
            rlItemRoot.setBackgroundColor(Color.TRANSPARENT)
        }
        //carousel list
        val styleCardBean = data.styleCardBean
        var carousel = styleCardBean.contentList ?: arrayListOf()
        // Only the first five entries are shown. transformType is 1 for one or two pages and 2 for
        // three or more.
        if (carousel.size > 5) {
            carousel = carousel.subList(0, 5)
        }

        //transform type
        val transformType = if (carousel.size < 3) 1 else 2

        //carousel
        val cvTopic = holder.getView<CarouselView4>(R.id.cvTopic)

        run {
            if (SiteUtil.isTransparentStyleSite()) {
                cvTopic.setDuration(2000)
            }


            // Same item instance already bound: leaves bindData entirely, so startPlay is not
            // called again.
            if (cvTopic.tag === data) {
                return
            }
            cvTopic.tag = data

            // Created once per holder, on the first bind that reaches this point.
            if (onPageChangeListener == null) {
                onPageChangeListener = OnPageChangeListener(cvTopic)
                cvTopic.viewPager2.unregisterOnPageChangeCallback(onPageChangeListener!!)
                cvTopic.viewPager2.registerOnPageChangeCallback(onPageChangeListener!!)
            }

            val adapter1 = cvTopic.adapter
            run {
                // First setup: adapter, card title, preview, transformer and looping. Later binds
                // only swap items and the card title, so the preview and transformer stay sized
                // for the first list.
                if (null == adapter1) {
                    NewsTopicBannerStyleCardAdapter(
                        R.layout.layout_carousel_topic_banner_style_card,
                        carousel
                    ).also { adapter ->
                        run {
                            adapter.cardTitle = StyleCardAnalyticsUtils.getTrimmedTitle(styleCardBean)
                            // Right-side preview: 1 page uses list_item_margin, 2 pages use 24dp,
                            // and 3 or more use 32dp.
                            val v =
                                carousel.size.let {
                                    if (it == 1) {
                                        dpLeft
                                    } else if (it == 2) {
                                        dpTwo
                                    } else {
                                        dp32
                                    }
                                }
                            cvTopic.setPreview(dpLeft, v)
                        }

                        cvTopic.setPageTransformers(OverlayTopicVideoTransformer2(transformType))
                        cvTopic.setIsInfinite(carousel.size > 1)
                        cvTopic.setAdapter(adapter)
                    }
                } else {
                    // The cast relies on this view's adapter having been created by the branch
                    // above.
                    val adapter = adapter1 as NewsTopicBannerStyleCardAdapter
                    adapter.setItems(carousel)
                    adapter.cardTitle = StyleCardAnalyticsUtils.getTrimmedTitle(styleCardBean)
                    cvTopic.setIsInfinite(carousel.size > 1)

                    // Posted so the resume payload reaches the current page after this bind
                    // returns.
                    cvTopic.post(Runnable { notifyScrollStart(this@NewsTopicBannerStyleCardHolder, holder) })
                }
            }
        }



        startPlay(holder, data)
    }

    /**
     * Set at construction, before any bind reads them.
     */
    private val dpLeft = Utils.getContext().resources
        .getDimensionPixelSize(R.dimen.list_item_margin)
    private val dpTwo = SizeUtils.dp2px(24f)
    private val dp32 = SizeUtils.dp2px(32f)

    private var onPageChangeListener: OnPageChangeListener? = null

    override fun bindDataPayloads(
        holder: XYBaseViewHolder, data: NewsItemBean, position: Int,
        payloads: MutableList<Any>
    ) {
        // Non-Int payloads are ignored. Every Int payload, known or not, is passed to the current
        // page after any pause or resume.
        super.bindDataPayloads(holder, data, position, payloads)
        if (payloads.isEmpty()) {
            return
        }
        for (obj in payloads) {
            if (obj is Int) {
                // 1010: pause playback, 1011: resume playback
                if (obj == 1010) {
                    val carousel = holder.getView<CarouselView4>(R.id.cvTopic)
                    carousel.stopAutoPlay()
                } else if (obj == 1011) {
                    // startPlay still keeps a single-entry or empty carousel stopped.
                    startPlay(holder, data)
                }
                controlScroll(holder, obj)
            }
        }
    }

    companion object {
        /** Sends the resume payload (1011) to the carousel's current page. */
        @JvmStatic
        fun notifyScrollStart(bannerHolder: NewsTopicBannerStyleCardHolder, holder: XYBaseViewHolder) {
            bannerHolder.controlScroll(holder, 1011)
        }
    }

    /**
     * settledPosition is -1 until a page is first selected.
     */
    class OnPageChangeListener(val carousel: CarouselView4) : ViewPager2.OnPageChangeCallback() {
        var settledPosition = -1

        override fun onPageSelected(position: Int) {
            // Only a move away from -1 or 0 posts a resume. Any other change just records the new
            // position and waits for the idle state.
            val persetPos = settledPosition
            if (persetPos != position) {
                if (persetPos <= 0) {
                    carousel.post { carousel.adapter?.notifyItemChanged(position, 1011) }
                }
                this.settledPosition = position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Dragging and settling both pause the last recorded page, once one exists.
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    if (this.settledPosition >= 0) {
                        carousel.adapter?.notifyItemChanged(
                            this.settledPosition,
                            1010
                        )
                    }
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    if (this.settledPosition >= 0) {
                        carousel.adapter?.notifyItemChanged(
                            this.settledPosition,
                            1010
                        )
                    }
                }

                // The page the pager comes to rest on gets resumed.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    carousel.adapter?.notifyItemChanged(
                        carousel.currentItem,
                        1011
                    )
                }
            }
        }

    }
}
