/*
 * Binds an activity row from an RftActivityListResult: the HTML activity name is shown with its
 * first line indented, and the tag_layout background is picked from the activity type.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ActivityListAdapter;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityRftHolder extends RecyclerViewHolder<ActivityListAdapter, XYBaseViewHolder, RftActivityListResult> {


    public ActivityRftHolder(ActivityListAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult item, int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(item.getActivityName()));
        // Only the first line is indented by 38dp in pixels; the rest margin is 0, and the span
        // covers the whole text inclusively.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DisplayUtil.dp2px(38f), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        tvTitle.setText(spannableString);
        // The title is made visible on each bind, so a recycled row hidden elsewhere shows again.
        tvTitle.setVisibility(View.VISIBLE);
        // Unlike the live variant, type 15 also maps to survey; 2 and 6 give entry, 1 and 7 vote,
        // 4 lottery, and any other code, such as 5, gives answer.
        switch (item.getActivityType()) {
            case 6:
            case 2:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 1:
            case 7:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
                break;
            case 3:
            case 15:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
                break;
            case 4:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_lottery);
                break;
            default:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_answer);
                break;
        }
    }

}
