/*
 * Draws one row of a city tree picker and keeps its expand arrow in step with the node's state.
 * createNodeView inflates the row, indents the name and the divider by depth, shows the arrow only
 * for nodes with children and passes arrow taps to toggleListener. toggle later swaps the arrow
 * image. The view fields point at the most recently built row, and toggle depends on them.
 */
package com.dravator.basic.news.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.dravator.basic.dao.model.others.CityTreeNode;
import com.dravator.basic.news.R;
import com.dravator.basic.news.activity.CityPickerActivity;
import com.dravator.xinhuasdk.utils.DeviceUtils;

public class CustomTreeView extends TreeNode.BaseNodeViewHolder<CityTreeNode> {
    /**
     * Read when the row is built, so the arrow starts collapsed unless toggle(true) ran before.
     */
    public boolean expanded = false;

    public final CityPickerActivity activity;

    public TextView nameView;

    public View lineView;

    public ImageView indicatorView;

    public final LayoutInflater inflater;

    /**
     * Set by the owner; arrow taps that come while it is null are dropped.
     */
    public OnClickToggleImageListener toggleListener;

    public interface OnClickToggleImageListener {
        void onToggleClick(TreeNode treeNode);
    }

    public CustomTreeView(CityPickerActivity context) {
        super(context);
        activity = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createNodeView(TreeNode node, CityTreeNode value) {

        View inflate = inflater.inflate(R.layout.layout_item_deepth, null, false);

        nameView = inflate.findViewById(R.id.name);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
        // Top-level rows get 15dp and every deeper level gets 30dp, so level 1 and level 3 rows
        // line up at the same indent.
        float margin = value.getLevel() == 0 ? 15 : 30;
        layoutParams.leftMargin = (int) DeviceUtils.dpToPx(activity,margin);
        nameView.setLayoutParams(layoutParams);

        nameView.setText(value.getTreeNodeName());

        lineView = inflate.findViewById(R.id.line_view);
        layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        layoutParams.leftMargin = (int) DeviceUtils.dpToPx(activity, value.getLevel() == 0 ? 15 : 30);
        lineView.setLayoutParams(layoutParams);

        indicatorView = (ImageView) inflate.findViewById(R.id.iv_indicator);
        // Only the arrow passes on its node, and any expanding is left to the listener.
        indicatorView.setOnClickListener(v -> {
            if (toggleListener != null) {
                toggleListener.onToggleClick(node);
            }
        });

        if (value.isHasSubTree()) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }

        // A collapsed node shows the right arrow and an expanded one the down arrow, the same
        // mapping toggle uses.
        indicatorView.setImageResource(!expanded ? R.drawable.ic_right_arrow_city : R.drawable.ic_down_arrow_city);

        return inflate;
    }


    /**
     * Needs createNodeView to have run first, because indicatorView is null until then.
     */
    @Override
    public void toggle(boolean expand) {
        expanded = expand;
        indicatorView.setImageResource(expanded ? R.drawable.ic_down_arrow_city : R.drawable.ic_right_arrow_city);
    }
}
