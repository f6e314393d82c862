package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class SelectAreaPopup extends PopupWindow {
    public View contentView;
    public OnClickListener itemClickListener;
    public RecyclerView recyclerView;
    public SelectAreaAdapter adapter;
    public List areaList;

    public SelectAreaPopup(Context context) {
        super(context);
    }

    /**
     * onAreaSelected has an empty default body, so implementers override it only when they need
     * selection events.
     */
    public interface OnClickListener {
        default void onAreaSelected(ChannelBean bean) {
        }
    }
}
