/*
 * A follow toggle made of a text and an icon inflated from layout_follow_button, styled by the
 * follow_type attribute. updateStyle applies the unfollowed look for the current type, and
 * setFollowed switches the label and applies the followed look, or falls back to updateStyle when
 * unfollowed. Only the constructor that takes attributes inflates the children and looks them up.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.SiteUtil;

public class FollowButton extends LinearLayout implements View.OnClickListener {
    /**
     * Style selector from follow_type: 1 is icon only, 2 to 4 are themed text variants, and any
     * other value, including the default 0, gets the plain black text style.
     */
    public int followType;
    public boolean followed;
    public TextView followText;
    public LinearLayout rootLayout;
    public ImageView followIcon;

    public FollowButton(Context context) {
        super(context);
        followed = false;
    }

    public FollowButton(Context context, AttributeSet attr) {
        super(context, attr);
        followed = false;
        TypedArray attrsArr = context.obtainStyledAttributes(attr, R.styleable.FollowButton);
        followType = attrsArr.getInteger(R.styleable.FollowButton_follow_type, 0);
        attrsArr.recycle();

        // The child views are looked up only in this constructor, so the one-argument constructor
        // leaves them unset.
        View root = inflate(context, R.layout.layout_follow_button, this);
        rootLayout = root.findViewById(R.id.ll_root);
        followText = root.findViewById(R.id.tv_follow);
        followIcon = root.findViewById(R.id.iv_follow);
        updateStyle();

        root.setOnClickListener(this);
    }

    public void updateStyle() {
        if (followType == 1) {
            // Type 1 hides the text and shows only the icon, on a transparent background.
            followText.setVisibility(GONE);
            followIcon.setVisibility(VISIBLE);
            followIcon.setImageResource(R.drawable.ic_media_unfollow_lj);
            rootLayout.setBackgroundResource(R.color.trans);
        } else if (followType == 2) {
            // Type 2 is the only style that sets the label itself, choosing it from the current
            // followed state.
            followText.setText(getContext().getString(followed ? R.string.string_followed : R.string.string_follow));
            if (SiteUtil.shouldUseBoldFollowText()) {
                Routes.applyThemeTextColor(followText);
            } else {
                // -1 is the color int 0xFFFFFFFF, opaque white.
                followText.setTextColor(-1);
            }
            rootLayout.setBackgroundResource(AppThemeInstance.getInstance().treadAsBlue() ? R.drawable.shape_media_unfollow_bg_blue : R.drawable.shape_media_unfollow_bg_red);
        } else if (followType == 3) {
            followText.setTextColor(AppThemeInstance.getInstance().getAppThemeColor());
            rootLayout.setBackgroundResource(AppThemeInstance.getInstance().treadAsBlue() ? R.drawable.shape_media_unfollow_bg_style3_blue : R.drawable.shape_media_unfollow_bg_style3_red);
        } else if (followType == 4) {
            Routes.applyThemeTextColor(followText);
            rootLayout.setBackgroundResource(R.drawable.shape_media_unfollow_bg_style4);
        } else {
            followText.setTextColor(getContext().getColor(R.color.theme_black));
            rootLayout.setBackgroundResource(R.drawable.shape_media_unfollow_bg);
        }
    }

    public void setFollowed(boolean isFollowed) {
        // Returns early when the state is unchanged, so the first setFollowed(false) after
        // construction does nothing, because followed starts false.
        if (followed == isFollowed) {
            return;
        }
        followed = isFollowed;
        String followTxt = getContext().getString(isFollowed ? R.string.string_followed : R.string.string_follow);
        followText.setText(followTxt);
        if (isFollowed) {
            if (followType == 1) {
                followIcon.setImageResource(R.drawable.ic_media_followed_lj);
            } else if (followType == 4) {
                followText.setTextColor(getContext().getColor(R.color.theme_second_text_color));
                rootLayout.setBackgroundResource(R.drawable.shape_media_unfollow_bg_style4);
            } else {
                followText.setTextColor(getContext().getColor(R.color.theme_second_text_color));
                rootLayout.setBackgroundResource(R.drawable.shape_media_followed_bg);
            }
        } else {
            // Unfollowing reapplies the type's base style, which for type 1 also resets the icon
            // image.
            updateStyle();
        }
    }

    @Override
    public final void onClick(View v) {
    }
}
