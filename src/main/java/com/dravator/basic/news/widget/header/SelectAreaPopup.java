/*
 * Popup that lists areas, held as ChannelBean, in a vertical RecyclerView and reports the tapped
 * one to an optional listener. The constructor builds the list and its adapter, then calls setData
 * to fill it. setData can be called again to replace the rows. setOnClickListener can be called at
 * any time, since the listener is looked up on each tap.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaPopup extends PopupWindow {
    public View contentView;
    public OnClickListener onClickListener;
    public RecyclerView recyclerView;
    public SelectAreaAdapter adapter;
    public List areaList;

    public SelectAreaPopup(Context context) {
        this(context, new ArrayList<>());
    }

    /**
     * The area list; a tapped area goes to the listener and closes the popup.
     */
    public SelectAreaPopup(Context context, List<ChannelBean> areas) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectAreaAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The null check lets the popup work with no listener, and the popup still closes on
            // every tap.
            if (onClickListener != null) {
                onClickListener.onAreaSelected(adapter.getItem(position));
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        contentView = recyclerView;
        setContentView(contentView);
        // An outside-touchable, focusable popup closes when the user taps outside it and takes key
        // input while shown.
        setOutsideTouchable(true);
        setFocusable(true);
        setData(areas);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setData(List<ChannelBean> areas) {
        // areaList keeps the caller's list reference and is not read anywhere else in this class.
        areaList = areas;
        adapter.setList(areas);
    }

    public interface OnClickListener {
        /**
         * The default does nothing, so an empty implementation compiles and ignores selections.
         */
        default void onAreaSelected(ChannelBean bean) {
        }
    }
}
