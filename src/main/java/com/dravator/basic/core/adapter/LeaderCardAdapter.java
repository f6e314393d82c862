/*
 * Binds leader cards for a grid whose column count the caller sets in spanCount. Each bind sizes
 * the card and a square avatar for one of two modes, fills in the name and administrative level,
 * loads the list icon with Glide, and sets the card container's vertical margins from the app's
 * list style.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class LeaderCardAdapter extends BaseRecyclerAdapter<LeaderBean, XYBaseViewHolder> {

    public final int itemMargin;
    public final int itemSpacing;
    /**
     * largeCardSize (50 dp) is the avatar side when spanCount exceeds 2, and smallCardSize (60 dp)
     * is used otherwise.
     */
    public final int largeCardSize;
    public final int smallCardSize;
    /**
     * 栏目列数
     */
    public int spanCount;
    public LeaderCardAdapter(Context context) {
        super(context);
        this.itemMargin = (int)DeviceUtils.dpToPx(10f);
        this.itemSpacing = (int)DeviceUtils.dpToPx(12f);
        this.largeCardSize = (int)DeviceUtils.dpToPx(50f);
        this.smallCardSize = (int)DeviceUtils.dpToPx(60f);
    }


    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_leader_detail_card;
    }

    @Override
    public final int resolveItemViewType(int pos) {
        return 0;
    }

    @Override
    public final void convertItem(XYBaseViewHolder holder, LeaderBean leaderBean, int position) {

        RCImageView rcImageView = (RCImageView) holder.getView(R.id.iv_head);
        // This cast requires iv_head to sit directly inside a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) rcImageView.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // On a 1080 px screen at density 3, spanCount above 2 gives (1080 − 60 − 69 − 36) / 2 =
        // 457 px; otherwise the width is (1080 − 72 − 30) / 2 = 489 px. An unset spanCount of 0
        // takes the second form.
        if (spanCount > 2) {
            layoutParams.width = (DeviceUtils.getScreenWidth(holder.getContext()) - (itemMargin * 2) - (int)DeviceUtils.dpToPx(23) - itemSpacing  ) / 2;
            layoutParams2.width = layoutParams2.height = largeCardSize;
        } else {
            layoutParams.width = (DeviceUtils.getScreenWidth(holder.getContext()) - (2 * itemSpacing) - itemMargin) / 2;
            layoutParams2.width = layoutParams2.height = smallCardSize;
        }
        holder.itemView.setLayoutParams(layoutParams);
        rcImageView.setLayoutParams(layoutParams2);
        holder.setText(R.id.tv_name, leaderBean.getLeaderName());
        holder.setText(R.id.tv_intro, leaderBean.getAdministrativeLevel());

        // This reads the inherited context field, because the local context declared below shadows
        // it only from that line on; when the check is true, Glide stays off the network and a
        // cache miss keeps the default user placeholder.
        RequestOptions requestOptions = new RequestOptions()
                .onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(context));
        Glide.with(holder.getImageView(R.id.iv_head)).load(leaderBean.getLeaderListIcon()).apply(requestOptions)
                .placeholder(R.drawable.ic_user_default)
                .into(rcImageView);

        Context context = holder.getContext();
        int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        CardView mcvContainer = (CardView) holder.getView(R.id.cv_container);
        ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) mcvContainer.getLayoutParams();
        // List style 2 cuts the top margin to a quarter of list_item_margin by integer division
        // (30 px gives 7) and keeps the full bottom margin; other styles use the full value on
        // both sides.
        if (AppThemeUtils.getListStyle2() == 2){
            vlp.topMargin = horizontalMargin/4;
            vlp.bottomMargin = horizontalMargin;
        }else {
            vlp.topMargin = horizontalMargin;
            vlp.bottomMargin = horizontalMargin;
        }
        mcvContainer.setLayoutParams(vlp);

    }
}
