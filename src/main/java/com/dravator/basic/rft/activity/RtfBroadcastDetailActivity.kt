/*
 * Shows a full-screen live broadcast detail page built around a shared audio player view. On start
 * it fetches the broadcast list and picks the entry matching the launched RTFLiveBean, or else the
 * first entry. It hands the list and that entry's index to the player and then starts playback. If
 * the fetch fails, it only shows the launched bean's title and cover. The player calls back
 * through PlayListener to refresh the title, images and state text, and vertical swipes on the
 * blurred background change the music stream volume.
 */
package com.dravator.basic.rft.activity

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.FastBlurTransformation
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.common.widget.extend.setGone
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.utils.ShareUtil
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.core.widget.floatView.BroadcastDetailPlayerInstance
import com.dravator.basic.core.widget.media.BroadcastDetailPlayer
import com.dravator.basic.core.widget.media.XYVideoManager
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.rft.LiveListParams
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams
import com.dravator.basic.dao.model.response.rtf.LiveListResult
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult
import com.dravator.basic.dao.services.RTFService
import com.dravator.basic.dao.utils.RxUtils
import com.dravator.basic.rft.R
import com.trello.rxlifecycle3.LifecycleTransformer
import com.dravator.basic.rft.databinding.ActivityRftBroadcastDetailBinding
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Route(path = "/rft/RtfBroadcastDetailActivity")
class RtfBroadcastDetailActivity : BaseViewBindingActivity<ActivityRftBroadcastDetailBinding>(),
    BroadcastDetailPlayer.PlayListener {

    /**
     * Shared instance from BroadcastDetailPlayerInstance, attached to flPlayer in initWidget and
     * detached in onDestroy; it is null until initWidget runs.
     */
    private var audioPlayer: BroadcastDetailPlayer? = null
    /**
     * Channel this page was opened for, read once from the "RTFLiveBean" extra; it is null when
     * the extra is missing, and showLiveData then leaves the views untouched.
     */
    private val liveBean: RTFLiveBean? by lazy { intent?.getParcelableExtra("RTFLiveBean") }
    private var audioManager: AudioManager? = null

    /**
     * Base-activity hooks: no float window on this page, and fullScreen below returns true.
     */
    override fun isShowFloatWindow(): Boolean {
        return false
    }


    /**
     * Turns a drag in pixels into volume steps, one step per 10 pixels truncated toward zero, then
     * clamps to 0..max and shows the result as a percentage. Example: distance 35 at volume 5 of
     * 15 gives 8, shown as 53 percent; distance 9 or -9 changes nothing.
     */
    private fun adjustVolume(distance: Float) {
        if (audioManager == null) {
            audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        audioManager!!.run {
            val progress = getStreamVolume(AudioManager.STREAM_MUSIC) + (distance / 10).toInt()
            val maxProgress = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val newProgress = max(0.0, min(progress.toDouble(), maxProgress.toDouble())).toInt()
            setStreamVolume(
                AudioManager.STREAM_MUSIC, newProgress, 0
            )
            val percent = newProgress.toFloat() / maxProgress * 100
            viewBinding.volumeProgressbar.setProgress(percent.toInt())
        }
    }

    private fun requestLiveList() {
        val params = LiveListParams().apply {
            setType(2)
        }
        // Callbacks run on the main thread and are bound to this context through
        // RxUtils.bindToContext, so they can touch views directly.
        RetrofitManager.getInstance().retrofit
            .create(RTFService::class.java)
            .requestBroadcastList(params.mapNotNull)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindToContext<LiveListResult>(context) as LifecycleTransformer<LiveListResult>)
            .subscribe(object : Observer<LiveListResult?> {
                override fun onSubscribe(disposable: Disposable) {}
                // A failed request falls back to the launched bean's title and cover, and no
                // playback is started.
                override fun onError(throwable: Throwable) {
                    showLiveData()
                }
                override fun onComplete() {}
                override fun onNext(result: LiveListResult) {
                    if (result.isSuccess) {
                        // The label lets the nested audioPlayer block refer to the list, because
                        // inside audioPlayer?.run a bare this means the player.
                        result.list?.run beans@{
                            if (isNotEmpty()) {
                                var currentBean =
                                    find { TextUtils.equals(it.id, liveBean?.id) }
                                if (currentBean == null) {
                                    currentBean = get(0)
                                }
                                updatePlayData(currentBean)
                                audioPlayer?.run {
                                    // indexOf finds the object just chosen, so playIdx matches
                                    // that entry's position in liveBeanList.
                                    playIdx = indexOf(currentBean)
                                    liveBeanList = this@beans
                                    setUpLazy(currentBean.url, false, null, null
                                            , currentBean.channelName)
                                    startPlayLogic()
                                }
                            } else {
                                showLiveData()
                            }
                        } ?: showLiveData()
                    } else {
                        showLiveData()
                    }
                }
            })
    }

    /**
     * Fallback display only: it shows title rather than the channelName used by updatePlayData,
     * and loads the cover twice, sharp into ivImg and blurred into ivBlurBg.
     */
    private fun showLiveData() {
        viewBinding.run {
            liveBean?.let { liveBean ->
                tvTitle.text = liveBean.title
                ImageLoader.with(context)
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .url(liveBean.coverImg)
                    .into(ivImg)

                Glide.with(context)
                    .load(liveBean.coverImg)
                    .apply(RequestOptions.bitmapTransform(FastBlurTransformation(0.08f,liveBean.coverImg)))
                    .into(viewBinding.ivBlurBg)
            }
        }
    }

    /**
     * The share-link fetch runs only when the launched bean has no link, and the list request
     * starts right after it without waiting.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        liveBean?.let {
            if (TextUtils.isEmpty(it.shareUrl)) {
                requestShareUrl(context, it)
            }
        }
        requestLiveList()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        viewBinding.run {
            flTitleBar.setPadding(0, SystemBarUtils.getStatusBarHeight(context), 0, 0)
            // The player is a shared instance that may still sit in another view. A View can have
            // only one parent, so the player is detached first; otherwise addView would throw.
            audioPlayer = BroadcastDetailPlayerInstance.getOrCreatePlayer()
            audioPlayer!!.run {
                setPlayListener1(this@RtfBroadcastDetailActivity)
                if (parent != null && parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                }
                flPlayer.addView(this, FrameLayout.LayoutParams(-1, -2))
                XYVideoManager.releaseAllMedias()
            }

            // Shares whatever bean the player currently holds, which can differ from the launched
            // bean; the click does nothing before the player has a bean.
            ivVideoShare.setOnClickListener {
                if (null != audioPlayer?.liveBean) {
                    val shareInfo = ShareInfo.getShareInfo(audioPlayer?.liveBean)
                    ShareUtil.getInstance().showShareDialog(activity, shareInfo, false, true)
                }
            }
            ivBack.setOnClickListener { finish() }

            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            // vertical swipes on the blurred background change the media volume
            ivBlurBg.setOnTouchListener(object : View.OnTouchListener {
                // Last handled touch position. It is reset on each handled move, so every step
                // measures only the distance since the previous event.
                var startX: Float = 0f
                var startY: Float = 0f
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            val moveY = event.y
                            val moveX = event.x
                            // Positive when the finger moves up, so upward drags raise the volume.
                            val distance = startY - moveY
                            // Only drags that are more vertical than horizontal count. For
                            // example, dx 5 with dy 30 adjusts the volume, while dx 40 with dy 30
                            // returns false.
                            if (abs(startX - moveX) < abs(distance)) {
                                val activity = this@RtfBroadcastDetailActivity.activity
                                // Inside RtfRadioVodDetailActivity, pager swiping is turned off so
                                // the drag is not also taken as a page change; ACTION_UP or
                                // ACTION_CANCEL turns it back on.
                                if (activity is RtfRadioVodDetailActivity) {
                                    activity.getViewPage().isUserInputEnabled = false
                                }
                                adjustVolume(distance)
                                startY = moveY
                                startX = moveX
                                volumeView.setVisible()
                                return true
                            }
                            return false
                        }
                        // Falls through to return true below, which claims the gesture; without
                        // it, Android would not deliver the later MOVE and UP events to this view.
                        MotionEvent.ACTION_DOWN -> {
                            startY = event.y
                            startX = event.x
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            val activity = this@RtfBroadcastDetailActivity.activity
                            if (activity is RtfRadioVodDetailActivity) {
                                activity.getViewPage().isUserInputEnabled = true
                            }
                            volumeView.setGone()
                            return true
                        }
                        else -> {
                            return false
                        }
                    }
                    return true
                }
            })
        }
    }

    /**
     * Detaches the shared player so it is not left inside this destroyed layout when another
     * screen takes it.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.run {
            viewBinding.flPlayer.removeView(this)
        }
    }

    /**
     * Restarts the progress timer only while the player is playing.
     */
    override fun onResume() {
        super.onResume()
        audioPlayer?.let {
            if (it.isInPlayingState) {
                audioPlayer?.startProgressTimer()
            }
        }
    }


    /**
     * PlayListener callback, also called directly by requestLiveList with the chosen entry. It
     * fetches a missing share link, shows channelName as the title, and loads the cover into ivImg
     * through ImageLoaderUtils.loadBlurBackground and into ivBlurBg through Glide with
     * FastBlurTransformation.
     */
    override fun updatePlayData(liveBean: RTFLiveBean) {
        if (TextUtils.isEmpty(liveBean.shareUrl)) {
            requestShareUrl(context, liveBean)
        }
        viewBinding.run {
            context?.let {
                tvTitle.text = liveBean.channelName
                val channelImage = liveBean.coverImg
                ImageLoaderUtils.loadBlurBackground(context, ivImg, 0.08f, channelImage,
                    com.dravator.basic.core.R.drawable.vc_default_image_1_1, true);
                Glide.with(context)
                    .load(channelImage)
                    .apply(RequestOptions.bitmapTransform(FastBlurTransformation(0.08f, channelImage)))
                    .into(viewBinding.ivBlurBg)

            }
        }
    }

    /**
     * Maps the player's numeric state to the label: 2 sets one text and 5, 6 or 7 set another. Any
     * other state, or a missing player, leaves the label as it was.
     */
    override fun updatePlayState() {
        val currentState = audioPlayer?.currentState
        if (currentState != null && currentState == 2) {
            viewBinding.tvState.text = "广播中…"
        } else if (currentState != null && (currentState == 5 || currentState == 6 ||
                    currentState == 7)
        ) {
            viewBinding.tvState.text = "暂停"
        }
    }

    override fun fullScreen(): Boolean {
        return true
    }


    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method. The call returns before the
         * response arrives; on success the share URL is written straight into the passed bean, and
         * on error or an unsuccessful result shareUrl stays as it was.
         */
        @JvmStatic
        fun requestShareUrl(context: Context, bean: RTFLiveBean) {
            RetrofitManager.getInstance().retrofit
                .create(RTFService::class.java)
                .requestRTFLiveChannelInfo(RTFLiveInfoParams().apply {
                    channelId = bean.id
                }.mapNotNull)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext<RTFLiveInfoResult>(context) as LifecycleTransformer<RTFLiveInfoResult>)
                .subscribe(object : Observer<RTFLiveInfoResult?> {
                    override fun onSubscribe(disposable: Disposable) {
                    }

                    override fun onNext(result: RTFLiveInfoResult) {
                        if (result.isSuccess) {
                            bean.shareUrl = result.shareUrl
                        }
                    }

                    override fun onError(throwable: Throwable) {
                    }

                    override fun onComplete() {
                    }

                })
        }
    }
}
