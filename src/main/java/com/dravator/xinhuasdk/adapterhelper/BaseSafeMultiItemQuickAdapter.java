/*
 * Deprecated abstract multi-type list adapter that adds nothing to BaseMultiItemQuickAdapter; its
 * one constructor passes the item list straight to the parent.
 */
package com.dravator.xinhuasdk.adapterhelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

@Deprecated
public abstract class BaseSafeMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseSafeMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

}
