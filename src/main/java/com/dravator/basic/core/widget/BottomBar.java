/*
 * A bottom action bar for a detail screen. It inflates a layout with a comment entry, a comment
 * count, a voice-input icon and praise, collect and share counts, and routes their clicks to one
 * BottomClickListener. The host pushes counts and states in through the setters. On a click, the
 * current praise or collect state is handed back to the listener, so the host can decide whether
 * to toggle. The comment entry and the voice icon skip the listener and open a CommentView2 dialog
 * directly, with voice results prefilled as its text. setBottomClickListener must be called before
 * clicks do anything beyond opening the dialog.
 */
package com.dravator.basic.core.widget;

import app.util.CommonUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravator.basic.common.service.SttService;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.DispatchingCallback;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    public LinearLayout commentLayout;

    /**
     * setPraiseState and setCollectState treat 1 as selected and any other value as unselected;
     * these values are passed back unchanged in onPraiseClick and onCollectClick.
     */
    public int praiseState = 0;
    public int collectState = 0;
    public int commentState = 0;
    /**
     * Passed to the comment dialog, with null or empty turned into "".
     */
    public String replyName;
    public Drawable praiseIcon;
    public Drawable praiseSelectedIcon;
    public Drawable collectSelectedIcon;
    public Drawable collectIcon;
    /**
     * When true, showCommentDialog opens login instead of the dialog for logged-out users.
     */
    public boolean commentNeedLogin;

    public Context context;
    public ImageView voiceInputView;
    public TextView collectNumText;
    public TextView commentNumText;
    public TextView commentLabel;
    public TextView praiseNumText;

    public LinearLayout bottomLayout;

    public BottomClickListener clickListener;
    public TextView shareNumText;
    public View rootView;
    /**
     * Chooses which listener callback a tap on the comment count fires: onCommentClick when true,
     * onCommentNumClick when false.
     */
    public boolean commentEnabled;//评论状态

    public BottomBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, so every lookup below runs on the inflated tree.
        rootView = View.inflate(context, R.layout.layout_bottom_container, this);
        commentLayout = rootView.findViewById(R.id.ll_comment);
        commentLabel = rootView.findViewById(R.id.tv_bottom_comment);
        commentLabel.setOnClickListener(this);
        commentNumText = rootView.findViewById(R.id.tv_bottom_comment_num);
        commentNumText.setOnClickListener(this);
        voiceInputView = rootView.findViewById(R.id.iv_voice_input);
        voiceInputView.setOnClickListener(this);
        praiseNumText = rootView.findViewById(R.id.tv_bottom_praise_num);
        praiseNumText.setOnClickListener(this);
        collectNumText = rootView.findViewById(R.id.tv_bottom_collect_num);
        collectNumText.setOnClickListener(this);
        shareNumText = rootView.findViewById(R.id.tv_bottom_share_num);
        shareNumText.setOnClickListener(this);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);

        // The four icons are loaded once here and reused by every state change, so the setters
        // never touch resources.
        praiseSelectedIcon = context.getDrawable(R.drawable.icon_news_praise_selected_s);
        praiseIcon = context.getDrawable(R.drawable.icon_news_praise_s);
        collectSelectedIcon = context.getDrawable(R.drawable.icon_news_favorite_selected_s);
        collectIcon = context.getDrawable(R.drawable.icon_news_favorite_s);
        String commentHint = ConfigUtils.getCommentHint(getContext());
        commentLabel.setText(commentHint);
        // On site variant 40, the label loses its compound drawables and shows only the configured
        // hint text.
        if (SiteUtil.isSiteVariant40()) {
            commentLabel.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * A shouldHide of 0 hides the praise count and skips the state update, so praiseState keeps
     * its old value. Any other value shows it. A count of 0 or less shows only the icon, with
     * empty text.
     */
    public final void updatePraise(int count, int state, int shouldHide) {
        if (shouldHide == 0) {
            praiseNumText.setVisibility(View.GONE);
        } else {
            praiseNumText.setVisibility(View.VISIBLE);
            if (count > 0) {
                praiseNumText.setText(StringUtils.formatCount(count, ""));
            } else {
                praiseNumText.setText("");
            }
            setPraiseState(state);
        }
    }

    /**
     * Only the unselected branch copies the comment count's text colours onto the praise text.
     */
    private void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
        if (praiseState == 1) {
            praiseNumText.setCompoundDrawablesWithIntrinsicBounds(praiseSelectedIcon, null, null, null);
        } else {
            praiseNumText.setTextColor(commentNumText.getTextColors());
            praiseNumText.setCompoundDrawablesWithIntrinsicBounds(praiseIcon, null, null, null);
        }
    }

    /**
     * Passes a count of 0, so the collect text is cleared and only the icon reflects the state.
     */
    public void setIsCollect(int isCollect) {
        setCollectState(isCollect, 0);
    }

    public final void setCollectState(int collectState, int collectNum) {
        this.collectState = collectState;
        if (collectState == 1) {
            collectNumText.setCompoundDrawablesWithIntrinsicBounds(collectSelectedIcon, null, null, null);
        } else {
            collectNumText.setCompoundDrawablesWithIntrinsicBounds(collectIcon, null, null, null);
        }
        if (collectNum > 0) {
            collectNumText.setText(StringUtils.formatCount(collectNum, ""));
        } else {
            collectNumText.setText("");
        }
    }


    /**
     * A commentHide of 1 shows the comment area and any other value makes it INVISIBLE, which
     * keeps its space. A commentNumHide of 1 removes the count with GONE. When data-safe mode is
     * on, both flags are overridden, so the comment area is hidden and the count removed whatever
     * the caller passed. The count text is set before visibility, so it is already current when
     * the count is shown again.
     */
    public final void setCommentInfo(int commentNum, int commentNumHide, int commentHide, boolean enabled) {
        this.commentEnabled = enabled;
        setCommentNum(commentNum);
        boolean isMute = AppThemeInstance.getInstance().isOpenDataSafeMode();
        if (isMute) {
            commentNumHide = 1;
            commentHide = 0;
        }
        if (commentHide == 1) {
            commentLayout.setVisibility(VISIBLE);
            commentLabel.setVisibility(VISIBLE);
            commentLabel.setClickable(true);
            boolean canVoiceComment;
            List<String> list = ConfigUtils.defaultDomains;
            // The config key wins when it exists. Otherwise voice comment is enabled only on site
            // variant 40.
            if (AppConfigHas.hasAppConfig("canVoiceComment")) {
                canVoiceComment = AppConfigBoolean.getAppConfigBoolean("canVoiceComment");
            } else {
                canVoiceComment = SiteUtil.isSiteVariant40();
            }
            // The voice icon is only ever made visible in this class and is never hidden again, so
            // its starting visibility comes from the layout.
            if (canVoiceComment) {
                voiceInputView.setVisibility(View.VISIBLE);
            }
        } else {
            commentLayout.setVisibility(INVISIBLE);
            commentLabel.setVisibility(INVISIBLE);
            commentLabel.setClickable(false);
        }
        if (commentNumHide == 1) {
            commentNumText.setVisibility(GONE);
        } else {
            commentNumText.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the state for getCommentState and refreshes the count text, leaving visibility as
     * setCommentInfo set it.
     */
    public final void setCommentState(int commentState, int commentNum) {
        this.commentState = commentState;
        setCommentNum(commentNum);
    }

    public int getCommentState() {
        return commentState;
    }

    /**
     * Builds a new dialog on each call. The text argument prefills it: "" from the label, or the
     * recognised speech from voice input.
     */
    public final void showCommentDialog(String text) {
        if (commentNeedLogin && !UserCache.getInstance().isLogin()) {
            ARouterUtils.openLogin(context, null, null);
            return;
        }
        CommentView2 commentView = new CommentView2(context, TextUtils.isEmpty(replyName) ? "" : replyName, text);
        // The dialog's callbacks go through a DispatchingCallback bound to this bar.
        commentView.clickListener = new DispatchingCallback(16, this);
        commentView.show();
    }

    @Override
    public final void onClick(View view) {
        // Views are told apart by id. For praise, comment count, collect and share, nothing
        // happens while clickListener is null.
        int i = view.getId();
        if (i == R.id.tv_bottom_praise_num) {
            if (clickListener != null) {
                clickListener.onPraiseClick(praiseState);
            }
        } else if (i == R.id.tv_bottom_comment_num) {
            if (clickListener != null) {
                if (commentEnabled) {
                    clickListener.onCommentClick();
                } else {
                    clickListener.onCommentNumClick();
                }
            }
        } else if (i == R.id.tv_bottom_collect_num) {
            // Fast repeat taps on collect are dropped by DoubleClickUtils, so the listener is not
            // handed the same state twice in a row.
            if (clickListener != null && !DoubleClickUtils.isFastDoubleClick()) {
                clickListener.onCollectClick(collectState);
            }
        } else if (i == R.id.iv_voice_input) {
            // The speech service is looked up at click time; if no provider is registered, the tap
            // does nothing.
            SttService sttService = CommonUtils.findProvider(SttService.class);
            if (sttService != null) {
                sttService.showTtsDialog(context, new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object s) {
                        // The callback result is cast to String, and empty or null text does not
                        // open the dialog. Returning null satisfies the Unit return type.
                        if (!TextUtils.isEmpty((String) s)) {
                            showCommentDialog((String) s);
                        }
                        return null;
                    }
                });
            }
        } else if (i == R.id.tv_bottom_comment) {
            // Opens the dialog with no prefilled text, whether or not a listener is set.
            showCommentDialog("");
        } else if (i == R.id.tv_bottom_share_num) {
            if (clickListener != null) {
                clickListener.onShareClick();
            }
        }
    }

    public void setBottomClickListener(BottomClickListener listener) {
        this.clickListener = listener;
    }


    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setCommentNeedLogin(boolean commentNeedLogin) {
        this.commentNeedLogin = commentNeedLogin;
    }


    public void setCommentNum(int commentNum) {
        // Counts of 0 or less leave the text empty rather than showing "0".
        if (commentNum > 0) {
            commentNumText.setText(StringUtils.formatCount(commentNum, ""));
        } else {
            commentNumText.setText("");
        }
    }

    public void setShareCount(int shareCount) {
        boolean isShow = false;
        List<String> list = ConfigUtils.defaultDomains;
        // The config key, when present, decides whether share counts are shown.
        if (AppConfigHas.hasAppConfig("isShowNewsDetailBottomBarShareCount")) {
            isShow = AppConfigBoolean.getAppConfigBoolean("isShowNewsDetailBottomBarShareCount");
        } else {
            isShow = TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1") ||
                    SiteUtil.isSiteVariant3() ||
                    SiteUtil.isSiteVariant17();
        }
        // When not shown, the current share text is left untouched. Unlike the other counts, the
        // share count is written as a plain number, without formatCount.
        if (isShow) {

            if (shareCount > 0) {
                shareNumText.setText(String.valueOf(shareCount));
            } else {
                shareNumText.setText("");
            }
        }
    }


    /**
     * Receives taps from the bar. onShareClick has an empty default, so implementers may ignore
     * sharing.
     */
    public interface BottomClickListener {


        void onCommentClick();

        /**
         * 数量 点击
         */

        void onCommentNumClick();

        /**
         * Not called anywhere in this class.
         */
        void onCommentSubmit(String content);

        void onPraiseClick(int state);

        void onCollectClick(int state);

        default void onShareClick() {
        }
    }
}
