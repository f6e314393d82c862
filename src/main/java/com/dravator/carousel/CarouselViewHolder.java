/*
 * Plain RecyclerView holder that only wraps the given item view.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselViewHolder extends RecyclerView.ViewHolder {

    public CarouselViewHolder(View view) {
        super(view);
    }
}
