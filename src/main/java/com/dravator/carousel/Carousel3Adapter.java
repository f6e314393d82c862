/*
 * Adapter base for subclasses that bind items through a holder. It acts as its own view creator
 * and supplies the layout id given to its constructor. Its bindView does nothing, so the parent's
 * bind only wires the click listeners before bindItem receives the item.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class Carousel3Adapter<E> extends CarouselAdapter<E> implements CarouselViewCreator<E> {

    public final int layoutId;

    public Carousel3Adapter(int layoutId, List<E> items) {
        super(null, items, false);
        this.layoutId = layoutId;
        // Java does not allow passing this to super, so the creator is set here, after the parent
        // has stored null.
        this.viewCreator = this;
    }

    @Override
    public void bindView(View itemView, E item) {
    }

    public abstract void bindItem(CarouselViewHolder holder, E item);

    public void bindItemWithPayloads(CarouselViewHolder holder, E item, @NonNull List<Object> payloads) {
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (infinite) {
            position = getRealPosition(position);
        }
        bindItem(holder, items.get(position));
    }

    @Override
    public final void onBindViewHolder(@NonNull CarouselViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The parent's payload bind goes to RecyclerView.Adapter's default, which calls the
        // two-argument onBindViewHolder above, so bindItem runs first and bindItemWithPayloads
        // second.
        super.onBindViewHolder(holder, position, payloads);
        if (infinite) {
            position = getRealPosition(position);
        }
        bindItemWithPayloads(holder, items.get(position), payloads);
    }
}
