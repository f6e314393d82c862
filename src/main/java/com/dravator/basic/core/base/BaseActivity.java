package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.floatView.FloatWindowManager;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.presenter.BasePresenter;

/**
 * Base of the app's screens: inflates getContentView() into rootView, applies the status bar
 * choice, then calls initData().
 */
public abstract class BaseActivity<T extends BasePresenter> extends BaseActivityKt {
    public T presenter;
    /** Share settings a web page sent for the screen's share button; null while it sent none. */
    public ShareInfo shareInfo;
    public View rootView;
    public Activity activity;
    public Context context;
    public final FloatWindowManager floatWindowManager = new FloatWindowManager();
    /** The page a paged list screen asks for next, and its size. */
    public int pageNum = 1;
    public int pageSize = 10;

    public abstract int getContentView();

    public abstract void initData();

    /** A colour such as "#ffffff" for the status bar, or null to keep the theme's. */
    public String getStatusBarColor() {
        return null;
    }

    public boolean fullScreen() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        if (fullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (!TextUtils.isEmpty(getStatusBarColor())) {
            getWindow().setStatusBarColor(Color.parseColor(getStatusBarColor()));
        }
        rootView = LayoutInflater.from(this).inflate(getContentView(), null);
        setContentView(rootView);
        floatWindowManager.setActivity(this);
        initData();
    }

    /** Shows the player float panel once the new player has been set up. */
    public void showFloatWindowDelay() {
        if (isShowFloatWindow()) {
            rootView.postDelayed(() -> floatWindowManager.showFloatView(this), 300);
        }
    }

    /** Opens the comment input; the text is posted as a reply to commentId on articleId. */
    public void showCommentView(String hint, String commentId, String firstCommentId, String articleId) {
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(this, null, null);
            return;
        }
        CommentView2 dialog = new CommentView2(this, hint, null);
        dialog.clickListener = (submit, comment) -> {
            if (TextUtils.isEmpty(comment)) {
                HToast.show(getString(R.string.comment_empty_prompt));
                return;
            }
            AddCommentParams params = new AddCommentParams();
            params.setTxt(comment);
            params.setContentId(articleId);
            params.setReplyId(commentId);
            params.setPost(1);
            params.setFirstCommentId(firstCommentId);
            if (presenter != null) {
                presenter.sendRequest(params, AddCommentLogic.class);
            }
        };
        dialog.show();
    }

    /** Shows (true) or hides the screen's title bar, as a web page asks. */
    public void hideTitleBar(boolean show) {
        View bar = findViewById(R.id.navTitleBar);
        if (bar != null) {
            bar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows or hides the screen's share button, as a web page asks. */
    public void showShareButton(boolean show) {
        View share = findViewById(R.id.iv_share);
        if (share != null) {
            share.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Keeps the share settings a web page sent for the screen's share button. */
    public void updateShareData(ShareInfo info) {
        shareInfo = info;
    }

    @Override
    public void onDestroy() {
        floatWindowManager.removeFloatView();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
