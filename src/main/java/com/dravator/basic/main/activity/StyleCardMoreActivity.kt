/*
 * Hosts the "more" page of a style card. The router first injects the card; then the title bar
 * shows the card's plain-text title and a back button, and the card type decides which body
 * fragment goes into fl_body_search. Page enter and leave are reported on resume and pause under a
 * track name derived from the card, so initData must set that name before those callbacks read it.
 * A VideoShareEvent posted on the event bus opens the share dialog for the shared article.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.huawei.hms.adapter.RouteBuilder
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.presenter.BasePresenter
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.utils.StyleCardAnalyticsUtils
import com.dravator.basic.main.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/styleCardMoreActivity")
class StyleCardMoreActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var titleTv: TextView
    private lateinit var leftBtn: ImageButton
    /**
     * Set in initData from the card's trimmed title, then used both by the analytics calls and in
     * the child fragment's arguments.
     */
    private lateinit var styleCardTrackName: String

    @Autowired
    lateinit var styleCardBean: StyleCardBean

    override fun getContentView(): Int = R.layout.activity_style_card

    override fun initData() {
        bindView(rootView)

        // Must run before any read of styleCardBean, because this injection assigns the lateinit
        // property from the intent extra.
        ARouter.getInstance().inject(this)

        styleCardTrackName = StyleCardAnalyticsUtils.getTrimmedTitle(styleCardBean)

        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        val title = styleCardBean.title
        if (!TextUtils.isEmpty(title)) {
            // Html.fromHtml drops markup and decodes entities, so a title of "A &amp; B" shows as
            // "A & B". An empty or null title skips parsing and is set as is.
            titleTv.text = Html.fromHtml(title).toString()
        } else {
            titleTv.text = title
        }
        titleTv.visibility = View.VISIBLE

        leftBtn.setOnClickListener { finish() }

        // Types 2 and 5 get the news list fragment and type 3 gets the short-video fragment; any
        // other type leaves the body empty.
        if (styleCardBean.cardType == 2 || styleCardBean.cardType == 5) {
            val fragment: Fragment?
            val bundle = Bundle()
            val channel = ChannelBean()
            channel.id = styleCardBean.channelId
            channel.jsonPath = styleCardBean.jsonPath
            // Card type 2 keeps channel type 2, while type 5 maps to channel type 0, so both share
            // one fragment but load differently.
            channel.channelType = if (styleCardBean.cardType == 2) {
                2
            } else {
                0
            }
            bundle.putParcelable("channel", channel)
            bundle.putParcelable("styleCardBean", styleCardBean)
            bundle.putString("STYLE_CARD_TRACK_NAME", styleCardTrackName)
            // The channel, the card and the track name all travel in the fragment's arguments
            // bundle.
            fragment = ARouter.getInstance().build("/news/fragment/NewsFragment")
                    .with(bundle)
                    .navigation() as Fragment
            addFragment(R.id.fl_body_search, fragment)
        } else if (styleCardBean.cardType == 3) {
            val fragment: Fragment?
            fragment = RouteBuilder.build("/main/NewsShortVideoFragment")
                    .withParcelable("styleCardBean", styleCardBean)
                    .withString("STYLE_CARD_TRACK_NAME", styleCardTrackName)
                    .navigation() as Fragment
            addFragment(R.id.fl_body_search, fragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoShareEvent?) {
        if (event == null) {
            return
        }
        val shareBean = event.bean
        val newsArticleBean = shareBean.articleBean
        val shareInfo = ShareInfo.getShareInfo(newsArticleBean)
        shareInfo.type = newsArticleBean.contentType
        shareInfo.id = newsArticleBean.id
        ShareUtil.getInstance().showShareDialog(activity, shareInfo, false, true)
    }

    /**
     * Paired with onResume: the page is reported as left (false) each time it loses the foreground
     * and entered (true) each time it regains it.
     */
    override fun onPause() {
        super.onPause()
        StyleCardAnalyticsUtils.trackPageEnter(styleCardTrackName, false)
    }

    override fun onResume() {
        super.onResume()
        StyleCardAnalyticsUtils.trackPageEnter(styleCardTrackName, true)
    }

    private fun bindView(root: View?) {
        // rootView must be non-null here, or the !! throws before any view is bound.
        leftBtn = root!!.findViewById(R.id.left_btn)
        titleTv = root.findViewById(R.id.title_tv)
    }
}
