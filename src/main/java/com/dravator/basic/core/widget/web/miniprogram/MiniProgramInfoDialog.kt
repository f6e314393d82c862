/*
 * Bottom sheet that shows the text passed in its arguments under INFO_DESCRIPTION and closes when
 * the confirm view is tapped. show skips the call when the fragment manager can no longer commit,
 * and it prints any other failure.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dravator.basic.common.base.BaseBottomSheetDialog
import com.dravator.basic.core.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class MiniProgramInfoDialog : BaseBottomSheetDialog() {

    private var description: String? = ""

    override fun getContentLayoutId() = R.layout.dialog_miniprogram_info

    override fun getBackgroundColorId() = R.color.white

    override fun getScreenHeight() = 0

    override fun initBundle(bundle: Bundle?) {
        // Becomes null when the bundle or the key is missing, and the text view then shows
        // nothing.
        description = bundle?.getString("INFO_DESCRIPTION")
    }

    override fun initWidget(bundle: Bundle?) {
        rootView.findViewById<TextView>(R.id.tvInfo).apply {
            text = description
        }
        rootView.findViewById<View>(R.id.cvKown).apply {
            onClick {
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the state is saved would throw, so the call is skipped in that case and in
        // the destroyed case.
        if (manager.isStateSaved||manager.isDestroyed) return
        runCatching {
            super.show(manager, tag)
        }.onFailure { it.printStackTrace() }
    }

    companion object

}
