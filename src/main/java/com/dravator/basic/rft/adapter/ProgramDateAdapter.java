/*
 * Renders EPGFragment.ProgramDate entries as selectable date tabs, showing each date's label or,
 * when the label is absent, a zero-padded month and day. selectedPosition marks one tab, which is
 * drawn in the theme color with its underline visible. Tapping a tab moves the selection, reports
 * the date to the EPGRefreshListener and redraws the whole list. context and themeColor are
 * captured in onCreateViewHolder, so they are set before any bind.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.EPGRefreshListener;

import java.util.List;

/**
 * @description 节目单日期
 */
public class ProgramDateAdapter extends RecyclerView.Adapter<ProgramDateAdapter.ViewHolder> {

    public final List dates;
    public final EPGRefreshListener clickListener;
    public Context context;
    /**
     * Index of the highlighted tab; it starts at the first date and within this class changes only
     * when a tab is tapped.
     */
    public int selectedPosition = 0;
    /**
     * Shared by every row; it is refreshed from the app theme each time a holder is created and
     * used by all later binds.
     */
    public int themeColor;

    public ProgramDateAdapter(List dates, EPGRefreshListener clickListener) {
        this.dates = dates;
        this.clickListener = clickListener;
    }

    public int getItemCount() {
        return dates.size();
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.date = (EPGFragment.ProgramDate) dates.get(position);
        String showDate = holder.date.label;
        // A non-null label is shown unchanged; otherwise month and day are padded by prefixing "0"
        // and keeping the last two characters, so month 3 gives "03" and day 12 gives "012" and
        // then "12".
        if (showDate == null) {
            String mouth = "0" + holder.date.month;
            mouth = mouth.substring(mouth.length() - 2);
            String _date = "0" + holder.date.day;
            _date = _date.substring(_date.length() - 2);

            // One site variant uses a Chinese month and day format such as "03月12日"; every other
            // site gets "03.12".
            if (SiteUtil.isSiteVariant42()) {
                showDate = mouth + "月" + _date + "日";
            } else {
                showDate = mouth + "." + _date;
            }
        }
        holder.dateText.setText(showDate);

        // The underline color is set on every bind, but the line is visible only on the selected
        // tab.
        holder.lineView.setBackgroundColor(themeColor);
        // 设置选中的样式
        if (selectedPosition == position) {
            holder.dateText.setTextColor(themeColor);
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setTextColor(context.getColor(R.color.theme_black));
            holder.lineView.setVisibility(View.GONE);
        }

        // The selection is updated before the callback, and the full refresh redraws both the
        // previously selected tab and the new one; position is the value captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            clickListener.onClick(holder.date);
            notifyDataSetChanged();
        });
    }


    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_pragram_date_item, parent, false);
        // Re-reading the theme color here updates the shared field for every row bound after this
        // holder is created.
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView dateText;
        public final View lineView;

        public EPGFragment.ProgramDate date;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.dateText = itemView.findViewById(R.id.tv_date);
            this.lineView = itemView.findViewById(R.id.line);
        }

    }
}
