/*
 * Shows a bottom dialog with a carousel of flash-news pages, a row of indicator dots, and close
 * and more buttons tinted with the app theme color. initBundle reads the channel alias and the
 * content list. initWidget builds the carousel only when that list is non-empty: it sizes the
 * banner, adds a page-change callback that refreshes the selected page and the two pages on each
 * side, and sets up the indicator. Video playback goes through the XYVideoManager singleton, and
 * every pause, resume or release here first checks that its play tag equals this class's simple
 * name.
 */
package com.dravator.basic.core.widget;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.DispatchingCallback;
import com.dravator.basic.core.widget.banner.GalleryPageTransformer;
import com.dravator.basic.core.widget.banner.NewsFlashCarouselAdapter;
import com.dravator.basic.core.widget.banner.NewsFlashIndicatorAdapter;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.carousel.CarouselView3;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;

import java.util.ArrayList;

public class FlashBottomNewsDialog extends BaseBottomDialog {
    public CarouselView3 bannerView;
    public boolean wasPlaying = false;//暂停前视频是否正在播放

    public FlashBottomNewsDialog() {

    }

    /**
     * Raw list read from the bundle's "contentList" entry. Its size sets the indicator dot count,
     * and a null or empty list skips the whole carousel setup.
     */
    public ArrayList contentList;
    public RecyclerView indicatorView;
    /**
     * Defaults to "kuaixun" when the bundle lacks the key; this class only writes it.
     */
    public String channelAlias;

    // 自定义背景drawable
    @Override
    public final GradientDrawable getBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        float radius = DeviceUtils.dip2px(context, 16);
        // Only the two top corners are rounded by 16dp. The array holds an x,y radius pair per
        // corner in the order top-left, top-right, bottom-right, bottom-left, so the trailing four
        // zeros square off the bottom.
        float[] radii = {radius, radius,  // top left
                radius, radius,  // top right
                0, 0, 0, 0       // 下方圆角为0
        };

