/*
 * Binds a list of NewsItemBean entries into the rows of an audio list for AudioDetailActivity.
 * Each row shows the long title, or the short title when the long one is empty, both run through
 * StringUtils.formatText. The item's select flag drives both the icon's selected state and the
 * text color. The icon's selector drawable is chosen once per holder by the blue theme flag. Row
 * clicks are handed to MediaClickListener with the row position, the value 5 and this adapter.
 */
package com.dravator.basic.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.widget.media.MediaClickListener;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.AudioDetailActivity;

import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter {

    public final AudioDetailActivity context;
    /**
     * Raw list: each element must be a NewsItemBean because onBindViewHolder casts it; a null list
     * counts as zero rows.
     */
    public final List items;

    public final LayoutInflater inflater;

    public AudioDetailActivity detailActivity;

    public MyOnItemClickListener clickListener;

    public AudioListAdapter(AudioDetailActivity context,List items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Click callback shape that takes the row view and its position.
     */
    public interface MyOnItemClickListener {
        void onClickListener(View v, int position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;

        NewsItemBean newsItemBean = (NewsItemBean) items.get(position);

        if(!TextUtils.isEmpty(newsItemBean.getLongTitle())){
            audioViewHolder.name.setText(StringUtils.formatText(newsItemBean.getLongTitle()));
        } else {
            audioViewHolder.name.setText(StringUtils.formatText(newsItemBean.getTitle()));
        }
        audioViewHolder.icon.setSelected(newsItemBean.isSelect());
        // Both branches set a color, so a recycled row never keeps the highlight of an item bound
        // to it before.
        if(newsItemBean.isSelect()){
            if (!AppThemeInstance.getInstance().treadAsBlue()) {
                audioViewHolder.name.setTextColor(context.getColor(R.color.color_theme_red));
            } else {
                audioViewHolder.name.setTextColor(context.getColor(R.color.color_theme_red));
            }
        }else{
            audioViewHolder.name.setTextColor(context.getColor(R.color.color_center_tit_22_dd));
        }

        audioViewHolder.itemView.setOnClickListener(new MediaClickListener(position,5,this));

    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView icon;

        public AudioViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.iv_audio_btn);
            // The theme is read when the holder is created, so a theme change shows only on rows
            // created afterwards.
            if (AppThemeInstance.getInstance().treadAsBlue()) {
                icon.setImageResource(R.drawable.selector_item_audio_blue);
            }else{
                icon.setImageResource(R.drawable.selector_item_audio);
            }
            name = view.findViewById(R.id.tv_audio_list_name);
        }
    }

}
