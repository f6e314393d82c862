/*
 * Binds an on-demand category row from a VodCategoryListResult and, through the static
 * onLoadDataItemClick, turns a tap on a category into navigation to the program list route.
 */
package com.dravator.basic.rft.holder;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodCategoryAdapter;

/** An on-demand category row: its name and cover. */
public class RftVodCategoryHolder extends RecyclerViewHolder<RftVodCategoryAdapter, XYBaseViewHolder, VodCategoryListResult> {

    public RftVodCategoryHolder(RftVodCategoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, VodCategoryListResult item, int position) {
        holder.setImgView(R.id.iv_img, item.getCover(), R.drawable.vc_default_image_16_9);
        holder.setText(R.id.tv_title, item.getName());
    }

    /** A tapped category opens the program list for its name. */
    public static void onLoadDataItemClick(RftVodCategoryHolder holder, int position, Object item, View view) {
        // The route receives vodType 1 and the category's name as search_key; holder, position and
        // view are never read, and an item of another class would throw ClassCastException at the
        // cast.
        Bundle bundle = new Bundle();
        bundle.putInt("vodType", 1);
        bundle.putString("search_key", ((VodCategoryListResult) item).getName());
        ARouterUtils.navigate(null, bundle, "/rft/RftProgramMoreActivity");
    }
}
