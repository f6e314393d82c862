/*
 * Packs many small deferred UI actions into one Runnable type: the int kind chosen at construction
 * selects a case in run, and target is cast there to the class that case needs. A kind and target
 * that don't match throw ClassCastException only when run executes, not at construction. Kinds 0
 * to 23 each have their own case, and any other value falls to the default, which dismisses a
 * ChooserDialog. Most cases forward to one method on the target, while the banner, comment-list
 * and radio float view cases read and write the target's fields directly.
 */
package com.dravator.basic.core.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.miniprogram.ActionResultFunction;
import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.core.o2o.O2OClientFragment;
import com.dravator.basic.core.utils.SecurityCheckUtil;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.banner.window.BannerRecycler;
import com.dravator.basic.core.widget.comment.MediaNewsCommentFragment;
import com.dravator.basic.core.widget.comment.NewsCommentFragment;
import com.dravator.basic.core.widget.floatView.XYRadioPlayerFloatView;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.main.launch.BaseLaunchActivity;
import com.dravator.basic.main.launch.GuideView;
import com.dravator.basic.me.fragment.MeFragment;
import com.dravator.basic.news.widget.header.EerduosiHeader;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.dravator.basic.core.widget.carousel.CarouselView4;
import com.dravator.client.bridge.O2OJsInterface;
import com.dravator.luck.picture.lib.PicturePreviewActivity;
import com.dravator.yalantis.ucrop.UCropActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import net.dravator.miniprogram.ChooserDialog;
import net.dravator.miniprogram.bridge.BridgeCallback;

public final class MultiActionRunnable implements Runnable {
    /**
     * Cast inside run to the type that kind expects; kind 12 is the only case that checks it for
     * null.
     */
    public final Object target;
    public final int kind;

