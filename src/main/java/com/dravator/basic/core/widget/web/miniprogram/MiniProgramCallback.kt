package com.dravator.basic.core.widget.web.miniprogram

/** Hands a mini program's loading states to the web view that asked for its page. */
class MiniProgramCallback(val kind: Int, val view: X5MiniProgramWebView) : (MiniProgramState) -> Unit {
    override fun invoke(state: MiniProgramState) {
        X5MiniProgramWebView.handleState(view, state)
    }
}
