/*
 * Binds a topic news item into a list row: a tag image rendered once into the logo, an HTML title,
 * and a carousel of at most five pages. The carousel's adapter, preview padding and page
 * transformer are set on the first bind and reused after that. The view's tag remembers which item
 * is already bound, so binding the same item again changes nothing. Integer payloads from the
 * outer list pause (1010) or resume (1011) autoplay and the title marquee, then pass to the
 * carousel's current page. OnPageChangeListener sends the same two codes to pages as the user
 * drags and releases.
 */
package com.dravator.basic.core.holder

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.core.widget.carousel.CarouselView4
import com.dravator.basic.core.widget.carousel.OverlayTopicVideoTransformer2
import com.dravator.basic.core.widget.carousel.TopicVideoBannerAdapter
import com.dravator.basic.core.widget.marquee.Marquee3TextView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.LayoutToDrawableUtil
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.module_uar.util.Utils

class NewsTopicBannerHolder(groupDataAdapter: NewsListAdapter?) :
    RecyclerViewHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean>(groupDataAdapter) {

    /**
     * Read on first use, which is the first bind that has to draw the logo, and then kept for the
     * life of the holder.
     */
    private val themeColor: Int by lazy {
        AppThemeInstance.getInstance().appThemeColor
    }

    /**
     * Sends the payload as a partial update of the page now shown; with no adapter set yet, the
     * safe call makes this a no-op.
     */
    private fun controlScroll(holder: XYBaseViewHolder, playState: Any?) {
        val carousel = holder.getView<CarouselView4>(R.id.cvTopic)
        run {
            carousel.adapter?.notifyItemChanged(carousel.currentItem, playState)
        }
    }

    /**
     * Caps the count at five, the same cap bindData puts on the list, so the two agree. For
     * example, 7 items count as 5 and start autoplay, 1 item stops it, and a null list counts as 0
     * and stops it.
     */
    private fun startPlay(holder: XYBaseViewHolder, itemBean: NewsItemBean) {
        val carousel = holder.getView<CarouselView4>(R.id.cvTopic)
        val size = itemBean.topicBean.carouselList?.size ?: 0

        run {
            // at most 5 items are shown
            val count = if (size > 5) 5 else size
            if (count > 1) {
                carousel.startAutoPlay()
            } else {
                carousel.stopAutoPlay()
            }
        }
    }

    /**
     * Binds the row. If the carousel already holds this exact item, the return inside run leaves
     * bindData at once, so startPlay at the end is skipped too.
     */
    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        if (SiteUtil.isTransparentStyleSite()) {
            val rlItemRoot = holder.getView<ConstraintLayout>(R.id.rl_item_root)
            rlItemRoot.setBackgroundColor(Color.TRANSPARENT)
        }
        val topicBean = data.topicBean
        //logo
        val ivLogo = holder.findViewById<ImageView>(R.id.iv_logo)
        // A recycled view keeps its drawable, so the tag layout is inflated and drawn only the
        // first time this view is bound.
        if (ivLogo.drawable == null) {
            // The view has no parent because it is only drawn into a bitmap and never attached.
            val tagView =
                LayoutInflater.from(holder.context).inflate(R.layout.news_item_topic_video_tag, null)
            val labelView = tagView.findViewById<TextView?>(R.id.tv_label)
            labelView?.background = ResourceUtil.createStrokedDrawable(
                Color.TRANSPARENT,
                themeColor, themeColor,
                SizeUtils.dp2px(4f)
            )
            ivLogo.setImageBitmap(LayoutToDrawableUtil.convertViewToBitmap(tagView))
        }

        //title
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // Only a non-empty title goes through Html.fromHtml; a null or empty title is set as it
        // is.
        if (!TextUtils.isEmpty(topicBean.title)) {
            tvTitle.text = Html.fromHtml(topicBean.title)
        } else {
            tvTitle.text = topicBean.title
        }
        //carousel list
        var carousel = topicBean.carouselList ?: arrayListOf()
        // Trims the list to its first five entries. transformType below is 1 for one or two pages
        // and 2 for three or more.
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


            // Compares by identity, not by equals. A new item object with the same content still
            // rebinds.
            if (cvTopic.tag === data) {
                return
            }
            cvTopic.tag = data

            // One listener per holder, created on the first bind that gets this far and kept for
            // later binds of other items.
            if (onPageChangeListener == null) {
                onPageChangeListener = OnPageChangeListener(cvTopic)
                cvTopic.viewPager2.unregisterOnPageChangeCallback(onPageChangeListener!!)
                cvTopic.viewPager2.registerOnPageChangeCallback(onPageChangeListener!!)
            }

            val adapter1 = cvTopic.adapter
            run {
                // First setup of this carousel. Later binds take the else branch and only swap
                // items, so the preview and transformer keep the values set from the first list's
                // size.
                if (null == adapter1) {
                    TopicVideoBannerAdapter(
                        R.layout.layout_carousel_topic_video,
                        carousel
                    ).also { adapter ->
                        run {
                            // Right-side preview: 1 page uses list_item_margin (the same as the
                            // left), 2 pages use 24dp, and 3 or more use 32dp.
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
                        // Looping is only turned on when there is more than one page to cycle
                        // through.
                        cvTopic.setIsInfinite(carousel.size > 1)
                        cvTopic.setAdapter(adapter)
                    }
                } else {
                    // The cast assumes the adapter was created by the branch above for this same
                    // view.
                    val adapter = adapter1 as TopicVideoBannerAdapter
                    adapter.setItems(carousel)
                    cvTopic.setIsInfinite(carousel.size > 1)

                    // Posted so the resume payload reaches the current page after this bind
                    // returns, once the new items are in place.
                    cvTopic.post(Runnable { notifyScrollStart(this@NewsTopicBannerHolder, holder) })
                }
            }
        }



        startPlay(holder, data)
    }

    /**
     * Property initializers run at construction, so these are ready before any bind uses them.
     */
    private val dpLeft = Utils.getContext().resources
        .getDimensionPixelSize(R.dimen.list_item_margin)
    private val dpTwo = SizeUtils.dp2px(24f)
    private val dp32 = SizeUtils.dp2px(32f)

    private var onPageChangeListener: OnPageChangeListener? = null

    /**
     * Payloads that are not Int are ignored. Any Int, even one other than 1010 or 1011, is still
     * passed to the current carousel page. The title view is read here as Marquee3TextView, while
     * bindData treats it as a plain TextView.
     */
    override fun bindDataPayloads(
        holder: XYBaseViewHolder, data: NewsItemBean, position: Int,
        payloads: MutableList<Any>
    ) {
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
                    val tvTitle = holder.getView<Marquee3TextView>(R.id.tv_title)
                    tvTitle.stopScrolling()
                } else if (obj == 1011) {
                    // Goes through startPlay, so a carousel with one page or none stays stopped
                    // even when asked to resume.
                    startPlay(holder, data)
                    val tvTitle = holder.getView<Marquee3TextView>(R.id.tv_title)
                    tvTitle.startScrolling()
                }
                controlScroll(holder, obj)
            }
        }
    }

    companion object {
        /** Sends the resume payload (1011) to the carousel's current page. */
        @JvmStatic
        fun notifyScrollStart(bannerHolder: NewsTopicBannerHolder, holder: XYBaseViewHolder) {
            bannerHolder.controlScroll(holder, 1011)
        }
    }

    /**
     * Registered on the carousel's ViewPager2. settledPosition is -1 until the first page is
     * selected.
     */
    class OnPageChangeListener(val carousel: CarouselView4) : ViewPager2.OnPageChangeCallback() {
        var settledPosition = -1

        override fun onPageSelected(position: Int) {
            // Sends an explicit resume only when the last position was -1 or 0. For example, going
            // from -1 to 2 posts 1011 to page 2, while going from 3 to 4 just records 4 and leaves
            // the resume to the idle state.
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
                // Both dragging and settling pause the last recorded page. This is skipped while
                // no page has been selected yet.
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

                // Resumes whichever page the pager rests on. The listener does not check position
                // here, unlike the two pause cases.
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
