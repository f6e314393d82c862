/*
 * Builds count plain square views of 6 dp each. The view at selectedPosition gets the selected dot
 * shape and every other view gets the normal one.
 */
package com.dravator.basic.core.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;

/** One dot per news flash card; the dot of the selected card stands out. */
public class NewsFlashIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int count;
    /**
     * Starts at 0. Changing it does not redraw anything by itself, so the adapter must be notified
     * for the old and new dots to rebind.
     */
    public int selectedPosition;

    public NewsFlashIndicatorAdapter(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View dot = new View(parent.getContext());
        // 6 dp in pixels, for example 12 px on a density of 2.
        int size = (int) (6 * parent.getResources().getDisplayMetrics().density);
        dot.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundResource(position == selectedPosition
                ? R.drawable.shape_news_flash_dot_selected : R.drawable.shape_news_flash_dot);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
