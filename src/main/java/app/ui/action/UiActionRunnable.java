package app.ui.action;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Trace;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.collection.MutableIntList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.window.layout.WindowLayoutInfo;

import cn.hutool.core.date.SystemClock;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.hjq.permissions.core.OnPermissionFragmentCallback;
import com.hjq.permissions.core.PermissionChannelImpl;
import com.hjq.permissions.core.PermissionRequestMainLogic;
import com.hjq.permissions.fragment.IFragmentMethodExtension;
import com.hjq.permissions.fragment.IFragmentMethodNative;
import com.hjq.permissions.manager.ActivityOrientationManager;
import com.hjq.permissions.tools.PermissionUtils;
import com.tencent.cos.xml.CosTrackSonarService;
import com.tencent.qcloud.track.service.BeaconTrackService;
import com.dravator.aliplayer.AliMediaPlayer;
import com.dravator.basic.common.activity.WXPayEntryActivity;
import com.dravator.basic.common.http.dao.ACache;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.adapter.NewsMultiManual2Adapter;
import com.dravator.basic.core.base.BaseListVideoFragment;
import com.dravator.basic.core.widget.floatadvert.FloatAdvertHelper;

import java.io.File;

import kotlin.collections.EmptyList;

import net.dravator.miniprogram.core.MiniProgramWebView;

import app.listeners.ListenerAdapter;

/**
 * Runs one deferred UI action chosen by taskId on target. target must be the type that branch
 * casts to, or run() throws ClassCastException. Any taskId outside 0–28 takes the default branch
 * and needs a BaseListVideoFragment.
 */
public final class UiActionRunnable implements Runnable {

    public final int taskId;
    public final Object target;

