/*
 * Wraps BaseQuickAdapter so subclasses bind rows through their own hooks and pick a layout per
 * view type. Data rows are found by subtracting the header count from the adapter position. Each
 * data row is bound by convertItem and then bindItem. Rows of four fixed view types are skipped.
 * Optional click and long-click wrappers call the listener and then refresh that row. Payload
 * binds follow the same path into onBindItemPayloads, and the helper methods clear, append or
 * replace the data list.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type and K the holder type. Subclasses implement convertItem, resolveItemViewType
 * and getLayoutResId, and may override bindItem and onBindItemPayloads.
 */
public abstract class BaseRecyclerAdapter<T, K extends XYBaseViewHolder> extends BaseQuickAdapter<T, K> {

    public final Context context;
    public BaseRecyclerAdapter.OnItemViewClickListener onItemViewClickListener;
    public BaseRecyclerAdapter.OnItemClickListener onItemClickListener;
    public BaseRecyclerAdapter.OnItemLongClickListener onItemLongClickListener;
    public interface OnItemClickListener<T> {
        void itemClick(int position, T data, View view);
    }

    public interface OnItemViewClickListener {
        void itemViewClick(BaseRecyclerAdapter adapter,View view, int position);
    }


    public interface OnItemLongClickListener<T>
    {
        void onItemLongClick(int position, T data);
    }

    public abstract void convertItem(XYBaseViewHolder holder, T item, int position);

    public abstract int resolveItemViewType(int position);

    public abstract int getLayoutResId(int viewType);

    /**
     * Layout id 0 is passed to the base class because the real layout is chosen per view type in
     * onCreateDefViewHolder.
     */
    public BaseRecyclerAdapter(Context context) {
        super(0);
        this.context = context;
        LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        super(0, data);
        this.context = context;
        LayoutInflater.from(context);
    }

    public final int getDefItemViewType(int position) {
        return this.resolveItemViewType(position);
    }

    /**
     * Inflates the layout that getLayoutResId returns for this view type.
     */
    public final K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = this.getLayoutResId(viewType);
        return this.createBaseViewHolder(parent, layoutResId);
    }

    public final void clearData() {
        List dataArr = new ArrayList();
        this.setList(dataArr);
    }

    /**
     * Position is a data index. With 3 items, positions -1 and 3 return null instead of throwing,
     * and 2 returns the last item.
     */
    @Nullable
    public final T getItemSafely(int position) {
        List<T> items = this.getData();
        return position >= 0 && position < items.size() ? this.getItem(position) : null;
    }

    public void addItemToFront(@NonNull T item) {
        this.addData(0, item);
    }

    public final void addDataList(@Nullable List<T> data) {
        if (data != null) {
            List<T> items = data;
            this.addData(items);
        }

    }

    /**
     * Runs after convertItem on every data-row bind and again from the row click listener. It does
     * nothing by default.
     */
    public void bindItem(@NonNull XYBaseViewHolder helper, @NonNull T item) {
    }

    /**
     * The position here is treated as a data index, so the header count is added to refresh the
     * matching adapter row.
     */
    public void setOnItemClick(@NonNull View v, int position) {
        super.setOnItemClick(v, position);
        this.notifyItemChanged(position + this.getHeaderLayoutCount());
    }

    /**
     * With one header, adapter position 3 becomes data index 2. Header rows give a negative index
     * and return before any binding.
     */
    public void onBindViewHolder(@NonNull K holder, int position) {
        int itemPosition = position - this.getHeaderLayoutCount();
        if (itemPosition < 0) {
            return;
        }
        // The library binds first. Because convert is empty, data rows get their content only from
        // convertItem and bindItem below.
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewsType();
        // Holders with these view types keep the library's binding and get no item data or
        // listeners.
        switch (viewType) {
            case 268435729:
            case 268436002: //  header 和 footer
            case 268436275:
            case 268436821:
                return;
        }
        convertItem(holder, this.getItem(itemPosition), itemPosition);
        bindItem(holder, this.getItem(itemPosition));
        //holder itemclick
        if (onItemClickListener != null){
            // A new listener is set on every bind and captures both the data index and the adapter
            // position at that moment.
            holder.getViewRoot().setOnClickListener(new AdapterItemClickListener(this, itemPosition, holder, position));
        }

        //holder item long click
        if (onItemLongClickListener != null)
        {
            holder.getViewRoot().setOnLongClickListener(new AdapterLongClickListener(itemPosition, position, this));
        }
    }

    /**
     * With notify true the old data is dropped before appending. With false, [a, b] plus [c] gives
     * [a, b, c].
     */
    public final void replaceData(@Nullable List<T> data, boolean notify) {
        if (notify) {
            this.setList(new ArrayList());
        }
        if (data != null) {
            this.addData(data);
        }
    }

    public final void updateData(@Nullable List<T> data, boolean refresh) {
        replaceData(data, refresh);
    }

    public void convert(K helper, T item) {
    }

    public  void onBindItemPayloads(XYBaseViewHolder helper, T item, int position, List<?> payloads) {

    }

    /**
     * Payload version of onBindViewHolder: same header offset and skipped view types, then
     * onBindItemPayloads instead of convertItem.
     */
    public void bindViewHolderPayloads(int position, K holder, List<?> payloads) {
        int itemPosition = position - this.getHeaderLayoutCount();
        if (itemPosition < 0) {
            return;
        }

        super.onBindViewHolder(holder, position, (List<Object>) payloads);
        int viewType = holder.getItemViewsType();
        switch (viewType) {
            case 268435729:
            case 268436002: //  header 和 footer
            case 268436275:
            case 268436821:
                return;
        }
        onBindItemPayloads(holder, this.getItem(itemPosition), itemPosition, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        bindViewHolderPayloads(position, holder, payloads);
    }

    /**
     * Reads the outer adapter's onItemClickListener at click time, so setting that field to null
     * stops later callbacks.
     */
    public class AdapterItemClickListener implements View.OnClickListener {

        private BaseRecyclerAdapter adapter;
        private int position;

        private XYBaseViewHolder holder;

        private int viewPosition;

        public AdapterItemClickListener(BaseRecyclerAdapter adapter, int position, XYBaseViewHolder holder, int viewPosition)
        {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
            this.viewPosition = viewPosition;
        }

        @Override
        public void onClick(View v) {

            if (onItemClickListener != null){
                // After the callback, bindItem runs again on the captured holder and the row is
                // re-bound, so changes made by the listener show at once.
                onItemClickListener.itemClick(position, adapter.getItem(position), v);
                adapter.bindItem(holder, adapter.getItem(position));

                adapter.notifyItemChanged(viewPosition);
            }
        }
    }

    public class AdapterLongClickListener implements View.OnLongClickListener
    {

        private BaseRecyclerAdapter adapter;
        private int position;
        private int viewPosition;

        public AdapterLongClickListener(int position, int viewPosition, BaseRecyclerAdapter adapter)
        {
            this.position = position;
            this.viewPosition = viewPosition;
            this.adapter = adapter;
        }

        @Override
        public boolean onLongClick(View v) {
            if (onItemLongClickListener != null )
            {
                onItemLongClickListener.onItemLongClick(position, adapter.getItem(position));
            }

            // The refresh happens even without a listener. Returning false reports the long press
            // as not consumed.
            adapter.notifyItemChanged(viewPosition);
            return false;
        }

    }
}
