/*
 * Binds on-demand VodProgramBean items into rows with a title, a short-formatted period date, a
 * cover image and a play-state icon. The icon is ic_play only when the item's id equals
 * playingProgramId and the global GSYVideoManager reports playback; otherwise it is ic_pause.
 * Callers set playingProgramId and then notify with any Integer payload. That redraws just the
 * icon, without reloading the title, date or cover.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.List;

/**
 * @Description: 直播详情分类列表Item
 */
public class RtfOnDemandListAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public static final int DEFAULT_STATE = 0;

    /**
     * 广播中ImgId  如果有处于播放状态的Item 请设置Id对应的Img 播放Icon
     */
    public String playingProgramId;

    public RtfOnDemandListAdapter() {
        super(R.layout.rft_list_item_on_demand);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, VodProgramBean item) {
        ImageView imgCover = helper.getView(R.id.iv_img);
        ImageView imgState = helper.getView(R.id.iv_play_state);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvTitle.setText(item.getTitle());

        tvTime.setText(DateUtils.formatDateShort(item.getPeriod()));

        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        // The 1:1 placeholder shows until the cover URL has loaded.
        builder.placeHolderResId = R.drawable.vc_default_image_1_1;
        builder.url = item.getCoverImg();
        builder.into(imgCover);
        // TextUtils.equals treats two nulls as equal, so while playingProgramId is unset, an item
        // with a null id also matches. Even then, ic_play appears only while the player is
        // playing.
        if (TextUtils.equals(playingProgramId, item.getId()) && GSYVideoManager.instance().isPlaying()) {
            imgState.setImageResource(R.drawable.ic_play);
        } else {
            imgState.setImageResource(R.drawable.ic_pause);
        }

    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, VodProgramBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        ImageView imgState = helper.getView(R.id.iv_play_state);


        // The payload's value is never read: any Integer recomputes the icon from the current
        // playingProgramId and player state.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                if (TextUtils.equals(playingProgramId, item.getId()) && GSYVideoManager.instance().isPlaying()) {
                    imgState.setImageResource(R.drawable.ic_play);
                } else {
                    imgState.setImageResource(R.drawable.ic_pause);
                }
            }
        }
    }


}
