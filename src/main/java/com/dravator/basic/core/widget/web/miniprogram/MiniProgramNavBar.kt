/*
 * Builds a mini program title bar from an inflated layout: a left group with back and home
 * buttons, a title, and a right group with more and close buttons. Callers set appBean, which
 * controls the title's visibility and feeds getShareInfo. They then call applyTheme to pick
 * colours and hide right-side buttons, and register click callbacks. The close button finishes the
 * hosting Activity, so the view needs an Activity context.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.widget.extend.setGone
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.R
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.model.others.ShareInfo
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 小程序导航条
 */
class MiniProgramNavBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyle) {

    var appBean: AppBean? = null
        set(value) {
            // Assigning null throws a NullPointerException, so this property can be read as null
            // but only set to a bean. A showNav of 0 hides the title, and any other value shows
            // it.
            field = value!!
            when (value.showNav) {
                0 -> {
                    titleText.setGone()
                }
                else -> {
                    titleText.setVisible()
                }
            }
        }

    private val activity: Activity

    private val leftContainer: LinearLayout

    private val leftBack: ImageView

    private val leftHome: ImageView

    private val leftLine: View

    val rightContainer: LinearLayout

    private val rightMore: ImageView

    private val rightClose: ImageView

    private val rightLine: View

    private val titleText: TextView

    init {
        // Throws ClassCastException when inflated with any context that is not itself an Activity,
        // such as an application context.
        activity = context as Activity
        inflate(context, R.layout.mini_program_nav_bar, this)
        leftContainer = findViewById(R.id.leftContainer)
        leftBack = findViewById(R.id.leftBack)
        leftHome = findViewById(R.id.leftHome)
        leftLine = findViewById(R.id.leftLine)
        rightContainer = findViewById(R.id.rightContainer)
        rightMore = findViewById(R.id.rightMore)
        rightClose = findViewById(R.id.rightClose)
        rightLine = findViewById(R.id.rightLine)
        titleText = findViewById(R.id.titleText)
        rightClose.onClick {
            activity.finish()
        }
    }

    /**
     * The hide flags only hide views and never show them again, so a later call with false keeps
     * earlier hiding. disableRightMore swaps in an empty listener, which overrides an earlier
     * setShareClickListener; calling setShareClickListener afterwards restores sharing.
     */
    fun applyTheme(
        style: Int,
        hideRightContainer: Boolean,
        hideRightClose: Boolean,
        hideRightMore: Boolean,
        disableRightMore: Boolean
    ) {
        if (hideRightContainer) {
            rightContainer.setGone()
        }
        if (hideRightClose) {
            rightClose.setGone()
            rightLine.setGone()
        }
        if (hideRightMore) {
            rightMore.setGone()
            rightLine.setGone()
        }
        if (disableRightMore) {
            rightMore.setOnClickListener { }
        }
        // 2: white border style, 3: general border style, otherwise black border style
        when (style) {
            // Styles 2 and 3 both use white icons and title. Style 2 takes the white border and
            // white_p20 dividers, and style 3 takes the general border and white_p40 dividers.
            2, 3 -> {
                SystemBarUtils.resetStatusBarStyle(context as Activity)
                leftContainer.setBackgroundResource(if (style == 2) R.drawable.mini_program_shape_border_white else R.drawable.mini_program_shape_border_general)
                leftBack.setColorFilter(Color.WHITE)
                leftHome.setColorFilter(Color.WHITE)
                rightContainer.setBackgroundResource(if (style == 2) R.drawable.mini_program_shape_border_white else R.drawable.mini_program_shape_border_general)
                rightMore.setColorFilter(Color.WHITE)
                rightClose.setColorFilter(Color.WHITE)
                leftLine.setBackgroundResource(if (style == 2) R.color.white_p20 else R.color.white_p40)
                rightLine.setBackgroundResource(if (style == 2) R.color.white_p20 else R.color.white_p40)
                titleText.setTextColor(Color.WHITE)
            }
            else -> {
                // Any other style, including DEFAULT_STYLE 0, lands here. Passing 0 to
                // setColorFilter applies a fully transparent tint, which undoes the white tint
                // left by an earlier light style.
                SystemBarUtils.setDarkStatusBarStyle(context as Activity)
                leftContainer.setBackgroundResource(R.drawable.mini_program_shape_border_black)
                leftBack.setColorFilter(0)
                leftHome.setColorFilter(0)
                rightContainer.setBackgroundResource(R.drawable.mini_program_shape_border_black)
                rightMore.setColorFilter(0)
                rightClose.setColorFilter(0)
                leftLine.setBackgroundResource(R.color.black_p6)
                rightLine.setBackgroundResource(R.color.black_p6)
                titleText.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Returns null until appBean is set. The app icon is used both as the share picture and as the
     * mini program icon.
     */
    fun getShareInfo(): ShareInfo? {
        return if (appBean != null) {
            ShareInfo().apply {
                type = 55
                shareTitle = appBean!!.appName
                shareSummary = appBean!!.shareInfo
                shareUrl = appBean!!.shareUrl
                sharePic = appBean!!.icon
                miniIntroduction = appBean!!.introduction
                miniIcon = appBean!!.icon
            }
        } else {
            null
        }
    }

    fun setBackClickListener(backCallback: () -> Unit) {
        leftBack.onClick {
            backCallback.invoke()
        }
    }

    fun setBackVisibility(visibility: Int) {
        // Does nothing unless appBean is already set with showNav 1, so a call made before the
        // bean arrives is dropped, not deferred.
        if (appBean != null && appBean?.showNav == 1) {
            leftBack.setVisibility(visibility)
        }
    }

    fun setHomeClickListener(urlCallback: (String) -> Unit) {
        leftHome.onClick {
            val bean = appBean
            if (bean != null) {
                MiniProgramManager.getLocalPath(
                    context,
                    bean.code,
                    { state -> (state as? MiniProgramState.Ready)?.url?.let(urlCallback) }
                )
                // Runs right after getLocalPath is called, whether or not a Ready state ever
                // arrives.
                setHomeVisibility(View.GONE)
            }
        }
    }

    fun setHomeVisibility(visibility: Int) {
        leftHome.setVisibility(visibility)
        leftLine.setVisibility(visibility)
        var layoutParams = leftBack.layoutParams
        // The back button is 32dp wide while home shows and 20dp otherwise, so INVISIBLE narrows
        // it just as GONE does.
        layoutParams.width =
            if (visibility == View.VISIBLE) SizeUtils.dp2px(32f) else SizeUtils.dp2px(20f)
        leftBack.layoutParams = layoutParams
    }

    fun setShareClickListener(shareCallback: (View) -> Unit) {
        rightMore.onClick {
            shareCallback.invoke(rightMore)
        }
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    companion object {
        /**
         * Passed to ConstraintLayout as defStyleAttr; 0 means no default style attribute is looked
         * up.
         */
        const val DEFAULT_STYLE = 0
    }
}
