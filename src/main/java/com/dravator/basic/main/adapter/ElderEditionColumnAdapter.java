/*
 * Shows a cover image for each column title, one per string item, in the
 * item_elder_edition_modilar layout. The constructor picks one of three string arrays of cover
 * names by the site variant SiteUtil reports, and convert maps each item to a name in that array
 * by the item's index in the data. The title itself is used only as the row's content description.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.utils.DynamicUtil;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.R;

public class ElderEditionColumnAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {
    public final String[] coverNames;

    public ElderEditionColumnAdapter(Context context) {
        super(R.layout.item_elder_edition_modilar);
        if (SiteUtil.isSiteVariant47()) {
            coverNames = context.getResources().getStringArray(R.array.zssm_older_column_cover_list);
        } else if (SiteUtil.isSiteVariant22() || SiteUtil.isSiteVariant40()) {
            coverNames = context.getResources().getStringArray(R.array.shsj_older_column_cover_list);
        } else {
            coverNames = context.getResources().getStringArray(R.array.older_column_cover_list);
        }
    }

    @Override
    public final void convert(XYBaseViewHolder helper, String item) {
        XYBaseViewHolder viewHolder = helper;
        viewHolder.itemView.setContentDescription(item);
        ImageView coverIv = viewHolder.getView(R.id.iv_cover);
        // The index is the first position of an equal string, so with items "A", "B", "A" the
        // third row gets coverNames[0], and data longer than coverNames throws
        // ArrayIndexOutOfBoundsException.
        int position = getData().indexOf(item);
        String coverName = coverNames[position];
        DynamicUtil.setImageResourceByName(coverIv, coverName);
    }
}
