/*
 * Routes a click to one of many unrelated dialogs, adapters, fragments and helpers, so one
 * listener class can serve many views. The constructor fixes an integer selector and a target
 * object. onClick switches on the selector, casts the target to the type that selector expects,
 * and then dismisses it, calls a static handler or runs a short inline action. Callers must pair
 * each selector with a target of the matching type, because a mismatch fails with
 * ClassCastException only when the view is clicked, not at construction.
 */
package app.ui.listeners;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.mediarouter.app.MediaRouteChooserDialog;

import com.google.android.material.button.MaterialButtonGroup;
import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.utils.FastClickUtil;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.GridImageAdapter;
import com.dravator.basic.core.arouter.FinishCallback;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.crash.CrashReportActivity;
import com.dravator.basic.core.holder.CityInfoPortHolder;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.MinshengExpressStyleHolder;
import com.dravator.basic.core.holder.NewsHotPicRightHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.SplashActionHandler;
import com.dravator.basic.core.widget.ContentGoodsLinkView;
import com.dravator.basic.core.widget.FoldCommentDialog;
import com.dravator.basic.core.widget.JsChooseImagePopView;
import com.dravator.basic.core.widget.PaiPaiPrivacyPop;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.core.widget.video.VideoActivityDialog;
import com.dravator.basic.dao.model.response.news.CityInfoPortBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.main.adapter.GuideAdapter;
import com.dravator.basic.main.adapter.ReportImageAdapter;
import com.dravator.basic.main.guide.GuideActivity;
import com.dravator.basic.main.launch.LaunchClickListener;
import com.dravator.basic.main.shortvideo.ShortVideoListFragment;
import com.dravator.basic.main.utils.StackCardsMainUtil;
import com.dravator.basic.me.fragment.AnswerFragment;
import com.dravator.basic.me.fragment.BurstDetailFragment;
import com.dravator.basic.me.fragment.BurstListFragment;
import com.dravator.certification.widget.MediaAuthComplianceDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

