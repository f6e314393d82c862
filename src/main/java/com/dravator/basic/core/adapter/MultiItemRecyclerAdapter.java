/*
 * Dispatches each list row to a binder object chosen by view type and item key. Subclasses
 * register every type with a layout and a binder class through addItemType, and report each item's
 * type and key. Binding looks up the RecyclerViewHolder cached for that type and key, and creates
 * it by reflection the first time. Full binds call bindDataBefore and then bindData, while payload
 * binds call only bindDataPayloads. addItemType must run before any binding, because both bind
 * paths dereference holderCache and its per-type map without null checks.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MultiItemRecyclerAdapter<T, K extends XYBaseViewHolder> extends BaseRecyclerAdapter<T, K> {
    /**
     * Maps each view type to its layout resource id.
     */
    public SparseArray layoutIds;
    /**
     * Maps each view type to the binder class that is instantiated on first use.
     */
    public SparseArray holderClasses;
    /**
     * Maps each view type to a map from item key to binder. Binders live as long as the adapter,
     * so items with equal keys share one binder, and a null key shares a single entry.
     */
    public HashMap holderCache;

    public MultiItemRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    final public int resolveItemViewType(int position) {
        // Out-of-range positions fall back to type 0.
        if (position >= 0 && position < getItemCount()) {
            return getItemType(getItem(position));
        }
        return 0;
    }


    public abstract int getItemType(T t);

    public abstract String getItemKey(T t);

    @Override
    public void convertItem(XYBaseViewHolder holder, T item, int position) {
        String key = getItemKey(item);
        int itemType = holder.getItemViewsType();
        // The type must have been registered, otherwise holderMap is null and the next line throws
        // outside the try block.
        Map holderMap = (Map) holderCache.get(itemType);
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holderMap.get(key);
        try {
            // create and cache the holder for this item key through its first declared constructor
            if (recyclerViewHolder == null) {
                Class clz = (Class) holderClasses.get(itemType);
                String name = "holderClasses name is " + clz.getName();
                Logger.info(name);
                // The adapter itself is passed as the only constructor argument, so the first
                // constructor returned must accept exactly that one argument.
                Constructor c = clz.getDeclaredConstructors()[0];
                c.setAccessible(true);
                recyclerViewHolder = (RecyclerViewHolder) c.newInstance(this);
                holderMap.put(key, recyclerViewHolder);
            }

        } catch (Exception e) {
            Logger.error("MultiItemRecyclerAdapter bindData error " + e);
            e.printStackTrace();
        }
        if (recyclerViewHolder != null) {
            recyclerViewHolder.bindDataBefore(holder, item, position);
            recyclerViewHolder.bindData(holder, item, position);
        }
    }

    @Override
    public final void onBindItemPayloads(XYBaseViewHolder holder, T item, int position, List<?> payloads) {
        String key = getItemKey(item);
        int itemType = holder.getItemViewsType();
        Map holderMap = (Map) holderCache.get(itemType);
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holderMap.get(key);
        try {
            if (recyclerViewHolder == null) {
                Class clz = (Class) holderClasses.get(itemType);
                String name = "holderClasses name is " + clz.getName();
                Logger.info(name);
                Constructor c = clz.getDeclaredConstructors()[0];
                c.setAccessible(true);
                recyclerViewHolder = (RecyclerViewHolder) c.newInstance(this);
                holderMap.put(key, recyclerViewHolder);
            }

        } catch (Exception e) {
            Logger.error("MultiItemRecyclerAdapter bindData error " + e);
            e.printStackTrace();
        }
        if (recyclerViewHolder != null) {
            recyclerViewHolder.bindDataPayloads(holder, item, position, payloads);
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Unregistered types return 0.
        if (layoutIds.indexOfKey(viewType) >= 0) {
            return (int) layoutIds.get(viewType);
        }
        return 0;
    }

    public RecyclerViewHolder getHolder(int pos, String key) {
        // pos is used directly as the view-type key into holderCache.
        if (holderCache.containsKey(pos)) {
            return (RecyclerViewHolder) ((Map) holderCache.get(pos)).get(key);
        }
        return null;
    }

    /**
     * Registering an existing type again replaces its layout and class and discards its cached
     * binders.
     */
    public final void addItemType(int type, int layoutResId, Class holderClz) {
        if (layoutIds == null) {
            layoutIds = new SparseArray();
        }
        layoutIds.put(type, layoutResId);
        if (holderClasses == null) {
            holderClasses = new SparseArray();
        }
        holderClasses.put(type, holderClz);
        if (holderCache == null) {
            holderCache = new HashMap();
        }
        holderCache.put(type, new HashMap());
    }

}
