/*
 * Lets one object serve as many kinds of listener: channel loading, carousel and list clicks,
 * RxJava map steps, divider drawables and dialog inflation. Each override casts target to the
 * owner of that callback and forwards to a static method on a fragment class. Only
 * onChannelLoaded, apply and the carousel onItemClick look at selector; the others ignore it.
 * Selector and target must match the interface the instance is registered under, because a
 * mismatched target throws ClassCastException only when the callback fires.
 */
package com.dravator.basic.news.fragment

import android.graphics.drawable.Drawable
import android.view.View

import androidx.compose.material3.carousel.CaseMapper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.ChannelUtil
import com.dravator.basic.news.adapter.CalendarWeekAdapter
import com.dravator.basic.news.adapter.FrontPageListAdapter
import com.dravator.carousel.OnItemClickListener
import com.dravator.xinhuasdk.smartrefresh.itemdivider.FlexibleDividerDecoration

import io.reactivex.functions.Function

class MultiCallbackAdapter(
    val selector: Int,
    val target: Any?,
) : ChannelUtil.OnChannelLoadedListener, OnItemClickListener, Function<Any, Any>,
    FlexibleDividerDecoration.DrawableProvider, CalendarWeekAdapter.OnDayClickListener, OnItemChildClickListener,
    CommonDialogFragment.ViewObserverListener, com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * The divider decoration asks for a drawable per row. Target must be a LocalFragment whatever
     * the selector, and the result may be null.
     */
    override fun getDrawable(position: Int, parent: RecyclerView?): Drawable? {
        return LocalFragment.provideDividerDrawable(this.target as LocalFragment, position, parent)
    }

    /**
     * The inflated content view, possibly null, goes to SurveyDetailFragment, with target as its
     * owner.
     */
    override fun onViewInflated(contentView: View?) {
        SurveyDetailFragment.bindDialogView(this.target as SurveyDetailFragment, contentView)
    }

    override fun onChannelLoaded(channelListResult: ChannelListResult?) {
        when (this.selector) {
            // Selector 0 goes to DistrictFragment. Every other value, not only 1, goes to
            // FirstAQNewsFragment.
            0 -> DistrictFragment.onLocalChannelsLoaded(this.target as DistrictFragment, channelListResult)
            else -> FirstAQNewsFragment.onChannelsLoaded(this.target as FirstAQNewsFragment, channelListResult)
        }
    }

    /**
     * Selector 3 calls target as a CaseMapper and requires a NewsContentResult back. Every other
     * selector hands target, as a ConverterFunction, to GAffairsNewsFragment.
     */
    override fun apply(p1: Any): Any {
        return when (this.selector) {
            3 -> (this.target as CaseMapper).invoke(p1) as NewsContentResult
            else -> GAffairsNewsFragment.applyFunction(this.target as ConverterFunction, p1)
        }
    }

    /**
     * Target must be an STNewsListFragment. Adapter, view and position pass through unchanged.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        STNewsListFragment.onItemChildClicked(this.target as STNewsListFragment, adapter, view, position)
    }

    /**
     * This is the list-adapter item click, told apart from the carousel overload below by its
     * parameters. Here target is a FrontPageListAdapter, not a fragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        XANewsPaperFragment.onFrontPageItemClick(this.target as FrontPageListAdapter, adapter, view, position)
    }

    /**
     * For a carousel click, data must be a NewsItemBean. Selector 2 goes to FirstFocusFragment and
     * every other selector to ZZGYAskPoliticsFragment.
     */
    override fun onItemClick(data: Any?, position: Int) {
        when (this.selector) {
            2 -> FirstFocusFragment.onBannerItemClick(this.target as FirstFocusFragment, data as NewsItemBean, position)
            else -> ZZGYAskPoliticsFragment.onCarouselItemClick(
                this.target as ZZGYAskPoliticsFragment,
                data as NewsItemBean,
                position
            )
        }
    }

}
