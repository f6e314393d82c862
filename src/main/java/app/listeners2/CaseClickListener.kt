/*
 * Serves as one click listener for many screens: caseIndex, fixed at construction, picks a branch,
 * and target, payload and extra are cast to the types that branch expects. Most branches forward
 * the click, often with the clicked view, to a static helper or to a method of the owning holder,
 * fragment, dialog or activity. The rest act inline. They open the bean's activity URL, pass a
 * list row's item to its binder or provider, or match a stacked card. Others hand a playing video
 * to full screen, handle a news click, or leave elder mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.listeners2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.window.layout.ElderGuideAnswerConsumer

import com.beyondsw.lib.widget.StackCardsView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravator.basic.core.adapter.NewsMultiChannelDetailAdapter
import com.dravator.basic.core.holder.LiveCommentListHolder
import com.dravator.basic.core.holder.NewsBankWealthHolder
import com.dravator.basic.core.holder.NewsCardViewHolder
import com.dravator.basic.core.holder.NewsFlashTodayHolder
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder
import com.dravator.basic.core.holder.NewsHorVideoStyle3Holder
import com.dravator.basic.core.holder.NewsHorVideoStyleYWHolder
import com.dravator.basic.core.holder.NewsMultiChannelHolder
import com.dravator.basic.core.holder.NewsVideoDarkHolder
import com.dravator.basic.core.holder.WeatherStyleCardHolder
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.carousel.NewsTopicBannerStyleCardAdapter
import com.dravator.basic.core.widget.media.SwitchUtil
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.core.widget.video.VideoActivityDialog
import com.dravator.basic.dao.model.response.live.ActivityInfoBean
import com.dravator.basic.dao.model.response.live.LiveCommentBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.video.VideoActivityBean
import com.dravator.basic.main.adapter.CardAdapter
import com.dravator.basic.main.adapter.FlyCardListAdapter
import com.dravator.basic.main.databinding.FragmentLiveExplorationShopBinding
import com.dravator.basic.main.fragment.LiveExplorationShopFragment
import com.dravator.basic.main.fragment.MainJXXW2Fragment
import com.dravator.basic.main.fragment.MainJXXWFragment
import com.dravator.basic.main.widget.CustomTitleBar
import com.dravator.basic.main.widget.OlderEntranceDialog
import com.dravator.basic.me.fragment.MediaCommentFragment
import com.dravator.basic.me.fragment.NewsCommentFragment
import com.dravator.carousel.CarouselView3
import com.dravator.carousel.CarouselViewHolder
import com.dravator.luck.picture.lib.PicturePreviewActivity
import com.dravator.luck.picture.lib.PictureSelectorActivity
import com.dravator.luck.picture.lib.entity.LocalMedia

/**
 * Nothing is checked at construction. A target, payload or extra that does not match the casts of
 * the chosen branch fails with ClassCastException only when the view is clicked.
 */
