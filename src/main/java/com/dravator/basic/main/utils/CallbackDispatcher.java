/*
 * Routes callbacks from many UI and Rx interfaces to static handlers on screen classes, so one
 * object can serve as the listener for many different registrations. Each instance pairs an int
 * dispatchKind with a target object. A switching callback reads dispatchKind, casts target to the
 * type that branch expects, and passes it with the callback's arguments to a static method of that
 * type. Several callbacks ignore dispatchKind and expect a single target type. Whoever builds an
 * instance must pick a kind and target that match the interface it is registered for, or the cast
 * throws ClassCastException when the callback fires.
 */
package com.dravator.basic.main.utils;

import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.material3.carousel.CaseMapper;
import androidx.viewpager2.widget.ViewPager2;

import app.bridge.lambda.SwitchingFunction1;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.GridImageAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.LoginResultConsumer;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.DGReporterBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.main.launch.task.flows.LaunchDispatchAction;
import com.dravator.basic.me.fragment.AnswerFragment;
import com.dravator.basic.me.fragment.MeStyle2Fragment;
import com.dravator.basic.me.fragment.MeStyle3Callback;
import com.dravator.basic.me.fragment.MeStyle3Fragment;
import com.dravator.basic.me.shot.CreateShotActivity;
import com.dravator.basic.me.widget.ChangeMediaPopWindow;
import com.dravator.basic.news.Topic.TopicFragment;
import com.dravator.basic.news.widget.DGReporterView;
import com.dravator.basic.news.widget.HZReporterView;
import com.dravator.basic.news.widget.header.SelectAreaPopup;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.dravator.basic.rft.holder.RftVodCategoryHolder;
import com.dravator.basic.subscribe.fragment.RecommendListFragment;
import com.dravator.basic.subscribe.fragment.SpecialListFragment;
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment;
import com.dravator.carousel.CarouselView3;
import com.dravator.certification.fragment.McCompanyFragment;
import com.dravator.certification.fragment.McGovernmentFragment;
import com.dravator.certification.fragment.McPersonalFragment;
import com.dravator.luck.picture.lib.PicturePreviewActivity;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.PictureSelectorActivity;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.model.LocalMediaLoader;
import com.dravator.xinhuasdk.rqcode.CodeUtils;
import com.dravator.xinhuasdk.rqcode.WebLongPressAction;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import net.dravator.miniprogram.MiniAppLauncher;

/**
 * An instance only makes sense for the interfaces whose branches name its kind; kind 7 passed to
 * accept, for example, falls to the default branch and casts target to MeStyle3Callback.
 */
