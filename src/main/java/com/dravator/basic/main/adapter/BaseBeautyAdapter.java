/*
 * Base RecyclerView adapter that keeps the item list and click wiring in one place and leaves
 * layout, holder creation and binding to subclasses. onCreateViewHolder inflates getLayoutId()
 * using the activity as context and passes the view to createViewHolder, and onBindViewHolder
 * hands each item to convert and attaches a click listener. The data, activity and listener fields
 * are set from outside, and activity must be set before any holder is created.
 */
package com.dravator.basic.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.activity.LiveReportActivity;

import java.util.ArrayList;

public abstract class BaseBeautyAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList<T> data;
    public LiveReportActivity activity;
    public OnItemClickListener onItemClickListener;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so nothing is shown until data is assigned.
        if (null == data) {
            return 0;
        }
        return data.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, final int position) {
        T itemModel = data.get(position);
        convert(holder, itemModel);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks, but the position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T t = data.get(position);
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position, data.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View rootView = layoutInflater.inflate(getLayoutId(), parent, false);
        return createViewHolder(rootView);
    }

    public abstract VH createViewHolder(@NonNull View rootView);

    public abstract int getLayoutId();

    public abstract void convert(VH holder, T data);

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
