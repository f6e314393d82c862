/*
 * RecyclerView adapter that inflates one layout from a CarouselViewCreator for every row and binds
 * items through it. In infinite mode the count is the data size times 1000, and every adapter
 * position is folded back into the list with a modulo. getStartPosition gives a midpoint that maps
 * to the first item. Clicks and long clicks report the folded item and index to the registered
 * listeners.
 */
package com.dravator.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CarouselAdapter<E> extends RecyclerView.Adapter<CarouselViewHolder> {

    public List<E> items;
    public CarouselViewCreator<E> viewCreator;
    public boolean infinite;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public Function2<? super E, ? super Integer, Unit> onItemClick;

    public CarouselAdapter(CarouselViewCreator<E> viewCreator, List<E> items, boolean infinite) {
        this.viewCreator = viewCreator;
        this.items = items;
        this.infinite = infinite;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same effect as setItemClickListener; both write itemClickListener.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Half of the infinite count: for 5 items (5*1000)>>1 = 2500, and 2500 % 5 = 0. The midpoint
     * is always size*500, a multiple of size, so it lands on the first item with room to scroll
     * both ways.
     */
    public final int getStartPosition() {
        return (getDataSize() * 1000) >> 1;
    }

    public final int getRealPosition(int position) {
        final int size = getDataSize();
        // An empty list maps to 0 instead of dividing by zero; with 3 items, position 1501 gives
        // 1.
        return size == 0 ? 0 : position % size;
    }

    public void setItems(List<E> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final int getDataSize(){
        return items==null?0:items.size();
    }

    @Nullable
    public final E getItem(int position) {
        // Out-of-range indexes give null rather than throwing.
        return (position < 0 || position >= items.size()) ? null : items.get(position);
    }

    @NonNull
    @Override
    public final CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the creator's single layout. Passing parent with
        // attach false lets the parent's LayoutParams apply while RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewCreator.getLayoutId(), parent, false);
        return new CarouselViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CarouselViewHolder holder, int position) {
        final int realPosition = infinite ? getRealPosition(position) : position;
        viewCreator.bindView(holder.itemView, items.get(realPosition));
        // The listeners capture realPosition at bind time and are replaced on every rebind. Both
        // click callbacks run, the listener first and then the onItemClick function, and each
        // re-reads the item through getItem.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getItem(realPosition), realPosition);
            }
            if (onItemClick != null) {
                onItemClick.invoke(getItem(realPosition), realPosition);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(getItem(realPosition), realPosition);
            }
            // Returns true even when no listener is set, so every long press is consumed.
            return true;
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Hands off to RecyclerView.Adapter's default, which calls the two-argument
        // onBindViewHolder and ignores the payloads.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final int getItemCount() {
        return infinite ? getDataSize() * 1000 : getDataSize();
    }

}
