/*
 * Switches one service group between collapsed and expanded when its toggle row is clicked. The
 * click flips the group's collapse flag first. It then sets the label and icon from the new flag
 * and swaps which of two lists the service list adapter shows. The state lives on the group bean,
 * so any other code that reads the same bean sees the change.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.List;

public final class ServiceGroupToggleListener implements View.OnClickListener {
    public final GovernmentServiceCategoryAdapter categoryAdapter;
    public final ServiceGroupBean group;
    public final TextView toggleTextView;
    public final ImageView toggleIcon;
    public final GovernmentServiceListAdapter listAdapter;
    public final List expandedList;
    public final List collapsedList;

    public ServiceGroupToggleListener(GovernmentServiceCategoryAdapter categoryAdapter,
                               ServiceGroupBean group, TextView toggleTextView,
                               ImageView toggleIcon,
                               GovernmentServiceListAdapter listAdapter,
                               List expandedList,
                               List collapsedList) {
        super();
        this.categoryAdapter = categoryAdapter;
        this.group = group;
        this.toggleTextView = toggleTextView;
        this.toggleIcon = toggleIcon;
        this.listAdapter = listAdapter;
        this.expandedList = expandedList;
        this.collapsedList = collapsedList;
    }

    @Override
    public final void onClick(View it) {
        // The flag is flipped before anything else, so both branches below read the new value.
        this.group.setCollapse(!this.group.isCollapse());
        if (this.group.isCollapse()) {
            // A collapsed group shows the expand label and icon. An expanded group shows the
            // put-away label and the collapse icon.
            this.toggleTextView.setText(this.categoryAdapter.getContext().getString(R.string.expand));
            this.toggleIcon.setImageResource(R.drawable.ic_expand_36);
        } else {
            this.toggleTextView.setText(this.categoryAdapter.getContext().getString(R.string.put_away));
            this.toggleIcon.setImageResource(R.drawable.ic_collapse_36);
        }
        // A collapsed group gets the list passed in as expandedList, and an expanded one gets
        // collapsedList. The order of the constructor arguments therefore decides which list
        // appears in each state.
        if (this.group.isCollapse()) {
            this.listAdapter.setList(expandedList);
        } else {
            this.listAdapter.setList(collapsedList);
        }
    }
}
