/*
 * Lists CityTreeNode entries by name, always hides the row indicator, and draws a divider under
 * every row. The final row is the exception: its divider follows showLastLine.
 */
package com.dravator.basic.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.others.CityTreeNode;
import com.dravator.basic.news.R;

public class CityPickListAdapter extends BaseQuickAdapter<CityTreeNode, BaseViewHolder> {

    /**
     * Whether the final row also shows its divider. It is read on each bind, so a change shows
     * only on rows bound afterwards.
     */
    public boolean showLastLine;
    public CityPickListAdapter() {
        super(R.layout.layout_item_deepth);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, CityTreeNode item) {
        TextView nameTV = viewHolder.getView(R.id.name);
        nameTV.setText(item.getTreeNodeName());
        ImageView indicatorIV = viewHolder.getView(R.id.iv_indicator);
        indicatorIV.setVisibility(View.GONE);

        View lineView = viewHolder.getView(R.id.line_view);
        // A row counts as last when its layout position minus the header count equals
        // getItemCount() minus one. For example, with no headers and getItemCount() of 5, the row
        // at position 4 is last.
        if (viewHolder.getLayoutPosition() - getHeaderLayoutCount() == getItemCount() - 1) {
            if (showLastLine) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }
        } else {
            lineView.setVisibility(View.VISIBLE);
        }


    }

}
