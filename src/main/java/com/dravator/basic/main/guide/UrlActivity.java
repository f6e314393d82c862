package com.dravator.basic.main.guide;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * Web page screen ("/main/url"): a title bar (back, the WebBean's title or the page's own) over the page of its
 * WebBean ("web_bean") in a UrlFragment; comments typed for the page are posted on the content the page names.
 */
@Route(path = "/main/url")
public class UrlActivity extends BaseActivity<BasePresenter> {

    public CommentControlFactory controlFactory;

    @Override
    public int getContentView() {
        return R.layout.activity_url;
    }

    @Override
    public void initData() {
        controlFactory = new CommentControlFactory(this);
        WebBean webBean = getIntent().getParcelableExtra("web_bean");
        TitleBar titleBar = findViewById(R.id.navTitleBar);
        titleBar.setBackBtnDark("");
        titleBar.setLeftBtnOnClickListen(v -> finish());
        titleBar.setTitle(webBean == null ? "" : webBean.getTitle());
        if (getSupportFragmentManager().findFragmentById(R.id.url_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.url_container, UrlFragment.newInstance(webBean))
                    .commit();
        }
    }

    /** A comment typed for the page, posted on its content; a reply when comment ids are given. */
    public static void onCommentSubmit(UrlActivity activity, String contentId, String callback, String commentId,
                                       String firstCommentId, View view, String content) {
        AddCommentParams params = new AddCommentParams();
        params.setTxt(content);
        params.setContentId(contentId);
        params.setReplyId(commentId);
        params.setFirstCommentId(firstCommentId);
        params.setPost(1);
        activity.controlFactory.addComment(params);
    }

    @Override
    public void onDestroy() {
        controlFactory.releasePresenter();
        super.onDestroy();
    }
}
