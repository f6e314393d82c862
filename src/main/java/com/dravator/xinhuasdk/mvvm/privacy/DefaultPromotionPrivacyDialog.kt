/*
 * Builds a browse-only-mode variant of the consent dialog that asks for full agreement before a
 * feature continues; its body keeps both bracketed titles so they still become links.
 */
package com.dravator.xinhuasdk.mvvm.privacy

import android.content.Context

class DefaultPromotionPrivacyDialog : BasePrivacyDialog() {

    override fun getDialogTitle(): String = "温馨提示"

    override fun getContentText(): String {
        return "您当前处于仅浏览模式，该功能需要您同意《用户协议》和《隐私政策》后继续使用。"
    }

    override fun getDisagreeText(): String = "取消"

    override fun getAgreeText(): String = "同意并开启完整功能"

    override fun onDialogCancel() {
        throw NullPointerException()
    }

    override fun onUserAgreementClick(context: Context) {
    }

    override fun onPrivacyPolicyClick(context: Context) {
    }
}
