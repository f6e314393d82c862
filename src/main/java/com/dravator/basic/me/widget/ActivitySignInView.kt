/*
 * Shows one sign-in activity: a sign-in button, a progress line and a seven-day strip for the
 * current week in a RecyclerView. The constructors inflate the layout and attach the button
 * listeners. bindActivity must run before any tap, because the click listener and the adapter read
 * the lateinit activityDetail that it sets. Each bind rebuilds the week list from the device clock
 * at that moment.
 */
package com.dravator.basic.me.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.ActivitySignInAdapter
import com.dravator.basic.me.databinding.LayoutActivitySignInBinding
import java.util.Calendar
import java.util.Date

/**
 * 签到展示View
 */
class ActivitySignInView : FrameLayout {

    private lateinit var binding: LayoutActivitySignInBinding
    private lateinit var activitySignInAdapter: ActivitySignInAdapter

    /**
     * Set only by bindActivity; reading it earlier, as ActivitySignInClickListener does on a tap,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityDetail: ActivityDetail

    companion object {

        /**
         * 用来标记是哪个点击的事件
         */
        const val DEFAULT_INDEX = 0

        /**
         * 签到
         */
        private const val ACTION_SIGN_IN = DEFAULT_INDEX

        /**
         * 更多活动签到中的页面
         */
        private const val ACTION_MORE = ACTION_SIGN_IN + 1

        /**
         * 签到整个活动View的点击事件
         */
        private const val ACTION_SIGN_IN_VIEW = ACTION_MORE + 1
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }


    /**
     * 初始化View
     */
    private fun initViews() {
        binding = LayoutActivitySignInBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvSignIn.setOnClickListener(ActivitySignInClickListener(this, ACTION_SIGN_IN))
        binding.flMoreSignInActivity.setOnClickListener(ActivitySignInClickListener(this, ACTION_MORE))
        activitySignInAdapter = ActivitySignInAdapter()
        activitySignInAdapter.setOnItemClickListener(UserCallbackDispatcher(6, activitySignInAdapter, this))
        binding.rvActivitySignIn.run {
            adapter = activitySignInAdapter
            // Adds the 5dp grid spacing only when no decoration is present, so running this setup
            // again on the same RecyclerView does not stack spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridItemDecoration(DeviceUtils.dip2px(context, 5f).toInt(), 0))
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindActivity(activityDetail: ActivityDetail, ruleBean: ActivitySignInRuleBean) {
        this.activityDetail = activityDetail
        binding.tvSignIn.run {
            // 已签到
            if (activityDetail.currentSign == 1) {
                text = context.getString(R.string.signed_in)
                // Alpha 59 out of 255 leaves the button background at about 23% opacity. The else
                // branch sets 255 again, which matters when the same view is bound again with a
                // different state.
                background.alpha = 59
            }
            // 未签到
            else {
                text = context.getString(R.string.sign_in)
                background.alpha = 255
            }
        }
        // Set on every bind, replacing the earlier listener, with ACTION_SIGN_IN_VIEW (2), which
        // the listener handles in its else branch.
        binding.rlContainer.setOnClickListener(ActivitySignInClickListener(this, ACTION_SIGN_IN_VIEW))
        binding.run {
            // Everything below, including the week list, runs only when ruleInfo is non-null;
            // otherwise the text and adapter keep their earlier content. A zero award or type 1
            // shows the continuous count, type 2 shows the cumulative count, and any other type
            // leaves the text unchanged.
            ruleBean.ruleInfo?.let { ruleInfo ->
                if (ruleInfo.continueSignAward != 0 && ruleInfo.continueSignType != 1) {
                    // 累计签到
                    if (ruleInfo.continueSignType == 2) {
                        // signCycleType 1 gives the weekly wording, 2 the monthly wording, and any
                        // other value a plain total; for example, type 1 with 3 days shows 本周累计签到
                        // with a bold coloured 3, then 天.
                        val formatString = when (ruleInfo.signCycleType) {
                            1 -> "本周累计签到<b><font color='#FFFF690F'>" + activityDetail.getCumulativeDays() + "</font></b>天"
                            2 -> "本月累计签到<b><font color='#FFFF690F'>" + activityDetail.getCumulativeDays() + "</font></b>天"
                            else -> "累计签到<b><font color='#FFFF690F'>" + activityDetail.getCumulativeDays() + "</font></b>天"
                        }
                        tvSignInSituation.text = Html.fromHtml(formatString)
                    }
                } else {
                    // 连续签到
                    tvSignInSituation.text = Html.fromHtml(
                        "连续签到<b><font color='#FFFF690F'>" + activityDetail.getContinuityDays() + "</font></b>天"
                    )
                }
                // 今天零点的时间
                val currentDate = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }.time
                val datesForCurrentWeek = mutableListOf<Date>()
                Calendar.getInstance().apply {
                    time = currentDate
                    firstDayOfWeek = Calendar.MONDAY
                }.run {
                    // With Monday as the first day, DAY_OF_WEEK is set to Calendar.MONDAY + i for
                    // i from 0 to 6, and the time after each set is added, so seven dates are
                    // collected.
                    for (i in 0 until 7) {
                        set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i)
                        datesForCurrentWeek.add(time)
                    }
                }
                // build ListBean
                val list = arrayListOf<ActivitySignInBean>()
                datesForCurrentWeek.forEach {
                    list.add(ActivitySignInBean(it, ruleBean.startTime, ruleBean.endTime))
                }
                // The adapter's activityDetail and ruleInfo are assigned before setList, so rows
                // bound from the new list see the current data.
                activitySignInAdapter.run {
                    this.activityDetail = activityDetail
                    this.ruleInfo = ruleBean.ruleInfo
                    setList(list)
                }
            }
        }
    }
}
