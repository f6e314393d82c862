/*
 * Handles a tap on one entry of the share sheet that ShareUtil builds. The tapped entry's label,
 * looked up in shareUtil.shareBeans by adapter position, selects the action: copy link, report,
 * day/night toggle, poster, save image, download video, delete, collect, or, for any other label,
 * a share to the entry's platform, optionally behind a leave-app confirmation. Before the
 * dispatch, the share URL is tagged with the site id. Along the way the method reads and updates
 * ShareUtil state such as the shared flag, the clipboard manager, the dialog and the poster pager.
 * Several branches close the sheet through ShareUtil.dismissDialog.
 */
package com.dravator.basic.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DownloadUtil;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.night.NightModeActivityLifecycleCallbacks;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.BitmapUtils;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DataConversionUtil;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.activity.ShareDialogCallback;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.EncryptedPreferences;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import java.util.HashMap;

public final class ShareItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final ShareUtil shareUtil;
    public final ShareInfo shareInfo;
    /**
     * When false, the copy-link entry only shows a not-allowed toast and copies nothing.
     */
    public final boolean copyAllowed;
    /**
     * Used for resources, toasts, the clipboard and dialogs. It is also cast to FragmentActivity
     * for the download permission request, so it must be one whenever that entry can appear.
     */
    public final Activity clickActivity;
    /**
     * Used only by ShareUtil.copyLink2 after a successful copy.
     */
    public final Activity fragmentHost;
    /**
     * Supplies the activity, position and item for the delete entry; when it is null, delete does
     * nothing.
     */
    public final ShareDialogCallback mediaListActivity;
    /**
     * Passed unchanged to ShareUtil.shareItem, either directly or through the confirm listener.
     */
    public final boolean popupFlag;

    public ShareItemClickListener(ShareUtil shareUtil, ShareInfo shareInfo, boolean copyAllowed, Activity clickActivity, Activity fragmentHost, ShareDialogCallback mediaListActivity, boolean popupFlag) {
        this.shareUtil = shareUtil;
        this.shareInfo = shareInfo;
        this.copyAllowed = copyAllowed;
        this.clickActivity = clickActivity;
        this.fragmentHost = fragmentHost;
        this.mediaListActivity = mediaListActivity;
        this.popupFlag = popupFlag;
    }

    /**
     * item点击事件
     *
     * @param adapterPosition int
     * @param o               Object
     * @param holder          View
     */
    @Override
    public final void itemClick(int adapterPosition, Object o, View holder) {
        ShareUtil shareUtil = this.shareUtil;
        // Reset on every tap, so the dismiss listener calls onRelease only if something sets the
        // flag again after this point.
        shareUtil.shared = false;
        ShareInfo shareInfo = this.shareInfo;
        // Appends shareAppId to the shared ShareInfo object itself, and only once, because a URL
        // that already contains that text is left alone. With site id 7, a.com/p becomes
        // a.com/p?shareAppId=7 and a.com/p?x=1 becomes a.com/p?x=1&shareAppId=7. Later branches
        // dereference shareInfo without a check, so callers must pass a non-null one.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl())
                && !shareInfo.getShareUrl().contains("shareAppId")) {
            String string = shareInfo.getShareUrl();
            shareInfo.setShareUrl(string + (string.contains("?") ? "&" : "?") + "shareAppId=" + AppThemeInstance.getInstance().getSiteId());
        }
        // Labels are compared against fixed text or string resources, so changing an entry's label
        // in ShareUtil changes which branch runs.
        String str = shareUtil.shareBeans.get(adapterPosition).label;
        Activity activity = this.clickActivity;
        boolean isCopy = TextUtils.equals(str, "复制链接");
        Activity activity2 = this.fragmentHost;
        if (isCopy) {
            boolean copyAllowed = this.copyAllowed;
            if (copyAllowed) {
                // The clipboard manager is kept on ShareUtil, and the copied text is the URL
                // already tagged above.
                shareUtil.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", shareInfo.getShareUrl());
                shareUtil.clipboardManager.setPrimaryClip(mClipData);
                HToast.show(activity.getString(R.string.copied));
                ShareUtil.copyLink2(activity2, shareInfo);
                // Reports the copy to the share listener as SHARE_MEDIA.MORE.
                UMShareListener UMShareListener = shareUtil.shareListener;
                if (UMShareListener != null) {
                    UMShareListener.onResult(SHARE_MEDIA.MORE);
                }
            } else {
                HToast.show(activity.getString(R.string.copy_not_allow));
            }
            // The sheet is dismissed whether or not copying was allowed.
            shareUtil.dismissDialog();
            return;
        }
        // For the report entry, guests are sent to login and the sheet stays open. Logged-in users
        // are routed to the report screen with the content's media id, title, id and type.
        if (TextUtils.equals(str, "举报")) {
            if (UserCache.getInstance().isLogin()) {
                com.huawei.hms.adapter.Routes.build("/main/LiveReportActivity").withString("mediaId", shareInfo.getMediaId()).withString("title", shareInfo.getShareTitle()).withString("contentId", shareInfo.getId()).withInt("contentType", shareInfo.getType()).navigation();
                shareUtil.dismissDialog();
            } else {
                ARouterUtils.openLogin(activity, null, null);
            }
            return;
        }

        // Either the day-mode or the night-mode label toggles the current setting, so the label
        // text does not choose the mode. The flag is read as a Boolean that defaults to false, the
        // inverse is applied, and the new value is written back as a string. ensureInit runs
        // before each access to DataHelper.preferences.
        if (TextUtils.equals(str, activity.getString(R.string.string_day_mode)) || TextUtils.equals(str, activity.getString(R.string.string_night_mode))) {
            DataHelper.ensureInit(activity);
            boolean nightMode = (boolean) DataHelper.preferences.getValue("is_night_mode_sp", Boolean.FALSE, Boolean.FALSE);
            NightModeActivityLifecycleCallbacks.applyNightMode(activity, !nightMode);
            DataHelper.ensureInit(activity);
            EncryptedPreferences.EncryptedEditor concealEditor = DataHelper.preferences.editor;
            concealEditor.putString("is_night_mode_sp", String.valueOf(!nightMode));
            concealEditor.sharedEditor.apply();
            shareUtil.dismissDialog();
        } else {
            // For the poster entry, the sheet closes first. If shareInfo already has a bitmap, the
            // poster dialog is built from it; otherwise showPosterDialog builds one. Type 1004
            // instead asks its own callback for the image and does nothing when no callback is
            // set.
            if (shareUtil.shareBeans.get(adapterPosition).label.equalsIgnoreCase("分享海报")) {
                shareUtil.dismissDialog();
                // 1004: content type that supplies its own poster image
                if (shareInfo.getType() != 1004) {
                    if (shareInfo.getBitmap() != null) {
                        shareUtil.showPosterBitmapDialog(activity, shareInfo);
                    } else {
                        shareUtil.showPosterDialog(activity, shareInfo);
                    }
                } else if (shareInfo.getLocalLifePostImageCallback() != null) {
                    shareInfo.getLocalLifePostImageCallback().getPostImage();
                }
            } else if (shareUtil.shareBeans.get(adapterPosition).label.equalsIgnoreCase("保存图片")) {
                if (shareInfo.getType() == 1004) {
                    BitmapUtils.saveBitmap(activity, shareInfo.getBitmap(), null);
                } else {
                    // Images come from the bitmap on shareInfo if there is one, otherwise from the
                    // poster page currently shown in the pager. If that page has a cl_poster view,
                    // the view is drawn at its laid-out size into an ARGB_8888 bitmap. Otherwise
                    // the whole page's drawing cache is rounded and saved, and the cache is
                    // destroyed afterward.
                    if (shareInfo.getBitmap() != null) {
                        BitmapUtils.saveBitmap(activity, shareInfo.getBitmap(), null);
                    } else if (shareUtil.posterViewPager != null && shareUtil.posterAdapter != null) {
                        View contentView = shareUtil.getCurrentPosterView();
                        if (contentView != null) {
                            View clPoster = contentView.findViewById(R.id.cl_poster);
                            if (clPoster != null) {
                                Context context = contentView.getContext();
                                // createBitmap rejects a width or height of zero, so the poster
                                // view must already be laid out.
                                Bitmap bitmap = Bitmap.createBitmap(clPoster.getWidth(), clPoster.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                clPoster.draw(canvas);
                                canvas.save();
                                BitmapUtils.saveBitmap(context, bitmap, null);
                            } else {
                                Context context = contentView.getContext();
                                contentView.setDrawingCacheEnabled(true);
                                contentView.buildDrawingCache();
                                Bitmap bitmap = BitmapUtils.toRoundedBitmap(contentView.getDrawingCache());
                                BitmapUtils.saveBitmap(context, bitmap, null);
                                contentView.destroyDrawingCache();
                            }
                        }
                        // Only the pager path reports the save to statistics, tagged with the
                        // save-image platform name, even when no page view was found.
                        HashMap params = DataConversionUtil.buildShareInfoParams(shareInfo);
                        params.put("SHARE_PLATFORM_CN", "保存图片");
                        AppStatisticUtils.getInstance().share(params);
                    } else {
                        SiteUtil.isSiteVariant9();
                    }

                }
                shareUtil.dismissDialog();
            } else if (((activity.getString(R.string.string_download_video) + "").equalsIgnoreCase(shareUtil.shareBeans.get(adapterPosition).label))) {
                // Below Android 10 (Q), the WRITE_EXTERNAL_STORAGE permission is requested behind
                // a rationale dialog and control passes to ShareDownloadPermissionCallback. On Q
                // and later, the download starts at once with ShareUtil's download listener.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    PermissionsUtils.requestPermissionsWithDialog("申请存储权限", "需要授予存储权限，以正常使用下载视频功能。", (FragmentActivity) activity, "下载视频", new ShareDownloadPermissionCallback(shareUtil, shareInfo), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    DownloadUtil.getInstance().downloadWithListener(shareInfo.getVideoUrl(), shareUtil.downloadListener);
                }
                shareUtil.dismissDialog();

            } else if (((activity.getString(R.string.share_del) + "").equalsIgnoreCase(shareUtil.shareBeans.get(adapterPosition).label))) {
                // Delete leaves the sheet open.
                if (mediaListActivity != null) {
                    MediaShortVideoListActivity.deleteVideo(mediaListActivity.activity, mediaListActivity.position, mediaListActivity.item);
                }
            } else if (shareUtil.shareBeans.get(adapterPosition).label.equalsIgnoreCase(activity.getResources().getString(R.string.main_collection))) {
                // Collect forwards the current collect state to onPageSelected only for articles,
                // for subscribed content with media check state 3, or, on site variant 14, for
                // type 6 content. The gate reads ShareUtil's own shareInfo, while the value passed
                // comes from this listener's shareInfo. Without a vertical listener, a
                // not-supported toast is shown instead.
                if (shareUtil.verticalListener != null) {
                    if ((NewsItemBean.isSubscribe(shareUtil.shareInfo.getType()) && shareUtil.shareInfo.getMediaCheckState() == 3)
                            || NewsItemBean.isArticle(shareUtil.shareInfo.getType())) {
                        shareUtil.verticalListener.onPageSelected(shareInfo.getIsCollect());
                    } else if (SiteUtil.isSiteVariant14()) {
                        if (shareUtil.shareInfo != null && (shareUtil.shareInfo.getType() == 6)) {
                            shareUtil.verticalListener.onPageSelected(shareInfo.getIsCollect());
                        }
                    }
                } else {
                    HToast.show(activity.getResources().getString(R.string.not_support_collect));
                }
                // Closes the sheet directly instead of through dismissDialog.
                if (shareUtil.bottomSheetDialog != null && shareUtil.bottomSheetDialog.isShowing()) {
                    shareUtil.bottomSheetDialog.dismiss();
                }

            } else {

                // Any other label is a platform share. When the leave-app confirmation is
                // configured, the entry's media picks the app name shown in the message: 微博 for
                // Sina, 微信 for the three WeChat targets, QQ for QQ and Qzone, and empty text
                // otherwise. ShareCopyConfirmListener then runs the share when the user confirms;
                // without the confirmation, shareItem runs at once.
                if (ConfigUtils.isShowLeaveAppConfirm()) {
                    String copyTo = "";
                    switch (shareUtil.shareBeans.get(adapterPosition).media) {
                        case SINA:
                            copyTo = "微博";
                            break;
                        case WEIXIN_CIRCLE:
                        case WEIXIN:
                        case WEIXIN_FAVORITE:
                            copyTo = "微信";
                            break;
                        case QQ:
                        case QZONE:
                            copyTo = "QQ";
                            break;
                    }
                    CommonDialog.Builder builder = new CommonDialog.Builder(activity);
                    String cancelText = activity.getString(R.string.cancel);
                    builder.dialog.cancelText = cancelText;
                    builder.dialog.cancelTextSize = 16;
                    builder.setCancelTextColor(R.color.black_40);
                    builder.dialog.confirmText = "允许";
                    builder.dialog.confirmTextSize = 16;
                    builder.setConfirmTextColor(R.color.color_theme_blue);
                    // The message joins 即将离开, the app name and the target name in quotes, so an
                    // unmatched media leaves the quotes empty.
                    String message = androidx.compose.ui.graphics.vector.TextHelpers.concat("即将离开", activity.getString(R.string.app_name), "，打开\"", copyTo, "\"");
                    builder.dialog.message = message;
                    builder.dialog.messageTextSize = 16;
                    // Padding is 10 dp horizontally and 25 dp vertically, converted to pixels.
                    builder.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(25), SizeUtils.dp2px(10), SizeUtils.dp2px(25));
                    ShareCopyConfirmListener confirmListener = new ShareCopyConfirmListener(shareUtil, adapterPosition, activity, shareInfo, popupFlag);
                    CommonDialog dialog = builder.dialog;
                    dialog.confirmListener = confirmListener;
                    dialog.showDialog();
                } else {
                    shareUtil.shareItem(adapterPosition, activity, shareInfo, popupFlag);
                }
            }
        }
    }
}
