/*
 * A dark variant of the follow button with one fixed red-on-dark look, so follow_type has no
 * visual effect here. Because the parent constructor calls updateStyle, this override is what
 * styles the view when it is inflated.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.basic.core.R;

public class FollowDarkButton extends FollowButton {

    public FollowDarkButton(Context context) {
        super(context);
    }

    public FollowDarkButton(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public final void updateStyle() {
        int redColor = getContext().getColor(R.color.red_p100);
        followText.setTextColor(redColor);
        rootLayout.setBackgroundResource(R.drawable.shape_media_unfollow_dark_bg);
    }

    @Override
    public void setFollowed(boolean isFollowed) {
        if (followed == isFollowed) {
            return;
        }
        followed = isFollowed;
        String followTxt = getContext().getString(isFollowed ? R.string.string_followed : R.string.string_follow);
        followText.setText(followTxt);
        if (isFollowed) {
            followText.setTextColor(getContext().getColor(R.color.white_p20));
            rootLayout.setBackgroundResource(R.drawable.shape_media_followed_dark_bg);
        } else {
            followText.setTextColor(getContext().getColor(R.color.red_p100));
            rootLayout.setBackgroundResource(R.drawable.shape_media_unfollow_dark_bg);
        }
    }
}
