/*
 * Single click listener shared by many item holders: the kind code picks which class the stored
 * target is cast to and which static onItemViewClick receives the stored position and the clicked
 * view. Kinds 0 to 12 each name a type, and every other value treats the target as a
 * VerticalVideoHolder, so a kind and target that do not match throw ClassCastException on click.
 * Kind 0 is handled inline instead of being delegated.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.widget.media.XYVideoManager;

public final class MultiTypeClickListener implements View.OnClickListener {
    // selects the target type and its click handler
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Selecting a channel stores the tapped position, redraws every row so the
                // highlight moves, stops all videos through XYVideoManager, and only then reports
                // the new selection, so anything the callback starts is not stopped by the
                // release.
                MultiTvChannelStyleHolder.MultiChannelAdapter multiChannelAdapter = (MultiTvChannelStyleHolder.MultiChannelAdapter) this.target;
                multiChannelAdapter.selectedPosition = this.position;
                multiChannelAdapter.notifyDataSetChanged();
                XYVideoManager.releaseAllVideos();
                multiChannelAdapter.onChannelSelected.accept(Integer.valueOf(multiChannelAdapter.selectedPosition));
                return;
            }
            case 1:
                MediaCommentListHolder.onItemViewClick((MediaCommentListHolder) this.target, this.position, view);
                return;
            case 2:
                NewsAdvertVideoHolder.onItemViewClick((NewsAdvertVideoHolder) this.target, this.position, view);
                return;
            case 3:
                NewsCardViewHolder.onItemViewClick((NewsCardViewHolder) this.target, this.position, view);
                return;
            case 4:
                NewsCommentListHolder.onItemViewClick((NewsCommentListHolder) this.target, this.position, view);
                return;
            case 5:
                NewsCommentPopHolder.onItemViewClick((NewsCommentPopHolder) this.target, this.position, view);
                return;
            case 6:
                NewsMCommentPopHolder.onItemViewClick((NewsMCommentPopHolder) this.target, this.position, view);
                return;
            case 7:
                NewsNoPicHolder.onItemViewClick((NewsNoPicHolder) this.target, this.position, view);
                return;
            case 8:
                NewsShortVideoHolder.onItemViewClick((NewsShortVideoHolder) this.target, this.position, view);
                return;
            case 9:
                NewsSmallPicRightHolder.onItemViewClick((NewsSmallPicRightHolder) this.target, this.position, view);
                return;
            case 10:
                NewsSubscribeLiveHolder.onItemViewClick((NewsSubscribeLiveHolder) this.target, this.position, view);
                return;
            case 11:
                NewsVideoPicRightHolder.onItemViewClick((NewsVideoPicRightHolder) this.target, this.position, view);
                return;
            case 12:
                NewsViewHolder.onItemViewClick((NewsViewHolder) this.target, this.position, view);
                return;
            default:
                VerticalVideoHolder.onItemViewClick((VerticalVideoHolder) this.target, this.position, view);
                return;
        }
    }

    /**
     * The first argument is the position and the second the kind, the reverse of the field order,
     * so swapping them at a call site selects a different handler.
     */
    public MultiTypeClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
    }
}
