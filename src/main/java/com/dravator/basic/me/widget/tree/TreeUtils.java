package com.dravator.basic.me.widget.tree;

import java.util.HashMap;

public class TreeUtils {

    /**
     * Depth of the node, counted by walking up its parent chain.
     */
    public static int getLevel(TreeNode node, HashMap<Long, TreeNode> nodeMap) {
        // A parent missing from nodeMap ends the walk here, but still adds one level.
        if (node == null) {
            return 0;
        }

        long pid = node.parentId;

        // For example, root → child → grandchild gives 2 for the grandchild.
        return pid == 0 ? 0 : getLevel(
                nodeMap.containsKey(pid) ? nodeMap.get(pid) : null, nodeMap) + 1;
    }
}
