/*
 * Bridges two tree-view callbacks to static handlers on CityPickerActivity: a node click passes
 * the tree node and its value, and a click on the toggle image passes only the node.
 */
package com.dravator.basic.news.activity;

import com.unnamed.b.atv.model.TreeNode;
import com.dravator.basic.dao.model.others.CityTreeNode;
import com.dravator.basic.news.widget.CustomTreeView;

public final class CityTreeNodeListener implements TreeNode.TreeNodeClickListener, CustomTreeView.OnClickToggleImageListener {
    public final CityPickerActivity activity;

    public CityTreeNodeListener(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(TreeNode node, Object cityNode) {
        // The value is cast to CityTreeNode, so a node carrying any other type throws
        // ClassCastException here.
        CityPickerActivity.onCityNodeClick(this.activity, node, (CityTreeNode) cityNode);
    }

    @Override
    public final void onToggleClick(TreeNode node) {
        CityPickerActivity.onToggleImageClick(this.activity, node);
    }
}