public class CaseClickListener(
    public val target: Any?,
    public val payload: Any?,
    public val caseIndex: Int,
    public val extra: Any?
) : android.view.View.OnClickListener {

    /**
     * Fixes caseIndex to 4 and reorders the arguments so the holder lands in target, the bean in
     * payload and the context in extra, as that branch casts them.
     */
    public constructor(holder: NewsBankWealthHolder, context: Context, bean: NewsItemBean) : this(holder, bean, 4, context)

    override fun onClick(v: android.view.View) {
        // There is no range check: any index outside 0 to 22, negative ones included, runs the
        // picture-selector branch at the end.
        when (caseIndex) {
            0 -> {
                val dialog = target as VideoActivityDialog
                val vb = payload as VideoActivityBean
                // Nothing happens for a tips bean, or for an activity URL that TextUtils.isEmpty
                // reports as null or empty. The dialog is dismissed only after the URL has been
                // handed to openUrlOrLogin, so in every other case it stays open.
                if (!vb.isTips) {
                    val linkUrl = vb.activityUrl
                    if (!TextUtils.isEmpty(linkUrl)) {
                        ARouterUtils.openUrlOrLogin(extra as Context, linkUrl)
                        dialog.dismiss()
                    }
                }
            }

            1 -> {
                // The row's binder hears the child view click with the row's item; a row no longer bound is ignored.
                val holder = target as BaseViewHolder
                val adapter = payload as BaseBinderAdapter
                // Position discounts header rows, so adapterPosition 5 with 2 headers gives
                // data[3]. It is computed before the NO_POSITION check but used only after it, so
                // a holder with no adapter position fires nothing.
                val position = holder.adapterPosition - adapter.headerLayoutCount
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                (extra as BaseItemBinder<Any, BaseViewHolder>).onChildClick(holder, v, adapter.data[position], position)
            }

            2 -> {
                val holder = target as BaseViewHolder
                // Same steps as case 1, with an item provider of a multi-type adapter hearing the
                // child click instead of a binder.
                val adapter = payload as BaseProviderMultiAdapter<Any>
                val position = holder.adapterPosition - adapter.headerLayoutCount
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                (extra as BaseItemProvider<Any>).onChildClick(holder, v, adapter.data[position], position)
            }

            3 -> {
                // Cases 3 to 6, 10 to 12, 17, 18, 22 and the last branch hand the cast captures
                // and the clicked view to a static helper and end there.
                return LiveCommentListHolder.onCommentItemClick(target as LiveCommentBean, payload as ActivityInfoBean, extra as XYBaseViewHolder, v)
            }

            4 -> {
                return NewsBankWealthHolder.onBankWealthClick(target as NewsBankWealthHolder, extra as Context, payload as NewsItemBean, v)
            }

            5 -> {
                return NewsCardViewHolder.onCardClick(target as NewsCardViewHolder, payload as NewsItemBean, extra as XYBaseViewHolder, v)
            }

            6 -> {
                return NewsFlashTodayHolder.onFlashItemClick(target as NewsFlashTodayHolder, payload as XYBaseViewHolder, extra as StyleCardBean, v)
            }

            7 -> {
                (target as NewsHorVideoStyle2Holder).share(payload as NewsItemBean, extra as XYBaseViewHolder)
            }

            8 -> {
                (target as NewsHorVideoStyle3Holder).share(payload as NewsItemBean, extra as XYBaseViewHolder)
            }

            9 -> {
                (target as NewsHorVideoStyleYWHolder).share(payload as NewsItemBean, extra as XYBaseViewHolder)
            }

            10 -> {
                return NewsMultiChannelHolder.onChannelClick(target as NewsMultiChannelDetailAdapter, payload as CarouselView3, extra as ViewPager2, v)
            }

            11 -> {
                return NewsVideoDarkHolder.onVideoClick(target as NewsVideoDarkHolder, payload as NewsItemBean, extra as XYBaseViewHolder, v)
            }

            12 -> {
                return WeatherStyleCardHolder.removeCard(target as WeatherStyleCardHolder, payload as StyleCardBean, extra as NewsItemBean, v)
            }

            13 -> {
                // The context comes from the carousel holder's item view and the card title from
                // the adapter in extra. handleNewsClick gets the news bean, true and that title,
                // with every other argument null.
                val context = (target as CarouselViewHolder).itemView.context
                val cardTitle = (extra as NewsTopicBannerStyleCardAdapter).cardTitle
                ARouterUtils.handleNewsClick(null,
                    context,
                    null,
                    payload as NewsItemBean,
                    null,
                    null,
                    null,
                    true,
                    cardTitle)
            }

            14 -> {
                val adapter = target as CardAdapter
                val group = payload as StackCardsView
                val childCount = group.childCount
                var i = 0
                // Finds the position of the clicked card among the stack's children
                while (i < childCount) {
                    val childAt = group.getChildAt(i)
                    val clicked = extra as View
                    if (clicked !== childAt) {
                        i++
                        continue
                    }
                    if (adapter.itemClickListener != null && i < adapter.dataList.size) {
                        adapter.itemClickListener!!.itemClick(i, adapter.dataList[i], clicked)
                    }
                    break
                }
            }

            15 -> {
                val DEFAULT_TYPE = FlyCardListAdapter.DEFAULT_TYPE
                val videoPlayer = target as SwitchVideo
                // Only a player already playing is handed over. Its play state is saved and it is
                // made the video manager's last listener, in that order, before onFullScreen
                // receives it with the tag string from extra. A player that is not playing ignores
                // the click.
                if (videoPlayer.isInPlayingState) {
                    SwitchUtil.savePlayState(videoPlayer)
                    videoPlayer.gsyVideoManager.setLastListener(videoPlayer)
                    val onFullScreen = (payload as FlyCardListAdapter).onFullScreen
                    val tag = extra as String
                    onFullScreen.invoke(videoPlayer, tag)
                }
            }

            16 -> {
                (target as LiveExplorationShopFragment).onLiveCountClick(extra as View, payload as FragmentLiveExplorationShopBinding)
            }

            17 -> {
                return MainJXXW2Fragment.onToolbarMoreClick(target as CustomTitleBar, payload as MainJXXW2Fragment, extra as RelativeLayout, v)
            }

            18 -> {
                return MainJXXWFragment.onToolbarMoreClick(target as CustomTitleBar, payload as MainJXXWFragment, extra as RelativeLayout, v)
            }

            19 -> {
                (target as OlderEntranceDialog).dismiss()
                (payload as ElderGuideAnswerConsumer).accept(true)
                ARouterUtils.exitElderMode(extra as Context)
            }

            20 -> {
                (target as MediaCommentFragment).confirmDelete(payload as String, extra as BottomSheetDialog, v)
            }

            21 -> {
                (target as NewsCommentFragment).showConfirmPopView(payload as String, extra as BottomSheetDialog, v)
            }

            22 -> {
                return PicturePreviewActivity.SimpleFragmentAdapter.onPreviewClick(target as PicturePreviewActivity.SimpleFragmentAdapter, payload as LocalMedia, extra as String, v)
            }

            else -> {
                return PictureSelectorActivity.onRadioButtonClick(target as PictureSelectorActivity, payload as RadioButton, extra as RadioGroup, v)
            }
        }
    }
}
