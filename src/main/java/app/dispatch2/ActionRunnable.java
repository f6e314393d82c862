package app.dispatch2;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.TransactionExecutor;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.meizu.cloud.pushsdk.b.a_2;
import com.dravator.basic.common.utils.DownloadUtil;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.holder.MNewsCommentHolder;
import com.dravator.basic.core.holder.NewsTopicBannerHolder;
import com.dravator.basic.core.holder.NewsTopicBannerStyleCardHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.js.HeyiLoginJsBridge;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.web.miniprogram.MiniProgramLoadingView2;
import com.dravator.basic.core.widget.web.miniprogram.MiniProgramState;
import com.dravator.basic.core.widget.web.miniprogram.X5MiniProgramWebView;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import net.dravator.miniprogram.MiniProgramCallback;
import net.dravator.miniprogram.core.MiniProgramWebView;

import okhttp3.Call;

/**
 * Runs one of several unrelated actions chosen by opcode. Each opcode expects particular types in
 * primary and secondary; a mismatch fails with ClassCastException when run() executes, not when
 * the object is built.
 */
public final class ActionRunnable implements Runnable {
    public final int opcode;
    public final Object primary;
    public final Object secondary;

    /**
     * The first argument is stored in secondary and the second in primary. Callers of this
     * constructor therefore pass the receiver first and its argument second, as every case in
     * run() reads them.
     */
    public ActionRunnable(int opcode, Object primary, Object secondary) {
        this.opcode = opcode;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Unlike the three-argument constructor, this one keeps the order as given: the web view goes
     * to primary and the callback to secondary, matching case 1.
     */
    public ActionRunnable(MiniProgramWebView webView, MiniProgramCallback onScanResult) {
        this.opcode = 1;
        this.primary = webView;
        this.secondary = onScanResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any opcode without its own case, including values above 28, falls through to the default
        // progress update.
        switch (this.opcode) {
            case 0:
                MiniProgramWebView.awaitLatchAndPost((CountDownLatch) this.secondary, (MiniProgramWebView) this.primary);
                return;
            case 1:
                MiniProgramWebView.updateProgress((MiniProgramWebView) this.primary, (MiniProgramCallback) this.secondary);
                return;
            case 2:
                int i = ComponentActivity.VUVVUVUUUU;
                ComponentActivity componentActivity = (FragmentActivity) this.secondary;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.primary;
                componentActivity.getLifecycle().UVVVUUV(new androidx.activity.VUUVV(0, onBackPressedDispatcher, componentActivity));
                return;
            case 3:
                ViewTransition viewTransition = (ViewTransition) this.secondary;
                int tagKey = viewTransition.UVUUVUUV;
                View[] viewArr = (View[]) this.primary;
                // -1 means the tag key is unset; setTag with it would not be a valid key, so the
                // loop is skipped.
                if (tagKey != -1) {
                    for (View view : viewArr) {
                        // Each view gets its own nanoTime reading, so the stamps differ slightly
                        // across views.
                        view.setTag(viewTransition.UVUUVUUV, Long.valueOf(System.nanoTime()));
                    }
                }
                if (viewTransition.VUVVUVUUUU != -1) {
                    for (View view2 : viewArr) {
                        view2.setTag(viewTransition.VUVVUVUUUU, null);
                    }
                    return;
                }
                return;
            case 4:
                ((ResourcesCompat.FontCallback) this.secondary).VVUUVUVU((Typeface) this.primary);
                return;
            case 5:
                ((DispatchQueue) this.secondary).getClass();
                throw null;
            case 6:
                // The static field is assigned before the ConditionVariable call, so the
                // assignment happens first.
                AudioManagerCompat.UVVVUUV = (AudioManager) ((Context) this.secondary).getSystemService("audio");
                ((ConditionVariable) this.primary).VUUVV();
                return;
            case 7:
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.primary;
                ((MediaMetricsListener) this.secondary).UUVUVVUVUUUUU.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 8:
                NetworkEvent networkEvent = (NetworkEvent) this.primary;
                ((MediaMetricsListener) this.secondary).UUVUVVUVUUUUU.reportNetworkEvent(networkEvent);
                return;
            case 9:
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.primary;
                ((MediaMetricsListener) this.secondary).UUVUVVUVUUUUU.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 10:
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.primary;
                ((MediaMetricsListener) this.secondary).UUVUVVUVUUUUU.reportPlaybackMetrics(playbackMetrics);
                return;
            case 11:
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.primary;
                ((MediaMetricsListener) this.secondary).UUVUVVUVUUUUU.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 12:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.secondary;
                // The old texture and surface are captured before the fields are overwritten, so
                // they can still be released below. Both are null on the first call.
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.VUUVUVUVVVU;
                Surface surface = sphericalGLSurfaceView.VUVVUUVVVUUUVV;
                SurfaceTexture surfaceTexture2 = (SurfaceTexture) this.primary;
                Surface surface2 = new Surface(surfaceTexture2);
                sphericalGLSurfaceView.VUUVUVUVVVU = surfaceTexture2;
                sphericalGLSurfaceView.VUVVUUVVVUUUVV = surface2;
                // The CopyOnWriteArrayList is iterated over a snapshot, so listeners added or
                // removed during the callbacks do not break the loop.
                for (SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) sphericalGLSurfaceView.VUVVUVUUUU) {
                    listener.VVUUVUVU(surface2);
                }
                // Old objects are released only after every listener has been handed the new
                // surface.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 13:
                PlayerView.UVVVUUV((PlayerView) this.secondary, (Bitmap) this.primary);
                return;
            case 14:
                TransactionExecutor.UVVVUUV((Runnable) this.secondary, (TransactionExecutor) this.primary);
                return;
            case 15:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.secondary).VVUUVUVU.accept((WindowLayoutInfo) this.primary);
                return;
            case 16:
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.secondary;
                final JobParameters jobParameters = (JobParameters) this.primary;
                int ignoredCode = JobInfoSchedulerService.VUVVUVUUUU;
                // false tells JobScheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 17:
                int[] stateSet = MaterialButton.VUVUUVVV;
                MaterialButton materialButton = (MaterialButton) this.secondary;
                materialButton.getClass();
                ((Runnable) this.primary).run();
                LinearLayout.LayoutParams layoutParams = materialButton.VUUUUVVVVU;
                // Saved params are applied once and then cleared, so a later run does not apply
                // them again. requestLayout runs in either case.
                if (layoutParams != null) {
                    materialButton.setLayoutParams(layoutParams);
                    materialButton.VUUUUVVVVU = null;
                    materialButton.UVVUV = -2.1474836E09F;
                }
                materialButton.requestLayout();
                return;
            case 18:
                a_2.UVVVUUV((a_2) this.secondary, (Context) this.primary);
                return;
            case 19:
                // A cancelled call reports nothing. The listener may be null, and then the failure
                // is dropped.
                if (!((Call) this.secondary).isCanceled()) {
                    DownloadUtil.OnDownloadListener onDownloadListener = (DownloadUtil.OnDownloadListener) this.primary;
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadFailed();
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ((DownloadUtil.OnDownloadListener) this.secondary).onDownloadSuccess((File) this.primary);
                return;
            case 21:
                ((BaseNewsListFragment) this.secondary).onAutoPlayEvent((NewsListVideoAutoPlayEvent) this.primary);
                return;
            case 22:
                ((BaseNewsListFragment) this.secondary).playVideo((XYVideoPlayer) this.primary);
                return;
            case 23:
                MNewsCommentHolder.bindCommentText((ShrinkTextView) this.secondary, (MNewsCommentResponse) this.primary);
                return;
            case 24:
                NewsTopicBannerHolder.notifyScrollStart((NewsTopicBannerHolder) this.secondary, (XYBaseViewHolder) this.primary);
                return;
            case 25:
                NewsTopicBannerStyleCardHolder.notifyScrollStart((NewsTopicBannerStyleCardHolder) this.secondary, (XYBaseViewHolder) this.primary);
                return;
            case 26:
                HeyiLoginJsBridge.setReturnParam((Activity) this.primary, (String) this.secondary);
                return;
            case 27:
                HeyiLoginJsBridge.requestScanPermission((HeyiLoginJsBridge) this.secondary, (Activity) this.primary);
                return;
            case 28:
                CommonCarouselView commonCarouselView = (CommonCarouselView) this.secondary;
                commonCarouselView.getClass();
                // getChildCount() is read on each pass. Only attached child views are visited, not
                // every adapter item.
                for (int childIndex = 0; childIndex < ((RecyclerView) this.primary).getChildCount(); childIndex++) {
                    RecyclerView recyclerView = (RecyclerView) this.primary;
                    commonCarouselView.bindTitleTag(recyclerView, recyclerView.getChildAt(childIndex));
                }
                return;
            default:
                X5MiniProgramWebView x5MiniProgramWebView = (X5MiniProgramWebView) this.secondary;
                MiniProgramLoadingView2 loadingView = x5MiniProgramWebView.loadingView;
                if (loadingView != null) {
                    // primary must be a DownloadProgress; any other MiniProgramState fails the
                    // cast.
                    double d = ((MiniProgramState.DownloadProgress) ((MiniProgramState) this.primary)).percent;
                    ProgressBar progressBar = loadingView.progressBar;
                    if (progressBar != null) {
                        // The percent is truncated, not rounded: 42.9 shows as 42 and "42%".
                        progressBar.setProgress((int) d);
                        Locale locale = Locale.US;
                        loadingView.progressText.setText(((int) d) + "%");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
