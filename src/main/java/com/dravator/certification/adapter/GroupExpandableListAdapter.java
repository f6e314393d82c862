/*
 * Presents an AuthGroupListBean as a two-level expandable list: each entry of getList() is a
 * group, and its getGroups() entries are the children, with their names used as labels. Group and
 * child rows are inflated once and then recycled through holders kept in the view tag. Child
 * selection lives in selectedItems, which GroupChildClickListener edits and getChildView reads
 * back by id to set each row's check icon. indicatorViews records the arrow ImageView last bound
 * for each group position.
 */
package com.dravator.certification.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;
import java.util.Iterator;

public class GroupExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Keyed by group position and filled in getGroupView, so one recycled row's ImageView can end
     * up stored under several positions.
     */
    public final SparseArray<ImageView> indicatorViews;
    public final AuthGroupListBean authGroupList;
    /**
     * Public and mutable, shared with GroupChildClickListener; entries are compared by getId, not
     * by object identity.
     */
    public ArrayList<MediaInfoGroupsBean> selectedItems = new ArrayList<>();

    /**
     * Caches the child row's subviews in the row's tag so a recycled row skips findViewById.
     */
    public static class ChildViewHolder {
        public View childItem;
        public View checkIcon;
        public View divider;
        public TextView label;
    }

    public static class GroupViewHolder {
        public ImageView indicator;
        public TextView label;
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public final void onGroupExpanded(int groupPosition) {
    }

    public GroupExpandableListAdapter(AuthGroupListBean authGroupListBean) {
        this.authGroupList = authGroupListBean;
        this.indicatorViews = new SparseArray<>();
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getChild(int groupPosition, int childPosition) {
        return this.authGroupList.getList().get(groupPosition).getGroups().get(childPosition).getName();
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        // A null convertView means a fresh row, so it is inflated without attaching and given a
        // new holder as its tag; otherwise the holder is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expand_child, viewGroup, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.label = (TextView) view.findViewById(R.id.label_expand_child);
            childViewHolder.childItem = view.findViewById(R.id.child_item);
            childViewHolder.checkIcon = view.findViewById(R.id.iv_selected);
            childViewHolder.divider = view.findViewById(R.id.line);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // The first child's divider spans the full width, while later children get a 23 dp left
        // and 15 dp right inset converted with DisplayUtil.dpToPx. Margins are set in both
        // branches because a recycled view may still hold the other case's values.
        if (childPosition == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) childViewHolder.divider.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            childViewHolder.divider.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams insetLayoutParams = (ConstraintLayout.LayoutParams) childViewHolder.divider.getLayoutParams();
            insetLayoutParams.leftMargin = DisplayUtil.dpToPx(23.0f);
            insetLayoutParams.rightMargin = DisplayUtil.dpToPx(15.0f);
            childViewHolder.divider.setLayoutParams(insetLayoutParams);
        }
        // Reset first so a recycled row does not keep the previous child's check state; the loop
        // then sets it only if some selected entry has this child's id, stopping at the first
        // match.
        childViewHolder.checkIcon.setSelected(false);
        Iterator<MediaInfoGroupsBean> it = this.selectedItems.iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().getId().equals(this.authGroupList.getList().get(groupPosition).getGroups().get(childPosition).getId())) {
                    childViewHolder.checkIcon.setSelected(true);
                    break;
                }
            } else {
                break;
            }
        }
        // A new listener is made on each bind and carries the current positions and holder, so a
        // click acts on the child now shown.
        childViewHolder.childItem.setOnClickListener(new GroupChildClickListener(this, childViewHolder, groupPosition, childPosition));
        childViewHolder.label.setText(this.authGroupList.getList().get(groupPosition).getGroups().get(childPosition).getName());
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int groupPosition) {
        // Child count is the size of that group's getGroups() list; groupPosition must be a valid
        // index into getList().
        return this.authGroupList.getList().get(groupPosition).getGroups().size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getGroup(int groupPosition) {
        return this.authGroupList.getList().get(groupPosition).getName();
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getGroupCount() {
        return this.authGroupList.getList().size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // Same inflate-or-reuse pattern as getChildView, with GroupViewHolder stored as the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_expand_group_indicator, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.label = (TextView) view.findViewById(R.id.label_group_indicator);
            groupViewHolder.indicator = (ImageView) view.findViewById(R.id.iv_indicator);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        groupViewHolder.label.setText(this.authGroupList.getList().get(groupPosition).getName());
        // Records this row's indicator under its position before the arrow image is chosen; the
        // lookups just below read back this same ImageView.
        this.indicatorViews.put(groupPosition, groupViewHolder.indicator);
        // isExpanded is the expanded flag from the list. An open group shows expand_less, and a closed
        // group shows expand_more.
        if (isExpanded) {
            this.indicatorViews.get(groupPosition).setImageResource(R.drawable.ic_expand_less);
        } else {
            this.indicatorViews.get(groupPosition).setImageResource(R.drawable.ic_expand_more);
        }
        return view;
    }
}
