/*
 * Supplies pages for a RecyclerView-based banner by inflating one image item layout per page and
 * wrapping it in a bare view holder. With getItemCount returning 0, no page is ever created or
 * bound.
 */
package com.dravator.basic.main.widget.floatbanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

public class FloatBannerAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.pzh_item_channel_pop, viewGroup, false);
        // ViewPager2 rejects pages whose size is not match_parent in both directions, so the
        // inflated params are replaced.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView.ViewHolder viewHolder = new BannerViewHolder(view);
        ImageView imageView = view.findViewById(R.id.iv_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates BannerViewHolder instances.
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnItemClickListener {
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder { //实现ViewHolder

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
