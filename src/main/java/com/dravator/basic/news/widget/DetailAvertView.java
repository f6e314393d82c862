/*
 * Shows one advert inside a detail page, either as a looping video player or as a single picture,
 * with a label overlay in both cases. setAdvertData is the single entry point. It first stops
 * whatever playback the stored videoManager points at, then either hides the view for a null
 * advert or clears and rebuilds its children for a new one. The videoManager field carries state
 * between calls: the manager created for a video advert is the one the next call inspects and
 * releases.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.js.tools.JsVideoPlay;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.MediaType;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

public class DetailAvertView extends FrameLayout {

    /**
     * Context captured by the constructors and used for every layout inflation and image sizing
     * call.
     */
    public final Context context;

    /**
     * Manager of the most recently built video advert, or null until one has been shown; it is not
     * cleared when a picture advert follows, so the next call still checks it.
     */
    public XYVideoManager videoManager;

    /**
     * Rebuilds the view for a new advert on each call. The previous playback is released before
     * the null check, so passing null both stops it and hides the view.
     */
    public void setAdvertData(AdvertBean advertData) {
        if (videoManager != null) {
            String tag = videoManager.getPlayTag();
            // The tag picks the release path: "Js-Video" goes to JsVideoPlay, and a tag starting
            // with an audio or voice media type name is skipped. Every other tag, null included,
            // notifies the listener of completion before the player is released.
            if (TextUtils.equals(tag, "Js-Video")) {
                JsVideoPlay.getInstance().release();
            } else if (!TextUtils.isEmpty(tag) && (tag.startsWith(MediaType.audio.name()) || tag.startsWith(MediaType.voice.name()))) {
                // 音频和语音播放不在此处释放
            } else {
                if (videoManager.listener() != null) {
                    videoManager.listener().onCompletion();
                }
                videoManager.releaseMediaPlayer();
            }
        }
        if (advertData == null) {
            setVisibility(View.GONE);
            return;
        }
        // Clearing first keeps exactly one advert layout as a child, since each call adds one
        // freshly inflated view.
        removeAllViews();
        setVisibility(View.VISIBLE);
        if (advertData.isVideo()) {
            // Inflated with no parent, so the layout root's own layout params are not used and
            // addView attaches it with FrameLayout defaults.
            View view = LayoutInflater.from(this.context).inflate(R.layout.layout_advert_video, null);
            RCRelativeLayout layout = view.findViewById(R.id.container);
            if (layout != null) {
                // Corners follow the app theme: 4 dp when rounded images are on, square otherwise.
                if (AppThemeInstance.getInstance().isRoundImg()) {
                    int p4 = SizeUtils.dp2px(4);
                    layout.setRadius(p4);
                } else {
                    layout.setRadius(0);
                }
            }
            AdvertVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
            videoPlayer.setPlayTag(advertData.getId());
            // The new manager replaces the field, so this is the player the next setAdvertData
            // call releases.
            videoManager = XYVideoManager.tmpInstance(videoPlayer);
            videoPlayer.setVideoManager(videoManager);
            videoPlayer.setIgnoreAudioLoss(true);
            videoPlayer.setPlayButtonPosition(2);
            videoPlayer.getSurface_container().setOnClickListener(new DetailAdvertClickListener(this, advertData, 0));
            videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
            videoPlayer.setThumbPlay(true);
            videoPlayer.setDetailed(false);
            videoPlayer.setNetworkBgStatus(View.GONE);
            videoPlayer.loadCoverImage(advertData.getCoverPath(), R.drawable.vc_default_image_16_9);
            videoPlayer.setUpLazy(advertData.getVideoUrl(), true, null, null, null);
            videoPlayer.setLooping(true);
            videoPlayer.getTitleTextView().setVisibility(GONE);
            videoPlayer.getFullscreenButton().setVisibility(GONE);
            videoPlayer.getBackButton().setVisibility(GONE);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setReleaseWhenLossAudio(true);
            // A null or empty label falls back to the fixed "广告" text, and the picture branch uses
            // the same default.
            String label = advertData.getLabel();
            if (TextUtils.isEmpty(label)) {
                label = "广告";
            }
            TextView tv = view.findViewById(R.id.tv_label);
            tv.setText(label);
            addView(view);
            // Playback starts only after the player is fully configured and added to this view.
            videoPlayer.startPlayLogic();
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.layout_advert_picture, null);
            // Only the first picture of the list is shown. With a null or empty list, or a null
            // first entry, the layout is still added but only its label is set.
            List<AdvertFileBean> picList = advertData.getPicList();
            if (picList != null && !picList.isEmpty()) {
                AdvertFileBean bean = picList.get(0);
                if (bean != null) {
                    String ratio = bean.getRatio();
                    // A ratio without a colon is replaced, so "4:3" is kept while "" or "1.5"
                    // becomes "16:9".
                    if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
                        ratio = "16:9";
                    }
                    ImageView imageView = view.findViewById(R.id.iv_news_pic);
                    ImageDisplayUtil.getInstance().setImageSizeByRatioDivided(this.context,imageView, 1, ratio, 24);
                    imageView.setOnClickListener(new DetailAdvertClickListener(this, advertData, 1));
                    // The cast requires the layout's iv_news_pic to be an RCImageView, or it
                    // throws ClassCastException. Its corner radius is 3 dp under rounded-image
                    // themes and 0 otherwise.
                    RCImageView rcImageView = (RCImageView) imageView;
                    if (AppThemeInstance.getInstance().isRoundImg()) {
                        int p3 = SizeUtils.dp2px(3);
                        rcImageView.setRadius(p3);
                    } else {
                        rcImageView.setRadius(0);
                    }
                    ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, this.context,
                            imageView, bean.getUrl(),
                            R.drawable.vc_default_image_16_9,
                            R.drawable.vc_default_image_16_9);
                }
            }
            String label = advertData.getLabel();
            if (TextUtils.isEmpty(label)) {
                label = "广告";
            }
            TextView tv = view.findViewById(R.id.tv_label);
            tv.setText(label);
            addView(view);
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one, which stores the context.
     */
    public DetailAvertView(@NonNull Context context) {
        this(context, null);
    }

    public DetailAvertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailAvertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
