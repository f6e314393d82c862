/*
 * Builds the channel editor from the lists in its arguments and hands the edited order back to the
 * host. initBundle flattens the lists into items, with a title before each group, in this order:
 * fixed, subscribed, other and, when present, the study-time channels. initWidget lays them on a
 * four-column grid and wires the adapter and a drag helper to the same list. Drags come back
 * through onStarDrag and onItemMove. onEditFinish records the edited lists, and getNewChannelList
 * asks the adapter to commit while none are recorded.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.ChannelEditAdapter;
import com.dravator.basic.news.widget.ItemDragHelperCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Channel editor: my channels (fixed 5, subscribed 2) above the others (1, and 11 for the study-time ones).
 * Subscribed channels are dragged to sort; a tap outside edit mode picks the channel and closes the editor.
 * The lists come under ChannelEditActivity's bundle keys.
 */
@Route(path = "/news/LabelEerDuoSiFragment")
public class ChannelEditFragment extends BaseNavFragment {
    /**
     * Flat list shared with the adapter; a swap here is what the grid shows after notifyItemMoved.
     */
    public final ArrayList<LabelSelectionItem> items = new ArrayList<>();
    public ChannelEditAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Null until onEditFinish records a result.
     */
    public List<ChannelBean> newChannelList;
    public String channelId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_edit;
    }

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        // Without arguments, items stays empty and channelId stays null.
        if (bundle == null) {
            return;
        }
        channelId = bundle.getString("channel_id");
        items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        addLabels(bundle, "always_selected_labels", 5);
        addLabels(bundle, "selected_labels", 2);
        items.add(new LabelSelectionItem(4, getString(R.string.news_more_channel)));
        addLabels(bundle, "unselected_labels", 1);
        List<ChannelBean> expand = (List<ChannelBean>) bundle.getSerializable("unselected_expand_local_labels");
        // The third title is added only when the study-time list has entries; addLabels then reads
        // that list a second time.
        if (expand != null && !expand.isEmpty()) {
            items.add(new LabelSelectionItem(14, getString(R.string.news_more_channel)));
            addLabels(bundle, "unselected_expand_local_labels", 11);
        }
    }

    private void addLabels(Bundle bundle, String key, int itemType) {
        List<ChannelBean> labels = (List<ChannelBean>) bundle.getSerializable(key);
        // A missing list adds nothing; entries keep the list's order.
        if (labels != null) {
            for (ChannelBean label : labels) {
                items.add(new LabelSelectionItem(itemType, label));
            }
        }
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = items.get(position).getItemType();
                // Titles (3, 4 and 14) span all four columns, so each sits on its own row; a
                // channel takes one cell.
                return type == 3 || type == 4 || type == 14 ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelEditAdapter(channelId, items);
        adapter.fragment = this;
        adapter.editFragment = this;
        adapter.hostFragment = this;
        // Picking a channel posts its ChannelBean and closes the host activity.
        adapter.onItemSelectListener = item -> {
            EventBus.getDefault().post(new ChannelSelectEvent(item.getLabel()));
            activity.finish();
        };
        ItemDragHelperCallBack callBack = new ItemDragHelperCallBack();
        callBack.fragment = this;
        itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void onStarDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /** Only subscribed channels move; the fixed ones and the titles stay where they are. */
    public void onItemMove(int srcPosition, int targetPosition) {
        // A drag from or onto anything but a subscribed channel is ignored, so dragging a
        // subscribed channel onto a fixed one or a title leaves items unchanged.
        if (items.get(srcPosition).getItemType() != 2 || items.get(targetPosition).getItemType() != 2) {
            return;
        }
        Collections.swap(items, srcPosition, targetPosition);
        adapter.notifyItemMoved(srcPosition, targetPosition);
        // The sort is marked as edited only after an actual swap.
        ChannelUtil.markChannelSortEdited(channelId);
    }

    public void onEditFinish(List<ChannelBean> allSelects, List<ChannelBean> unselects, List<ChannelBean> alwaysSelects, List<ChannelBean> otherUnselects) {
        // The result runs fixed, then subscribed, then unselected, then the other unselected; the
        // copy leaves the passed lists untouched.
        List<ChannelBean> list = new ArrayList<>(alwaysSelects);
        list.addAll(allSelects);
        list.addAll(unselects);
        list.addAll(otherUnselects);
        newChannelList = list;
    }

    @Override
    public List<ChannelBean> getNewChannelList() {
        // Commits only while no result is recorded; once one is, later calls return the same list.
        if (newChannelList == null) {
            adapter.commitEdit();
        }
        return newChannelList;
    }

    @Override
    public boolean cancelEdit() {
        // Returns false before initWidget has built the adapter or when edit mode is off, so the
        // back key then works as usual.
        if (adapter != null && adapter.editing) {
            adapter.setEditing(false);
            return true;
        }
        return false;
    }
}
