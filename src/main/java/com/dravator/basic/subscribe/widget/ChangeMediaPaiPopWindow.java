/*
 * Full-width popup that lists media entries for selection, with an extra "all" entry at the top.
 * The constructor inflates the layout and makes the window focusable and dismissable by an outside
 * touch. It then wires a RecyclerView with dividers to a MediaCommonAdapter. Item clicks go
 * through a UserCallbackDispatcher that carries this window and the caller's ConfirmCallback. The
 * close view gets a ViewActionClickListener bound to this window.
 */
package com.dravator.basic.subscribe.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.RecyclerViewItemDivider;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.ConfirmCallback;
import com.dravator.basic.subscribe.adapter.MediaCommonAdapter;
import com.dravator.basic.subscribe.fragment.ViewActionClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeMediaPaiPopWindow extends PopupWindow {
    /**
     * The window's own list: the "all" entry first, then the caller's items in order, so caller
     * item i sits at adapter position i + 1.
     */
    public final ArrayList<MediaIdListBean> items = new ArrayList<>();
    public final MediaCommonAdapter adapter;

    public ChangeMediaPaiPopWindow(final Activity activity, List<MediaIdListBean> items, final ConfirmCallback onClick) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_change_pai_media, null, false);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Replaces the BitmapDrawable set just above, so the window's background ends up
        // transparent.
        setBackgroundDrawable(activity.getDrawable(android.R.color.transparent));

        adapter = new MediaCommonAdapter(activity);
        adapter.itemType = 502;
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_change_media);
        View viewById = rootView.findViewById(R.id.dissmiss);
        viewById.setOnClickListener(new ViewActionClickListener(5, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new RecyclerViewItemDivider(activity, R.drawable.shape_divider, 20));
        recyclerView.setAdapter(adapter);
        // leading "all" entry, selected by default
        MediaIdListBean all = new MediaIdListBean();
        all.setMediaId("");
        all.setSelect(1);
        all.setName(activity.getString(R.string.string_all));
        this.items.add(all);
        this.items.addAll(items);
        // The adapter receives the combined list, so it shows the "all" entry ahead of the
        // caller's items.
        adapter.replaceData(this.items, true);
        adapter.onItemClickListener = new UserCallbackDispatcher(16, this, onClick);
    }

    public interface OnClick {
    }
}
