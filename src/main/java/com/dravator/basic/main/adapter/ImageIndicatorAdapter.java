/*
 * Draws a fixed row of count indicator views for a splash image pager. Only the one at
 * selectedPosition is marked selected, so the layout's drawable state decides its look. The caller
 * updates selectedPosition and rebinds to move the mark.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

public class ImageIndicatorAdapter extends RecyclerView.Adapter<ImageIndicatorAdapter.ViewHolder> {
    public final Context context;
    /**
     * Starts at 0, the int default, so the first indicator is marked until the caller changes it.
     */
    public int selectedPosition;
    /**
     * Fixed when the adapter is created. The item count never follows any data list.
     */
    public final int count;
    public ImageIndicatorAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_splash_image_indicator, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setSelected runs for every position, so recycled indicators are also cleared, not only
        // marked.
        holder.indicatorView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View indicatorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.view);
        }
    }
}
