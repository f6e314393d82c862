/*
 * Lists the reporters shown on the video detail screen, each row with a name and an avatar. The
 * avatar is loaded from the reporter's head image URL when one is present. Otherwise a local icon
 * is used, chosen by whether the reporter has a media id. Row taps go to SharedClickListener,
 * which receives this adapter and the row's ReporterArrBean.
 */
package com.dravator.basic.core.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.SharedClickListener;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.news.detail.VideoDetailListener;
import com.dravator.basic.news.detail.VideoDetailActivity;

import java.util.List;

public class NewsReportRecyclerAdapter extends RecyclerView.Adapter<NewsReportRecyclerAdapter.ViewHolder> {

    public final VideoDetailActivity activity;
    public VideoDetailListener footer;
    /**
     * Raw list whose elements must be ReporterArrBean, because each bind casts its element. Its
     * size is the item count.
     */
    public final List reporters;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            RelativeLayout llRoot = itemView.findViewById(R.id.ll_root);
        }
    }

    public NewsReportRecyclerAdapter(VideoDetailActivity activity, List reporters) {
        this.reporters = reporters;
        this.activity = activity;
    }

    @NonNull
    @Override
    public final NewsReportRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_report, parent, false);
        // The background drawable draws the divider between list rows.
        itemView.setBackgroundResource(R.drawable.shape_horizontal_video_bg);//列表分割线
        return new NewsReportRecyclerAdapter.ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull NewsReportRecyclerAdapter.ViewHolder holder, int position) {
        final ReporterArrBean item = (ReporterArrBean) reporters.get(position);
        // A new listener is created on every bind, so a recycled row always reports the item now
        // shown in it.
        holder.rootView.setOnClickListener(new SharedClickListener(4, this, item));
        holder.nameView.setText(item.getReporterName());
        // With no head image, a reporter without a media id gets ic_report and one with a media id
        // gets ic_media_report. For example, an empty URL with media id "m1" shows
        // ic_media_report.
        if (TextUtils.isEmpty(item.getReporterHeadImg())) {
            holder.iconView.setImageResource(TextUtils.isEmpty(item.getReporterMediaId()) ? R.drawable.ic_report : R.mipmap.ic_media_report);
        } else {
            // Any non-empty head image URL is loaded into the icon with a corner radius of 50.
            ImageLoaderUtils.loadImageWithRadius(3, activity, holder.iconView, item.getReporterHeadImg(), 50.0F);
        }

    }


    @Override
    public final int getItemCount() {
        return reporters.size();
    }

    public interface OnItemChildClickListener {

    }

}
