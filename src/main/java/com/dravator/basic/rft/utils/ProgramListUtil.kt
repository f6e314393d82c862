/*
 * Configures an XYVideoPlayer to play one programme, either as a live stream or as a replay of a
 * past EPG entry. It chooses the URL, the audio mode and the cover image, then starts or releases
 * the player. When a shielded EPG entry applies, its playUrl and cover image replace the live
 * ones. Replay URLs come either from the EPG entry or from a string resource format filled with
 * the record stream and the entry's start and end times. An empty final URL always releases the
 * player instead of starting it.
 */
package com.dravator.basic.rft.utils

import android.text.TextUtils
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.dao.utils.DateUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.rft.R

object ProgramListUtil {


    /**
     * 为播放器设置节目
     */
    @JvmStatic
    fun setupPlayer(
        playType: Int,
        live: Boolean,
        videoPlayer: XYVideoPlayer,
        liveBean: RTFLiveBean,
        epgBean: EPGBean,
        rftNumberDisplay:Boolean
    ) {
        // Same as the full variant with autoStart fixed to true, so playback begins as soon as a
        // URL exists.
        setupPlayerWithAutoStart(playType, live, videoPlayer, liveBean, epgBean, rftNumberDisplay, true)
    }
    @JvmStatic
    fun setupPlayerWithAutoStart(
        playType: Int,
        live: Boolean,
        videoPlayer: XYVideoPlayer,
        liveBean: RTFLiveBean,
        epgBean: EPGBean,
        rftNumberDisplay:Boolean,
        autoStart: Boolean
    ) {
        videoPlayer.setLive(live)
        videoPlayer.liveBean = liveBean
        // Starts from the shielded or live URL; the replay branch may overwrite it, and the final
        // value alone decides between start and release at the end.
        var url: String?
        // 屏蔽时使用epg返回的地址
        url = if (epgBean.isShield) {
            epgBean.playUrl
        } else {
            //使用原直播地址
            liveBean.url
        }
        // With playType 2, audio mode is on unless isBroadcastImg is 1; otherwise it is on only
        // for a shielded entry that has its own cover image.
        videoPlayer.setAudio(if (playType == 2) epgBean.isBroadcastImg != 1 else epgBean.isShield && !TextUtils.isEmpty(epgBean.coverImg))
        if (live) {
            // A shielded entry with an empty coverImg falls back to the live cover, so a cover URL
            // is picked whenever either bean has one.
            val imgUrl: String? = if (epgBean.isShield) {
                if (TextUtils.isEmpty(epgBean.coverImg)) {
                    liveBean.coverImg
                } else {
                    epgBean.coverImg
                }
            } else {
                liveBean.coverImg
            }
            // The EPG title is passed only when rftNumberDisplay is set; otherwise the title
            // argument is null.
            videoPlayer.setUpLazy(
                url,
                false,
                null,
                null,
                if (rftNumberDisplay) epgBean.title else null
            )
            videoPlayer.hideProgressView()
            // playType 2 hides the full UI and uses the plain cover loader; every other type uses
            // the RTF cover loader.
            if (playType == 2) {
                videoPlayer.hideFullUi()
                videoPlayer.loadCoverImage(
                    imgUrl ?: "",
                    R.drawable.vc_default_image_16_9
                )
            } else {
                videoPlayer.loadRftCoverImage(
                    imgUrl ?: "",
                    R.drawable.vc_default_image_16_9
                )
            }
        } else {
            // A replay URL is rebuilt only when recording is open and the entry is not shielded;
            // otherwise url stays the EPG playUrl (shielded) or the live URL.
            if (liveBean.isOpenRecord && !epgBean.isShield) {
                // An explicit isUseOwnRecordSystem config wins; without it the site-variant check
                // decides.
                val isUseOwnRecordUrl = if (AppConfigHas.hasAppConfig("isUseOwnRecordSystem")) {
                    AppConfigBoolean.getAppConfigBoolean("isUseOwnRecordSystem")
                } else {
                    SiteUtil.isSiteVariant4()
                }
                if (isUseOwnRecordUrl) {
                    url = epgBean.playUrl
                    videoPlayer.showProgressView()
                } else {
                    val context = videoPlayer.context
                    val startTime = epgBean.startTime
                    val endTime = epgBean.endTime
                    // 用原直播流+回放时间拼接回放地址
                    var recordUrl: String = liveBean.url
                    // The live URL is replaced by recordUrl only when recordUrl is non-empty and
                    // the useRecordUrl config, or its fallback check, allows it.
                    if (!TextUtils.isEmpty(liveBean.recordUrl) && if (AppConfigHas.hasAppConfig(
                            "useRecordUrl"
                        )
                    ) {
                        AppConfigBoolean.getAppConfigBoolean("useRecordUrl")
                    } else {
                        TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")
                    }
                    ) {
                        recordUrl = liveBean.recordUrl
                    }
                    val isHas = !TextUtils.isEmpty(recordUrl)
                    // A record URL that already has a query string, such as "path?k=v", gets "&"
                    // before the time parameters; any other gets "?".
                    val flag = if (isHas && recordUrl.contains("?")) {
                        "&"
                    } else {
                        "?"
                    }
                    // Both times are formatted to 14-digit year-to-second strings; useTxCos()
                    // selects which resource format joins them.
                    url = if (AppThemeInstance.getInstance().useTxCos()) {
                        context.getString(
                            R.string.record_url_format_tx,
                            recordUrl, flag,
                            DateUtils.formatDate(startTime, "yyyyMMddHHmmss"),
                            DateUtils.formatDate(endTime, "yyyyMMddHHmmss")
                        )
                    } else {
                        context.getString(
                            R.string.record_url_format_ali,
                            recordUrl, flag,
                            DateUtils.formatDate(startTime, "yyyyMMddHHmmss"),
                            DateUtils.formatDate(endTime, "yyyyMMddHHmmss")
                        )
                    }

                    // When useTxCos() is true the replay is flagged live; otherwise the progress
                    // bar is shown.
                    if (AppThemeInstance.getInstance().useTxCos()) {
                        videoPlayer.setLive(true)
                    } else {
                        videoPlayer.showProgressView()
                    }
                }
                videoPlayer.liveBean = liveBean
            } else {
                videoPlayer.showProgressView()
            }

            videoPlayer.setUpLazy(
                url,
                false,
                null,
                null,
                epgBean.title
            )
            // Replay covers prefer the EPG image and fall back to the live cover when it is empty.
            val imgUrl: String =
                if (TextUtils.isEmpty(epgBean.coverImg)) {
                    liveBean.coverImg
                } else {
                    epgBean.coverImg
                }
            videoPlayer.loadCoverImage(
                imgUrl,
                R.drawable.vc_default_image_16_9
            )
        }

        // An empty URL turns off thumb play, forces audio mode on over the value set earlier, and
        // releases the player.
        if (TextUtils.isEmpty(url)) {
            videoPlayer.setThumbPlay(false)
            videoPlayer.setAudio(true)
            videoPlayer.release()
        } else {
            videoPlayer.setThumbPlay(true)
            if (autoStart) {
                videoPlayer.startPlayLogic()
            }
        }
        // Runs on both paths, so the play button position is reset even after a release.
        videoPlayer.setPlayButtonPosition(1)


    }


}
