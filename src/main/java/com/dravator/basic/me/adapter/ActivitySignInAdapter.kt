/*
 * Renders one cell of a sign-in activity calendar per ActivitySignInBean. It picks one of five row
 * layouts by itemType and fills each row from two shared fields, ruleInfo and activityDetail.
 * convert always writes the M.d date first, then each branch overrides labels. Future and date
 * rows show either the date or the today label. Today and unsigned rows show the daily reward and
 * the matching streak reward, looked up through findContinueSignAward. Past rows show a signed,
 * repairable or missed icon. Binding also writes actionType back onto the bean.
 */
package com.dravator.basic.me.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.core.utils.DateUtil
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.me.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Each item's itemType selects its layout from the registrations in init, so every bean must
 * report one of the five constants below.
 */
class ActivitySignInAdapter : BaseMultiItemQuickAdapter<ActivitySignInBean, XYBaseViewHolder>(null) {

    /**
     * Values for ActivitySignInBean.itemType. FUTURE and DATE are registered to the same layout
     * and are bound by the same code.
     */
    companion object {
        const val ITEM_TYPE_FUTURE = 0
        const val ITEM_TYPE_PAST = 1
        const val ITEM_TYPE_TODAY = 2
        const val ITEM_TYPE_UNSIGNED = 3
        const val ITEM_TYPE_DATE = 4
    }

    init {
        addItemType(
            ITEM_TYPE_FUTURE,
            R.layout.list_item_sign_in_not_started
        )
        addItemType(
            ITEM_TYPE_PAST,
            R.layout.list_item_sign_in_past
        )
        addItemType(
            ITEM_TYPE_TODAY,
            R.layout.list_item_today_sign_in
        )
        addItemType(
            ITEM_TYPE_UNSIGNED,
            R.layout.list_item_future_unsigned
        )
        addItemType(
            ITEM_TYPE_DATE,
            R.layout.list_item_sign_in_not_started
        )
    }

    /**
     * Reward rules for the activity. It is lateinit, so binding a today, unsigned or past row, or
     * calling findContinueSignAward, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ruleInfo: ActivitySignInRuleBean.RuleInfoBean
    /**
     * The user's progress: sign state, streak and cumulative counts, repair usage, cycle dates and
     * signed dates. It has the same lateinit precondition as ruleInfo and is read by today,
     * unsigned and past rows.
     */
    lateinit var activityDetail: ActivityDetail

