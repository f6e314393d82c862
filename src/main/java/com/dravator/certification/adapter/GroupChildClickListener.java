/*
 * Adds or removes one child's MediaInfoGroupsBean in the owning adapter's shared selectedItems
 * list when its row is tapped. The current state of the row's check icon picks the branch, beans
 * are matched by getId rather than by reference, and the icon is inverted only after the list has
 * been changed.
 */
package com.dravator.certification.adapter;

import android.view.View;

import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;

import java.util.ArrayList;

public final class GroupChildClickListener implements View.OnClickListener {
    public final int childPosition;
    public final int groupPosition;
    public final GroupExpandableListAdapter.ChildViewHolder holder;
    public final GroupExpandableListAdapter adapter;

    public GroupChildClickListener(GroupExpandableListAdapter groupExpandableListAdapter, GroupExpandableListAdapter.ChildViewHolder childViewHolder, int groupPosition, int childPosition) {
        this.adapter = groupExpandableListAdapter;
        this.holder = childViewHolder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    // Toggles the clicked child in the adapter's selection list and flips its check icon.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthGroupListBean authGroupList = this.adapter.authGroupList;
        // Selected means deselect: the first entry with this child's id is removed, and the break
        // leaves the for-each at once so the iterator never advances over the modified list.
        if (this.holder.checkIcon.isSelected()) {
            ArrayList<MediaInfoGroupsBean> selectedItems = this.adapter.selectedItems;
            for (MediaInfoGroupsBean item : selectedItems) {
                if (item.getId().equals(authGroupList.getList().get(this.groupPosition).getGroups().get(this.childPosition).getId())) {
                    this.adapter.selectedItems.remove(item);
                    break;
                }
            }
        } else {
            ArrayList<MediaInfoGroupsBean> selectedItems = this.adapter.selectedItems;
            boolean alreadySelected = false;
            for (MediaInfoGroupsBean item : selectedItems) {
                if (item.getId().equals(authGroupList.getList().get(this.groupPosition).getGroups().get(this.childPosition).getId())) {
                    alreadySelected = true;
                    break;
                }
            }
            // Skipping the add when the id is already stored keeps this listener from creating a
            // duplicate entry.
            if (!alreadySelected) {
                this.adapter.selectedItems.add(authGroupList.getList().get(this.groupPosition).getGroups().get(this.childPosition));
            }
        }
        // For example, an unselected icon whose bean was just added becomes selected, matching the
        // list.
        this.holder.checkIcon.setSelected(!this.holder.checkIcon.isSelected());
    }
}
