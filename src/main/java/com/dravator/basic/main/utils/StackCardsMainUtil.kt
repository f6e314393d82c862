/*
 * Holds the one shared stack card view and the click handler for recommended cards.
 * addSpecialRecommendView puts a special-recommendation entry on a layout, styled by site variant,
 * and also opens the cards by itself the first time it runs on a calendar day, tracked in shared
 * preferences. removeStackCardView takes the stored view off its parent, either at once or after a
 * half-second fade. It then clears the reference so that later calls do nothing.
 */
package com.dravator.basic.main.utils

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.listeners.ViewClickDispatcher
import com.beyondsw.lib.widget.StackCardsView
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.core.utils.SplashActionHandler
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Calendar

object StackCardsMainUtil {
    /**
     * Null once removed, which makes removeStackCardView a no-op.
     */
    var stackCardView: StackCardsView? = null
    /**
     * Called with the card list when the variant-40 label is tapped and on the first showing each
     * day.
     */
    @JvmField
    var cardListener: SplashActionHandler? = null

    @JvmStatic
    fun removeStackCardView(exhausted: Boolean) {
        stackCardView?.let {
            // Proceeds only if no animation is set or it has not started, so a call made during
            // the fade is ignored.
            if (it.animation == null || !it.animation.hasStarted()) {
                if (!exhausted) {
                    (it.parent as ViewGroup?)?.let { group ->
                        group.removeView(it)
                        stackCardView = null
                    }
                } else {
                    val alpha = AlphaAnimation(1.0F, 0.0F)
                    alpha.duration = 500
                    alpha.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            // Reads the shared field again, so nothing happens if the view was
                            // already removed and cleared.
                            stackCardView?.let {
                                (it.parent as ViewGroup?)?.let { group ->
                                    group.removeView(stackCardView)
                                    stackCardView = null
                                }
                            }
                        }

                        override fun onAnimationStart(animation: Animation) {
                        }
                    })
                    it.startAnimation(alpha)
                }
            }
        }
    }

    fun addSpecialRecommendView(parentView: RelativeLayout, cards: List<NewsItemBean>) {
        // This variant gets a styled vertical text label, and all others get an image icon.
        if (SiteUtil.isSiteVariant40()) {
            val textView = TextView(parentView.context)
            textView.background =
                parentView.context.getDrawable(R.drawable.icon_specially_recommended_aq)
            textView.text = "特别推荐"
            // One em wide, so the characters stack one per line.
            textView.setEms(1)
            textView.setTextColor(Color.WHITE)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            textView.paint.isFakeBoldText = true
            textView.gravity = Gravity.CENTER
            val padding = DeviceUtils.dp2px(6F).toInt()
            textView.setPadding(padding, 0, padding, 0)
            textView.tag = cards
            textView.onClick {
                cardListener?.invoke(cards)
            }
            val lp = RelativeLayout.LayoutParams(
                DeviceUtils.dp2px(28F).toInt(),
                DeviceUtils.dp2px(102F).toInt()
            )
            lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // Puts the label's bottom 90dp below the middle of the screen height as measured from
            // the parent's bottom; for example, 2000px at 3x density gives 1000 - 270 = 730px.
            lp.bottomMargin = DeviceUtils.getScreenHeight(parentView.context) / 2 - DeviceUtils.dp2px(90.0F).toInt()
            parentView.addView(textView, lp)
        } else {
            val imageView = ImageView(parentView.context)
            imageView.setImageResource(
                R.mipmap.icon_specially_recommended
            )
            imageView.tag = cards
            // Unlike the label, taps on the icon go through ViewClickDispatcher with code 26
            // rather than through cardListener.
            imageView.setOnClickListener(
                ViewClickDispatcher(
                    26,
                    cards
                )
            )
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                    .LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
            parentView.addView(imageView, lp)
        }
        // Open the cards automatically at most once per day
        val cardDateStr = SPUtils.getStringValue(parentView.context, "show_stack_card_date")
        val calendar = Calendar.getInstance()
        // MONTH is zero-based, which does not matter here because the string is only compared with
        // the stored one.
        val todayStr =
            "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        // A missing stored value never equals today's string, so the first run opens the cards.
        if (!TextUtils.equals(todayStr, cardDateStr)) {
            cardListener?.invoke(cards)
            // Written after the invoke, so the date is stored even when cardListener is null.
            SPUtils.putString2(
                parentView.context,
                "show_stack_card_date",
                todayStr
            )
        }
    }

}
