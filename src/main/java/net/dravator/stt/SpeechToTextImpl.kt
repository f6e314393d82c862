/*
 * Shows, pauses and releases a bottom-anchored speech recognition dialog as a routed SttService.
 * showTtsDialog builds a new SecondVoiceBoard and stores it in the RecognizeUtil singleton. It
 * then resets the board's state fields, binds its views and listeners, attaches a recognizer
 * provider chosen by build version code, and shows it. The other two methods reach the board only
 * through that singleton and do nothing while it is null. releaseTtsDialog clears it, so
 * pauseTtsDialog has no effect until showTtsDialog runs again.
 */
package net.dravator.stt

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.NuiAliService
import com.dravator.basic.common.service.SttService
import com.dravator.basic.common.service.TtsService
import com.dravator.basic.subscribe.fragment.ViewActionClickListener

import app.util.CommonUtils
import speech.ui.SpeechPermissionCallback

import net.dravator.stt.ui.SecondVoiceBoard

@Route(path = "/stt/SttService")
class SpeechToTextImpl : SttService {
    override fun init(context: Context?) {
    }


    /**
     * Dismisses the board but leaves it and its recognizer stored; only releaseTtsDialog frees the
     * recognizer.
     */
    override fun pauseTtsDialog() {
        RecognizeUtil.getInstance().voiceBoard?.dismiss()
    }

    override fun releaseTtsDialog() {
        RecognizeUtil.getInstance().voiceBoard?.recognizer?.release()
        RecognizeUtil.getInstance().voiceBoard = null
    }

    override fun showTtsDialog(context: Context, function: (Any?) -> Unit) {

        // Every call replaces whatever board was stored before.
        RecognizeUtil.getInstance().voiceBoard = SecondVoiceBoard(context, R.style.search_voice_dialog)

        with(RecognizeUtil.getInstance().voiceBoard!!) {
            state = 0
            previousState = 0
            touchDownTime = 0L
            lastState = 0
            // Requires context to be an Activity; any other Context throws ClassCastException
            // here.
            this.activity = context as Activity

            prepareRecognition(false)

            window?.apply {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.dialog_anim)
                decorView.setPadding(0, 0, 0, 0)
            }
            // The attributes are assigned back to the window so that the full-width, wrap-content
            // size takes effect on the bottom-anchored window.
            window?.attributes = (window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            })
            window?.setContentView(R.layout.layout_voice_board)
            resultPanel = findViewById(R.id.ll_speechCancleRoot)
            containerLayout = findViewById(R.id.rl_voiceInputRoot)
            hintIcon = findViewById(R.id.iv_dismissVoiceBoard)
            micIcon = findViewById(R.id.iv_speechBtn)
            subtitleView = findViewById(R.id.tv_speechOperationHint)
            titleView = findViewById(R.id.tv_speechResult)
            loadingIcon = findViewById(R.id.iv_speechLoding)
            hintIcon.setOnClickListener(ViewActionClickListener(13, this))

            // Spins the loading icon a full turn about its own centre. At 500 ms per turn and 500
            // repeats, the spin runs 501 times, about 250.5 seconds at most.
            rotateAnimation =
                RotateAnimation((0.0f), (359.0f), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation?.apply {
                duration = 500L
                repeatMode = Animation.RESTART
                repeatCount = 500
                interpolator = LinearInterpolator()
            }
            // Passing this@with makes the board itself the microphone touch handler.
            micIcon.setOnTouchListener(this@with)

            resultCallback = SpeechPermissionCallback(function)
        }

        // VERSION_CODE 1 uses the word recognizer from TtsService; any other value uses the
        // recognizer from NuiAliService.
        val voiceBoard = if (BuildConfig.VERSION_CODE == 1) {
            val ttsService = CommonUtils.findProvider(TtsService::class.java) as TtsService
            ttsService.getWordRecognizerProvider()
        } else {
            val nuiAliService = CommonUtils.findProvider(NuiAliService::class.java) as NuiAliService
            nuiAliService.recognizer
        }
        RecognizeUtil.getInstance().voiceBoard?.recognizerProvider = voiceBoard
        // Prepares recognition again now that recognizerProvider is set, before the board is
        // shown.
        RecognizeUtil.getInstance().voiceBoard?.prepareRecognition(false)
        RecognizeUtil.getInstance().voiceBoard?.show()
    }
}
