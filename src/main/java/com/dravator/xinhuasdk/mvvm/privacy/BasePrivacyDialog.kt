/*
 * Shows a consent dialog that cannot be cancelled. Its title, body and button texts come from
 * overridable methods, and the two bracketed agreement titles in the body become tappable links
 * routed to abstract handlers. The view binding exists only between onCreateView and
 * onDestroyView. onViewCreated fills the texts, wires the links and buttons and caps the height,
 * and onStart sets the window width. Agreeing records consent through PrivacyManager before
 * dismissing; declining dismisses and then calls onDialogCancel.
 */
package com.dravator.xinhuasdk.mvvm.privacy

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dravator.xinhuasdk.databinding.DialogPrivacyPolicyBinding

abstract class BasePrivacyDialog : DialogFragment() {

    private var _binding: DialogPrivacyPolicyBinding? = null
    /**
     * Throws if read outside the view lifecycle, because the backing field is cleared in
     * onDestroyView.
     */
    private val binding get() = _binding!!

    open fun getDialogTitle(): String = "欢迎使用Reflect APP"
    open fun getContentText(): String = "《用户协议》和《隐私政策》将帮助您了解如何保护您的个人信息和隐私，以及Reflect APP如何收集、处理您的个人信息。\n\n我们将根据法律法规、监管政策要求和实际业务情况及时更新文档，请您在点击同意前仔细阅读并充分理解相关条款。"
    open fun getDisagreeText(): String = "不同意并退出应用"
    open fun getAgreeText(): String = "同意并继续"
    open fun onDialogCancel() {}
    abstract fun onUserAgreementClick(context: Context)
    abstract fun onPrivacyPolicyClick(context: Context)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Setting both the fragment flag and the dialog flags means back presses and outside taps
        // cannot close the dialog, so only the two buttons dismiss it.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the view to the dialog, not to the
        // container.
        _binding = DialogPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val themeColor = Color.parseColor("#2563EB")

        binding.tvTitle.text = getDialogTitle()

        binding.btnAgree.text = getAgreeText()
        binding.btnDisagree.text = getDisagreeText()

        val themeBg = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Converts 8dp to pixels, so a density of 3 gives a 24px corner radius.
            cornerRadius = resources.displayMetrics.density * 8f
            setColor(themeColor)
        }
        binding.btnAgree.background = themeBg

        // The browse-only button stays hidden in every dialog built from this base.
        binding.btnBrowseOnly.visibility = View.GONE

        val content = getContentText()
        val spannable = SpannableString(content)

        // Draws the link in the theme color with no underline, and passes the fragment's context
        // to the subclass handler.
        val userAgreementClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUserAgreementClick(requireContext())
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = themeColor
                ds.isUnderlineText = false
            }
        }

        val privacyPolicyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyPolicyClick(requireContext())
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = themeColor
                ds.isUnderlineText = false
            }
        }

        // The span covers 6 characters, the two brackets plus the four-character title, so a match
        // at index 0 spans [0, 6). Only the first occurrence is linked, and a text without the
        // title gets no link.
        val userIndex = content.indexOf("《用户协议》")
        if (userIndex != -1) {
            spannable.setSpan(userAgreementClickSpan, userIndex, userIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val privacyIndex = content.indexOf("《隐私政策》")
        if (privacyIndex != -1) {
            spannable.setSpan(privacyPolicyClickSpan, privacyIndex, privacyIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, taps on a ClickableSpan never reach onClick.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = spannable

        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // A 2400px-tall screen gives a cap of 1680px.
        val maxHeight = (screenHeight * 0.7f).toInt()
        // Posting defers the check until after layout, when measuredHeight is set; a taller view
        // gets full width and the capped height.
        binding.root.post {
            val measuredHeight = binding.root.measuredHeight
            if (measuredHeight > maxHeight) {
                binding.root.setLayoutParams(android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, maxHeight))
            }
        }

        binding.btnAgree.setOnClickListener {
            // Consent is saved and waiting actions run before the dialog closes.
            PrivacyManager.onContentConfirmedAgree()
            dismiss()
        }
        binding.btnDisagree.setOnClickListener {
            dismiss()
            onDialogCancel()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created. At 82%, a 1080px-wide screen gives
        // 885px.
        val window = dialog?.window ?: return
        val width = (resources.displayMetrics.widthPixels * 0.82f).toInt()
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // Dropping the binding here releases the view hierarchy while the fragment itself may live
        // on.
        _binding = null
        super.onDestroyView()
    }

    companion object
}
