/*
 * Binds one entry of a question's detail that has a single picture. The entry is labelled as a
 * question or a reply and shows its time. Voice entries show a record player and other entries
 * show text. The first file is loaded as the picture. The player and the picture get their own
 * click listeners. onPlayerClick passes the tapped player to the adapter's
 * onItemViewClickListener. handlePictureClick opens the photo detail route with the whole file
 * list.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.RecyclerViewHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailReplayAdapter;
import com.dravator.basic.subscribe.fragment.FragmentClickListener;

import java.util.List;

import app.listener3.ListClickDispatcher;

/**
 * 问政回复 - 一图
 */
public class QuestionDetailOnePicHolder extends RecyclerViewHolder<QuestionDetailReplayAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {

    public QuestionDetailOnePicHolder(QuestionDetailReplayAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, QueryQuestionDetailResponse bean, int position) {
        // The top divider is set visible every time the row is bound, whatever the entry holds.
        bindHolder.setVisibility(R.id.v_top_divider, View.VISIBLE);
        // Type 2 gets the question label; every other type is labelled as a reply.
        bindHolder.setText(R.id.qa_shape, bindHolder.getContext().getString(bean.getType() == 2 ? R.string.string_make_question : R.string.string_reply));
        bindHolder.setText(R.id.qa_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));
        XYRecordPlayer recordPlayer = bindHolder.getView(R.id.rpv_question);
        TextView contentTextView = bindHolder.getTextView(R.id.qa_content);
        // A voice reply shows the player, any other the text.
        if (bean.getCategory() == 2) {
            // Only the duration is given to the player here. The voice source itself is not set by
            // this bind.
            recordPlayer.setData(bean.getDuration());
            contentTextView.setVisibility(View.GONE);
            recordPlayer.setVisibility(View.VISIBLE);
        } else {
            bindHolder.setText(R.id.qa_content, bean.getContent());
            recordPlayer.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the player is hidden for a text entry, so a later voice
        // bind on this recycled row already has it.
        recordPlayer.setOnClickListener(new ListClickDispatcher(this, recordPlayer, position, 15));
        ImageView picView = bindHolder.getImageView(R.id.qa_list_pic_1);
        // Requires getFiles() to hold at least one entry. An empty list throws at get(0), so this
        // holder fits only entries that have a picture.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, bindHolder.getContext(), picView, bean.getFiles().get(0),
                R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        // The whole file list is passed on, not just the first file that the row shows.
        picView.setOnClickListener(new FragmentClickListener(1, this, bean.getFiles()));
    }

    /** The adapter's listener, if any, hears which reply's player was tapped. */
    public static void onPlayerClick(QuestionDetailOnePicHolder holder, XYRecordPlayer recordPlayer, int position, View v) {
        QuestionDetailReplayAdapter adapter = holder.getAdapter();
        if (adapter.onItemViewClickListener != null) {
            // The record player, not v, is passed as the clicked view, so the listener always
            // receives the player itself.
            adapter.onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) adapter, recordPlayer, position);
        }
    }

    /** The picture opens in the photo viewer. */
    public static void handlePictureClick(QuestionDetailOnePicHolder holder, List<String> files, View view) {
        // The paths are joined with commas into one picString extra, and photo_index 0 opens the
        // viewer on the first picture. For files [a, b] the extra is "a,b".
        com.huawei.hms.adapter.Routes.build("/news/photoDetail").withString("picString", String.join(",", files))
                .withInt("photo_index", 0).navigation();
    }
}
