/*
 * Binds one question-detail reply row that shows three pictures plus either a record player or a
 * text body. bindData fills the label and time, chooses between the player and the text view, and
 * sends player clicks to the adapter's item-view listener. It then loads the three images. Each
 * image click opens the photo-detail route with every file joined into one string and the tapped
 * index.
 */
package com.dravator.basic.subscribe.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailReplayAdapter;

import java.util.List;

/**
 * 问政回复 - 三图
 */
public class QuestionDetailThreePicHolder extends RecyclerViewHolder<QuestionDetailReplayAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {

    public QuestionDetailThreePicHolder(QuestionDetailReplayAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, QueryQuestionDetailResponse bean, int position) {

        Group group = holder.itemView.findViewById(R.id.group);

        holder.setVisibility(R.id.v_top_divider, View.VISIBLE);
        group.setVisibility(View.VISIBLE);
        // Type 2 selects the string_make_question label; every other type shows string_reply.
        holder.setText(R.id.qa_shape, holder.getContext().getString(bean.getType() == 2 ? R.string.string_make_question : R.string.string_reply));
        holder.setText(R.id.qa_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));

        XYRecordPlayer recordPlayer = holder.getView(R.id.rpv_question);

        TextView contentTextView = holder.getTextView(R.id.qa_content);

        // Category 2 shows the player with the bean's duration and hides the text; any other
        // category shows the text and hides the player, and both branches set both views'
        // visibility.
        if (bean.getCategory() == 2) {
            recordPlayer.setData(bean.getDuration());
            contentTextView.setVisibility(View.GONE);
            recordPlayer.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.qa_content, bean.getContent());
            recordPlayer.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
        }

        // Reassigned on every bind so the captured position matches the row currently bound.
        recordPlayer.setOnClickListener(v -> {
            playerItemClick(recordPlayer, position, v);
        });

        // Indices 0, 1 and 2 are read with List.get, so the files list must hold at least three
        // entries or an IndexOutOfBoundsException is thrown.
        loadImg(holder.getContext(), bean.getFiles(), 0, holder.getImageView(R.id.qa_list_pic_4));
        loadImg(holder.getContext(), bean.getFiles(), 1, holder.getImageView(R.id.qa_list_pic_5));
        loadImg(holder.getContext(), bean.getFiles(), 2, holder.getImageView(R.id.qa_list_pic_6));

    }

    public void playerItemClick(XYRecordPlayer recordPlayer, int position, View v) {
        // Does nothing when the adapter has no item-view listener; otherwise reports the player
        // view and this row's position.
        if (getAdapter().onItemViewClickListener != null) {
            getAdapter().onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) getAdapter(), recordPlayer, position);
        }
    }

    public void loadImg(Context context, List<String> files, int position, ImageView imageView) {
        ImageLoaderUtils.loadImageWithRadius(2, context, imageView, files.get(position), 3);
        // The click captures the whole list and this index, so the detail page can open at the
        // tapped picture, for example index 2 for qa_list_pic_6.
        imageView.setOnClickListener(v -> navigatePhotoDetail(files, position, v));
    }

    public void navigatePhotoDetail(List<String> files, int position, View view) {
        // The detail page gets every file joined by list2str under picString and the starting
        // index under photo_index.
        com.huawei.hms.adapter.Routes.build("/news/photoDetail").withString("picString", list2str(files))
                .withInt("photo_index", position).navigation();
    }

    /**
     * Folds every entry into pictag with "," through TextHelpers.concat, then passes the result
     * through TextHelpers.substringDroppingEnd(1, 0, ...). An empty list skips the loop entirely.
     */
    public String list2str(List<String> tags) {
        String pictag = "";
        for (String tag : tags) {
            pictag = androidx.compose.ui.graphics.vector.TextHelpers.concat(pictag, tag, ",");
        }
        return androidx.compose.ui.graphics.vector.TextHelpers.substringDroppingEnd(1, 0, pictag);
    }


}
