/*
 * Bundles the parts of one detail response (article detail, comment list, live detail and topic
 * detail) on top of whatever its BaseResponse parent carries. writeToParcel writes the parent's
 * state first and then the four nested objects. The Parcel constructor reads the parent through
 * super(in) and then the four objects in that order, each with the class loader of its declared
 * type. Each of the four starts null, and a null one is recorded by writeParcelable and comes back
 * as null from readParcelable.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class NewsDetailResult extends BaseResponse {

    private ArticleDetailResult articleDetailResult;
    private CommentListResult commentListResult;
    private NewsLiveBean liveDetailResult;
    private TopicDetailResult topicDetailResult;

    public NewsDetailResult() {
    }

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public CommentListResult getCommentListResult() {
        return commentListResult;
    }

    public void setCommentListResult(CommentListResult commentListResult) {
        this.commentListResult = commentListResult;
    }

    public NewsLiveBean getLiveDetailResult() {
        return liveDetailResult;
    }

    public void setLiveDetailResult(NewsLiveBean liveDetailResult) {
        this.liveDetailResult = liveDetailResult;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }

    public void setTopicDetailResult(TopicDetailResult topicDetailResult) {
        this.topicDetailResult = topicDetailResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's state must come first because the constructor's super(in) consumes it
        // before any of the four fields is read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(articleDetailResult, flags);
        dest.writeParcelable(commentListResult, flags);
        dest.writeParcelable(liveDetailResult, flags);
        dest.writeParcelable(topicDetailResult, flags);
    }

    /**
     * Each readParcelable gets the loader of the type it expects so that type's CREATOR can be
     * found. The reads run in the same order as the four writeParcelable calls.
     */
    protected NewsDetailResult(Parcel in) {
        super(in);
        articleDetailResult = in.readParcelable(ArticleDetailResult.class.getClassLoader());
        commentListResult = in.readParcelable(CommentListResult.class.getClassLoader());
        liveDetailResult = in.readParcelable(NewsLiveBean.class.getClassLoader());
        topicDetailResult = in.readParcelable(TopicDetailResult.class.getClassLoader());
    }

    public static final Creator<NewsDetailResult> CREATOR = new Creator<NewsDetailResult>() {
        @Override
        public NewsDetailResult createFromParcel(Parcel in) {
            return new NewsDetailResult(in);
        }

        @Override
        public NewsDetailResult[] newArray(int size) {
            return new NewsDetailResult[size];
        }
    };
}
