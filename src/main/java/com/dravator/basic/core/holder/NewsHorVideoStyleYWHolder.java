/*
 * A video card with praise, comment and share actions. After the shared video binding it allows
 * play button positions 1 to 4, sends praise and comment taps to the position-based item click
 * listener, and wires share to this holder's share method. It then applies the inherited
 * bottom-button handling. Read-state styling and the cover title are off. Cover rounding is not
 * overridden, so the inherited setting applies.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

public class NewsHorVideoStyleYWHolder extends NewsVideoHolder {

    public NewsHorVideoStyleYWHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    public static void shareClick(NewsHorVideoStyleYWHolder videoHolder, NewsItemBean newsItemBean, XYBaseViewHolder holder, View view) {
        videoHolder.share(newsItemBean, holder);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));
        TextView tvPraise = (TextView) holder.getView(R.id.tv_praise);
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
        setOnItemViewClickListener(tvPraise, position);
        setOnItemViewClickListener(tvComment, position);
        holder.getView(R.id.tv_share).setOnClickListener(v -> shareClick(this, newsItemBean, holder, v));

        handleBottomOprBtnVisible(newsItemBean, tvPraise, tvComment);
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

}
