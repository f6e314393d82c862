/*
 * Binds a live activity row: the HTML title is shown with its first line indented, and the
 * tag_layout background is chosen from the activity's type code.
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
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

public class ActivityHolder extends RecyclerViewHolder<ActivityListAdapter, XYBaseViewHolder, LiveActivityListResult> {


    public ActivityHolder(ActivityListAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, LiveActivityListResult item, int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(item.getTitle()));
        // LeadingMarginSpan.Standard(first, rest) indents only the first line by 38dp converted to
        // pixels; later lines start at 0, and the span covers the whole text.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DisplayUtil.dp2px(38f), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        tvTitle.setText(spannableString);
        // The title is made visible on each bind, so a recycled row hidden elsewhere shows again.
        tvTitle.setVisibility(View.VISIBLE);
        // Types 1 and 7 share the vote tag, 2 and 6 the entry tag, 3 gets survey and 4 lottery;
        // any other code, for example 5, falls to the answer tag.
        switch (item.getType()) {
            case 1:
            case 7:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
                break;
            case 2:
            case 6:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 3:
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