    public MultiActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Always runs the AliRtcService action
    public MultiActionRunnable(AliRtcService aliRtcService, Activity activity, String value) {
        this.kind = 13;
        this.target = aliRtcService;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0: {
                BaseWebViewFragment fragment = (BaseWebViewFragment) target;
                fragment.notifyBridgeResumed();
                return;
            }
            case 1: {
                // UserCache.getInstance().checkVerify { ... }
                BridgeCallback callback = (BridgeCallback) target;
                UserCache userCache = UserCache.getInstance();
                // checkVerify receives an ActionResultFunction built with kind 2 around the bridge
                // callback, and that class decides what is reported back.
                userCache.checkVerify(new ActionResultFunction(callback, 2));
                return;
            }
            case 2: {
                O2OClientActivity activity = (O2OClientActivity) target;
                O2OClientActivity.requestPermission(activity);
                return;
            }
            case 3: {
                O2OClientFragment fragment = (O2OClientFragment) target;
                fragment.removeLoadingView();
                return;
            }
            case 4: {
                SecurityCheckUtil util = (SecurityCheckUtil) target;
                util.showThreatDialog();
                return;
            }
            case 5: {
                // Focus the comment input and open the soft keyboard
                CommentView2 commentView = (CommentView2) target;
                // Focus is requested first because the soft keyboard is opened for the focused
                // view.
                View editText = commentView.commentEditText;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
                return;
            }
            case 6: {
                // Advance the banner and re-post the slide with a delay
                BannerRecycler recycler = (BannerRecycler) target;

                // findFirstVisibleItemPosition returns NO_POSITION when no item is laid out, for
                // example with an empty list; then nothing scrolls, but the next slide is still
                // scheduled.
                int firstVisiblePos = recycler.layoutManager.findFirstVisibleItemPosition();
                if (firstVisiblePos != RecyclerView.NO_POSITION) {
                    ArrayList items = recycler.items;
                    // Only the last two positions trigger the jump: with 10 items, first-visible
                    // positions 8 and 9 jump, while position 7 smooth-scrolls to 8.
                    if (firstVisiblePos >= items.size() - 2) {
                        // Near the end: jump back into the middle of the list
                        int jumpTo = items.size() / 1000 * 500;
                        recycler.scrollToPosition(jumpTo);
                    } else {
                        // Smoothly advance to the next item.
                        recycler.smoothScrollToPosition(firstVisiblePos + 1);
                    }
                }
                // Re-posting on every run keeps the auto-slide looping every 5000 ms, even when
                // nothing was visible; it stops only when autoSlideTask is removed from the
                // handler.
                recycler.handler.postDelayed(recycler.autoSlideTask, 5000L);
                return;
            }
            case 7: {
                // Reset pageNum to 1 then re-load
                MediaNewsCommentFragment fragment = (MediaNewsCommentFragment) target;
                // loadComments then runs with pageNum 1 instead of the page reached by earlier
                // loads.
                fragment.pageNum = 1;
                fragment.loadComments();
                return;
            }
            case 8: {
                // Reset pageNum to 1 then re-load
                NewsCommentFragment fragment = (NewsCommentFragment) target;
                // Same reset as kind 7, here done before loadFirstComments.
                fragment.pageNum = 1;
                fragment.loadFirstComments();
                return;
            }
            case 9: {
                // If bottomBar tag is not "retract", slide the bar off-screen.
                XYRadioPlayerFloatView floatView = (XYRadioPlayerFloatView) target;
                // The tag must be null or a CharSequence, or the cast throws; TextUtils.equals
                // treats null as unequal to "retract", so an untagged bar is hidden.
                Object tag = floatView.bottomBar.getTag();
                if (!TextUtils.equals((CharSequence) tag, "retract")) {
                    // The hide animator is built once and then reused, so the screen width and the
                    // dip2px(100) offset are measured only on first use.
                    if (floatView.hideAnimator == null) {
                        floatView.hideAnimator = new AnimatorSet();
                        // translationX runs from 0 to minus (screen width minus dip2px(100)); for
                        // example, a 1080 px screen with a 300 px offset moves the bar 780 px left
                        // over 800 ms.
                        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(
                                floatView.bottomBar,
                                "translationX",
                                new float[]{
                                        0.0F,
                                        -(DeviceUtils.getScreenWidth(floatView.getContext())
                                                - DeviceUtils.dip2px(floatView.getContext(), 100.0F))
                                }
                        );
                        floatView.hideAnimator.setDuration(800L);
                        floatView.hideAnimator.play(translateAnim);
                    }
                    // The tag is set before the animation starts, so a later run while the bar is
                    // sliding or hidden skips this whole block.
                    floatView.bottomBar.setTag("retract");
                    floatView.hideAnimator.start();
                    floatView.headsetIcon.setVisibility(View.VISIBLE);
                    if (floatView.rotateAnimation == null) {
                        // The pivot is the view's centre (RELATIVE_TO_SELF at 0.5, 0.5); 180000
                        // degrees over 1,000,000 ms is 0.18 degrees per ms, one full turn every 2
                        // seconds.
                        floatView.rotateAnimation = new RotateAnimation(
                                0.0F, 180000.0F, 1, 0.5F, 1, 0.5F
                        );
                        floatView.rotateAnimation.setDuration(1000000L);
                        // Repeat count -1 is Animation.INFINITE and mode 1 is RESTART, and the
                        // linear interpolator keeps the spin speed constant.
                        floatView.rotateAnimation.setRepeatCount(-1);
                        floatView.rotateAnimation.setRepeatMode(1);
                        floatView.rotateAnimation.setInterpolator(new LinearInterpolator());
                    }
                    floatView.updateRotateAnimation();
                }
                return;
            }
            case 10: {
                BaseLaunchActivity activity = (BaseLaunchActivity) target;
                BaseLaunchActivity.requestFinalPermissions(activity);
                return;
            }
            case 11: {
                // If onFinish callback is set, call it; otherwise no-op.
                GuideView guideView = (GuideView) target;
                // onFinish is read once into a local, so the null check and the call see the same
                // value.
                Function0 finishCallback = guideView.onFinish;
                if (finishCallback != null) {
                    finishCallback.invoke();
                }
                return;
            }
            case 12: {
                // Runs a nullable Runnable
                Runnable action = (Runnable) target;
                if (action != null) {
                    action.run();
                }
                return;
            }
            case 13: {
                AliRtcService service = (AliRtcService) target;
                service.joinRoom();
                return;
            }
            case 14: {
                O2oTokenResponse token = (O2oTokenResponse) target;
                MeFragment.onO2oTokenLoaded(token);
                return;
            }
            case 15: {
                EerduosiHeader header = (EerduosiHeader) target;
                header.showAreaPopup();
                return;
            }
            case 16: {
                RftLiveDetailActivity activity = (RftLiveDetailActivity) target;
                RftLiveDetailActivity.refreshLikeState(activity);
                return;
            }
            case 17: {
                RtfRadioVodDetailActivity activity = (RtfRadioVodDetailActivity) target;
                activity.pauseRadioIfPlaying();
                return;
            }
            case 18: {
                CarouselView4 carouselView4 = (CarouselView4) target;
                CarouselView4.refreshPager(carouselView4);
                return;
            }
            case 19: {
                // FragmentActivity::finish
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                fragmentActivity.finish();
                return;
            }
            case 20: {
                O2OJsInterface jsInterface = (O2OJsInterface) target;
                O2OJsInterface.hideLoadingView(jsInterface);
                return;
            }
            case 21: {
                // PicturePreviewActivity::onBackPressed
                PicturePreviewActivity activity = (PicturePreviewActivity) target;
                activity.onBackPressed();
                return;
            }
            case 22: {
                UCropActivity activity = (UCropActivity) target;
                // requestLayout only schedules a new measure and layout pass for the crop view.
                activity.cropView.requestLayout();
                return;
            }
            case 23: {
                // Disposable::dispose
                Disposable disposable = (Disposable) target;
                disposable.dispose();
                return;
            }
            default: {
                // Every kind outside 0 to 23, negatives included, lands here and must carry a
                // ChooserDialog.
                ChooserDialog dialog = (ChooserDialog) target;
                dialog.dismiss();
                return;
            }
        }
    }
}
