package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * Full-screen vertical video player: the list player's cover and controls, a bottom text area
 * (title, introduction that expands and collapses, source) and a right-side column.
 */
public class XYVerticalPlayer extends XYVideoPlayer {
    /** The speeds of the speed menu, in its order. */
    public static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public View llRight;
    public View clBottomContent;
    public View channelHomeBtn;
    public View alreadyPraiseBtn;
    public TextView tvTitle;
    public TextView tvIntroduction;
    public TextView tvSource;
    public TextView tvExpandCollapse;
    public String itemId;
    public boolean showChannelHomeBtn = true;
    public boolean showAlreadyPraiseBtn = true;
    public boolean showFullPlayButton = true;
    public boolean expanded;

    public XYVerticalPlayer(Context context) {
        super(context);
    }

    public XYVerticalPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_xy_vertical_player;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        llRight = findViewById(R.id.ll_vertical_right);
        clBottomContent = findViewById(R.id.cl_vertical_bottom_content);
        channelHomeBtn = findViewById(R.id.tv_vertical_channel_home);
        alreadyPraiseBtn = findViewById(R.id.tv_vertical_already_praise);
        tvTitle = findViewById(R.id.tv_vertical_title);
        tvIntroduction = findViewById(R.id.tv_vertical_introduction);
        tvSource = findViewById(R.id.tv_vertical_source);
        tvExpandCollapse = findViewById(R.id.tv_vertical_expand_collapse);
        if (tvExpandCollapse != null) {
            tvExpandCollapse.setOnClickListener(v -> setExpanded(!expanded));
        }
    }

    public void setShowChannelHomeBtn(boolean show) {
        showChannelHomeBtn = show;
    }

    public void setShowAlreadyPraiseBtn(boolean show) {
        showAlreadyPraiseBtn = show;
    }

    public void setShowFullPlayButton(boolean show) {
        showFullPlayButton = show;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /** The bottom texts; an empty source is not shown. */
    public void initContent(String title, String introduction, String source) {
        tvTitle.setText(title);
        tvIntroduction.setText(introduction);
        tvSource.setText(source);
        tvSource.setVisibility(TextUtils.isEmpty(source) ? GONE : VISIBLE);
    }

    public TextView getTvExpandCollapse() {
        return tvExpandCollapse;
    }

    /** The seek row (current time, seek bar, total time). */
    public View getGroupSeekProgress() {
        return mBottomContainer;
    }

    public View getClBottomContent() {
        return clBottomContent;
    }

    /** Applies the settings made since binding to the views. */
    public void resetView() {
        channelHomeBtn.setVisibility(showChannelHomeBtn ? VISIBLE : GONE);
        alreadyPraiseBtn.setVisibility(showAlreadyPraiseBtn ? VISIBLE : GONE);
        if (fullscreen != null) {
            fullscreen.setVisibility(showFullPlayButton ? VISIBLE : GONE);
        }
        setExpanded(detailed);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        tvIntroduction.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
        if (!TextUtils.isEmpty(tvExpandCollapse.getText())) {
            tvExpandCollapse.setText(expanded ? R.string.core_vertical_collapse : R.string.core_vertical_expand);
        }
    }

    public void showRightAndBottom(int visibility) {
        showRightAndBottom(visibility, visibility);
    }

    public void showRightAndBottom(int rightVisibility, int bottomVisibility) {
        llRight.setVisibility(rightVisibility);
        clBottomContent.setVisibility(bottomVisibility);
    }

    /** A tap on the speed menu's entry at position plays at that speed. */
    public static void onIndexedItemClick(XYVerticalPlayer player, int position, View v) {
        player.setSpeed(SPEEDS[position]);
    }
}
