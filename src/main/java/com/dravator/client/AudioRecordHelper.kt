/*
 * Records audio for a JS bridge call and sends the result back to the page. startRecording sets up
 * the shared RecordManager for MP3 in the cache directory. With the microphone permission it
 * reports that to the page and starts; without it, RecordCallbackSubscriber asks for the
 * permission. sendRecordedFile then passes the encoded file to the callback, using filePath as the
 * action name.
 */
package com.dravator.client

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dravator.client.bridge.O2OJsInterface
import com.dravator.client.bridge.data.CloudJsVoiceBean
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import java.io.File

object AudioRecordHelper {

    var filePath: String? = null

    /**
     * 开始录音
     * @param callback JSBridge回调接口
     * @param baseFragment 基础Fragment
     * @param callbackActionName 回调动作名称
     */
    fun startRecording(callback: O2OJsInterface.JsCallback, baseFragment: AbsBaseFragmentKt, callbackActionName: String) {
        // Without a host activity and context nothing is set up and the page gets no reply.
        if (baseFragment.hostActivity == null || baseFragment.context == null) return

        RecordManager.getInstance().init(baseFragment.hostActivity?.application, false)
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
        RecordManager.getInstance().changeRecordDir(baseFragment.context?.cacheDir?.path)
        // The listener is set before start, so the finished file reaches sendRecordedFile with
        // this call's callback.
        RecordManager.getInstance().setRecordResultListener { file -> sendRecordedFile(callback, file) }

        if (ContextCompat.checkSelfPermission(baseFragment.requireContext(), Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, recording is not started; the one-value Observable only
            // moves the permission request onto the main thread.
            Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordCallbackSubscriber(callback, baseFragment, callbackActionName))
            return
        } else {
            callback.apply(callbackActionName, CloudJsVoiceBean(permission = true), Any())
        }
        // Start recording
        RecordManager.getInstance().start()
    }

    /**
     * 发送录音文件给调用方
     * @param callback 回调函数
     * @param file 录音文件
     */
    fun sendRecordedFile(callback: Function3<String, CloudJsVoiceBean, Any, Any>, file: File?) {
        if (file == null) return
        val path = file.path
        val data = AudioFileEncoder.encodeToBase64DataUri(path)

        val voiceBean = CloudJsVoiceBean(filePath = file.path)
        voiceBean.data = data
        callback.apply(this.filePath!!, voiceBean, Any())
    }
}
