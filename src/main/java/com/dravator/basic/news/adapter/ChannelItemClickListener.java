package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.news.listener.OnItemSelectListener;

/**
 * position selects the action, not a list index: 0 moves an unselected channel into the selected
 * group, any other value handles a selected channel.
 */
public final class ChannelItemClickListener implements View.OnClickListener {
    public final int position;
    public final ChannelEditAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final LabelSelectionItem item;

    public ChannelItemClickListener(ChannelEditAdapter channelEditAdapter, RecyclerView.ViewHolder viewHolder, LabelSelectionItem labelSelectionItem, int i) {
        this.position = i;
        this.adapter = channelEditAdapter;
        this.holder = viewHolder;
        this.item = labelSelectionItem;
    }

    @Override
    public final void onClick(View view) {
        int i;
        switch (this.position) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.holder;
                LabelSelectionItem labelSelectionItem = this.item;
                ChannelEditAdapter channelEditAdapter = this.adapter;
                // Scan from the end for the last item of type 2 or 5. The clicked item is retyped
                // only after the scan, so its old type is the one checked.
                int itemCount = channelEditAdapter.items.size() - 1;
                while (true) {
                    if (itemCount < 0) {
                        itemCount = -1;
                        break;
                    }
                    LabelSelectionItem labelSelectionItem2 = channelEditAdapter.items.get(itemCount);
                    if (labelSelectionItem2.getItemType() == 2 || labelSelectionItem2.getItemType() == 5) {
                        break;
                    }
                    itemCount--;
                }
                int adapterPosition = ((ChannelEditAdapter.LabelUnselectedViewHolder) viewHolder).getAdapterPosition();
                labelSelectionItem.setItemType(2);
                // With no match, the target becomes 0 + 1 = 1. Otherwise it sits right after the
                // match: a match at index 3 inserts at 4.
                if (itemCount == -1) {
                    itemCount = 0;
                }
                int i3 = itemCount + 1;
                if (adapterPosition >= 0 && adapterPosition < channelEditAdapter.items.size() && i3 >= 0 && i3 <= channelEditAdapter.items.size()) {
                    LabelSelectionItem labelSelectionItem3 = channelEditAdapter.items.get(adapterPosition);
                    channelEditAdapter.items.remove(adapterPosition);
                    channelEditAdapter.items.add(i3, labelSelectionItem3);
                    channelEditAdapter.notifyItemMoved(adapterPosition, i3);
                    ChannelUtil.markChannelSortEdited(channelEditAdapter.channelKey);
                }
                // Runs even when the bounds check skipped the move.
                channelEditAdapter.commitEdit();
                return;
            default:
                ChannelEditAdapter channelEditAdapter2 = this.adapter;
                // Outside edit mode a selected channel is not moved; the click only goes to the
                // selection listener, if one is set.
                if (channelEditAdapter2.editing) {
                    RecyclerView.ViewHolder viewHolder2 = this.holder;
                    LabelSelectionItem labelSelectionItem4 = this.item;
                    int adapterPosition2 = ((ChannelEditAdapter.LabelSelectedViewHolder) viewHolder2).getAdapterPosition();
                    ChannelBean label = labelSelectionItem4.getLabel();
                    String str = ChannelUtil.channelId;
                    // Labels whose long code contains the study-time alias go to the type 11
                    // group; all others go to the type 1 group.
                    boolean z = !TextUtils.isEmpty(label.getLongCode()) && label.getLongCode().contains(ChannelUtil.getStudyTimeAlias());
                    if (z) {
                        i = 0;
                        while (true) {
                            if (i >= channelEditAdapter2.items.size()) {
                                i = -1;
                                break;
                            } else if (channelEditAdapter2.items.get(i).getItemType() == 11) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        labelSelectionItem4.setItemType(11);
                    } else {
                        int i4 = 0;
                        while (true) {
                            if (i4 >= channelEditAdapter2.items.size()) {
                                i4 = -1;
                                break;
                            } else if (channelEditAdapter2.items.get(i4).getItemType() == 1) {
                                break;
                            } else {
                                i4++;
                            }
                        }
                        labelSelectionItem4.setItemType(1);
                        // With no type 1 item and a non-empty channel name, the first type 14 item
                        // becomes the anchor instead.
                        if (i4 == -1 && !TextUtils.isEmpty(ChannelUtil.channelName)) {
                            i = 0;
                            while (true) {
                                if (i >= channelEditAdapter2.items.size()) {
                                    i = -1;
                                    break;
                                } else if (channelEditAdapter2.items.get(i).getItemType() == 14) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        } else {
                            i = i4;
                        }
                    }
                    // The item lands one slot before the anchor. If the anchor is at 7, it lands
                    // at 6; if there is no anchor, it lands at size - 1.
                    int i5 = (i == -1 ? channelEditAdapter2.items.size() : i) - 1;
                    if (adapterPosition2 >= 0 && adapterPosition2 < channelEditAdapter2.items.size() && i5 >= 0 && i5 <= channelEditAdapter2.items.size()) {
                        LabelSelectionItem labelSelectionItem5 = channelEditAdapter2.items.get(adapterPosition2);
                        channelEditAdapter2.items.remove(adapterPosition2);
                        channelEditAdapter2.items.add(i5, labelSelectionItem5);
                        channelEditAdapter2.notifyItemMoved(adapterPosition2, i5);
                        // The sort is marked as edited only when the move actually happens. This
                        // branch does not call commitEdit.
                        ChannelUtil.markChannelSortEdited(channelEditAdapter2.channelKey);
                    }
                    return;
                }
                OnItemSelectListener onItemSelectListener = channelEditAdapter2.onItemSelectListener;
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(this.item);
                    return;
                }
                return;
        }
    }
}
