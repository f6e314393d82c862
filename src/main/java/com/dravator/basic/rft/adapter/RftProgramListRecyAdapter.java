/*
 * Binds VodProgramBean items into list rows that show a title, a cover image resized through the
 * shared image utility, and a selection mark, with the selected item's title drawn in the theme
 * red. A full bind reads everything from isSelect. A partial bind with Integer payloads patches
 * only the mark or the title color, without touching the cover image.
 */
package com.dravator.basic.rft.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import java.util.List;

public class RftProgramListRecyAdapter extends BaseQuickAdapter<VodProgramBean, XYBaseViewHolder> {
    public RftProgramListRecyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder helper, VodProgramBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setTextColor(R.id.tv_name, getContext().getColor(item.isSelect() ? R.color.color_theme_red : R.color.common_title));
        helper.setImgView(R.id.iv_img, item.getCoverImg());
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageDisplayUtil.getInstance().setImageSizeByRatioDivided(helper.getContext(), imageView, 2, "16:9", 75);
        // The mark follows isSelect on a full bind; payload updates of type 1 and 2 patch it in
        // place.
        helper.setVisibility(R.id.select_iv, item.isSelect());

    }

    @Override
    public final void convert(@NonNull XYBaseViewHolder helper, VodProgramBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);

        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Only Integer payloads act. Other payload types, and type values other than 0, 1
                // and 2, leave the row unchanged.
                if (payload instanceof Integer) {
                    // 1: show the selection mark, 2: hide it, 0: refresh the title color
                    int type = (int) payload;
                    // Types 1 and 2 change only the mark and never the color, so a selection
                    // change needs type 0 as well as 1 or 2 to update both.
                    if (type == 1) {
                        helper.setVisibility(R.id.select_iv, true);
                    } else if (type == 2) {
                        helper.setVisibility(R.id.select_iv, false);
                    }else if(type == 0){
                        // Type 0 re-reads isSelect, so the bean must be updated before the notify
                        // that carries this payload.
                        helper.setTextColor(R.id.tv_name, getContext().getColor(item.isSelect() ? R.color.color_theme_red : R.color.common_title));
                    }
                }
            }
        }
     }
}
