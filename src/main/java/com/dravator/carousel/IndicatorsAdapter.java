/*
 * Draws one indicator image per data item in a RecyclerView: the item at selectedPosition gets the
 * selected drawable and tint, and each other item gets the unselected ones. Callers change
 * itemCount or selectedPosition directly and must notify the adapter for the strip to redraw.
 */
package com.dravator.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>轮播图指示器Adapter</p>
 */
public class IndicatorsAdapter extends RecyclerView.Adapter<IndicatorsAdapter.ViewHolder> {
    /**
     * Returned by getItemCount; CarouselView3.setPages sets it to the carousel adapter's data
     * size.
     */
    public int itemCount;

    /**
     * Defaults to 0, so the first indicator shows as selected until a caller changes it.
     */
    public int selectedPosition;

    public int unselectedResId;

    public int selectedResId;

    public int unselectedColor;

    public int selectedColor;

    public IndicatorsAdapter(int itemCount, int unselectedResId, int selectedResId, int unselectedColor, int selectedColor) {
        this.itemCount = itemCount;
        this.unselectedResId = unselectedResId;
        this.selectedResId = selectedResId;
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_carousel_indicators, parent, false));
        viewHolder.imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_carousel_indicator);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageView imageView = holder.imageView;
        if (position == selectedPosition) {
            imageView.setImageResource(selectedResId);
            // A color of 0 means no tint; the filter is cleared explicitly because a recycled view
            // keeps the filter from its last binding.
            if (selectedColor != 0) {
                imageView.setColorFilter(selectedColor);
            } else {
                imageView.clearColorFilter();
            }
        } else {
            imageView.setImageResource(unselectedResId);
            if (unselectedColor != 0) {
                imageView.setColorFilter(unselectedColor);
            } else {
                imageView.clearColorFilter();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }
}
