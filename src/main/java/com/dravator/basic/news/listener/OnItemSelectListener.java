package com.dravator.basic.news.listener;

import com.dravator.basic.dao.model.others.LabelSelectionItem;

/**
 * A channel picked in the channel editor (outside edit mode).
 */
public interface OnItemSelectListener {
    void onItemSelected(LabelSelectionItem item);
}
