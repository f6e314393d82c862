/*
 * Hosts RftVodDetailHaveCommentFragment in a container under a black status bar. It passes the
 * launching intent's extras on as the fragment's arguments and keeps the screen on while its
 * window is shown.
 */
package com.dravator.basic.rft.activity

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.rft.R
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding

@Route(path = "/rft/RftVodDetailHaveCommentActivity")
class RftVodDetailHaveCommentActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {

    override fun getStatusBarColor() = "#000000"

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        val fragment = RftVodDetailHaveCommentFragment()
        fragment.arguments = intent.extras
        addFragment(R.id.fl_content, fragment)
    }

    override fun initWindow() {
        super.initWindow()
        // The flag holds only while this window is visible; once the activity is left, the screen
        // can time out again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