    override fun convert(holder: XYBaseViewHolder, item: ActivitySignInBean) {
        val bean = item
        // Default label for every type. The future, date and today branches replace it, while past
        // and unsigned rows keep this text; for example, March 5 shows as 3.5.
        holder.getTextView(R.id.tv_date).text =
            SimpleDateFormat("M.d").format(bean.date)
        when (bean.itemType) {
            ITEM_TYPE_FUTURE -> {
                val date = bean.date
                // The today label is chosen when DateUtil.formatDate gives the same string for the
                // item's date and for the current time. Otherwise the row shows the M.d format.
                val dateString = DateUtil.formatDate(date)
                val todayString = DateUtil.formatDate(Date(System.currentTimeMillis()))
                holder.getTextView(R.id.tv_date).text =
                    if (TextUtils.equals(dateString, todayString)) {
                        holder.context.getString(R.string.today)
                    } else {
                        SimpleDateFormat("M.d").format(date)
                    }
            }
            ITEM_TYPE_TODAY -> {
                holder.getTextView(R.id.tv_date)
                    .text = context.getString(R.string.today)
                val tvSignInTitle = holder.getTextView(R.id.tv_sign_in_title)
                val tvMultipleRewards = holder.getTextView(R.id.tv_multiple_rewards)
                // Holders are recycled, so the title is first reset to a 30dp circle with the
                // default sign text, color and oval background. Without this reset, a widened
                // reward label bound for another row could carry over.
                tvSignInTitle.layoutParams.width =
                    DeviceUtils.dp2px(tvSignInTitle.context, 30F).toInt()
                tvSignInTitle.layoutParams.height =
                    DeviceUtils.dp2px(tvSignInTitle.context, 30F).toInt()
                tvSignInTitle.text = tvSignInTitle.context.getString(R.string.string_sign)
                tvSignInTitle.setTextColor(tvSignInTitle.context.getColor(R.color.color_today_sign_in))
                tvSignInTitle.background =
                    tvSignInTitle.context.getDrawable(R.drawable.shape_oval_white)
                // Cleared for the same reason. It only receives text again when both a daily and a
                // streak reward apply.
                tvMultipleRewards.text = ""
                val activityDetail = activityDetail
                // Any non-zero currentSign counts as already signed today. The title then shows
                // only the signed-in drawable, and the return skips both reward labels and leaves
                // actionType unchanged.
                if (activityDetail.currentSign != 0) {
                    tvMultipleRewards.text = ""
                    tvSignInTitle.text = ""
                    tvSignInTitle.background =
                        tvSignInTitle.context.getDrawable(R.drawable.ic_activity_signed_in)
                    return
                }
                // Marks today as signable. This adapter sets the value 1 only here, for a today
                // row that has not been signed yet.
                bean.actionType = 1
                //每日签到奖励
                val ruleInfo = ruleInfo
                // Daily reward shown in the title when perSignAward is 1. Type 1 shows points from
                // perSignIntegralCount, 2 a draw, 3 a voucher, 4 a preferential purchase and 5
                // coins from perSignCoinCount. Any other type keeps the default sign text.
                if (ruleInfo.perSignAward == 1) {
                    when (ruleInfo.perSignAwardType) {
                        1 -> tvSignInTitle.text =
                            tvSignInTitle.context.getString(
                                R.string.add_score,
                                ruleInfo.perSignIntegralCount
                            )
                        2 -> tvSignInTitle.text =
                            tvSignInTitle.context.getString(R.string.luck_draw)
                        3 -> tvSignInTitle.text =
                            tvSignInTitle.context.getString(R.string.voucher)
                        // Types 4 and 5 are plain text labels: the title ends up 40dp wide, turns
                        // white and drops its background, so no oval is drawn.
                        4 -> {
                            tvSignInTitle.layoutParams.width =
                                DeviceUtils.dp2px(tvSignInTitle.context, 50F).toInt()
                            tvSignInTitle.layoutParams.width =
                                DeviceUtils.dp2px(tvSignInTitle.context, 40F).toInt()
                            tvSignInTitle.text =
                                tvSignInTitle.context.getString(R.string.preferential_purchase)
                            tvSignInTitle.setTextColor(
                                tvSignInTitle.context.getColor(
                                    R.color.white
                                )
                            )
                            tvSignInTitle.background = null
                        }
                        5 -> {
                            tvSignInTitle.layoutParams.width =
                                DeviceUtils.dp2px(tvSignInTitle.context, 50F).toInt()
                            tvSignInTitle.layoutParams.width =
                                DeviceUtils.dp2px(tvSignInTitle.context, 40F).toInt()
                            tvSignInTitle.text = tvSignInTitle.context.getString(
                                R.string.coin_num_format,
                                ruleInfo.perSignCoinCount
                            )
                            tvSignInTitle.setTextColor(
                                tvSignInTitle.context.getColor(
                                    R.color.white
                                )
                            )
                            tvSignInTitle.background = null
                        }
                    }
                }
                //连续签到奖励
                if (ruleInfo.continueSignAward == 1) {
                    // Streak reward for the day that today's sign-in would complete. With
                    // continueSignType 1 it uses the consecutive count, otherwise the cumulative
                    // count, plus one for today; for example, continuityDays 6 looks up the entry
                    // whose signDays is 7. If no entry matches, no streak label is shown.
                    val continueSignAwardBean = if (ruleInfo.continueSignType == 1) {   //连续
                        findContinueSignAward(activityDetail.continuityDays + 1)
                    } else { //累计
                        findContinueSignAward(activityDetail.cumulativeDays + 1)
                    }
                    continueSignAwardBean?.let { continueSignAward ->
                        val isFirst = ruleInfo.perSignAward == 0
                        // Uses the same award type codes as the daily reward. Only types 4 and 5
                        // restyle the title, and only when the title holds the streak reward.
                        when (continueSignAward.awardType) {
                            1 -> {
                                val awardIntegralCount = context.getString(
                                    R.string.add_score,
                                    continueSignAward.awardIntegralCount
                                )
                                if (isFirst) {
                                    tvSignInTitle.text = awardIntegralCount
                                } else {
                                    tvMultipleRewards.text = awardIntegralCount
                                }
                            }
                            2 -> {
                                val luckDraw =
                                    context.getString(R.string.luck_draw)
                                if (isFirst) {
                                    tvSignInTitle.text = luckDraw
                                } else {
                                    tvMultipleRewards.text = luckDraw
                                }
                            }
                            3 -> {
                                val voucher = context.getString(R.string.voucher)
                                if (isFirst) {
                                    tvSignInTitle.text = voucher
                                } else {
                                    tvMultipleRewards.text = voucher
                                }
                            }
                            4 -> {
                                val preferentialPurchase =
                                    context.getString(R.string.preferential_purchase)
                                if (isFirst) {
                                    tvSignInTitle.layoutParams.width =
                                        DeviceUtils.dp2px(tvSignInTitle.context, 50F).toInt()
                                    tvSignInTitle.layoutParams.width =
                                        DeviceUtils.dp2px(tvSignInTitle.context, 40F).toInt()
                                    tvSignInTitle.text = preferentialPurchase
                                    tvSignInTitle.setTextColor(
                                        tvSignInTitle.context.getColor(
                                            R.color.white
                                        )
                                    )
                                    tvSignInTitle.background = null
                                } else {
                                    tvMultipleRewards.text = preferentialPurchase
                                }
                            }
                            5 -> {
                                // The streak coin label uses coin_num in both slots, while the
                                // daily coin label uses coin_num_format.
                                val signCoinNum = context.getString(
                                    R.string.coin_num,
                                    continueSignAward.awardCoinCount
                                )
                                if (isFirst) {
                                    tvSignInTitle.layoutParams.width =
                                        DeviceUtils.dp2px(tvSignInTitle.context, 50F).toInt()
                                    tvSignInTitle.layoutParams.width =
                                        DeviceUtils.dp2px(tvSignInTitle.context, 40F).toInt()
                                    tvSignInTitle.text = signCoinNum
                                    tvSignInTitle.setTextColor(
                                        tvSignInTitle.context.getColor(
                                            R.color.white
                                        )
                                    )
                                    tvSignInTitle.background = null
                                } else {
                                    tvMultipleRewards.text = signCoinNum
                                }
                            }
                        }
                    }
                }
            }
            // A future day that has not been signed. It gets the same title reset and reward
            // lookup as the today row, but with the unsigned color and oval, no white text for
            // types 4 and 5, and no change to actionType.
            ITEM_TYPE_UNSIGNED -> {
                val textViewSignInTitle = holder.getTextView(R.id.tv_sign_in_title)
                val textViewMultipleRewards = holder.getTextView(R.id.tv_multiple_rewards)
                textViewSignInTitle.text = textViewSignInTitle.context.getString(R.string.string_sign)
                textViewSignInTitle.setTextColor(textViewSignInTitle.context.getColor(R.color.color_unsigned))
                textViewSignInTitle.background = textViewSignInTitle.context.getDrawable(R.drawable.shape_oval_unsigned)
                textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 30F).toInt()
                textViewMultipleRewards.text = ""
                val activityDetail = activityDetail
                val ruleInfo = ruleInfo
                //每日签到奖励
                if (ruleInfo.perSignAward == 1) {
                    when (ruleInfo.perSignAwardType) {
                        1 -> textViewSignInTitle.text = textViewSignInTitle.context.getString(R.string.add_score,
                            ruleInfo.perSignIntegralCount)
                        2 -> textViewSignInTitle.text = textViewSignInTitle.context.getString(R.string.luck_draw)
                        3 -> textViewSignInTitle.text = textViewSignInTitle.context.getString(R.string.voucher)
                        4 -> {
                            textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 50F).toInt()
                            textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 40F).toInt()
                            textViewSignInTitle.text = textViewSignInTitle.context.getString(R.string.preferential_purchase)
                            textViewSignInTitle.background = null
                        }
                        5 -> {
                            textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 50F).toInt()
                            textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 40F).toInt()
                            textViewSignInTitle.text = textViewSignInTitle.context.getString(R.string.coin_num_format,
                                ruleInfo.perSignCoinCount)
                            textViewSignInTitle.background = null
                        }
                    }
                }
                //连续签到奖励
                if (ruleInfo.continueSignAward == 1) {
                    // Projects the streak forward to this row's day. The lookup key is the count,
                    // plus diff (DateUtil.daysBetween from now to the item date), plus one more
                    // while today is unsigned (currentSign not 1). For example, continuityDays 3,
                    // diff 2 and currentSign 0 give 6; with currentSign 1 they give 5.
                    val currentDate = Calendar.getInstance().time
                    val diff = DateUtil.daysBetween(currentDate, bean.date)
                    val continueSignAwardBean = if (ruleInfo.continueSignType == 1) {   //连续
                        findContinueSignAward(activityDetail.continuityDays + diff + if (activityDetail.currentSign == 1) 0 else 1)
                    } else { //累计
                        findContinueSignAward(activityDetail.cumulativeDays + diff + if (activityDetail.currentSign == 1) 0 else 1)
                    }
                    continueSignAwardBean?.let { continueSignAward ->
                        val isFirst = ruleInfo.perSignAward == 0
                        when (continueSignAward.awardType) {
                            1 -> {
                                val sign_text = context.getString(
                                    R.string.add_score,
                                    continueSignAward.awardIntegralCount)
                                if (isFirst) {
                                    textViewSignInTitle.text = sign_text
                                } else {
                                    textViewMultipleRewards.text = sign_text
                                }
                            }
                            2 -> {
                                val sign_text = context.getString(R.string.luck_draw)
                                if (isFirst) {
                                    textViewSignInTitle.text = sign_text
                                } else {
                                    textViewMultipleRewards.text = sign_text
                                }
                            }
                            3 -> {
                                val sign_text = context.getString(R.string.voucher)
                                if (isFirst) {
                                    textViewSignInTitle.text = sign_text
                                } else {
                                    textViewMultipleRewards.text = sign_text
                                }
                            }
                            4 -> {
                                val sign_text = context.getString(R.string.preferential_purchase)
                                if (isFirst) {
                                    textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 50F).toInt()
                                    textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 40F).toInt()
                                    textViewSignInTitle.text = sign_text
                                    textViewSignInTitle.background = null
                                } else {
                                    textViewMultipleRewards.text = sign_text
                                }
                            }
                            5 -> {
                                // The coin format depends on the slot: coin_num_format in the
                                // title, coin_num in the secondary line.
                                if (isFirst) {
                                    val signCoinNum = context.getString(R.string.coin_num_format, continueSignAward.awardCoinCount)
                                    textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 50F).toInt()
                                    textViewSignInTitle.layoutParams.width = DeviceUtils.dp2px(textViewSignInTitle.context, 40F).toInt()
                                    textViewSignInTitle.text = signCoinNum
                                    textViewSignInTitle.background = null
                                } else {
                                    val signCoinNum = context.getString(R.string.coin_num, continueSignAward.awardCoinCount)
                                    textViewMultipleRewards.text = signCoinNum
                                }
                            }
                        }
                    }
                }
            }
            // A past day counts as signed if its yyyy-MM-dd string appears in any cycle's
            // signDateList. A null cycle list or date list is skipped and leaves the day unsigned.
            ITEM_TYPE_PAST -> {
                val activityDetail = activityDetail
                val cycleList = activityDetail.cycleList
                var isSign = false
                // Walks every cycle and every date without stopping early; a single match is
                // enough.
                cycleList?.forEach {
                    it.signDateList?.forEach { date ->
                        if (TextUtils.equals(date, DateUtil.format2("yyyy-MM-dd", bean.date))) {
                            isSign = true
                        }
                    }
                }
                if (isSign) {
                    holder.setImgViewResource(R.id.iv_img, R.drawable.ic_past_signed_in)
                } else {
                    val ruleInfo = ruleInfo
                    // A missed day is repairable only if all of these hold. It lies strictly
                    // inside the current cycle, with the start and end instants excluded. Repair
                    // sign-in is enabled. Repairs remain (a max of 3 with repairSignNum 3 leaves
                    // 0, so the day is not repairable). It is no more than repairSignRangeDays
                    // back by DateUtil.daysBetween.
                    val state =
                        (bean.date.time > DateUtil.toMillis(activityDetail.currentStartDate)
                                && bean.date.time < DateUtil.toMillis(
                            activityDetail.currentEndDate
                        )
                                && ruleInfo.repairSignOpen == 1
                                && ruleInfo.perDayIntegralRepairMaxCount - activityDetail.repairSignNum > 0
                                && DateUtil.daysBetween(bean.date, Calendar.getInstance().time) <= ruleInfo.repairSignRangeDays)
                    if (state) {
                        // Marks the day as open to a repair sign-in. Missed days that fail the
                        // check keep whatever actionType the bean already had.
                        bean.actionType = 2
                        holder.setImgViewResource(R.id.iv_img, R.drawable.ic_supplementary_sign_in)
                    } else {
                        holder.setImgViewResource(R.id.iv_img, R.drawable.ic_missing_sign_in)
                    }
                }
            }
            // Bound exactly like FUTURE: the today label when the date matches now, otherwise M.d.
            ITEM_TYPE_DATE -> {
                val date = bean.date
                val dateString = DateUtil.formatDate(date)
                val todayString = DateUtil.formatDate(Date(System.currentTimeMillis()))
                holder.getTextView(R.id.tv_date).text =
                    if (TextUtils.equals(dateString, todayString)) {
                        holder.context.getString(R.string.today)
                    } else {
                        SimpleDateFormat("M.d").format(date)
                    }
            }
        }

    }

    /**
     * Returns the first entry in continueSignAwardList whose signDays equals the argument. It
     * returns null when the list is null or empty or nothing matches. It reads the lateinit
     * ruleInfo, so it throws if called before that field is set.
     */
    fun findContinueSignAward(signDays: Int): ActivitySignInRuleBean.RuleInfoBean.ContinueSignAwardListBean? {
        val ruleInfo = ruleInfo
        ruleInfo.continueSignAwardList?.forEach {
            if (signDays == it.signDays) return it
        }
        return null
    }

}
