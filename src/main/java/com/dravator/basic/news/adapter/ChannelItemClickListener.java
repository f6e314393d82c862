/*
 * Handles taps on channel labels in the edit list by moving the tapped entry within the adapter's
 * shared items list and changing its item type. The position field picks the behaviour. A value of
 * 0 moves an entry to just after the last type 2 or 5 item and then commits the edit. Any other
 * value, in edit mode, moves the entry next to a type 11, 1 or 14 anchor. Outside edit mode it
 * hands the item to the adapter's select listener. Each move changes the list, notifies
 * RecyclerView and marks the channel sort as edited.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.news.listener.OnItemSelectListener;

public final class ChannelItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is never used as a list index.
     */
    public final int position;
    public final ChannelEditAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final LabelSelectionItem item;

    public ChannelItemClickListener(ChannelEditAdapter channelEditAdapter, RecyclerView.ViewHolder viewHolder, LabelSelectionItem labelSelectionItem, int position) {
        this.position = position;
        this.adapter = channelEditAdapter;
        this.holder = viewHolder;
        this.item = labelSelectionItem;
    }

    @Override
    public final void onClick(View view) {
        int anchorIndex;
        switch (this.position) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.holder;
                LabelSelectionItem labelSelectionItem = this.item;
                ChannelEditAdapter channelEditAdapter = this.adapter;
                int itemCount = channelEditAdapter.items.size() - 1;
                // Scans from the end for the last item of type 2 or 5, and the entry goes right
                // after it. Example: types [2,5,3,3] with the tap at 3; the scan stops at 1, so
                // insertIndex is 2.
                while (true) {
                    if (itemCount < 0) {
                        itemCount = -1;
                        break;
                    }
                    LabelSelectionItem scannedItem = channelEditAdapter.items.get(itemCount);
                    if (scannedItem.getItemType() == 2 || scannedItem.getItemType() == 5) {
                        break;
                    }
                    itemCount--;
                }
                // Reads the holder's current position, so the move starts from where the entry
                // sits now, not where it was bound.
                int adapterPosition = ((ChannelEditAdapter.LabelUnselectedViewHolder) viewHolder).getAdapterPosition();
                labelSelectionItem.setItemType(2);
                // With no type 2 or 5 item, the insert slot falls back to 1, not 0.
                if (itemCount == -1) {
                    itemCount = 0;
                }
                int insertIndex = itemCount + 1;
                // The move is skipped when either index is out of range, for example -1 from a
                // holder that is no longer bound; the type change above still stands. insertIndex
                // may equal the size, which appends.
                if (adapterPosition >= 0 && adapterPosition < channelEditAdapter.items.size() && insertIndex >= 0 && insertIndex <= channelEditAdapter.items.size()) {
                    LabelSelectionItem movedItem = channelEditAdapter.items.get(adapterPosition);
                    // The insert index applies to the list after it has been shortened by the
                    // removal.
                    channelEditAdapter.items.remove(adapterPosition);
                    channelEditAdapter.items.add(insertIndex, movedItem);
                    channelEditAdapter.notifyItemMoved(adapterPosition, insertIndex);
                    ChannelUtil.markChannelSortEdited(channelEditAdapter.channelKey);
                }
                // Runs whether or not the move happened.
                channelEditAdapter.commitEdit();
                return;
            default:
                ChannelEditAdapter channelAdapter = this.adapter;
                // Taps move entries only in edit mode; otherwise the tap is a selection.
                if (channelAdapter.editing) {
                    RecyclerView.ViewHolder selectedViewHolder = this.holder;
                    LabelSelectionItem clickedItem = this.item;
                    int clickedPosition = ((ChannelEditAdapter.LabelSelectedViewHolder) selectedViewHolder).getAdapterPosition();
                    ChannelBean label = clickedItem.getLabel();
                    String channelId = ChannelUtil.channelId;
                    // A label whose long code contains the study-time alias goes before the first
                    // type 11 item and becomes type 11. Other labels go before the first type 1
                    // item and become type 1. An empty or null long code counts as no match.
                    boolean isStudyTime = !TextUtils.isEmpty(label.getLongCode()) && label.getLongCode().contains(ChannelUtil.getStudyTimeAlias());
                    if (isStudyTime) {
                        anchorIndex = 0;
                        while (true) {
                            if (anchorIndex >= channelAdapter.items.size()) {
                                anchorIndex = -1;
                                break;
                            } else if (channelAdapter.items.get(anchorIndex).getItemType() == 11) {
                                break;
                            } else {
                                anchorIndex++;
                            }
                        }
                        clickedItem.setItemType(11);
                    } else {
                        int typeOneIndex = 0;
                        while (true) {
                            if (typeOneIndex >= channelAdapter.items.size()) {
                                typeOneIndex = -1;
                                break;
                            } else if (channelAdapter.items.get(typeOneIndex).getItemType() == 1) {
                                break;
                            } else {
                                typeOneIndex++;
                            }
                        }
                        clickedItem.setItemType(1);
                        // When no type 1 item exists and a channel name is set, the first type 14
                        // item becomes the anchor. Otherwise the anchor is the type 1 index, which
                        // may be -1.
                        if (typeOneIndex == -1 && !TextUtils.isEmpty(ChannelUtil.channelName)) {
                            anchorIndex = 0;
                            while (true) {
                                if (anchorIndex >= channelAdapter.items.size()) {
                                    anchorIndex = -1;
                                    break;
                                } else if (channelAdapter.items.get(anchorIndex).getItemType() == 14) {
                                    break;
                                } else {
                                    anchorIndex++;
                                }
                            }
                        } else {
                            anchorIndex = typeOneIndex;
                        }
                    }
                    // The entry goes one slot before the anchor, or into the last slot when no
                    // anchor was found. Example: with six items, an anchor at 4 gives 3 and no
                    // anchor gives 5. An anchor at 0 gives -1, which the check below rejects,
                    // leaving only the type change.
                    int targetIndex = (anchorIndex == -1 ? channelAdapter.items.size() : anchorIndex) - 1;
                    if (clickedPosition >= 0 && clickedPosition < channelAdapter.items.size() && targetIndex >= 0 && targetIndex <= channelAdapter.items.size()) {
                        LabelSelectionItem movedItem = channelAdapter.items.get(clickedPosition);
                        channelAdapter.items.remove(clickedPosition);
                        channelAdapter.items.add(targetIndex, movedItem);
                        channelAdapter.notifyItemMoved(clickedPosition, targetIndex);
                        ChannelUtil.markChannelSortEdited(channelAdapter.channelKey);
                    }
                    return;
                }
                // Outside edit mode the item is passed on only if a listener is set; otherwise the
                // tap has no effect.
                OnItemSelectListener onItemSelectListener = channelAdapter.onItemSelectListener;
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(this.item);
                    return;
                }
                return;
        }
    }
}
