/*
 * Hosts the detail screen for an on-demand radio programme: a ViewPager2 whose tab labels come
 * from a string array, under a custom title row with back and share buttons. initWidget reads the
 * programme, episode list and paging settings from intent extras and hands them to the pager
 * adapter. It also restyles the header whenever the selected page changes. initData fetches
 * programme details, fills in the name and share URL, and forwards the name to the detail
 * fragments. Sharing uses the episode last announced over EventBus, or the programme when no
 * episode has been announced, while the pause and resume hooks pause and restore
 * "RadioDetailPlayer" playback.
 */
package com.dravator.basic.rft.activity

import com.trello.rxlifecycle3.LifecycleTransformer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.DisplayUtil
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.services.RTFService
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.rft.R
import com.dravator.basic.rft.adapter.RTFRadioVodDetailPageAdapter
import com.dravator.basic.rft.databinding.ActivityRftRadioVodDetailBinding
import com.dravator.basic.rft.fragment.RtfOnDemandDetailFragment
import com.dravator.xinhuasdk.base.ForegroundCallbacks

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/rft/RftRadioVodDetailActivity")
class RtfRadioVodDetailActivity :
	BaseTitleActivity<ActivityRftRadioVodDetailBinding>() {

	/**
	 * Reports true to BaseTitleActivity; initWidget then pushes the title row down by the status
	 * bar height so it is not covered.
	 */
	override fun fullScreen(): Boolean {
		return true
	}

	/**
	 * Set only by pauseRadioIfPlaying when it pauses "RadioDetailPlayer" playback, and cleared by
	 * onResume, so onResume only restarts playback that this activity paused.
	 */
	var isPlaying = false

	/**
	 * Packs the values into a ShareInfo of type 23 and opens the share dialog; summary and picture
	 * may be null, and the programme-level share passes no summary.
	 */
	private fun doShare(
		id: String,
		title: String,
		shareUrl: String,
		summary: String? = null,
		sharePic: String? = null
	) {
		val shareInfo = ShareInfo()
		shareInfo.id = id
		shareInfo.sharePic = sharePic
		shareInfo.setShareUrl(shareUrl)
		shareInfo.setShareTitle(title)
		shareInfo.setShareSummary(summary)
		shareInfo.type = 23
		ShareUtil.getInstance().showShareDialog(activity, shareInfo, false, true)
	}

	fun getViewPage(): ViewPager2 {
		return viewBinding.viewPager
	}

	/**
	 * 广播节目信息
	 */
	private var programBean: ProgramBean? = null

	/**
	 * 节目的id
	 */
	private var vodId: String? = null

	/**
	 * 节目数据列表
	 */
	private var vodProgramList: ArrayList<VodProgramBean>? = null

	/**
	 * 当前页
	 */
	private var pageNum = 1

	/**
	 * 分页大小
	 */
	private var pageSize = 50

	/**
	 * 排序
	 */
	private var sort = 0

	/**
	 * 当前节目
	 */
	private var vodProgramBean: VodProgramBean? = null

	override fun initWidget(savedInstanceState: Bundle?) {
		super.initWidget(savedInstanceState)
		titleBar.visibility = View.GONE
		// A parcelled ProgramBean under KEY_DATA takes priority; the programId/channelId extras
		// are used only when it is absent.
		programBean = intent?.getParcelableExtra("KEY_DATA")
		vodId = intent?.getStringExtra("vodId")
		vodProgramList =
			intent?.getParcelableArrayListExtra("rtfVodList")
		// A missing or non-positive page number falls back to 1 (rtfPageNum 0 gives 1), and page
		// size likewise falls back to 50; sort is taken as given.
		pageNum = intent?.getIntExtra("rtfPageNum", 1)
			?.takeIf { it > 0 } ?: 1
		pageSize = intent?.getIntExtra("rtfPageSize", 50)
			?.takeIf { it > 0 } ?: 50
		sort = intent?.getIntExtra("rtfSort", 0) ?: 0
		// Builds a bare ProgramBean from the id extras, so programBean is never null after this
		// point even when those ids are null.
		if (programBean == null) {
			programBean = ProgramBean().apply {
				id = intent?.getStringExtra("programId")
				channelId = intent?.getStringExtra("channelId")
			}
		}

		val binding = viewBinding

		binding.ivBack.setOnClickListener {
			onBackClick(this@RtfRadioVodDetailActivity, it)
		}

		binding.ivShare.setOnClickListener {
			onShareClick(this@RtfRadioVodDetailActivity, it)
		}

		val layoutParams =
			binding.llTitleBar.layoutParams as RelativeLayout.LayoutParams
		layoutParams.topMargin = DisplayUtil.getStatusBarHeight(this)

		val viewPager = binding.viewPager
		viewPager.adapter =
			RTFRadioVodDetailPageAdapter(
				this,
				programBean,
				vodId,
				vodProgramList,
				pageNum,
				pageSize,
				sort
			)
		viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				// Page 0 uses white icons and text with the pager aligned to the parent top, so it
				// runs under the title row, and clears the light status bar; other pages use black
				// and place the pager below ll_title_bar. Each branch removes the other branch's
				// rule before adding its own, so the two positions never combine.
				if (position == 0) {
					val color = getColor(R.color.white)
					binding.ivBack.setColorFilter(color)
					binding.ivShare.setColorFilter(color)
					binding.tlTabs.setTabTextColors(
						getColor(R.color.white_p40),
						color
					)
					// The site switch hides the indicator only on page 0; other pages always show
					// a black indicator.
					if (SiteUtil.hideTabIndicator()) {
						binding.tlTabs.setSelectedTabIndicatorColor(getColor(R.color.transparent))
					} else {
						binding.tlTabs.setSelectedTabIndicatorColor(color)
					}
					val layoutParams =
						binding.viewPager.layoutParams as RelativeLayout.LayoutParams
					layoutParams.removeRule(RelativeLayout.BELOW)
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
					SystemBarUtils.clearLightStatusBar(this@RtfRadioVodDetailActivity)
				} else {
					val statusColor = getColor(R.color.black)
					binding.ivBack.setColorFilter(statusColor)
					binding.ivShare.setColorFilter(statusColor)
					binding.tlTabs.setTabTextColors(
						getColor(R.color.alpha_60_black),
						statusColor
					)
					binding.tlTabs.setSelectedTabIndicatorColor(statusColor)
					val layoutParams =
						binding.viewPager.layoutParams as RelativeLayout.LayoutParams
					layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
					layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_title_bar)
					SystemBarUtils.setLightStatusBar(this@RtfRadioVodDetailActivity)
				}
				// The changed rules take effect in a new layout pass.
				binding.viewPager.requestLayout()
			}
		})

		// Attached after the adapter is set; each tab's label is the array entry at that tab's
		// position.
		TabLayoutMediator(
			binding.tlTabs,
			viewPager
		) { tab, position -> setTabText(viewPager, tab, position)
		}.attach()
	}

	override fun initData(savedInstanceState: Bundle?) {
		super.initData(savedInstanceState)
		// A local copy keeps a stable non-null reference for the callback below.
		val programBean = this.programBean
		if (programBean != null) {
			val apiService: RTFService =
				RetrofitManager.getInstance().retrofit.create(
					RTFService::class.java
				)
			val rTFProgramInfoParams = RTFProgramInfoParams()
			rTFProgramInfoParams.setProgramId(programBean.id)
			// The request is bound to the activity lifecycle; a failure or an unsuccessful result
			// leaves the programme name and share URL unchanged.
			apiService.getProgramDetail(
				rTFProgramInfoParams.mapNotNull
			).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(RxUtils.bindToLifecycle<RTFLiveInfoResult>(context) as LifecycleTransformer<RTFLiveInfoResult>)
				.subscribe(object : Observer<RTFLiveInfoResult> {

					override fun onSubscribe(d: Disposable) {}

					override fun onNext(t: RTFLiveInfoResult) {
						if (t.isSuccess) {
							// An empty programme name falls back to the channel name, e.g.
							// programName "" with channelName "News" gives "News".
							val programName =
								if (TextUtils.isEmpty(t.programName)) t.channelName else t.programName
							programBean.programName = programName
							programBean.setShareUrl(t.shareUrl)
							// Only fragments already attached at this moment receive the name;
							// fragments created later do not get this call.
							supportFragmentManager.fragments.filterIsInstance<RtfOnDemandDetailFragment>()
								.forEach { it.showProgramName(programName) }
							// Counts a read under category 26 when the programme type is 2, and
							// under 27 for any other type.
							AppStatisticUtils.getInstance().addReadCount(
								programBean.id,
								(if (2 == programBean.type) 26 else 27).toString()
							)
						}
					}

					override fun onError(e: Throwable) {}

					override fun onComplete() {}

				})
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Hears the episode that the programme page plays (ChangeVodProgramEvent).
		EventBus.getDefault().register(this)
		// Consulted by pauseRadioIfPlaying when the delayed check runs.
		foregroundCallbacks = ForegroundCallbacks.getInstance(application)
	}

	private var foregroundCallbacks: ForegroundCallbacks? = null

	override fun onPause() {
		super.onPause()
		// The check runs 600 ms later through the back button's handler and pauses playback only
		// if foregroundCallbacks then reports resumed.
		viewBinding.ivBack.postDelayed(this::pauseRadioIfPlaying, 600)
	}

	fun pauseRadioIfPlaying() {
		if (foregroundCallbacks?.resumed == true) {
			val runningTag = GSYVideoManager.instance().playTag
			if (GSYVideoManager.instance().isPlaying
				&& TextUtils.equals(runningTag, "RadioDetailPlayer")
			) {
				isPlaying = true
				GSYVideoManager.onPause()
			}
		}
	}

	override fun onResume() {
		super.onResume()
		val playTag = GSYVideoManager.instance().playTag
		// Resumes only if this activity paused the player and "RadioDetailPlayer" still holds the
		// play tag.
		if (isPlaying && TextUtils.equals(playTag, "RadioDetailPlayer")) {
			isPlaying = false
			GSYVideoManager.onResume()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
		// Releases every GSYVideoManager player, not only the one started here.
		GSYVideoManager.releaseAllVideos()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: ChangeVodProgramEvent) {
		// Never cleared, so once any episode is announced, later shares use the most recent one.
		this.vodProgramBean = event.vodProgramBean
	}

	private fun onShareClick(activity: RtfRadioVodDetailActivity, v: View) {
		// Taps that DoubleClickUtils counts as fast repeats are ignored.
		if (DoubleClickUtils.isFastDoubleClick()) {
			return
		}
		val vodProgramBean = activity.vodProgramBean
		if (vodProgramBean != null) {
			activity.doShare(
				vodProgramBean.id,
				vodProgramBean.title,
				vodProgramBean.shareUrl,
				vodProgramBean.summary,
				vodProgramBean.coverImg
			)
		} else {
			// Falls back to sharing the programme, with no summary; nothing happens if no
			// programme is set.
			val programBean = activity.programBean ?: return
			activity.doShare(
				programBean.id,
				programBean.programName,
				programBean.shareUrl,
				sharePic = programBean.cover
			)
		}
	}

	private fun onBackClick(activity: RtfRadioVodDetailActivity, v: View) {
		activity.finish()
	}

	companion object {
		@JvmStatic
		fun setTabText(viewPage: ViewPager2, tab: TabLayout.Tab, position: Int) {
			// The string array needs at least as many entries as the adapter has pages, otherwise
			// the lookup throws.
			tab.setText(viewPage.resources.getStringArray(R.array.rtf_on_demand_detail_channels)[position])
		}
	}
}
