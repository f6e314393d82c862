/*
 * Shows a tree as flat list rows: a node gets a row when its parentId is 0 or its parent, found in
 * the active list, has expanded set. The active list is nodes while filterText is empty and
 * filteredNodes otherwise. filter builds filteredNodes from title matches, their ancestors taken
 * from nodeMap, and the children of matched parents. getCount, getItem and findVisiblePosition
 * rescan the active list on every call, so each lookup costs time proportional to the square of
 * its length. getView indents each row by its depth and marks the first match in red.
 */
package com.dravator.basic.me.widget.tree;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.SharedClickListener;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class TreeAdapter extends BaseAdapter {

    public final List<TreeNode> nodes;
    /**
     * Nodes already placed in filteredNodes, keyed by id; expandAncestors stops climbing at the
     * first ancestor found here, so no ancestor is inserted twice.
     */
    public final HashMap<Long, TreeNode> visibleNodes = new HashMap<>();
    public final ArrayList<TreeNode> filteredNodes = new ArrayList<>();
    public final HashSet<Long> expandedIds = new HashSet<>();
    public final int themeColor;
    /**
     * Lowercased query; while it is empty, getCount, getItem and isParentExpand work on nodes
     * instead of filteredNodes.
     */
    public String filterText = "";
    public final int baseIndent;
    public final int indentStep;
    public final int iconPadding;
    public HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    public final BaseTitleActivity activity;

    public interface ICheckListener {
    }

    public TreeAdapter(BaseTitleActivity activity, List<TreeNode> nodes, HashMap<Long, TreeNode> nodeMap) {
        super();
        this.activity = activity;
        this.nodes = nodes;
        this.nodeMap = nodeMap;
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        // With a 3dp unit of 9px, indentStep is 54px, iconPadding 18px and baseIndent 45px, so a
        // depth-2 row starts at 54*2+45 = 153px.
        int unit = (int) DeviceUtils.dp2px(activity, 3.0F);

        indentStep = unit * 6;
        iconPadding = unit * 2;
        baseIndent = unit * 5;
    }

    /**
     * query must not be null. Expanded flags set here stay on the shared TreeNode objects, and
     * clearing expandedIds does not reset them.
     */
    public final void filter(String query) {
        this.filterText = query.toLowerCase();
        filteredNodes.clear();
        visibleNodes.clear();
        expandedIds.clear();

        if (!TextUtils.isEmpty(query)) {
            for (int i = 0, n = nodes.size(); i < n; i++) {
                TreeNode node = nodes.get(i);
                if (TextUtils.isEmpty(node.title)) {
                    continue;
                }
                long nodeId = node.id;
                long parentId = node.parentId;

                if (node.title.toLowerCase().contains(filterText)) {
                    if (node.hasChildren) {
                        node.expanded = true;
                        expandedIds.add(nodeId);
                    }

                    filteredNodes.add(node);
                    visibleNodes.put(nodeId, node);
                    // The index is that of the node just added, so each ancestor is inserted in
                    // front of it and pushes the previous one down. Example: matching C under B
                    // under A, none visible, turns [..., C] into [..., B, C] and then [..., A, B,
                    // C].
                    expandAncestors(Math.max(filteredNodes.size() - 1, 0), parentId);
                    continue;
                }

                // Such children keep their own expanded flag, so their children are added to
                // filteredNodes but only get rows if they were already expanded.
                if (expandedIds.contains(parentId)) {
                    if (node.hasChildren) {
                        expandedIds.add(nodeId);
                    }

                    filteredNodes.add(node);
                    visibleNodes.put(nodeId, node);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Recursion ends at an id that is already visible or absent from nodeMap, such as a root's
     * parentId 0 when nodeMap has no key 0. Each inserted ancestor is marked expanded so its child
     * gets a row.
     */
    public final void expandAncestors(int index, long ancestorId) {
        if (visibleNodes.get(ancestorId) == null) {
            TreeNode ancestor = nodeMap.get(ancestorId);
            if (ancestor != null) {
                ancestor.expanded = true;
                filteredNodes.add(Math.max(index, 0), ancestor);
                visibleNodes.put(ancestor.id, ancestor);
                expandAncestors(index, ancestor.parentId);
            }
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        // Only the direct parent's flag is checked, and a parent missing from the active list
        // hides the node.
        for (TreeNode node : TextUtils.isEmpty(filterText) ? nodes : filteredNodes) {
            if (node.parentId == 0 || isParentExpand(node.parentId)) {
                count++;
            }
        }
        return count;
    }


    private boolean isParentExpand(long pid) {
        for (TreeNode n : TextUtils.isEmpty(filterText) ? nodes : filteredNodes) {
            long id = n.id;
            if (pid == id) {
                return n.expanded;
            }
        }
        return false;
    }

    // Maps a visible row position to the node's index in the list.
    public static int findVisiblePosition(List<TreeNode> nodes, int pos) {
        // p counts rows with the same test as getCount; the index is returned when p first reaches
        // pos + 1, and 0 when pos is past the last row. Example: [A root collapsed, B child of A,
        // C root] with pos 1 gives p = 1 at A, still 1 at B and 2 at C, so the index is 2.
        int p = 0; // visible position
        for (int i = 0, n = nodes.size(); i < n; i++) {
            TreeNode node = nodes.get(i);

            long pid = node.parentId;

            if (pid == 0) {
                p++;
            } else {
                for (TreeNode n2 : nodes) {
                    long id = n2.id;
                    if (pid == id) {
                        if (n2.expanded) {
                            p++;
                        }
                        break;
                    }
                }
            }

            if (pos == p - 1) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        int idx;
        if (!TextUtils.isEmpty(filterText)) {
            idx = findVisiblePosition(filteredNodes, position);
            return filteredNodes.get(idx);
        }

        idx = findVisiblePosition(nodes, position);
        return nodes.get(idx);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when rows above are shown or hidden.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.list_item_tree_node, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.switchView = (ImageView) convertView
                    .findViewById(R.id.iv_switch);
            holder.checkBox = (AppCompatCheckBox) convertView
                    .findViewById(R.id.checkbox);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TreeNode element = (TreeNode) getItem(position);

        int n = TreeUtils.getLevel(element, nodeMap);

        if (element.hasChildren) {
            holder.switchView.setVisibility(View.VISIBLE);
            holder.switchView.setOnClickListener(new SharedClickListener(22, this, element));
            if (!element.expanded) {
                holder.switchView
                        .setImageResource(R.mipmap.ic_tree_expand);
            } else {
                holder.switchView
                        .setImageResource(R.mipmap.ic_tree_collapse);
            }
            // Expandable rows always get iconPadding on the right. Leaf rows stay INVISIBLE rather
            // than GONE, which keeps the indent so titles line up, and root leaves drop the right
            // padding.
            holder.switchView.setPadding(indentStep * n + baseIndent, 0,
                    iconPadding, 0);
        } else {
            holder.switchView.setImageResource(0);
            holder.switchView.setVisibility(View.INVISIBLE);
            holder.switchView.setPadding(indentStep * n + baseIndent, 0, n == 0 ? 0 : iconPadding,
                    0);
        }

        holder.checkBox.setVisibility(View.GONE);
        String title = element.title;
        if (filterText != null && !"".equals(filterText) && title.toLowerCase().contains(filterText)) {
            String sr = title;
            int start = title.toLowerCase().indexOf(filterText);
            int l = filterText.length();
            StringBuilder s1 = new StringBuilder();
            // Each segment is HTML-escaped before the font tag wraps the match, so characters like
            // < or & in titles stay text. Example: title "News Center" with filter "cen" gives
            // start 5 and length 3, so the row shows "News ", then "Cen" in red, then "ter".
            s1.append(TextUtils.htmlEncode(sr.substring(0, start)));
            s1.append("<font color=#FF0000>").append(TextUtils.htmlEncode(sr.substring(start, start + l))).append("</font>");
            s1.append(TextUtils.htmlEncode(sr.substring(start + l)));
            Spanned s = Html.fromHtml(s1.toString());
            holder.titleView.setText(s);

        } else {
            holder.titleView.setText(title);
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView titleView;
        public ImageView switchView;
        public AppCompatCheckBox checkBox;
    }


    public @interface Mode {
    }
}
