package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.main.R;

/** One short video's page; its comment counter follows the comments added or deleted. */
public class ShortVideoSingleDetailActivity extends AppCompatActivity {
    public int commentCount;
    public TextView tvCommentCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_single_detail);
        tvCommentCount = findViewById(R.id.tv_comment_count);
    }

    /** Adds or takes away count comments; the counter never goes below zero. */
    public static void handleCommentCount(ShortVideoSingleDetailActivity activity, boolean isAdd, int count) {
        activity.commentCount = Math.max(0, isAdd ? activity.commentCount + count : activity.commentCount - count);
        activity.tvCommentCount.setText(StringUtils.formatCount(activity.commentCount, ""));
    }
}
