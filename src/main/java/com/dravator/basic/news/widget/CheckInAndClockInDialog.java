/*
 * Builds a dialog that shows the user's sign-in day count and links to the sign-in activity page.
 * The constructor does all the work: it sets the layout, loads the header image by file name,
 * picks a continuous or cumulative count from the rule, styles that number and wires both buttons.
 * The go button opens the built URL through NewsIntentWrap and then closes the dialog, while the
 * close icon only closes it.
 */
package com.dravator.basic.news.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.user.ActivityDetail;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.utils.ActivitySignInUtil;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.news.R;

public class CheckInAndClockInDialog extends Dialog {

    public final Context context;

    public CheckInAndClockInDialog(Context context, ActivityDetail activityDetail, ActivitySignInRuleBean activitySignInRuleBean) {
        super(context, R.style.dialog_style);
        this.context = context;

        setCancelable(true);
        Window window = getWindow();
        window.setContentView(R.layout.layout_check_in_clock_in);

        // A one-element array lets the click lambda read the URL that is assigned later, because a
        // plain local would have to be effectively final.
        final String[] url = {""};

        ImageView imageView = window.findViewById(R.id.ivTopHead);
        DynamicUtil.setImageResourceByName(imageView, "icon_check_in_and_clock_in.png");

        TextView tvContent = window.findViewById(R.id.tv_content);
        String day = "";
        String message = "";
        ActivitySignInRuleBean.RuleInfoBean ruleInfo = activitySignInRuleBean.getRuleInfo();
        // The continuous count is used when there is no continuous award or the type is 1, and the
        // cumulative count when the type is 2; any other type leaves both strings empty.
        if (ruleInfo.getContinueSignAward() == 0 || ruleInfo.getContinueSignType() == 1){
            //连续签到
            day = String.valueOf(activityDetail.getContinuityDays());
            message = "您已连续签到 " + day + " 天";
        }else if (ruleInfo.getContinueSignType() == 2){
            //累计签到
            day = String.valueOf(activityDetail.getCumulativeDays());
            message = "您已累计签到 " + day + " 天";
        }

        SpannableString spannableString = new SpannableString(message);
        // indexOf finds the first match, and that is the count, because neither fixed prefix holds
        // a digit. For 12 days the seven-character prefix puts the orange, bold, 1.5x styling on
        // characters 7 to 9, exclusive.
        if (message.contains(day)) {
            int index = message.indexOf(day);
            //设置前景色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8000")),
                    index, index + day.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    index, index + day.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置文字大小为之前的1.5倍
            spannableString.setSpan(new RelativeSizeSpan(1.5f),
                    index, index + day.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableString);

        // The URL is built once here, so later changes to activityDetail do not reach the button.
        url[0] = ActivitySignInUtil.buildSignInActivityUrl(activityDetail.getCurrentSign() == 0 ? 1 : 0, activityDetail.getId(), null);
        View tvGoCheckIn = window.findViewById(R.id.tv_go_check_in);
        tvGoCheckIn.setOnClickListener(v -> {
            NewsIntentWrap.NewsDetail(context, url[0], 0);
            dismiss();
        });

        View ivClose = window.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());
    }
}
