/*
 * A horizontal row of text buttons around a title that takes the spare width. Close is wired at
 * creation; back, home and more get listeners only through their set methods. The companion
 * handlers finish the activity, reopen appUrl through MiniAppLauncher and hide home, and pass the
 * caller the more button.
 */
package net.dravator.miniprogram.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch2.CallbackDispatcher
import app.dispatch2.NavBarClickListener
import app.ui.listeners.ViewClickDispatcher
import net.dravator.miniprogram.ErrorResult
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.MiniProgramCallback

/** A mini program page's title bar: back, home (the app's first page), title, more and close. */
class MiniProgramNavBar(context: Context) : LinearLayout(context) {

    /** The mini program's own url; home opens it again. */
    var appUrl: String? = null

    private val back = button("‹")
    private val home = button("⌂")
    private val titleText = TextView(context).apply { gravity = Gravity.CENTER }
    private val more = button("···")
    private val close = button("×")

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(back)
        addView(home)
        // Zero width with weight 1 gives the title whatever width the four buttons leave.
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(more)
        addView(close)
        close.setOnClickListener(ViewClickDispatcher(2, this))
    }

    private fun button(label: String) = TextView(context).apply {
        text = label
        // Padding is in pixels, so button size varies with screen density.
        setPadding(24, 12, 24, 12)
    }

    fun setBackClickListener(backCallback: () -> Unit) {
        back.setOnClickListener(ViewClickDispatcher(1, backCallback))
    }

    fun setHomeClickListener(urlCallback: (String) -> Unit) {
        home.setOnClickListener(NavBarClickListener(this, urlCallback))
    }

    fun setShareClickListener(shareCallback: (View) -> Unit) {
        more.setOnClickListener(NavBarClickListener(shareCallback, this))
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    companion object {
        @JvmStatic
        fun onCallbackClick(callback: () -> Unit, view: View) = callback()

        /** Close finishes the page's activity. */
        @JvmStatic
        fun onNavBarClick(bar: MiniProgramNavBar, view: View) {
            (bar.context as? Activity)?.finish()
        }

        /** Home resolves the app's first page again; the caller loads it, and home hides. */
        @JvmStatic
        fun onHomeClick(bar: MiniProgramNavBar, urlCallback: (String) -> Unit, view: View) {
            // With no appUrl set, the click does nothing and home stays visible.
            val url = bar.appUrl ?: return
            @Suppress("UNCHECKED_CAST")
            MiniAppLauncher.openMiniProgram(bar.context, url, CallbackDispatcher(0, urlCallback as (Any?) -> Any?) as (MiniProgramCallback) -> Unit)
            // Hidden once openMiniProgram returns, whether or not the page has resolved by then.
            bar.home.visibility = View.GONE
        }

        @JvmStatic
        fun onShareClick(shareCallback: (View) -> Unit, bar: MiniProgramNavBar, view: View) = shareCallback(bar.more)

        /** Only the resolved page matters to the bar's caller. */
        @JvmStatic
        fun onStateChanged(urlCallback: (Any?) -> Any?, state: MiniProgramCallback) {
            // Every other state, such as progress, is dropped; the callback gets only an
            // ErrorResult's url.
            if (state is ErrorResult) urlCallback(state.url)
        }
    }
}
