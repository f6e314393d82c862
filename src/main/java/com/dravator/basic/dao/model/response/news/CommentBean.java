/*
 * One comment and its replies, as a BaseResponse subclass that can be parceled. Comments nest:
 * list and childList hold further CommentBean objects, and writeToParcel passes them to
 * writeTypedList, which calls writeToParcel on each child. A whole reply tree is therefore
 * flattened depth-first into one Parcel and rebuilt by the Parcel constructor through CREATOR. The
 * base part comes first, followed by every field in one order that both methods share.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentBean extends BaseResponse {

    private int childNum;
    private int commentCount;
    private String content;
    private String contentId;
    private int contentType;
    private String createTime;
    private String firstCommentId;
    private String headImg;
    private String id;
    private int isPraise;
    /**
     * Nested comments of this same type; the fully qualified name refers to this class itself.
     */
    private List<com.dravator.basic.dao.model.response.news.CommentBean> list;
    private String originalTitle;
    private int praiseNum;
    private String region;
    private String replyId;
    private String replyUsername;
    private int state;
    private String txt;
    private String userId;
    private String username;
    private int mListpattern;
    /**
     * A second nested list of comments, written last and read last.
     */
    private List<com.dravator.basic.dao.model.response.news.CommentBean> childList;

    public CommentBean() {
    }

    public int getChildNum() {
        return childNum;
    }

    /**
     * childNum is stored on its own and is not derived from childList's size; nothing here keeps
     * the two equal.
     */
    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<com.dravator.basic.dao.model.response.news.CommentBean> getList() {
        return list;
    }

    public void setList(List<com.dravator.basic.dao.model.response.news.CommentBean> list) {
        this.list = list;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Stored as given, with no clamping, unlike ArticleDetailResult.addPraise.
     */
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getRegion() {
        return region;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public int getState() {
        return state;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public List<com.dravator.basic.dao.model.response.news.CommentBean> getChildList() {
        return childList;
    }

    public void setChildList(List<com.dravator.basic.dao.model.response.news.CommentBean> childList) {
        this.childList = childList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before this class's fields, because the Parcel constructor calls super(in)
        // first.
        super.writeToParcel(dest, flags);
        dest.writeInt(childNum);
        dest.writeInt(commentCount);
        dest.writeString(content);
        dest.writeString(contentId);
        dest.writeInt(contentType);
        dest.writeString(createTime);
        dest.writeString(firstCommentId);
        dest.writeString(headImg);
        dest.writeString(id);
        dest.writeInt(isPraise);
        // Each child is written with its own writeToParcel, and the recursion reaches as deep as
        // the tree goes. For example, a comment whose list holds two replies, one of which has one
        // reply, is written as the top fields, a count of 2, then reply one in full with its own
        // lists, then reply two. A comment must not appear inside its own list or childList at any
        // depth, or the writing never ends. A null list is written as -1 and read back as null.
        dest.writeTypedList(list);
        dest.writeString(originalTitle);
        dest.writeInt(praiseNum);
        dest.writeString(region);
        dest.writeString(replyId);
        dest.writeString(replyUsername);
        dest.writeInt(state);
        dest.writeString(txt);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeInt(mListpattern);
        // Written last so that it lines up with the final read in the Parcel constructor.
        dest.writeTypedList(childList);
    }

    /**
     * Reads in exactly the order of writeToParcel. A field added to one method without the other
     * shifts every value read after it.
     */
    protected CommentBean(Parcel in) {
        super(in);
        childNum = in.readInt();
        commentCount = in.readInt();
        content = in.readString();
        contentId = in.readString();
        contentType = in.readInt();
        createTime = in.readString();
        firstCommentId = in.readString();
        headImg = in.readString();
        id = in.readString();
        isPraise = in.readInt();
        // Each child is rebuilt by calling back into this constructor through CREATOR, which
        // mirrors the recursion in writeToParcel.
        list = in.createTypedArrayList(com.dravator.basic.dao.model.response.news.CommentBean.CREATOR);
        originalTitle = in.readString();
        praiseNum = in.readInt();
        region = in.readString();
        replyId = in.readString();
        replyUsername = in.readString();
        state = in.readInt();
        txt = in.readString();
        userId = in.readString();
        username = in.readString();
        mListpattern = in.readInt();
        childList = in.createTypedArrayList(com.dravator.basic.dao.model.response.news.CommentBean.CREATOR);
    }

    /**
     * Used by Android when unparceling, and also here to rebuild the nested lists.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
