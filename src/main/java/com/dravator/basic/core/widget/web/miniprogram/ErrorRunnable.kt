package com.dravator.basic.core.widget.web.miniprogram

/** Loads the page a mini program web view holds back, once its intro dialog and page are both ready. */
class ErrorRunnable(val kind: Int, val view: X5MiniProgramWebView) : Runnable {
    override fun run() {
        X5MiniProgramWebView.reloadPendingUrl(view)
    }
}
