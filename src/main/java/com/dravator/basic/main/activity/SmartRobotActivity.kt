/*
 * Hosts a web page in a UrlFragment with a native text and voice input bar. Typed text is sent
 * into the page by evaluating a JavaScript bridge call on the fragment. Voice input first hides
 * the keyboard, then opens the speech-to-text dialog, and puts the recognized text back into the
 * input box.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.dravator.basic.common.service.SttService
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivitySmartRobotBinding
import com.dravator.basic.main.fragment.UrlFragment
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 智能机器人
 */
@Route(path = "/main/SmartRobotActivity")
class SmartRobotActivity : BaseViewBindingActivity<ActivitySmartRobotBinding>() {

    override fun fullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when mFragment is null, so the input bar can attach to an
        // existing fragment without adding a second one.
        if (mFragment == null) {
            val webBean = WebBean(4, "智能机器人", "MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0")
            addFragment(R.id.fl_container, UrlFragment.newInstance(webBean), UrlFragment::class.simpleName)
        }
        initInputEvent()
    }

    private fun initInputEvent() {
        viewBinding.inputEdt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendContent()
                false
            } else {
                true
            }
        }
        viewBinding.voiceIv.setOnClickListener { view ->
            DeviceUtils.hideSoftInput(this, viewBinding.inputEdt)
            // The 200 ms delay gives the keyboard time to close before the voice dialog opens.
            view.postDelayed({
                showVoiceInput()
            }, 200)
        }
    }

    private fun sendContent() {
        val param = JSONObject()
        param.put("content", viewBinding.inputEdt.text.toString())
        // For input "hi" this yields
        // javascript:window.xhWebJSBridge.nativeCallJS({"actionName":"sendMessage","callbackActionName":"sendMessage","parameters":{"content":"hi"}}),
        // with the JSON text serving as a JS object literal.
        val function: String = String.format(
            "javascript:window.%s.nativeCallJS(%s)",
            "xhWebJSBridge",
            JSONObject().apply {
                put("actionName", "sendMessage")
                put("callbackActionName", "sendMessage")
                put("parameters", param)
            }
        )
        (mFragment as BaseWebViewFragment).evaluateJavascript(function)
        viewBinding.inputEdt.setText("")
    }

    private fun showVoiceInput() {
        val provider = ARouter.getInstance().navigation(SttService::class.java)
        // When no SttService is registered, provider is null and tapping the voice icon does
        // nothing.
        provider?.showTtsDialog(UMSLEnvelopeBuild.mContext) {
            // Empty or null results are dropped. Otherwise the text replaces the input, the cursor
            // moves to its end, and the keyboard reopens after 200 ms.
            if (!TextUtils.isEmpty(it as String?)) {
                viewBinding.inputEdt.setText(it)
                viewBinding.inputEdt.setSelection(it!!.length)
                viewBinding.inputEdt.postDelayed({
                    DeviceUtils.showSoftInput(this, viewBinding.inputEdt)
                }, 200)
            }
        }
    }

}