import net.dravator.miniprogram.core.MiniProgramNavBar;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values without their own case, such as 3 or anything above 28,
     * reach the default branch.
     */
    public final int clickType;
    /**
     * Stored as Object and cast in each case. For case 26 it is a List, and for case 17 it can be
     * any View.OnClickListener.
     */
    public final Object target;

    public ViewClickDispatcher(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object t = this.target;
        switch (this.clickType) {
            case 0:
                ((MediaAuthComplianceDialog) t).dismiss();
                return;
            case 1:
                // This static call and the ones below receive the clicked view together with the
                // target.
                MiniProgramNavBar.onCallbackClick((Function0) t, view);
                return;
            case 2:
                MiniProgramNavBar.onNavBarClick((MiniProgramNavBar) t, view);
                return;
            case 4:
                ((VideoActivityDialog) t).dismiss();
                return;
            case 5:
                ((MediaRouteChooserDialog) t).dismiss();
                return;
            case 6: {
                MaterialButtonGroup group = (MaterialButtonGroup) t;
                // The group's overflow button refreshes and opens its overflow menu.
                View overflow = group.findViewWithTag(MaterialButtonGroup.OVERFLOW_BUTTON_TAG);
                // findViewWithTag returns null when no view carries the tag, so the click is
                // forwarded only when a view was found.
                if (overflow != null) {
                    overflow.performClick();
                }
                return;
            }
            case 7: {
                ((EmptyLayout) t).onClick(view);
                return;
            }
            case 8:
                ((GridImageAdapter) t).mListener.onAddPicClick();
                return;
            case 9:
                ((BaseRecyclerViewFragment) t).runRefresh();
                return;
            case 10:
                ((CrashReportActivity) t).finish();
                // The activity finishes first, and then the process's own pid is killed, so the
                // whole app ends and not only this screen.
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            case 11:
                CityInfoPortHolder.onPortItemClick((CityInfoPortBean) t, view);
                return;
            case 12:
                MediaVerticalVideoHolder.onVideoItemClick((XYBaseViewHolder) t, view);
                return;
            case 13:
                MinshengExpressStyleHolder.onExpressItemClick((MinshengExpressStyleHolder) t, view);
                return;
            case 14:
                NewsHotPicRightHolder.onNewsItemClick(view, (NewsItemBean) t);
                return;
            case 15:
                NewsTodayHolder.onTodayItemClick((NewsTodayHolder) t, view);
                return;
            case 16:
                NewsVideoHolder.onVideoArticleClick((NewsArticleBean) t, view);
                return;
            case 17:
                ((View.OnClickListener) t).onClick(view);
                return;
            case 18: {
                ContentGoodsLinkView linkView = (ContentGoodsLinkView) t;
                ShortVideoBindDataResult result = linkView.bindData;
                // Navigation needs both a non-null bindData and a non-empty link. A view with no
                // bound data, or with an empty link, ignores the click.
                if (result != null && !TextUtils.isEmpty(result.getLink())) {
                    ARouterUtils.openLink(linkView.getContext(), linkView.bindData.getLink());
                }
                return;
            }
            case 19:
                ((FoldCommentDialog) t).dismiss();
                return;
            case 20: {
                JsChooseImagePopView popView = (JsChooseImagePopView) t;
                JsChooseImagePopView.OnImageItemListener listener = popView.imageItemListener;
                if (listener != null) {
                    int id = view.getId();
                    // Camera and album call the listener and then close the popup. Cancel only
                    // closes it, and any other id does nothing. When no listener is set, even
                    // cancel leaves the popup open.
                    if (id == R.id.tv_camera) {
                        listener.onCamera();
                        popView.dismissPop();
                    } else if (id == R.id.tv_album) {
                        listener.onAlbum();
                        popView.dismissPop();
                    } else if (id == R.id.ll_cancel) {
                        popView.dismissPop();
                    }
                }
                return;
            }
            case 21: {
                PaiPaiPrivacyPop pop = (PaiPaiPrivacyPop) t;
                // Navigation happens only when isFastClick returns false and the url is non-empty.
                // The /main/url route then gets the url through withWebBean, the getHtmlTitle flag
                // and the open and exit animations.
                if (!FastClickUtil.isFastClick() && !TextUtils.isEmpty(pop.url)) {
                    Routes.withWebBean(13, null, pop.url,
                            Routes.build("/main/url"), "web_bean")
                            .withBoolean("getHtmlTitle", true)
                            .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                            .navigation(pop.context);
                }
                return;
            }
            case 22:
                // Without a content listener the click is ignored, and both paths return.
                ShrinkTextView.ContentListener contentListener = ((ShrinkTextView) t).contentListener;
                if (contentListener != null) {
                    contentListener.onContentClick();
                    return;
                }
                return;
            case 23: {
                GuideAdapter adapter = (GuideAdapter) t;
                LaunchClickListener enterListener = adapter.enterClickListener;
                // A set enter listener takes precedence. Otherwise ConfigUtils.needSelectMain
                // chooses between the select-main screen and the main route, and the main route
                // gets a FinishCallback that wraps the guide activity.
                if (enterListener != null) {
                    enterListener.onClick(view);
                } else {
                    boolean selectMain = ConfigUtils.needSelectMain();
                    Activity activity = adapter.activity;
                    if (selectMain) {
                        GuideActivity.toSelectMainActivity(activity);
                    } else {
                        // 603979776 = FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        Routes.build("/main/main")
                                .withTransition(com.dravator.basic.main.R.anim.fade_in,
                                com.dravator.basic.main.R.anim.fade_out).withFlags(603979776)
                                .navigation(activity, new FinishCallback(activity));
                    }
                }
                return;
            }
            case 24:
                ((ReportImageAdapter) t).addPicListener.onAddPicClick();
                return;
            case 25:
                ShortVideoListFragment.onShortVideoViewClick((ShortVideoListFragment) t, view);
                return;
            case 26: {
                // cardListener is a static field shared by every dispatcher that uses this
                // selector. If it is null at click time, the target list is not delivered.
                SplashActionHandler handler = StackCardsMainUtil.cardListener;
                if (handler != null) {
                    handler.invoke((List) t);
                }
                return;
            }
            case 27:
                AnswerFragment.onAnswerViewClick((AnswerFragment) t, view);
                return;
            case 28:
                BurstDetailFragment.onBurstDetailViewClick((BurstDetailFragment) t, view);
                return;
            default:
                // Every selector not matched above ends here, so in that case the target must be a
                // BurstListFragment.
                BurstListFragment.onBurstListViewClick((BurstListFragment) t, view);
                return;
        }
    }
}
