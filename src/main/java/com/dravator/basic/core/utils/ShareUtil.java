/*
 * One shared instance holds the state of the last sheet or poster shown. showBottomShareDialog
 * rebuilds shareBeans, shows a bottom sheet with a five-column grid and leaves clicks to
 * ShareItemClickListener, which calls back into shareItem or the poster dialogs. shareToMedia
 * sends the content through ShareAction with callbackListener, which shows a toast for the outcome
 * and then forwards it to the caller's shareListener. The poster dialogs store the activity and
 * shareInfo, so their share button can reopen the sheet for the same content. Every share,
 * including a copied link, is also recorded through AppStatisticUtils.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DownloadUtil;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BottomShareAdapter;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.utils.DataConversionUtil;
import com.dravator.basic.subscribe.activity.ShareDialogCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The share sheet: platforms plus copy link and poster, handled by ShareItemClickListener; a
 * platform share goes through the share service.
 */
public class ShareUtil {
    /**
     * Created lazily by getInstance. Every caller shares it, so a later sheet or poster overwrites
     * the fields left by an earlier one.
     */
    private static ShareUtil instance;

    /**
     * Cleared and refilled on each showBottomShareDialog, and shareItem indexes it by the clicked
     * position, so positions are valid only until the next sheet opens.
     */
    public final ArrayList<ShareBean> shareBeans = new ArrayList<>();
    /**
     * Content of the last sheet or poster; onShareClick reopens the sheet with it.
     */
    public ShareInfo shareInfo;
    /**
     * The sheet currently open, or null once dismissDialog has run.
     */
    public AppCompatDialog bottomSheetDialog;
    public ClipboardManager clipboardManager;
    public ClipboardManager mClipboardManager;
    /** Set once a share went out, so closing the sheet can tell the vertical listener. */
    public boolean shared;
    public VerticalListener verticalListener;
    /** The caller's listener (a web page's share callback, ...), told after the user. */
    public UMShareListener shareListener;
    /** Handed to the share service: the user reads how the share ended, then shareListener hears it. */
    public final UMShareListener callbackListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Each callback reads shareListener when the event arrives, so a listener set or
            // cleared while a share is running is the one told.
            if (shareListener != null) {
                shareListener.onStart(platform);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success, failure and cancel each show their toast before forwarding; onStart
            // forwards without a toast.
            HToast.showResId(R.string.news_share_success);
            if (shareListener != null) {
                shareListener.onResult(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            HToast.showResId(R.string.news_share_failed);
            if (shareListener != null) {
                shareListener.onError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            HToast.showResId(R.string.news_share_canceled);
            if (shareListener != null) {
                shareListener.onCancel(platform);
            }
        }
    };
    /**
     * ShareDownloadPermissionCallback passes this to the video download it starts.
     */
    public DownloadUtil.OnDownloadListener downloadListener;
    /**
     * Only getCurrentPosterView reads it, and that method returns null while it is unset.
     */
    public ViewPager2 posterViewPager;
    public RecyclerView.Adapter posterAdapter;
    /**
     * Activity of the last sheet or poster, used again by onShareClick.
     */
    private Activity activity;

    /**
     * Synchronized, so two threads arriving first can't each create their own instance.
     */
    public static synchronized ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /** One entry of the sheet: its label picks the action, media the platform. */
    public static class ShareBean {
        public final String label;
        public final int icon;
        public final SHARE_MEDIA media;

        public ShareBean(String label, int icon, SHARE_MEDIA media) {
            this.label = label;
            this.icon = icon;
            this.media = media;
        }
    }

    /** Hears the sheet of a vertical video page: collecting and the sheet closing after a share. */
    public interface VerticalListener {
        void onRelease();

        void onPageSelected(String isCollect);
    }

    /**
     * Replaces any earlier listener; callbackListener forwards to whichever listener is set when a
     * share event comes in.
     */
    public void setShareListener(UMShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * This and the three methods below all open the same sheet, without the delete entry.
     */
    public void showShareDialog(Activity activity, ShareInfo shareInfo, boolean copyAllowed, boolean popupFlag) {
        showBottomShareDialog(activity, shareInfo, null, copyAllowed, popupFlag);
    }

    public void showShare(Activity activity, ShareInfo shareInfo, boolean copyAllowed, boolean popupFlag) {
        showBottomShareDialog(activity, shareInfo, null, copyAllowed, popupFlag);
    }

    public void showShareBoard(Activity activity, ShareInfo shareInfo, boolean copyAllowed, boolean popupFlag) {
        showBottomShareDialog(activity, shareInfo, null, copyAllowed, popupFlag);
    }

    public void showPzhShareDialog(Activity activity, ShareInfo shareInfo, boolean copyAllowed, boolean popupFlag) {
        showBottomShareDialog(activity, shareInfo, null, copyAllowed, popupFlag);
    }

    /** Opens the sheet for shareInfo, with a report entry unless it hides it; mediaListCallback adds the delete entry of a user's video. */
    public void showBottomShareDialog(Activity activity, ShareInfo shareInfo, ShareDialogCallback mediaListCallback, boolean copyAllowed, boolean popupFlag) {
        // A finishing activity can't host a dialog, and without shareInfo there is nothing to
        // share, so both cases return before any state changes.
        if (activity == null || activity.isFinishing() || shareInfo == null) {
            return;
        }
        // Any sheet still open is closed first, so bottomSheetDialog refers to one sheet at a
        // time.
        dismissDialog();
        this.activity = activity;
        this.shareInfo = shareInfo;
        // Order is four platforms, copy link, then report and delete when they apply. For example,
        // with report hidden and a callback present the list has six entries and delete sits at
        // index 5.
        shareBeans.clear();
        shareBeans.add(new ShareBean(activity.getString(R.string.share_wechat), R.drawable.ic_share_wechat, SHARE_MEDIA.WEIXIN));
        shareBeans.add(new ShareBean(activity.getString(R.string.share_wechat_circle), R.drawable.ic_share_wechat_circle, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareBeans.add(new ShareBean(activity.getString(R.string.share_qq), R.drawable.ic_share_qq, SHARE_MEDIA.QQ));
        shareBeans.add(new ShareBean(activity.getString(R.string.share_sina), R.drawable.ic_share_sina, SHARE_MEDIA.SINA));
        // Copy link, report and delete all carry SHARE_MEDIA.MORE, so the click handler can't tell
        // them apart by media.
        shareBeans.add(new ShareBean("复制链接", R.drawable.ic_share_link, SHARE_MEDIA.MORE));
        if (!shareInfo.hideReport) {
            shareBeans.add(new ShareBean("举报", R.drawable.ic_report, SHARE_MEDIA.MORE));
        }
        if (mediaListCallback != null) {
            shareBeans.add(new ShareBean(activity.getString(R.string.share_del), R.drawable.ic_share_link, SHARE_MEDIA.MORE));
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_share_sheet_core, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_share);
        // With five columns, the four platforms and copy link fill the first row, and report and
        // delete wrap to a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        BottomShareAdapter adapter = new BottomShareAdapter(activity);
        // copyAllowed reaches the sheet only through this listener, which also receives this
        // ShareUtil to call back into.
        adapter.onItemClickListener = new ShareItemClickListener(this, shareInfo, copyAllowed, activity, activity, mediaListCallback, popupFlag);
        // The adapter gets its own copy, so a later rebuild of shareBeans doesn't change the rows
        // of a sheet already shown.
        adapter.setList(new ArrayList<>(shareBeans));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismissDialog());
        dialog.setContentView(view);
        // Dismissing the sheet by any path (cancel button, swipe or dismissDialog) runs this
        // listener.
        dialog.setOnDismissListener(new ShareDismissListener(this, 0));
        // Stored before show so that dismissDialog, called from anywhere later, can close it.
        bottomSheetDialog = dialog;
        dialog.show();
    }

    /**
     * Works when no sheet was ever opened or it is already closed; either way the reference is
     * cleared.
     */
    public void dismissDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = null;
    }

    /** Shares the entry at position of the sheet to its platform. */
    public void shareItem(int position, Activity activity, ShareInfo shareInfo, boolean popupFlag) {
        // The sheet closes as soon as the share is sent, not when it ends.
        shareToMedia(activity, shareInfo, shareBeans.get(position).media);
        dismissDialog();
    }

    /** Sends shareInfo to platform through the share service and records the share. */
    public void shareToMedia(Context context, ShareInfo shareInfo, SHARE_MEDIA platform) {
        // ShareAction needs an Activity, so any other Context, or a missing shareInfo, returns
        // without sharing or recording.
        if (!(context instanceof Activity) || shareInfo == null) {
            return;
        }
        Activity activity = (Activity) context;
        UMImage image = new UMImage(activity, shareInfo.getShareUrl());
        image.setThumb(new UMImage(activity, shareInfo.getSharePic()));
        new ShareAction(activity).withMedia(image).setPlatform(platform).setCallback(callbackListener).share();
        // The flag and the statistic are set once the share is sent, before callbackListener
        // learns whether it succeeded.
        shared = true;
        reportShareStatistics(activity, shareInfo, platform);
    }

    /** Shows the poster image of shareInfo, saved or shared from there. */
    public void showPosterDialog(Activity activity, ShareInfo shareInfo) {
        Dialog dialog = posterDialog(activity, shareInfo);
        // The poster image is used when present; without one the share picture is loaded instead.
        Glide.with(activity).load(shareInfo.getSharePoster() != null ? shareInfo.getSharePoster() : shareInfo.getSharePic())
                .into((ImageView) dialog.findViewById(R.id.iv_share_poster));
        dialog.show();
    }

    public void showPosterBitmapDialog(Activity activity, ShareInfo shareInfo) {
        Dialog dialog = posterDialog(activity, shareInfo);
        ((ImageView) dialog.findViewById(R.id.iv_share_poster)).setImageBitmap(shareInfo.getBitmap());
        dialog.show();
    }

    /**
     * Local-life posters reuse the bitmap dialog unchanged.
     */
    public void showLocalLifePosterDialog(Activity activity, ShareInfo shareInfo) {
        showPosterBitmapDialog(activity, shareInfo);
    }

    private Dialog posterDialog(Activity activity, ShareInfo shareInfo) {
        // Storing these is what lets the poster's share button reopen the sheet, through
        // onShareClick, for this same content.
        this.activity = activity;
        this.shareInfo = shareInfo;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_share_poster_core);
        ((TextView) dialog.findViewById(R.id.tv_share_poster_title)).setText(shareInfo.getShareTitle());
        dialog.findViewById(R.id.tv_share_poster_share).setOnClickListener(v -> {
            // The poster closes first, so only the sheet is left on screen.
            dialog.dismiss();
            onShareClick();
        });
        return dialog;
    }

    /** The poster's share button: opens the sheet for the same content again. */
    public void onShareClick() {
        // Always reopens with copying allowed and popupFlag false.
        showShareDialog(activity, shareInfo, true, false);
    }

    /** The poster page currently shown, or null without a poster pager. */
    public View getCurrentPosterView() {
        if (posterViewPager == null) {
            return null;
        }
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder there for the
        // current item is that page, and it is null when the page isn't laid out.
        RecyclerView pages = (RecyclerView) posterViewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(posterViewPager.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    /** Records a copied link as a share. */
    public static void copyLink2(Activity activity, ShareInfo shareInfo) {
        // Copy link is recorded under a fixed label, while reportShareStatistics records the
        // string form of the platform value.
        HashMap params = DataConversionUtil.buildShareInfoParams(shareInfo);
        params.put("SHARE_PLATFORM_CN", "复制链接");
        AppStatisticUtils.getInstance().share(params);
    }

    public static void reportShareStatistics(Activity activity, ShareInfo shareInfo, SHARE_MEDIA platform) {
        HashMap params = DataConversionUtil.buildShareInfoParams(shareInfo);
        params.put("SHARE_PLATFORM_CN", String.valueOf(platform));
        AppStatisticUtils.getInstance().share(params);
    }
}