    public UiActionRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 28 -> {
                // forces class initialization
                int ignored = NewsMultiManual2Adapter.DEFAULT_TYPE;
                TextView tvDes = (TextView) target;
                // This counts the lines that fit in the height left after subtracting
                // SizeUtils.UVVVUUV(24.0f). For example, 200 px left at 40 px per line gives 5,
                // and the next line lowers it to 4. It has to run after layout, because before
                // that getHeight() is 0. A line height of 0 would throw ArithmeticException.
                int count = (tvDes.getHeight() - SizeUtils.UVVVUUV(24.0f)) / tvDes.getLineHeight();
                count = count - 1;
                // The clamp keeps at least one line when the view is short or not yet measured and
                // count comes out zero or negative.
                tvDes.setMaxLines(count > 0 ? count : 1);
                tvDes.setEllipsize(TextUtils.TruncateAt.END);
            }
            case 27 -> {
                Window window = (Window) target;

                try {
                    View decorView = window.getDecorView();

                    if (decorView != null) {
                        Paint paint = new Paint();
                        ColorMatrix colorMatrix = new ColorMatrix();
                        // Saturation 0 turns the matrix into a grayscale filter, so everything
                        // drawn under the decor view renders gray.
                        float saturation = 0.0f;
                        colorMatrix.setSaturation(saturation);
                        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                        // 2 is View.LAYER_TYPE_HARDWARE. The paint's colour filter is applied when
                        // the layer is composited.
                        decorView.setLayerType(2, paint);
                    }
                } catch (Exception e) {
                    Logger.error(e, "GraySetting setGray error");
                }
            }
            case 26 -> {
                ACache.ACacheManager manager = (ACache.ACacheManager) target;
                // listFiles() returns null when the directory is missing or unreadable. In that
                // case the size, count and dates are left as they were.
                File[] files = manager.cacheDir.listFiles();
                if (files != null) {
                    int size = 0;
                    int count = 0;
                    for (File file : files) {
                        size += file.length();
                        count++;
                        // Each file's modification time becomes its initial last-use date.
                        manager.lastUsageDates.put(file, file.lastModified());
                    }
                    // Size and count are published together, and only after the whole scan.
                    manager.cacheSize.set(size);
                    manager.cacheCount.set(count);
                }
            }
            case 25 -> ((com.dravator.basic.common.base.BottomListDialog) target).dismiss();
            case 24 -> {
                // forces class initialization
                int ignored = AliMediaPlayer.DEFAULT_STATE;
                ((AliMediaPlayer) target).runPendingTask();
            }
            case 23 -> BeaconTrackService.VVUUUUVVV((BeaconTrackService) target);
            case 22 -> CosTrackSonarService.UVVVUUV((CosTrackSonarService) target);
            case 21 -> ActivityOrientationManager.VVUUUUVVV((Activity) target);
            case 20 -> ((PermissionRequestMainLogic) target).UVVVUUV();
            case 19 -> {
                PermissionChannelImpl permissionChannel = (PermissionChannelImpl) target;
                IFragmentMethodNative fragmentMethodNative = (IFragmentMethodNative) permissionChannel.VUUVV;
                // Nothing changes when the fragment is detached or being removed, or when
                // PermissionUtils.VVUUUVUVV returns true for its activity.
                if (!fragmentMethodNative.isAdded() || fragmentMethodNative.isRemoving() || PermissionUtils.VVUUUVUVV(fragmentMethodNative.getActivity())) {
                    return;
                }
                OnPermissionFragmentCallback permissionCallback = permissionChannel.UVVVUUUUU;
                // The field is cleared before the callback runs, so a stored callback is invoked
                // at most once.
                permissionChannel.UVVVUUUUU = null;
                if (permissionCallback != null) {
                    permissionCallback.VVUUVUVU();
                }
                // This flag is set after the callback and before UVVUU is called.
                permissionChannel.UVUUUVU = true;
                ((IFragmentMethodExtension) fragmentMethodNative).UVVUU();
            }
            case 18 -> ((MaterialBackOrchestrator) target).UVVVUUV(true);
            case 17 -> ((CarouselLayoutManager) target).VVVVUVVV();
            case 16 -> MaterialButton.VVUUUUVVV((MaterialButton) target);
            case 15 -> {
                WorkInitializer workInitializer = (WorkInitializer) target;
                workInitializer.UVUUUVU.VVUUUUVVV(new ListenerAdapter(11, workInitializer));
            }
            case 14 -> {
                ((SystemClock) target).getClass();
                System.currentTimeMillis();
            }
            case 13 -> {
                // The consumer receives layout info with an empty feature list.
                WindowLayoutInfo emptyInfo = new androidx.window.layout.WindowLayoutInfo(EmptyList.INSTANCE);
                Consumer<WindowLayoutInfo> consumer = (Consumer<WindowLayoutInfo>) target;
                consumer.accept(emptyInfo);
            }
            case 12 -> RoomTrackingLiveData$observer$1.UVVVUUV((RoomTrackingLiveData) target);
            case 11 -> {
                // forces class initialization
                int ignored = SsMediaSource.VVVUUVUUUVVV;
                ((SsMediaSource) target).VUUUUVVVVU();
            }
            case 10 -> {
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) target;
                AnalyticsListener.EventTime eventTime = collector.VVUUUUVVV();
                androidx.media3.exoplayer.analytics.UVVVUUV_2 event = new androidx.media3.exoplayer.analytics.UVVVUUV_2(eventTime, 2);
                collector.UVVUUVVVU(eventTime, 1028, event);
                collector.VUUUUVUV.UVUUUVU();
            }
            case 9 -> {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                int i = owner.UVUVV;
                LifecycleRegistry lifecycle = owner.VUUUUVUV;
                // ON_PAUSE is dispatched only when UVUVV is 0. It also sets the flag that ON_STOP
                // checks.
                if (i == 0) {
                    owner.UVVUUU = true;
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP also needs VUVVUVUUUU to be 0 and the pause flag set. Within one run it
                // therefore never comes before ON_PAUSE.
                if (owner.VUVVUVUUUU == 0 && owner.UVVUUU) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.UUVUVVUVUUUUU = true;
                }
            }
            case 8 -> {
                Carousel carousel = (Carousel) target;
                carousel.UVVVVUUVUU.setTransitionDuration(carousel.VVUUVUUV);
                // The comparison picks which of two targets to move to. Both paths use the same
                // duration that was set as the transition duration.
                if (carousel.VUUUUVVVVU < carousel.VUUUU) {
                    carousel.UVVVVUUVUU.UUVVVVUUUV(carousel.UVVVUVVUVVUV, carousel.VVUUVUUV);
                } else {
                    carousel.UVVVVUUVUU.UUVVVVUUUV(carousel.VVVUVUVVVUV, carousel.VVUUVUUV);
                }
            }
            case 7 -> {
                AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = (AndroidComposeViewAccessibilityDelegateCompat) target;
                MutableIntList intList = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.VVVVUVV;
                // Each step gets its own trace section. The finally blocks close the sections even
                // when a step throws, keeping begin and end balanced on this thread.
                Trace.beginSection("measureAndLayout");
                try {
                    androidComposeViewAccessibilityDelegateCompat.VUVVUVUUUU.UVVVUVVU(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    androidComposeViewAccessibilityDelegateCompat.VUUVV();
                } finally {
                    Trace.endSection();
                }
                // The flag is reset only after both steps return. If either throws, it stays true.
                androidComposeViewAccessibilityDelegateCompat.UVVVV = false;
            }
            case 6 -> {
                // forces class initialization
                int ignored = AbstractComposeView.VUUUV;
                ((AbstractComposeView) target).VVUUUUVVV();
            }
            case 5 -> RippleHostView.UVVVUUV((RippleHostView) target);
            case 4 -> {
                ActionMode actionMode = ((AndroidTextContextMenuToolbarProvider) target).VVUUVVVVU;
                // Finishing is skipped when no action mode is showing.
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
            case 3 -> {
                FloatAdvertHelper helper = (FloatAdvertHelper) target;
                View floatView = helper.floatView;
                // The view is collapsed only when it exists and is currently visible.
                if (floatView != null && floatView.getVisibility() == View.VISIBLE) {
                    helper.collapseFloatView(floatView);
                }
            }
            case 2 -> BaseLoadMoreModule.VVUUVUVU((BaseLoadMoreModule) target);
            case 1 -> MiniProgramWebView.loadPendingUrl((MiniProgramWebView) target);
            case 0 -> ((WXPayEntryActivity) target).finish();
            default -> ((BaseListVideoFragment) target).runPendingTask();
        }
    }

}
