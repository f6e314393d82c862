/*
 * Packs a deferred call as an integer opcode plus two untyped object slots, so one Runnable class
 * can carry many unrelated actions to whatever thread runs it. A constructor fills the slots.
 * run() switches on the opcode, casts each slot to the type that case expects, and forwards to
 * mini-program web views, download listeners, news-list fragments, holders, a login JS bridge or a
 * carousel. A slot that doesn't match its opcode fails with ClassCastException only when run()
 * executes.
 */
package app.dispatch2;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.concurrent.CountDownLatch;

import net.dravator.miniprogram.MiniProgramCallback;
import net.dravator.miniprogram.core.MiniProgramWebView;

import okhttp3.Call;

public final class ActionRunnable implements Runnable {
    /**
     * Opcodes 0, 1 and 19–28 have their own cases; every other value, including 2–18 and
     * negatives, runs the default progress update.
     */
    public final int opcode;
    public final Object primary;
    public final Object secondary;

    /**
     * The first object argument is stored in secondary and the second in primary, so case 20 is
     * built as (20, listener, file).
     */
    public ActionRunnable(int opcode, Object primary, Object secondary) {
        this.opcode = opcode;
        this.secondary = primary;
        this.primary = secondary;
    }

    /**
     * Always opcode 1; the web view goes to primary and the callback to secondary, matching what
     * case 1 casts.
     */
    public ActionRunnable(MiniProgramWebView webView, MiniProgramCallback onScanResult) {
        this.opcode = 1;
        this.primary = webView;
        this.secondary = onScanResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opcode) {
            case 0:
                MiniProgramWebView.awaitLatchAndPost((CountDownLatch) this.secondary, (MiniProgramWebView) this.primary);
                return;
            case 1:
                MiniProgramWebView.updateProgress((MiniProgramWebView) this.primary, (MiniProgramCallback) this.secondary);
                return;
            case 19:
                // Failure is reported only for a call that was not cancelled, and only to a
                // non-null listener.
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
                // Throws NullPointerException for a null carousel even when the RecyclerView has
                // no children.
                commonCarouselView.getClass();
                // Child count is re-read each pass; only currently attached child views get their
                // title tag bound.
                for (int childIndex = 0; childIndex < ((RecyclerView) this.primary).getChildCount(); childIndex++) {
                    RecyclerView recyclerView = (RecyclerView) this.primary;
                    commonCarouselView.bindTitleTag(recyclerView, recyclerView.getChildAt(childIndex));
                }
                return;
            default:
                // Expects primary to be a DownloadProgress state; any other MiniProgramState
                // subtype throws ClassCastException.
                X5MiniProgramWebView x5MiniProgramWebView = (X5MiniProgramWebView) this.secondary;
                MiniProgramLoadingView2 loadingView = x5MiniProgramWebView.loadingView;
                if (loadingView != null) {
                    double d = ((MiniProgramState.DownloadProgress) ((MiniProgramState) this.primary)).percent;
                    ProgressBar progressBar = loadingView.progressBar;
                    if (progressBar != null) {
                        // The percent is truncated, not rounded: 42.7 sets the bar to 42 and the
                        // text to "42%".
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
