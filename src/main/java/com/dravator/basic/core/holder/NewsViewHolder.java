/*
 * Binds a news list item to its row view and controls the row's audio play button. bindData first
 * runs the superclass card binding. It then sends the item to one bind hook chosen by content
 * type, and finishes with a fixed run of common steps. bindDataPayloads handles partial refreshes
 * and redraws only the audio button or the title. The audio button decides its visibility, icon
 * and click action from the adapter's channel, list pattern code and list mode, and from the audio
 * player shared through XYVideoManager.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

public abstract class NewsViewHolder extends NewsCardViewHolder {

    public NewsViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Two cases turn the play button on: a type 5 item in a channel of type 4 (list audio), or a
     * free, unlinked item of type 1 (article) or type 11 (media) (article audio). For example, a
     * type 1 item with link type 0 and pay amount 0 qualifies, while the same item with pay amount
     * 10 hides the button.
     */
    public void setAudioPlayButtonState(XYBaseViewHolder holder, final NewsItemBean data, int position) {
        final ImageView ivVideoPlay = holder.getImageView(R.id.iv_play_news);
        // Layouts that have no play icon skip all of this.
        if (ivVideoPlay == null) {
            return;
        }
        boolean enableAudioListPlay = false;
        boolean enbleArticleAudioPlay = false;
        // A missing channel gives -1, so list audio can only be enabled when the adapter has a
        // channel.
        int channelType = getAdapter().channelBean == null ? -1 : getAdapter().channelBean.getChannelType();
        if (channelType == 4 && data.getContentType() == 5) {
            enableAudioListPlay = true;
        } else if ((data.getContentType() == 1 && data.getArticleBean().getLinkType() == 0 && data.getArticleBean().getPayAmount() == 0) || (data.getContentType() == 11 && data.getMediaBean() != null && data.getMediaBean().getLinkType() == 0 && data.getMediaBean().getPrice() == 0)) {
            enbleArticleAudioPlay = true;
        }
        boolean enableFunction = enableAudioListPlay || enbleArticleAudioPlay;
        if (!enableFunction) {
            //不支持当前频道音频播放
            ivVideoPlay.setVisibility(View.GONE);
            return;
        }
        // Article audio follows the app config if set, otherwise the per-site defaults
        if (!enableAudioListPlay && (AppConfigHas.hasAppConfig("enableNewsListVoiceBroadcast")
                ? !AppConfigBoolean.getAppConfigBoolean("enableNewsListVoiceBroadcast")
                : !SiteUtil.isSiteVariant55() && !SiteUtil.isSiteVariant23() && !SiteUtil.isSiteVariant17() && !SiteUtil.isSiteVariant14() &&
                !SiteUtil.isSiteVariant40() && !SiteUtil.isSiteVariant5() &&
                !SiteUtil.isSiteVariant8() && !TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "b24dddf30e1509708ced47750259336e") && !TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "af673892c0cac8391f4fa9f1b2a39f5a") && !TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "b8ae1d100d8d88442bf7fb823d4f7858") &&
                !SiteUtil.isSiteVariant22() && !SiteUtil.isSiteVariant51() && !TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") && !SiteUtil.isSiteVariant12() &&
                !SiteUtil.isSiteVariant15() && !SiteUtil.isSiteVariant47() && !SiteUtil.isSiteVariant30() && !SiteUtil.isSiteVariant33())) {
            ivVideoPlay.setVisibility(View.GONE);
            return;
        }
        // List pattern codes 107 and 111 hide the button even when audio is allowed.
        if (getAdapter().listPatternCode == 107 ||
                getAdapter().listPatternCode == 111) {
            ivVideoPlay.setVisibility(View.GONE);
            return;
        }
        ivVideoPlay.setVisibility(View.VISIBLE);
        ListAudioPlayer player = XYVideoManager.instance().getAudioPlayer();
        int playIcon = R.drawable.ic_playing_red;
        int pauseIcon = R.drawable.ic_play_gray;
        // The larger icon variants are used when the stored KEY_AGING_VERSION flag is true; the
        // flag defaults to false.
        if (SPUtils.getBooleanWithDefault(holder.mContext, "KEY_AGING_VERSION", false)) {
            playIcon = R.drawable.ic_playing_red_3x;
            pauseIcon = R.drawable.ic_play_gray_3x;
        }
        // The row shows the playing icon only when the player's current index falls inside its
        // playlist and the item at that index has this item's id. An empty list or an index that
        // is negative or out of range shows the paused icon.
        if (player != null && !player.getPlayList().isEmpty() && player.getPlayPosition() >= 0 && player.getPlayPosition() < player.getPlayList().size()) {
            NewsItemBean mData = player.getPlayList().get(player.getPlayPosition());
            if (mData != null && TextUtils.equals(mData.getId(), data.getId())) {
                ivVideoPlay.setImageResource(playIcon);
            } else {
                ivVideoPlay.setImageResource(pauseIcon);
            }
        } else {
            ivVideoPlay.setImageResource(pauseIcon);
        }
        // The click listener is set again on every bind, so a recycled row never keeps the
        // previous item's action.
        if (enableAudioListPlay) {
            ivVideoPlay.setOnClickListener(v -> playAudioList(holder, position, v));
        } else {
            holder.getView(R.id.iv_play_news).setOnClickListener(v -> playArticleAudio(holder, position, v));
        }

    }

    /**
     * The click is forwarded through dispatchItemClick, which reads the adapter's listener when
     * the click happens. A listener assigned after binding therefore still receives it.
     */
    @Override
    public void setOnItemViewClickListener(View view, int position) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    /**
     * Plays the adapter's whole data list starting at this position, keyed by channel id and list
     * mode. This path is only wired when the channel type is 4, so channelBean was non-null when
     * the row was bound.
     */
    private void playAudioList(XYBaseViewHolder holder, int position, View v) {
        XYVideoManager.instance().playAudioList((BaseActivity) holder.mContext, getAdapter().channelBean.getId(),
                getAdapter().listMode, getAdapter().getData(), position);
    }

    /**
     * When the app config key isNewsArticleSpeechPlayAudioFirst is present, it decides: true means
     * article audio or voice, false means the voice list. Without the key, only site variants 40
     * and 55 use the voice list; all other sites use article audio or voice.
     */
    private void playArticleAudio(XYBaseViewHolder holder, int position, View v) {
        boolean enableListAudioPlay = true;
        if (AppConfigHas.hasAppConfig("isNewsArticleSpeechPlayAudioFirst")) {
            enableListAudioPlay = !AppConfigBoolean.getAppConfigBoolean("isNewsArticleSpeechPlayAudioFirst");
        } else if (!SiteUtil.isSiteVariant40() && !SiteUtil.isSiteVariant55()) {
            enableListAudioPlay = false;
        }
        if (enableListAudioPlay) {
            XYVideoManager.instance().playVoiceList((BaseActivity) holder.getActivity(),
                    getAdapter().listMode, getAdapter().getData(), position);
        } else {
            XYVideoManager.instance().playArticleAudioOrVoice((BaseActivity) holder.getActivity(),
                    getAdapter().listMode, getAdapter().getData(), position);
        }

    }

    /**
     * Does nothing when no listener is set. The adapter is cast to BaseRecyclerAdapter to match
     * the callback's parameter type.
     */
    private void dispatchItemClick(int position, View v) {
        if (getAdapter().onItemViewClickListener != null) {
            getAdapter().onItemViewClickListener.itemViewClick(((BaseRecyclerAdapter) getAdapter()), v, position);
        }
    }

    /**
     * An empty hook called before content binding, so subclasses can clear state left over from a
     * recycled row.
     */
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    /**
     * The superclass binds first, and a null item stops there. Type 30 goes to bindUar alone, with
     * no title or bottom info. Every other type gets title and bottom info, then the first bind
     * hook whose check matches, tested in order. A type that matches no check gets only the common
     * steps. The five trailing steps run for every non-null item.
     */
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        if (data == null) {
            return;
        }
        holder.setSearchTextColor(AppThemeInstance.getInstance().getSearchTextColor());
        resetView(holder, data, position);
        if (data.getContentType() == 30) {
            bindUar(holder, data, position);
        } else {
            setTitle(holder, data, position);
            setBottomInfo(holder, data, position);
            if (data.isArticle()) {
                bindArticle(holder, data, position);
            } else if (data.getContentType() == 6) {
                bindTopic(holder, data, position);
            } else if (data.getContentType() == 7) {
                bindLive(holder, data, position);
            } else if (data.getContentType() == 53) {
                bindNewLive(holder, data, position);
            } else if (data.isActivity()) {
                bindActivity(holder, data, position);
            } else if (data.isSubscribe()) {
                bindSubscribe(holder, data, position);
            } else if (data.isRadioAndTelevision()) {
                bindRadioTelevision(holder, data, position);
            } else if (data.isPartyNews()) {
                bindPartyNews(holder, data, position);
            } else if (data.isRadioAndTelevisionProgram()) {
                bindTvRadioProgram(holder, data, position);
            }
        }
        setAdapterType(holder, data, position);
        setSubscribeHeader(holder, data, position);
        setBottomShareCommentPraise(holder, data, position);
        setAudioPlayButtonState(holder, data, position);
        setVideoPlayBtnPosition(holder);
    }

    /**
     * Payloads are applied in list order. The String PAYLOAD_AUDIO_PLAY_CHANGE redraws the audio
     * button, the Integer 1002 rebinds the title, and any other value is ignored here. An empty
     * list adds nothing beyond the superclass call.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    String action = (String) payload;
                    if (TextUtils.equals(action, "PAYLOAD_AUDIO_PLAY_CHANGE")) {
                        setAudioPlayButtonState(holder, data, position);
                    }
                } else if (payload instanceof Integer) {
                    Integer action = (Integer) payload;
                    if (action == 1002) {
                        setTitle(holder, data, position);
                    }
                }
            }
        }
    }

    public abstract void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position);

    /**
     * Does nothing by default for type 53 items; subclasses override it when their layout shows
     * this content.
     */
    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    public abstract void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position);

    /**
     * Does nothing by default; it runs only when none of the earlier type checks in bindData
     * matched.
     */
    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    /**
     * The only content binding a type 30 item receives.
     */
    public abstract void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position);

    /**
     * Runs for every non-null item after its content binding.
     */
    public abstract void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position);
}
