/*
 * Shows a swipeable carousel of up to ten news letters after a one-shot splash GIF, with a blurred
 * cover backdrop, date header and position counter that follow the selected page, plus
 * text-to-speech playback of the selected item. initBundle picks the list and start index,
 * initWidget plays the GIF, and the GIF's end builds the carousel through setupCarousel, which
 * calls onPageSelected. Playback goes through the process-wide ListAudioPlayer held by
 * XYVideoManager, tagged with this fragment's hashCode so each method can tell whether the player
 * belongs to this page. Player callbacks and the play, pause and resume actions all write a
 * per-item state onto the NewsItemBean objects and refresh the carousel adapter so item views
 * redraw.
 */
package com.dravator.basic.news.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.common.utils.FastClickUtil;
import com.dravator.basic.core.base.BaseViewBindingFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.DateUtil;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LettersDetailListAdapter;
import com.dravator.basic.news.databinding.FragmentLettersDetailBinding;
import com.dravator.carousel.CarouselAdapter;
import com.dravator.carousel.CarouselView;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.carousel.OnPageChangeListener;
import com.dravator.carousel.layoutmanager.ViewPagerLayoutManager;
import com.dravator.xinhuasdk.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class LettersDetailFragment extends BaseViewBindingFragment<FragmentLettersDetailBinding> implements OnPageChangeListener, LettersDetailListAdapter.OnPlayListener, LettersDetailListAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Raw list whose elements are cast to NewsItemBean everywhere they are read; the carousel
     * adapter is given this same list in setupCarousel.
     */
    public List dataList;
    public String contentId;
    /**
     * Index of the selected page, which onPageSelected updates only as its last step; until then
     * it still names the previous page.
     */
    public int currentIndex;

    //顶部时间
    public TextView yearView;
    public TextView timeMdView;

    //第几条
    public TextView numView;
    public TextView numAllView;

    public ImageView gifView;
    public ImageView bgView;
    public ImageView moreButton;
    public ImageView autoPlayButton;
    public CarouselView carouselView;
    public CarouselAdapter carouselAdapter;

    /**
     * Set true the first time the auto-play button turns playback on, and no shown code clears it;
     * onPageSelected plays the new page only while this and autoPlaying are both true.
     */
    public boolean autoPlayRequested;
    /**
     * Reflects the auto-play button icon: openDetail, pauseItem and the button's off branch clear
     * it and restore the idle icon.
     */
    public boolean autoPlaying;

    /**
     * All five callbacks do the same thing: read the shared player's current news id and its
     * speech service state and pass both to updateStates. They return early when no player is
     * registered.
     */
    public final ListAudioPlayer.StateChangeListener stateListener = new ListAudioPlayer.StateChangeListener() {
        @Override
        public void onBegin() {
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            if (listAudioPlayer == null) return;
            String newsId = listAudioPlayer.getPlayNewsId();
            int state = listAudioPlayer.getTtsService().getState();
            updateStates(newsId, state);
        }

        @Override
        public void onPause() {
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            if (listAudioPlayer == null) return;
            String newsId = listAudioPlayer.getPlayNewsId();
            int state = listAudioPlayer.getTtsService().getState();
            updateStates(newsId, state);
        }

        @Override
        public void onStart() {
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            if (listAudioPlayer == null) return;
            String newsId = listAudioPlayer.getPlayNewsId();
            int state = listAudioPlayer.getTtsService().getState();
            updateStates(newsId, state);
        }

        @Override

        public void onCompleted() {
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            if (listAudioPlayer == null) return;
            String newsId = listAudioPlayer.getPlayNewsId();
            int state = listAudioPlayer.getTtsService().getState();
            updateStates(newsId, state);
        }

        @Override

        public void onClose() {
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            if (listAudioPlayer == null) return;
            String newsId = listAudioPlayer.getPlayNewsId();
            int state = listAudioPlayer.getTtsService().getState();
            updateStates(newsId, state);
        }
    };

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            dataList = bundle.getParcelableArrayList("KEY_DATA");
            currentIndex = bundle.getInt("mPosition");
            contentId = bundle.getString("contentId");
            // With a contentId, the list is cut to its first ten items and the index becomes the
            // matching item's position. If no item in those ten matches, it stays 0. Example:
            // contentId matches the 13th of 15 items, so after the cut it is not found and the
            // carousel opens on item 0.
            if (!TextUtils.isEmpty(contentId) && dataList != null && !dataList.isEmpty()) {
                currentIndex = 0;
                //只取前10个
                if (dataList.size() > 10) {
                    // subList returns a view backed by the bundle's list rather than a new list.
                    dataList = dataList.subList(0, 10);
                }
                for (Object item : dataList) {
                    NewsItemBean temp = (NewsItemBean) item;
                    if (TextUtils.equals(contentId, temp.getId())) {
                        currentIndex = dataList.indexOf(item);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView backButton = viewBinding.ivBack;
        moreButton = viewBinding.ivMore;
        gifView = viewBinding.ivGif;
        bgView = viewBinding.ivBg;
        autoPlayButton = viewBinding.ivAutoPlay;

        timeMdView = viewBinding.tvTimeMd;
        yearView = viewBinding.tvTimeY;

        carouselView = viewBinding.carouselView;
        numView = viewBinding.tvNum;
        numAllView = viewBinding.tvNumAll;

        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        autoPlayButton.setOnClickListener(this);
        carouselView.setOnPageChangeListener(this);

        //播放开机gif动画
        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif().load(R.drawable.splash_letters_detail);
        builder.into(new CustomTarget<GifDrawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                gifView.setImageDrawable(resource);
                // A loop count of 1 makes the GIF play once, so onAnimationEnd below fires a
                // single time.
                resource.setLoopCount(1);
                resource.start();
                Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {

                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        // The 200 ms fade builds the carousel in its start action, so the carousel
                        // appears behind the fading GIF. The end action then removes the GIF view
                        // so it no longer covers the carousel.
                        gifView.animate().alpha(0f).setDuration(200).setInterpolator(new AccelerateInterpolator())
                                .withStartAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (dataList != null && !dataList.isEmpty()) {
                                            setupCarousel(dataList);
                                        }
                                    }
                                })
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        gifView.setVisibility(View.GONE);
                                    }
                                }).start();
                    }
                };
                resource.registerAnimationCallback(animationCallback);
            }
        });
    }

    /**
     * Sets the "n of total" label from this.dataList rather than the parameter. It then builds a
     * new LettersDetailListAdapter with this fragment as its play/pause listener and hands the
     * list to the carousel.
     */
    public void setupCarousel(List dataList) {
        if (dataList == null || dataList.isEmpty()) return;
        if (isAdded()) {
            numAllView.setText(getString(R.string.read_letter_order, this.dataList.size()));
        }
        LettersDetailListAdapter adapter = new LettersDetailListAdapter(context);
        adapter.listener = this;
        carouselView.setupAdapter(adapter, dataList);
        carouselView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                if (data instanceof NewsItemBean) {
                    openDetail((NewsItemBean) data);
                }

            }
        });
        // The CarouselAdapter is taken from the carousel's inner RecyclerView. pauseItem,
        // resumeItem, onPageSelected and updateStates all use it to reach items and refresh them,
        // so they rely on this line having run.
        carouselAdapter = (CarouselAdapter) ((RecyclerView) carouselView.findViewById(R.id.recyclerView_carousel)).getAdapter();
        if (currentIndex >= 0) {
            ViewPagerLayoutManager layoutManager = carouselView.layoutManager;
            if (layoutManager != null) {
                layoutManager.scrollToPosition(currentIndex);
            }
        }
        // Called directly so the header, counter and background are filled for the start page.
        onPageSelected(currentIndex);
    }

    /**
     * Ignores rapid repeat taps. Opening a detail page also switches auto-play off, though any
     * speech already running is not stopped here.
     */
    public void openDetail(NewsItemBean data) {
        if (FastClickUtil.isFastClick()) return;
        if (autoPlaying) {
            autoPlaying = false;
            autoPlayButton.setImageResource(R.drawable.ic_letters_auto_play);
        }
        ARouterUtils.startNewsDetail(context, data, null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_auto_play) {
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            // The service is taken only when the shared player was last set up by this fragment;
            // otherwise it stays null and neither resume nor pause is attempted.
            TtsService ttsService = listAudioPlayer != null && listAudioPlayer.getPageIdentityHashCode() == hashCode() ? listAudioPlayer.getTtsService() : null;

            if (!autoPlaying) {

                autoPlayRequested = true;
                autoPlaying = true;
                autoPlayButton.setImageResource(R.drawable.ic_letters_playing);

                // State 2 is the value pauseItem stamps on a paused item. If the service is in
                // it, the current item is resumed instead of being set up again.
                if (ttsService != null && ttsService.getState() == 2) {
                    resumeItem((NewsItemBean) dataList.get(currentIndex));
                } else {
                    onPageSelected(currentIndex);
                }
            } else {
                // Turning auto-play off pauses only when the service reports state 1, the value
                // resumeItem stamps on a playing item.
                autoPlaying = false;
                autoPlayButton.setImageResource(R.drawable.ic_letters_auto_play);
                if (ttsService != null && ttsService.getState() == 1) {
                    pauseItem((NewsItemBean) dataList.get(currentIndex));
                }
            }

        } else if (id == R.id.iv_more) {
            // Shares the current item using its MediaBean when it has one, otherwise its
            // NewsArticleBean.
            NewsItemBean item = (NewsItemBean) dataList.get(currentIndex);
            if (item != null && activity != null) {
                NewsArticleBean newsArticleBean = item.getArticleBean();
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean != null) {
                    ShareUtil.getInstance().showShare(activity, ShareInfo.getShareInfo(mediaBean), true, true);
                } else {
                    ShareUtil.getInstance().showShare(activity, ShareInfo.getShareInfo(newsArticleBean), true, true);
                }
            }

        }
    }

    @Override
    public void pauseItem(NewsItemBean newsItemBean) {
        autoPlaying = false;
        autoPlayButton.setImageResource(R.drawable.ic_letters_auto_play);
        ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
        TtsService ttsService = listAudioPlayer != null && listAudioPlayer.getPageIdentityHashCode() == hashCode() ? listAudioPlayer.getTtsService() : null;
        if (ttsService == null) {
            ttsService = XYVideoManager.instance().getAudioPlayer() != null ? XYVideoManager.instance().getAudioPlayer().getTtsService() : null;
        }
        if (ttsService == null) return;
        ttsService.pauseSpeaking();
        ttsService.setState(2);
        newsItemBean.setState(2);
        carouselAdapter.notifyDataSetChanged();
    }

    @Override
    public void resumeItem(NewsItemBean newsItemBean) {
        ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
        TtsService ttsService = listAudioPlayer != null && listAudioPlayer.getPageIdentityHashCode() == hashCode() ? listAudioPlayer.getTtsService() : null;
        if (ttsService == null) {
            ttsService = XYVideoManager.instance().getAudioPlayer() != null ? XYVideoManager.instance().getAudioPlayer().getTtsService() : null;
        }
        if (ttsService != null) {
            ttsService.resumeSpeaking();
        }
        newsItemBean.setState(1);
        carouselAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
        NewsItemBean newsItemBean = (NewsItemBean) dataList.get(position);
        numView.setText(String.valueOf(position + 1));
        String publishTime = newsItemBean.getPublishTime();
        timeMdView.setText(getString(R.string.read_time, formatPublishTime(publishTime, "MM"), formatPublishTime(publishTime, "dd")));
        yearView.setText(formatPublishTime(publishTime, "yyyy"));

        String mCoverImg_s = newsItemBean.getMCoverImg_s();
        Context context = this.context;
        // With no cover URL the bundled default image is used. Both paths apply
        // BlurTransformation(4) and write the bitmap into bgView.
        if (TextUtils.isEmpty(mCoverImg_s)) {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(R.drawable.default_bg_letters_detail).apply(RequestOptions.bitmapTransform(new BlurTransformation(4)));
            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bgView.setImageBitmap(resource);
                }
            });
        } else {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(mCoverImg_s).apply(RequestOptions.bitmapTransform(new BlurTransformation(4)));
            // On a failed cover load, the blurred default image is loaded into bgView instead.
            // Returning false from both callbacks keeps Glide's normal handling of the request.
            builder = builder.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    RequestBuilder<Bitmap> builder1 = Glide.with(context).asBitmap().load(R.drawable.default_bg_letters_detail).apply(RequestOptions.bitmapTransform(new BlurTransformation(4)));
                    builder1.into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bgView.setImageBitmap(resource);
                        }
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, @Nullable Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            builder.into(new CustomTarget<Bitmap>() {

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bgView.setImageBitmap(resource);
                }
            });
        }
        // Outside auto-play, leaving a page while this page's service is in state 1 stops speech.
        // The old page's item, still at currentIndex because it is updated below, is then marked 3
        // and redrawn after 100 ms.
        if (autoPlayRequested && autoPlaying) {
            playSingle(newsItemBean);
        } else {
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            TtsService ttsService = listAudioPlayer != null && listAudioPlayer.getPageIdentityHashCode() == hashCode() ? listAudioPlayer.getTtsService() : null;
            if (ttsService != null) {
                int state = ttsService.getState();
                if (state == 1) {
                    ttsService.stopSpeaking();
                    NewsItemBean data = (NewsItemBean) carouselAdapter.getItem(currentIndex);
                    if (data != null) {
                        data.setState(3);
                        carouselView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                carouselAdapter.notifyDataSetChanged();
                            }
                        }, 100);
                    }
                }
            }
        }
        currentIndex = position;
    }

    /**
     * Plays only a content type 1 item with an article of link type 0 and pay amount 0, or a
     * content type 11 item with media of link type 0 and price 0. Any other item starts nothing.
     */
    public void playSingle(NewsItemBean item) {
        ArrayList<NewsItemBean> newsBeanList = new ArrayList<>();
        if (item.getContentType() == 1
                && item.getArticleBean() != null && item.getArticleBean().getLinkType() == 0 && item.getArticleBean().getPayAmount() == 0
                || item.getContentType() == 11 && item.getMediaBean() != null && item.getMediaBean().getLinkType() == 0 && item.getMediaBean().getPrice() == 0) {
            //音频
            newsBeanList.add(item);
            ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
            // Reuses the shared player if one exists, otherwise creates one. It then attaches this
            // page's listener and hashCode and loads a one-item playlist starting at index 0.
            // Registering it with XYVideoManager makes it the player every other lookup finds.
            listAudioPlayer = listAudioPlayer != null ? listAudioPlayer : new ListAudioPlayer(context);
            listAudioPlayer.setListener(stateListener);
            listAudioPlayer.setPageIdentityHashCode(hashCode());
            listAudioPlayer.setUpVoicePlayList(newsBeanList, 0);
            listAudioPlayer.setPlayTag(MediaType.voice, item.getId());//标志音频
            XYVideoManager.instance().setAudioPlayer(listAudioPlayer);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
        ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
        if (carouselAdapter != null && listAudioPlayer != null) {
            NewsItemBean data = (NewsItemBean) carouselAdapter.getItem(currentIndex);
            if (data == null) return;
            if (TextUtils.equals(listAudioPlayer.getPlayNewsId(), data.getId())) {
                TtsService ttsService = listAudioPlayer.getTtsService();
                updateStates(listAudioPlayer.getPlayNewsId(), ttsService.getState());
                listAudioPlayer.setListener(stateListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        ListAudioPlayer listAudioPlayer = XYVideoManager.instance().getAudioPlayer();
        if (listAudioPlayer != null && listAudioPlayer.getPageIdentityHashCode() == hashCode()) {
            listAudioPlayer.setListener(null);
        }
        super.onDestroy();
    }

    /**
     * The item whose id equals newsId takes the given state and every other item is set to 3. With
     * a null newsId no item matches, so all become 3. The redraw is posted 100 ms later on the
     * carousel view.
     */
    public void updateStates(String newsId, int state) {
        if (carouselAdapter != null) {
            List<NewsItemBean> freshNews = (List<NewsItemBean>) carouselAdapter.items;
            for (NewsItemBean item : freshNews) {
                if (TextUtils.equals(item.getId(), newsId)) {
                    item.setState(state);
                } else {
                    item.setState(3);
                }
            }
            carouselView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    carouselAdapter.notifyDataSetChanged();
                }
            }, 100);
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string, formats it with the given pattern and drops one
     * leading zero. For example, "MM" giving "07" becomes "7", while "12" stays unchanged. Empty
     * input returns "".
     */
    public static String formatPublishTime(String publishTime, String format) {
        if (TextUtils.isEmpty(publishTime)) return "";
        long publishTimeL = DateUtil.parse2(publishTime, "yyyy-MM-dd HH:mm:ss");
        String formatTimeByZone = DateUtil.format2(format, publishTimeL);
        return !TextUtils.isEmpty(formatTimeByZone) &&
                formatTimeByZone.startsWith("0") ? formatTimeByZone.substring(1) : formatTimeByZone;
    }
}
