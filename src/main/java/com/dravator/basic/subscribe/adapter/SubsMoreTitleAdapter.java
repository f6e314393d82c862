/*
 * Supplies rows for the list of media group titles in SubscribeMoreActivity and highlights the
 * selected group in the app theme color. The items list is assigned from outside, and each element
 * is cast to MediaGroupItemBean. getView reads the element's name and isSelect flag to style the
 * title text, its background and a left-hand line. The theme color is read once, at construction.
 */
package com.dravator.basic.subscribe.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity;

import java.util.List;

public class SubsMoreTitleAdapter extends BaseAdapter {

    /**
     * Raw list that must hold MediaGroupItemBean elements; getCount treats null as empty.
     */
    public List items;
    public final SubscribeMoreActivity activity;
    public final int themeColor;

    public SubsMoreTitleAdapter(SubscribeMoreActivity activity) {
        this.activity = activity;
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
    }

    @Override
    public final int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        if (items == null) {
            return 0;
        }
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and does not use the passed convertView, so each row gets
        // its own new holder as its tag.
        ViewHolder holder = new ViewHolder();
        convertView = View.inflate(activity, R.layout.item_subs_title, null);
        holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
        holder.leftLine = convertView.findViewById(R.id.left_line);
        convertView.setTag(holder);
        holder.titleView.setText(((MediaGroupItemBean) items.get(position)).getName());
        // Selected rows get theme-colored text, the login_register_bg background and a
        // theme-colored left line. Other rows get common_title text and a transparent background
        // and line, so flipping isSelect and refreshing restyles a row.
        if (((MediaGroupItemBean) items.get(position)).isSelect()) {
            holder.titleView.setTextColor(themeColor);
            holder.titleView.setBackgroundResource(R.color.login_register_bg);
            holder.leftLine.setBackgroundColor(themeColor);
        } else {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.common_title));
            holder.titleView.setBackgroundResource(R.color.transparent);
            holder.leftLine.setBackgroundResource(R.color.transparent);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
        public View leftLine;
    }
}