public final class CallbackDispatcher implements Consumer,
                                          BaseRecyclerAdapter.OnItemViewClickListener,
                                          ChangeMediaPopWindow.OnClick,
                                          OnItemClickListener,
                                          com.dravator.carousel.OnItemClickListener,
                                          Function,
                                          GridImageAdapter.OnItemClickListener,
                                          BaseRecyclerAdapter.OnItemClickListener,
                                          TabLayoutMediator.TabConfigurationStrategy,
                                          OnOptionsSelectListener,
                                          OnViewTapListener,
                                          LocalMediaLoader.LocalMediaLoadListener,
                                          WebLongPressAction.CodeAnalyzeResult {


    /**
     * Read by every switching callback to pick a branch; the same number names different targets
     * in different methods, and an unlisted number goes to each method's default branch.
     */
    public final int dispatchKind;
    /**
     * Receiver of the dispatched call; its runtime class must be the one cast in the branch that
     * dispatchKind selects.
     */
    public final Object target;

    public CallbackDispatcher(int dispatchKind, Object target) {
        this.dispatchKind = dispatchKind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Kind 1 forwards the value to a LaunchDispatchAction and kind 0 to a ConsumerAction; any
        // other kind treats target as a MeStyle3Callback.
        switch (dispatchKind) {
            case 1:
                ((LaunchDispatchAction)target).invoke(value);
                break;
            case 0:
                ((ConsumerAction)target).invoke(value);
                break;
            default:
                MeStyle3Fragment.handleCallbackResult((MeStyle3Callback)target,value);
                break;
        }
    }

    /**
     * Kind 7 maps a carousel value, and kind 28 analyses the target bitmap. Any other kind goes to
     * MiniAppLauncher.invokeFunction.
     */
    @Override
    public Object apply(Object value) {
        switch (dispatchKind) {
            case 7:
                return MeStyle3Fragment.mapCarouselValue(
                        (CaseMapper)target,
                        value);
            case 28: {
                // The captured bitmap is analysed, not the emitted value.
                LoginResultConsumer analyzer = CodeUtils.helper;
                // When CodeUtils.helper is null the mapping yields null instead of throwing.
                return analyzer != null ? analyzer.analyseBitmap((Bitmap)target) : null;
            }

            default:
                // Target supplies the function to run, and the emitted value is its argument.
                return MiniAppLauncher.invokeFunction((SwitchingFunction1)target, value);
        }
    }

    @Override
    public void itemViewClick(
            BaseRecyclerAdapter recyclerAdapter,
            View view,
            int position) {
        // Kind 9 goes to TopicFragment, kind 2 to AnswerFragment and any other kind to
        // SubcribeMeidaFragment; each gets the adapter, view and position unchanged.
        switch (dispatchKind) {
            case 9:
                TopicFragment.onLoadDataItemClick(
                        (TopicFragment)target,
                        recyclerAdapter,
                        view,
                        position);
                break;
            case 2:
                AnswerFragment.onLoadDataItemClick(
                        (AnswerFragment)target,
                        recyclerAdapter,
                        view,
                        position
                );
                break;
            default:
                SubcribeMeidaFragment.onLoadDataItemClick(
                        (SubcribeMeidaFragment)target,
                        recyclerAdapter,
                        view,
                        position
                );
                break;
        }
    }

    @Override
    public void itemClick(
            int position,
            Object obj,
            View view) {
        // Kind 13 goes to RftLiveDetailActivity, 15 to RftVodCategoryHolder, 16 to
        // RecommendListFragment and any other kind to SpecialListFragment, with position, item
        // object and view forwarded as given.
        switch (dispatchKind) {
            case 13:
                RftLiveDetailActivity.onLoadDataItemClick(
                        (RftLiveDetailActivity)target,
                        position,obj,
                        view);
                break;

            case 15:
                RftVodCategoryHolder.onLoadDataItemClick(
                        (RftVodCategoryHolder)target,
                        position,obj,
                        view);
                break;


            case 16:
                RecommendListFragment.onLoadDataItemClick(
                        (RecommendListFragment)target,
                        position,obj,
                        view);
                break;

            default:
                SpecialListFragment.onLoadDataItemClick(
                        (SpecialListFragment)target,
                        position,obj,
                        view);
                break;
        }
    }

    /**
     * Ignores dispatchKind; target must be a CreateShotActivity, and position must index its
     * selectedMedia.
     */
    @Override
    public void onItemClick3(int position, View v) {
        CreateShotActivity activity= (CreateShotActivity)target;
            // An empty selection turns the tap into a no-op; a non-empty one still needs position
            // below its size, since get throws otherwise.
            if (activity.selectedMedia.size() > 0) {
                LocalMedia media = activity.selectedMedia.get(position);
                int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                // Only results 1, 2 and 3 open a preview; any other media type leaves the tap
                // without effect.
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(activity).externalPicturePreview(position, activity.selectedMedia);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(activity).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(activity).externalPictureAudio(media.getPath());
                        break;
                }
            }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Ignores dispatchKind; target must be a ViewPager2, passed with the tab and its position
        // to setTabText.
        RtfRadioVodDetailActivity.setTabText(
                (ViewPager2)target,
                tab, 
                position);
    }

    @Override
    public void onMediaSelected(MediaIdListBean mediaIdListBean) {
        // Ignores dispatchKind; target must be a MeStyle2Fragment.
        MeStyle2Fragment.handleMediaIdChange(
                (MeStyle2Fragment)target,
                mediaIdListBean);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Kind 19 goes to McCompanyFragment, 20 to McGovernmentFragment and any other kind to
        // McPersonalFragment; the View argument is dropped and only the three option indexes are
        // passed.
        switch (dispatchKind) {
            case 19:
                McCompanyFragment.onOptionsSelected(
                        (McCompanyFragment)target,
                        options1, options2, options3);
                break;
            case 20:
                McGovernmentFragment.onOptionsSelected(
                        (McGovernmentFragment)target,
                        options1, options2, options3);
                break;
            default:
                McPersonalFragment.onOptionsSelected(
                        (McPersonalFragment)target,
                        options1, options2, options3);
                break;
        }
    }

    @Override
    public void onAnalyze(String str) {
        // The web view fragments take no action on the analysed text.
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Ignores dispatchKind; the tapped view is cast to PhotoView, and target must be a
        // PicturePreviewActivity.SimpleFragmentAdapter.
        PicturePreviewActivity.SimpleFragmentAdapter.onPhotoTap(
                (PicturePreviewActivity.SimpleFragmentAdapter)target,
                (PhotoView) view,
                x,
                y);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kind 4 goes to MeStyle3Fragment; kinds 10 and 11 look up the tapped reporter and open a
        // page for it; any other kind treats target as a SelectAreaPopup.
        switch (dispatchKind) {
            case 4:
                MeStyle3Fragment.onReporterItemClick(
                        (MeStyle3Fragment)target,
                        adapter,view,position);
                break;
            case 10: {
                // The array fills the format's placeholders in order: member id and id for the two
                // %s, and the click time in milliseconds for %d.
                Object[] args = new Object[3];
                DGReporterView reporterView = (DGReporterView) target;
                // The item comes from the view's own adapter, not the adapter parameter, so both
                // must hold the same list for position to point at the tapped row.
                DGReporterBean item = reporterView.adapter.getItem(position);
                args[0] = item.getMemberId();
                args[1] = item.getId();
                // The current time fills the t parameter, so two clicks a second apart give URLs
                // whose t differs by about 1000.
                args[2] = System.currentTimeMillis();
                String url = String.format("https://reporter.example/#/author?id=%s&authorId=%s&t=%d", args);
                ARouterUtils.openWebUrl(reporterView.context, url);
                break;
            }
            case 11: {
                HZReporterView reporterView = (HZReporterView) target;
                String reporterMediaId = reporterView.adapter.getItem(position).getReporterMediaId();
                // Only the reporter media id is supplied; the two trailing arguments are passed as
                // null.
                ARouterUtils.openMediaHome(reporterView.context, reporterMediaId, null, null);
                break;
            }
            default: {
                SelectAreaPopup popup = (SelectAreaPopup) target;
                // Here the callback's adapter supplies the item, which must be a ChannelBean.
                ChannelBean item = (ChannelBean) adapter.getItem(position);
                // Only the tapped item is marked; this branch clears no earlier selection, and
                // notifyDataSetChanged redraws every row to show the flag.
                item.setSelected(true);
                adapter.notifyDataSetChanged();
                SelectAreaPopup.OnClickListener listener = popup.onClickListener;
                // The listener is optional; the popup is dismissed whether or not one is set.
                if (listener != null) {
                    listener.onAreaSelected(item);
                }
                popup.dismiss();
                break;
            }
        }
    }

    @Override
    public void loadComplete(List list) {
        // Ignores dispatchKind; the loaded media list goes to the PictureSelectorActivity held as
        // target.
        PictureSelectorActivity.onMediaLoaded(
                (PictureSelectorActivity)target,
                list);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Ignores dispatchKind; the clicked item must be a NewsItemBean and target a
        // CarouselView3.
        MeStyle3Fragment.onBannerClick(
                (CarouselView3)target,
                (NewsItemBean) o, position);

    }
}
