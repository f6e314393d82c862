/*
 * Describes one node of a tree by its depth level, its display name and whether a subtree hangs
 * below it.
 */
package com.dravator.basic.dao.model.others;

public class CityTreeNode {

    private int level;
    private String treeNodeName;
    private boolean hasSubTree;

    public int getLevel() {
        return level;
    }

    public String getTreeNodeName() {
        return treeNodeName;
    }

    public boolean isHasSubTree() {
        return hasSubTree;
    }
}
