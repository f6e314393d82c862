/*
 * Binds one question-detail reply row with two pictures plus either a record player or a text
 * body. bindData sets the label, time and player-or-text visibility at once. Image sizing and
 * loading wait for a one-time pre-draw callback, because the square size comes from the measured
 * width of pic_layout. Player clicks go to the adapter's item-view listener; image clicks open the
 * photo-detail route with all files joined and the tapped index.
 */
package com.dravator.basic.subscribe.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 问政回复 - 二图
 */
public class QuestionDetailTwoPicHolder extends RecyclerViewHolder<QuestionDetailReplayAdapter, XYBaseViewHolder, QueryQuestionDetailResponse> {

    public QuestionDetailTwoPicHolder(QuestionDetailReplayAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder bindHolder, QueryQuestionDetailResponse bean, int position) {

        Group group = bindHolder.itemView.findViewById(R.id.group);

        group.setVisibility(View.VISIBLE);
        bindHolder.setVisibility(R.id.v_top_divider, View.VISIBLE);
        // Type 2 gets the string_make_question label; any other type gets string_reply.
        bindHolder.setText(R.id.qa_shape, bindHolder.getContext().getString(bean.getType() == 2 ? R.string.string_make_question : R.string.string_reply));
        bindHolder.setText(R.id.qa_time, DateUtils.formatNewsTime(bean.getCreateTime(), false));

        XYRecordPlayer recordPlayer = bindHolder.getView(R.id.rpv_question);

        TextView contentTextView = bindHolder.getTextView(R.id.qa_content);

        // Category 2 shows the player with the bean's duration and hides the text; otherwise the
        // text is shown and the player hidden, and both branches set both views' visibility
        // explicitly.
        if (bean.getCategory() == 2) {
            recordPlayer.setData(bean.getDuration());
            contentTextView.setVisibility(View.GONE);
            recordPlayer.setVisibility(View.VISIBLE);
        } else {
            bindHolder.setText(R.id.qa_content, bean.getContent());
            recordPlayer.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
        }

        // Reassigned on every bind so the captured position matches the row currently bound.
        recordPlayer.setOnClickListener(v -> {
            playerItemClick(recordPlayer, position, v);
        });

        LinearLayout picLayout = bindHolder.getView(R.id.pic_layout);

        ImageView pic2View = bindHolder.getImageView(R.id.qa_list_pic_2);
        ImageView pic3View = bindHolder.getImageView(R.id.qa_list_pic_3);

        // Once the layout is measured, size both images to half its width, then load them
        picLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the callback runs once per bind; left registered it would
                // resize and reload both images before every frame.
                picLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams params = pic2View.getLayoutParams();
                // Each picture becomes a square of half the layout width by integer division: a
                // 1081-pixel layout gives 540 by 540, dropping the odd pixel.
                params.width = picLayout.getWidth() / 2;
                params.height = picLayout.getWidth() / 2;
                pic2View.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = pic3View.getLayoutParams();
                params2.width = picLayout.getWidth() / 2;
                params2.height = picLayout.getWidth() / 2;
                pic3View.setLayoutParams(params2);
                // Loading happens inside the callback, so the images are requested only after
                // their size is set; indices 0 and 1 need the files list to hold at least two
                // entries, or List.get throws.
                loadImg(bindHolder.getContext(), bean.getFiles(), 0, pic2View);
                loadImg(bindHolder.getContext(), bean.getFiles(), 1, pic3View);
                // Returning false cancels the current drawing pass, so the frame is drawn on a
                // later pass with the new layout params in place.
                return false;
            }
        });
    }

    public void playerItemClick(XYRecordPlayer recordPlayer, int position, View v) {
        // No-op when the adapter has no item-view listener; otherwise reports the player view and
        // this row's position.
        if (getAdapter().onItemViewClickListener != null) {
            getAdapter().onItemViewClickListener.itemViewClick((BaseRecyclerAdapter) getAdapter(), recordPlayer, position);
        }
    }

    public void loadImg(Context context, List<String> files, int position, ImageView imageView) {
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, context, imageView, files.get(position), R.drawable.vc_default_image_1_1,
                R.drawable.vc_default_image_1_1);
        // The click captures the whole list and this index, so the detail page can open at the
        // tapped picture, for example index 1 for qa_list_pic_3.
        imageView.setOnClickListener(v -> navigatePhotoDetail(files, position, v));
    }

    public void navigatePhotoDetail(List<String> files, int position, View view) {
        // The detail route gets every file as one string from list2str under picString and the
        // tapped index as photo_index.
        com.huawei.hms.adapter.Routes.build("/news/photoDetail").withString("picString", list2str(files))
                .withInt("photo_index", position).navigation();
    }

    /**
     * Folds every entry into pictag with "," through TextHelpers.concat, then passes the result
     * through TextHelpers.substringDroppingEnd(1, 0, ...). An empty list skips the loop.
     */
    public String list2str(List<String> tags) {
        String pictag = "";
        for (String tag : tags) {
            pictag = androidx.compose.ui.graphics.vector.TextHelpers.concat(pictag, tag, ",");
        }
        return androidx.compose.ui.graphics.vector.TextHelpers.substringDroppingEnd(1, 0, pictag);
    }

}