        drawable.setCornerRadii(radii);
        // Uses the same color resource that getBackgroundColorRes returns.
        drawable.setColor(context.getColor(R.color.white_p80)); // 设置背景颜色
        return drawable;
    }

    @Override
    public final int getBackgroundColorRes() {
        return R.color.white_p80;
    }

    @Override
    public final float getDimAmount() {
        return 0.4f;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.layout_dialog_bottom_news_flash;
    }

    @Override
    public final void initBundle(Bundle bundle) {
        if (bundle != null)
        {
            channelAlias=bundle.getString("channel_alias","kuaixun");
            contentList=  bundle.getParcelableArrayList( "contentList");

        }
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        ImageView imgClose=rootView.findViewById(R.id.iv_cancel_left1);
        ImageView imgMore=rootView.findViewById(R.id.iv_more);
        ImageView imgLogo=rootView.findViewById(R.id.iv_logo);
        imgLogo.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor());
        imgMore.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor());
        imgClose.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor());

        imgClose.setOnClickListener(new FlashNewsDialogClickListener(this,0));
        imgMore.setOnClickListener(new FlashNewsDialogClickListener(this,1));
        // 初始化viewpager2
        bannerView=rootView.findViewById(R.id.rv_banner);
        indicatorView=rootView.findViewById(R.id.rv_indicator);

        // 点击外部可关闭
        setCancelable(true);

        // With no content the method stops here. The buttons are already wired and the dialog
        // stays cancelable, but the banner keeps its layout height and the indicator gets no
        // layout manager or adapter.
        if (contentList==null||contentList.isEmpty())
        {
            return;
        }
        // The height is three quarters of the screen width less 100dp, plus 190dp. For example, a
        // 1080px screen at density 3 gives (1080 - 300) * 3 / 4 + 570 = 1155px.
        int bannerHeight =(DeviceUtils.getScreenWidth(context)- (int) DeviceUtils.dip2px(getContext(),100))*3/4+(int)DeviceUtils.dp2px(190);
        ConstraintLayout.LayoutParams bannerLp = ( ConstraintLayout.LayoutParams) bannerView.getLayoutParams();
        bannerLp.height = bannerHeight;
        bannerView.setLayoutParams(bannerLp);


        bannerView.setPageTransformers(new GalleryPageTransformer(context));
        bannerView.setRecyclerOverScrollMode(View.OVER_SCROLL_NEVER);

        // The class simple name handed to the adapter is the same string the play-tag checks below
        // compare against.
        NewsFlashCarouselAdapter adapter = new NewsFlashCarouselAdapter(contentList, getClass().getSimpleName());
        bannerView.addPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Kept across callbacks so the idle handler can refresh whichever page was selected
            // last.
            private int currentPosition = 0;

            @Override
            public void onPageSelected(final int position) {
                currentPosition = position;
                // The carousel position is mapped through the adapter to a content index for the
                // indicator. The item notifications below still use the raw carousel position.
                final int iPositionReal=adapter.getRealPosition(position);

                // Copied to a final local because the posted runnable runs later, after
                // currentPosition may have changed.
                final int pos = currentPosition;
                // Posting defers the notifications until the current scroll or layout pass ends,
                // since RecyclerView rejects change notifications while it is computing layout or
                // scrolling. Payload 0 goes to the selected item, 1 to each neighbour and 2 to
                // items two away, each bounds-checked. At position 0 of five items, items 0, 1 and
                // 2 get payloads 0, 1 and 2, and the negative offsets are skipped.
                bannerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 通知当前选中项更新视觉效果
                        adapter.notifyItemChanged(pos, 0);
                        // 通知相邻项重置视觉效果
                        if (pos + 1 < adapter.getItemCount()) {
                            adapter.notifyItemChanged(pos + 1, 1);
                        }
                        if (pos - 1 >= 0) {
                            adapter.notifyItemChanged(pos - 1, 1);
                        }
                        // 通知下下个项更新视觉效果
                        if (pos + 2 < adapter.getItemCount()) {
                            adapter.notifyItemChanged(pos + 2, 2);
                        }
                        if (pos - 2 >= 0) {
                            adapter.notifyItemChanged(pos - 2, 2);
                        }
                    }
                });
                // The indicator adapter is only set at the end of initWidget, so a selection
                // reported before then leaves the dots unchanged.
                if (indicatorView != null && indicatorView.getAdapter() != null) {
                    NewsFlashIndicatorAdapter indicatorAdapter = (NewsFlashIndicatorAdapter) indicatorView.getAdapter();
                    // 选中位置有效时刷新指示器
                    if (iPositionReal >= 0 && iPositionReal <= indicatorAdapter.count) {
                        indicatorAdapter.selectedPosition = iPositionReal;
                        indicatorAdapter.notifyDataSetChanged();
                    }
                }
                // 切换页面时停止本弹窗内正在播放的视频
                XYVideoManager xyVideoManager = XYVideoManager.instance();
                // A video is released only if it is playing under this dialog's tag; playback
                // under any other tag is left alone.
                if (xyVideoManager.isPlaying() && xyVideoManager.getPlayTag().equals(FlashBottomNewsDialog.this.getClass().getSimpleName())) {
                    XYVideoManager.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Payload 10 is sent once scrolling settles, to the page selected last.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    final int pos = currentPosition;
                    bannerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(pos, 10);
                        }
                    });
                }
            }


        });
        adapter.itemCallback = new DispatchingCallback(17, this);
        bannerView.setPages(adapter);


        // 初始化时应用初始效果
        final int index = adapter.getCurrentIndex();
        bannerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(index, 0);
                if (index + 1 < adapter.getItemCount()) {
                    adapter.notifyItemChanged(index + 1, 1);
                }
                if (index - 1 >= 0) {
                    adapter.notifyItemChanged(index - 1, 1);
                }
                // 通知下下个项更新视觉效果
                if (index + 2 < adapter.getItemCount()) {
                    adapter.notifyItemChanged(index + 2, 2);
                }
                if (index - 2 >= 0) {
                    adapter.notifyItemChanged(index - 2, 2);
                }
            }
        });

        // Mirrors the idle-state refresh for the starting page. It is posted separately, so it
        // runs after the runnable above.
        final int iPosition = adapter.getCurrentIndex();
        bannerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(iPosition, 10);
            }
        });
        indicatorView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The transparent dividers only add dimen8 spacing between the dots.
        indicatorView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .setSize(R.dimen.dimen8)
                .setColor(R.color.trans)

                .build());
        // One dot per content item; the carousel callback sets selectedPosition on this adapter.
        indicatorView.setAdapter(new NewsFlashIndicatorAdapter(contentList.size()));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Videos are released on destroy only when the current play tag belongs to this dialog.
        if (XYVideoManager.instance().getPlayTag().equals(getClass().getSimpleName())) {
            XYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        XYVideoManager xyVideoManager = XYVideoManager.instance();
        // wasPlaying records whether any video was playing, but only one tagged for this dialog is
        // paused.
        wasPlaying = xyVideoManager.isPlaying();
        if (wasPlaying) {
            if (xyVideoManager.getPlayTag().equals(this.getClass().getSimpleName())) {
                XYVideoManager.onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes only if something was playing at pause time and the play tag still names this
        // dialog.
        if (wasPlaying) {
            if (XYVideoManager.instance().getPlayTag().equals(this.getClass().getSimpleName())) {
                XYVideoManager.onResume();
            }
        }
    }


}
