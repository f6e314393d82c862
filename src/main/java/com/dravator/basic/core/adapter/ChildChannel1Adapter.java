/*
 * Lays out child channel entries in groups given by position % 3, with one layout for every row.
 * The constructor records, for each group, the longest name of at most 6 characters. convertItem
 * uses that length as the name's minimum width so entries in a group line up. Names longer than 6
 * characters are cut to 5 plus an ellipsis. Icons come from a local drawable with the thumb's
 * name, or else are loaded as a rounded image.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.HashMap;
import java.util.List;

public class ChildChannel1Adapter extends BaseRecyclerAdapter<ChannelBean, XYBaseViewHolder> {

    /**
     * 存储每组(0,1,2)的最大长度
     */
    public final HashMap maxNameLengths;

    public ChildChannel1Adapter(Context context, List<ChannelBean> data) {
        super(context, data);
        this.maxNameLengths = new HashMap();
        // data and every channel name are used directly, so neither may be null.
        int size = data.size();
        int i = 0;

        for(int groupIndex = 0; i < size; ++i) {
            ChannelBean channel = data.get(i);
            String name = channel.getName();
            int length = name.length();
            groupIndex = i % 3;
            Object storedLength = maxNameLengths.get(groupIndex);
            int maxLength = (storedLength != null) ? (Integer)storedLength : 0;
            // For example, "abcd" at index 0 and "ab" at index 3 both fall in group 0 and store 4,
            // while a 7-character name is not counted.
            if (length <= 6) {
                if (length > maxLength) maxNameLengths.put(groupIndex, length);
            }
        }

    }

    @Override
    public final int resolveItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_middle_navigation_1;
    }

    @Override
    public final void convertItem(XYBaseViewHolder helper, ChannelBean item, int position) {
        ChannelBean channelBean = item;
        if (item != null) {
            ImageView logoImageView = helper.getView(R.id.iv_channel_logo);

            Drawable drawable = ResourceUtil.getDrawableByName(getContext(), channelBean.getThumb());
            if (drawable != null) {
                logoImageView.setImageDrawable(drawable);
            } else {
                int defaultImageRes = R.drawable.vc_default_image_1_1;
                ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, helper.getContext(), logoImageView, channelBean.getThumb(),
                        defaultImageRes, defaultImageRes);
            }

            String name = channelBean.getName();
            String nameStr = name;
            // An 8-character name such as "ABCDEFGH" becomes "ABCDE…", six characters, matching
            // the 6 used when a group has no stored length.
            if (!TextUtils.isEmpty(name) && name.length() > 6) {
                StringBuilder sb = new StringBuilder();
                nameStr = sb.append(name, 0, 5).append("\u2026").toString();
            }

            TextView nameTextView = helper.getView(R.id.tv_channel_name);
            nameTextView.setText(nameStr);
            int groupIndex = position % 3;

            Object maxLengthObj = maxNameLengths.get(groupIndex);
            int maxLength = (maxLengthObj != null) ? (Integer)maxLengthObj : 6;
            // Min ems uses the group's stored character count, so shorter names in the group take
            // the same width.
            nameTextView.setMinEms(maxLength);

            // Layouts without v_divider return null here and skip the divider step.
            View dividerView = helper.getViewOrNull(R.id.v_divider);
            if (dividerView != null) {
                // Groups 0 and 1 show the divider and group 2 hides it, so every third entry has
                // none.
                if (groupIndex < 2) dividerView.setVisibility(View.VISIBLE);
                else dividerView.setVisibility(View.GONE);
            }
        }
    }

}
