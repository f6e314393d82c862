/*
 * Binds fly card news items into a list with two layouts. Videos (type 4, item_flycard_video) get
 * an inline player, and articles (type 1, item_flycard_article) get a cover image. Both layouts
 * then share the title, summary, optional detail button, site-dependent tip or swipe guidance, and
 * a DispatchTask posted on the text container. Players are tagged with videoPlayerTag and the
 * holder's layout position, and the fullscreen button passes the player and its URL to
 * onFullScreen. A partial update carrying payload 999 starts that card's video.
 */
package com.dravator.basic.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huawei.hms.adapter.RouteBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.widget.extend.gone
import com.dravator.basic.core.widget.media.SwitchUtil
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.core.widget.media.XYVideoManager
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder
import dispatch.DispatchTask

class FlyCardListAdapter(
    val videoPlayerTag: String,
    private val onFullScreen: (SwitchVideo, String?) -> Unit
) :
    BaseMultiItemQuickAdapter<NewsItemBean, BaseViewHolderKt>(null) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Only these two types are registered, matching the two values getDefItemViewType returns.
     */
    init {
        addItemType(1, R.layout.item_flycard_article)
        addItemType(4, R.layout.item_flycard_video)
    }

    override fun convert(holder: BaseViewHolderKt, item: NewsItemBean) {
        val holderKt = holder as BaseViewHolderKt
        val position = holderKt.getItemPosition()
        when (getDefItemViewType(position)) {
            4 -> {
                val switchVideo = holderKt.getView<SwitchVideo>(R.id.videoPlayer)

                // A holder rebound while its player is playing is left alone, so updates and
                // scrolling do not reset a running video's cover, options or listeners.
                if (!switchVideo.currentPlayer.isInPlayingState()) {
                    switchVideo.ivPlayThumb.setImageResource(R.drawable.ic_video_play_red)
                    switchVideo.loadCoverImage(item.mCoverImg_s, R.drawable.vc_default_image_16_9)

                    val url = item.playUrl
                    // A null or empty playUrl becomes an empty string before the options are
                    // built.
                    GSYNewVideoOptionBuilder().setUrl(if (TextUtils.isEmpty(url)) "" else url)
                        .setVideoTitle(null)
                        .setPlayTag(videoPlayerTag)
                        .setPlayPosition(holderKt.getLayoutPosition())
                        .setCacheWithPlay(true)
                        .setThumbPlay(true)
                        .setVideoAllCallBack(object : GSYSampleCallBack() {
                            // On completion, and on error below, the player first leaves
                            // fullscreen and then all videos are released, so no player stays
                            // active after its clip ends or fails.
                            override fun onAutoComplete(url: String, vararg objects: Any) {
                                super.onAutoComplete(url, *objects)
                                if (switchVideo.isIfCurrentIsFullscreen) {
                                    switchVideo.onBackFullscreen()
                                }
                                XYVideoManager.releaseAllVideos()
                            }

                            override fun onPlayError(url: String, vararg objects: Any) {
                                super.onPlayError(url, *objects)
                                if (switchVideo.isIfCurrentIsFullscreen) {
                                    switchVideo.onBackFullscreen()
                                }
                                XYVideoManager.releaseAllVideos()
                            }
                        })
                        .build(switchVideo)
                    SwitchUtil.optionPlayer(switchVideo, url, true, null)

                    val backButton = switchVideo.backButton
                    backButton.gone()

                    val fullscreenButton = switchVideo.fullscreenButton
                    fullscreenButton.setOnClickListener {
                        onFullScreen(switchVideo, url)
                    }
                }
            }

            1 -> {
                Glide.with(context)
                    .load(item.mCoverImg_s)
                    .apply(
                        RequestOptions()
                            .onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(context))
                    )
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(holderKt.getView<ImageView>(R.id.ivCover))
            }
        }

        // tvTitle, tvDesc, tvTip and iv_up_slide_guidance are read with getView, so both layouts
        // must contain them. tvDetail is optional and is only set up when present.
        val textView = holderKt.getView<TextView>(R.id.tvTitle)
        textView.text = item.title
        val textView2 = holderKt.getView<TextView>(R.id.tvDesc)
        textView2.text = item.summary

        val btnMore = holderKt.getViewOrNull<TextView>(R.id.tvDetail)
        if (btnMore != null) {
            RouteBuilder.setupDetailView(btnMore)
        }

        // isSiteVariant50 shows the swipe guidance image and hides the tip; every other site does
        // the reverse.
        if (SiteUtil.isSiteVariant50()) {
            holderKt.getView<View>(R.id.tvTip).visibility = View.GONE
            holderKt.getView<View>(R.id.iv_up_slide_guidance).visibility = View.VISIBLE
        } else {
            holderKt.getView<View>(R.id.tvTip).visibility = View.VISIBLE
            holderKt.getView<View>(R.id.iv_up_slide_guidance).visibility = View.GONE
        }
        SiteUtil.isSiteVariant50()
        val llTxtContainer = holderKt.getView<LinearLayout>(R.id.ll_txt_container)
        // post defers the task to the view's message queue, so it runs after this bind returns.
        // The 16 is passed as given.
        llTxtContainer.post(
            DispatchTask(
                llTxtContainer,
                textView,
                16,
                textView2
            )
        )
    }

    /**
     * An item with isVideo true uses type 4 and the video layout; anything else uses type 1 and
     * the article layout.
     */
    override fun getDefItemViewType(position: Int): Int = if (getItem(position).isVideo) {
        4
    } else {
        1
    }

    override fun convert(
        holder: BaseViewHolderKt,
        item: NewsItemBean,
        payloads: List<Any>
    ) {
        val holderKt = holder as BaseViewHolderKt
        // Each payload is cast to Int, so payloads sent to this adapter must be Ints; values other
        // than 999 do nothing.
        super.convert(holderKt, item, payloads)
        for (action in payloads) {
            when (action as Int) {
                // payload that starts playback of the card's video
                999 -> {
                    val switchVideo = holderKt.getView<SwitchVideo>(R.id.videoPlayer)
                    switchVideo.startPlayLogic()
                }
            }
        }
    }

}
