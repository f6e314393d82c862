/*
 * Shows the comments of one news item or post in a bottom sheet that fills 60% of the screen
 * height, with top-level comments paged ten at a time and reply threads paged on their own.
 * newInstance stores the arguments. onCreateDialog reads them, builds the list, registers this
 * fragment as the CommentControlFactory callbacks and asks its presenter for the first page. Each
 * non-empty page advances pageNum and starts a child request for every comment that has replies.
 * childClicks records, per parent, the next child page and the row to merge replies into. Praise,
 * reply and delete updates arrive through the factory callbacks and through EventBus, which is
 * registered in onCreateDialog and unregistered in onDestroyView.
 */
package com.dravator.basic.core.widget.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.MultiActionRunnable;
import com.dravator.basic.core.event.CommentPraiseEvent;
import com.dravator.basic.core.event.DeleteNormalCommentEvent;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.listener.CarouselTouchListener;
import app.listener2.MultiListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the click listener, the list and add-comment callbacks, the row action
 * listener and the praise callback, so every result edits the same adapter data.
 */
@SuppressWarnings("unchecked")
public class NewsCommentFragment extends BottomSheetDialogFragment implements View.OnClickListener, CommentControlFactory.NormalCommentsInterface,
        CommentControlFactory.AddCommentListener, NewsCommentPopHolder.ItemActionListener,
        CommentControlFactory.PraiseListener {
    /**
     * These keys must match between newInstance, which writes them, and onCreateDialog, which
     * reads them.
     */
    private static final String ARGS_ID = "ID";
    private static final String IS_COMMENT = "isComment";
    private static final String IS_SHIED = "isShield";
    private static final String IS_POST = "isPost";
    private static final String ARGS_PAGE_INFO = "PageInfoBean";

    public PageInfoBean pageInfo;

    public View contentView;
    public LRecyclerView recyclerView;
    public RelativeLayout commentLayout;
    public TextView sortingText;
    public EmptyLayout emptyLayout;
    public CommentSortingPopupWindow sortingPopup;

    public ShowCommentViewListener commentViewListener;
    public CommentControlFactory controlFactory;

    /**
     * Taken once when the dialog is built and sent with every child-comment request, so all reply
     * pages in one session carry the same time value.
     */
    public long openTime;

    public DividerDecoration dividerDecoration;

    public String newsId;
    /**
     * The next top-level page to request. It starts at 1 and rises only after a non-empty page
     * arrives, so an empty or failed reply leaves the page number unchanged.
     */
    public int pageNum = 1;
    /**
     * A value of 1 shows the no-comment state with no request, and skips putting newly posted
     * comments into the list.
     */
    public int shieldFlag;
    /**
     * A value of 2 selects the like-sorting label. The value is also sent as the sort style of
     * each top-level request.
     */
    public int sortStyle;
    public ImageView closeButton;
    public LRecyclerViewAdapter lRecyclerAdapter;
    public CommentCommonAdapter commentAdapter;
    /**
     * A value of 0 hides the comment input bar. The value is also given to the adapter as its
     * media mode.
     */
    public int commentType;
    public boolean isPost;

    /**
     * Holds one entry per parent comment whose replies were requested, found by a linear search on
     * parentId. Each entry stores the next child page and the adapter row of the parent. dismiss
     * clears the list.
     */
    public final ArrayList<ChildCommentClickBean> childClicks = new ArrayList<>();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortStyle = AppThemeInstance.getInstance().getCommentSortStyle();
        openTime = System.currentTimeMillis();
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(contentView);
        // Once setContentView has run, the parent is the sheet container that the dialog wraps the
        // inflated layout in.
        View parent = (View) contentView.getParent();
        // The default sheet background is made transparent so that only the inflated layout's own
        // background is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // With no arguments, newsId stays null and every flag stays 0, so the first request goes
        // out with a null id.
        if (getArguments() != null) {
            newsId = getArguments().getString(ARGS_ID);
            shieldFlag = getArguments().getInt(IS_SHIED);
            commentType = getArguments().getInt(IS_COMMENT);
            isPost = getArguments().getInt(IS_POST) == 1;
            pageInfo = getArguments().getParcelable(ARGS_PAGE_INFO);
        }
        // Reset here so that a newly created dialog always asks for page 1 first.
        pageNum = 1;
        int bgColor;
        // The divider colour depends on night mode and follows the page background.
        if (NightMode.SingleHolder.INSTANCE.nightMode) {
            bgColor = Utils.getAppContext().getResources().getColor(R.color.color_313136);
        } else {
            bgColor = requireContext().getResources().getColor(R.color.theme_small_bg_color);
        }
        final DividerDecoration.Builder divider = new DividerDecoration.Builder(Utils.getAppContext());
        divider.setHeight(R.dimen.lrecyclerview_divider_height);
        divider.setPadding(R.dimen.lrecyclerview_divider_padding);
        divider.setColor(bgColor);
        dividerDecoration = divider.build();

        recyclerView = contentView.findViewById(R.id.rlv_comment);
        commentLayout = contentView.findViewById(R.id.rl_comment);
        closeButton = contentView.findViewById(R.id.iv_close_pop);
        emptyLayout = contentView.findViewById(R.id.empty_view);
        sortingText = contentView.findViewById(R.id.tv_comment_sorting);
        sortingText.setVisibility(ConfigUtils.isShowCommentSort() ? View.VISIBLE : View.GONE);
        sortingText.setOnClickListener(this);
        contentView.findViewById(R.id.tv_comment).setOnClickListener(this);
        // Adds the divider once to the list.
        recyclerView.setOnTouchListener(new CarouselTouchListener(2, this));
        recyclerView.addItemDecoration(dividerDecoration);
        commentAdapter = new CommentCommonAdapter(getContext());
        // This item type must match the 14 that setListener uses to look up the row holder.
        commentAdapter.itemType = 14;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lRecyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(new CommentListCallback(this));
        // With pull-to-refresh off, the list grows only through load-more. The 10 passed to
        // refreshComplete matches the page size.
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);

        commentLayout.setVisibility(commentType == 0 ? View.GONE : View.VISIBLE);

        controlFactory = new CommentControlFactory(getActivity());
        commentAdapter.setMediaMode(commentType);
        // The callbacks are set before loadFirstComments runs, so the first response already finds
        // this fragment.
        controlFactory.normalCommentsInterface = this;
        controlFactory.addCommentListener = this;
        controlFactory.praiseListener = this;
        // Shielded comments show the empty state at once, and no list request is made.
        if (shieldFlag == 1) {
            emptyLayout.showState(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadFirstComments();
        }
        sortingText.setText(getString(sortStyle == 2 ? R.string.like_sorting : R.string.default_sorting));
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        BottomSheetBehavior.from(parent);
        final ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        final DisplayMetrics metric = getResources().getDisplayMetrics();
        int height = metric.heightPixels;
        // For example, a 2400 px tall screen gives a 1440 px sheet. The cast truncates any
        // fraction.
        layoutParams.height = (int) (height * 0.6);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    /**
     * Asks for one page of top-level comments at the current pageNum. The page size of 10 must
     * match the 10 used by handleNormalComments for refreshComplete and for working out child row
     * indices.
     */
    public final void loadFirstComments() {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(newsId);
        params.setPageSize(10);
        params.setPageNum(pageNum);
        params.setPost(isPost ? 1 : 0);
        params.setCommentSortStyle(sortStyle);
        // The request goes through the factory's presenter. handleNormalComments is this class's
        // handler for the list result.
        controlFactory.presenter.request(params, GetFirstCommentListLogic.class);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == id) {
            this.dismiss();
        } else if (R.id.tv_comment == id) {
            // Empty hint and ids open the composer for a new top-level comment.
            showCommentDialog("", "", "");
        } else if (id == R.id.tv_comment_sorting) {
            // The popup is built on first use and then reused, so its flag shows the sort style as
            // it was at that first open.
            if (null == sortingPopup) {
                sortingPopup = new CommentSortingPopupWindow(getContext(), sortStyle != 2);
                sortingPopup.sortingSelectedListener = new CommentListCallback(this);
            }
            sortingPopup.showAt(sortingText);
        }
    }

    @Override
    public final void handleNormalComments(CommentListResult commentListResult) {
        // Stops the load-more footer before the new data is handled.
        recyclerView.refreshComplete(10);
        // Load-more stays on while pages remain. With 3 pages and pageNum 1 it is on. After the
        // third page is handled, pageNum is 3 and the check 3 > 3 turns it off.
        recyclerView.setLoadMoreEnabled(commentListResult.getPages() > pageNum);
        List<CommentBean> list = commentListResult.getList();
        if (null != list && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The second argument is true only for the first page.
            commentAdapter.replaceData(list, pageNum == 1);
            for (int i = 0; i < list.size(); i++) {
                CommentBean commentBean = list.get(i);
                if (commentBean.getCommentCount() > 0) {
                    // The row index is worked out from the page number, a first page of 1, the
                    // page size 10 and the position i within the page. It becomes the row where
                    // that parent's replies are later merged.
                    int childIndex = androidx.compose.animation.StringHelpers.absoluteIndex(pageNum, 1, 10, i);
                    loadChildComments(childIndex, commentBean.getId());
                }
            }
            // The page number moves on only after a page with rows, so the next load-more asks for
            // the following page.
            pageNum++;
        } else {
            // An empty page after earlier pages means the end of the list, so the rows already
            // shown stay visible. The no-comment state appears only when nothing has loaded yet.
            if (!commentAdapter.getData().isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.showState(10, getString(R.string.error_no_comment));
            }
        }
    }

    @Override
    public final void handleErrorMsg(int errorCode, String msg) {
        HToast.show(msg);
    }

    @Override
    public final void handleRequestError(String msg, int errorCode) {
        HToast.show(msg);
        // Stops the loading footer so a later load-more can try again.
        recyclerView.refreshComplete(10);
        // The network error view replaces the list only when no rows have loaded yet, so earlier
        // pages stay on screen.
        if (commentAdapter.getData().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public final void loadChildComments(int position, String commentId) {
        boolean isNewLoad = true;
        ChildCommentClickBean result = null;
        // If an entry for this parent already exists, it is reused, so a repeat call asks for that
        // parent's next stored page. The stored position is kept and not replaced by the new one.
        if (childClicks.size() > 0) {
            for (int index = 0; index < childClicks.size(); index++) {
                String cmtId = childClicks.get(index).parentId;
                if (TextUtils.equals(cmtId, commentId)) {
                    result = childClicks.get(index);
                    isNewLoad = false;
                    break;
                }
            }
            if (isNewLoad) {
                // A new parent gets an entry built from its id, 1 and the given row.
                result = new ChildCommentClickBean(commentId, 1, position);
                childClicks.add(result);
            }
        } else {
            result = new ChildCommentClickBean(commentId, 1, position);
            childClicks.add(result);
        }
        GetChildCommentListParams params = new GetChildCommentListParams();
        // For posts the request id is the comment id. For news items it is the news id. The reply
        // id is always the parent comment id.
        if (isPost) {
            params.setId(commentId);
        } else {
            params.setId(newsId);
        }
        params.setReplyId(commentId);
        params.setCurrentTimeMillis(openTime);
        params.setPageSize(result.pageSize);
        params.setPageNum(result.pageNo);
        params.setIsPost(isPost ? 1 : 0);
        controlFactory.presenter.request(params, NormalCommentChildLogic.class);
    }

    @Override
    public final void handleNormalChildComments(CommentListResult commentListResult) {
        // An empty or missing list changes nothing, and the page counter does not advance.
        List<CommentBean> childCommentBeans = commentListResult.getList();
        if (null == childCommentBeans || childCommentBeans.isEmpty()) {
            return;
        }
        // The first child's firstCommentId names the parent, and it is matched against
        // childClicks.
        CommentBean childCommentBean = childCommentBeans.get(0);
        for (int index = 0; index < childClicks.size(); index++) {
            ChildCommentClickBean childComment = childClicks.get(index);
            if (TextUtils.equals(childComment.parentId, childCommentBean.getFirstCommentId())) {
                // The stored row index is used as it is, so the parent must still sit at that
                // adapter index.
                CommentBean commentBean = (CommentBean) commentAdapter.getData().get(childComment.position);
                List<CommentBean> childList = commentBean.getList();
                // drop the entries that are already shown under the parent comment
                if (childComment.pageNo == 1) {
                    // For example, five returned replies leave three, and one returned reply
                    // leaves none.
                    childCommentBeans.subList(0, Math.min(2, childCommentBeans.size())).clear();
                } else {
                    // On later pages, posts also lose their first two entries, while news items
                    // keep the whole page.
                    if (isPost) {
                        childCommentBeans.remove(0);
                        childCommentBeans.remove(0);
                    }
                }
                // The response list goes in just before the last element of the child list, which
                // stays at the end. For example, a list of size 3 takes the new items at index 2.
                // An empty list takes them at index 0.
                childList.addAll(Math.max(childList.size() - 1, 0), commentListResult.getList());
                // Once the entries before the last one reach childNum, the last element is
                // removed. For example, with childNum 4 and a size of 5, 4 >= 4 removes it.
                if (childList.size() - 1 >= commentBean.getChildNum()) {
                    childList.remove(childList.size() - 1);
                }
                commentBean.setList(childList);
                commentAdapter.getData().set(childComment.position, commentBean);
                commentAdapter.notifyItemChanged(childComment.position);
                // Advances the page for this parent, so its next request fetches the following
                // page of replies.
                childComment.pageNo++;
            }
        }
    }

    @Override
    public final void showDeleteDialog(CommentBean commentBean, boolean isChild) {
        // Falls back to the content when the text field is empty.
        String cmt = TextUtils.isEmpty(commentBean.getTxt()) ? commentBean.getContent() : commentBean.getTxt();
        // The reference is kept so showCommentDialog can refuse to open the composer while this
        // dialog is showing.
        deleteDialog = new DeleteCommentDialog(cmt, new CommentDeleteListener(this, commentBean, isChild));
        deleteDialog.showDialog(getChildFragmentManager());
    }

    public DeleteCommentDialog deleteDialog;

    /**
     * The hint is the name shown in the composer and is empty for a top-level comment. commentId
     * and dialogReplyId go to the composer's click listener together with this fragment.
     */
    public final void showCommentDialog(String hint, String commentId, String dialogReplyId) {
        if (!(deleteDialog != null && deleteDialog.isDialogShowing())) {
            CommentView2 dialog = new CommentView2(getContext(), hint, null);
            dialog.clickListener = new MultiListener(this, commentId, 16, dialogReplyId);
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteNormalCommentEvent event) {
        // Events with no comment id, or arriving while the list is empty, are ignored.
        if (event != null ) {
            String cmtId = event.commentId;
            if (TextUtils.isEmpty(cmtId)) {
                return;
            }
            if (commentAdapter.getData() == null || commentAdapter.getData().isEmpty()) {
                return;
            }
            int position = -1;
            // With the flag set, the search looks at top-level rows by id, removes the matching
            // row and lowers the total by its childNum plus one. For example, a comment with 3
            // replies lowers the count by 4.
            if (event.isSubComment) {
                int comNum = 0;
                for (int index = 0; index < commentAdapter.getData().size(); index++) {
                    CommentBean commentBean = (CommentBean) commentAdapter.getItem(index);
                    String newsItemId = commentBean.getId();
                    if (TextUtils.equals(newsItemId, cmtId)) {
                        comNum = commentBean.getChildNum();
                        position = index;
                        break;
                    }
                }

                if (position >= 0) {
                    commentAdapter.removeAt(position);

                    // Removing the last row swaps the list for the no-comment state.
                    if (commentAdapter.getData().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.showState(10, getString(R.string.error_no_comment));
                    }
                    if (commentViewListener != null) {
                        commentViewListener.updateCommentCount(comNum + 1, false);
                    }
                }
            } else {
                // Without the flag, the loading state is shown and a MultiActionRunnable is posted
                // on the empty layout after 500 ms.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                Runnable runnable = new MultiActionRunnable(8, this);
                emptyLayout.postDelayed(runnable, 500);
            }
        }
    }

    @Override
    public final void onPraiseClick(CommentBean item) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(item.getId());
        params.setCommentUserId(item.getUserId());
        params.setIsPost(isPost ? 1 : 0);
        // The first argument is true when the comment has not been praised yet (isPraise 0).
        controlFactory.praiseNormalComment(item.getIsPraise() == 0, params);
    }

    @Override
    public final void onReplyClick(CommentBean commentBean) {
        // Replying to a top-level comment uses its id as both the target and the reply id.
        showCommentDialog(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
    }

    @Override
    public final void praiseSuccess(int currentCount, int commentType, String commentId) {
        // Only top-level rows are searched, so a praise on a reply changes no row here. Every row
        // with a matching id is updated.
        for (int index = 0; index < commentAdapter.getData().size(); index++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getData().get(index);
            String newsItemId = commentBean.getId();
            if (TextUtils.equals(newsItemId, commentId)) {
                commentBean.setPraiseNum(currentCount);
                commentBean.setIsPraise(1);
                // The data index is turned into the wrapping adapter's position before notifying.
                // The payload 1 asks for a partial rebind.
                lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, index), 1);
            }
        }
    }

    @Override
    public final void delPraiseSuccess(int currentCount, int commentType, String commentId) {
        // Does the same as praiseSuccess, but clears the praised flag.
        for (int index = 0; index < commentAdapter.getData().size(); index++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getData().get(index);
            String newsItemId = commentBean.getId();
            if (TextUtils.equals(newsItemId, commentId)) {
                commentBean.setPraiseNum(currentCount);
                commentBean.setIsPraise(0);
                lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, index), 1);
            }
        }
    }

    @Override
    public final void onChildReplyClick(int position, CommentBean childComment) {
        // The position indexes the adapter data directly. The parent's id goes in as the reply id,
        // and the child's id as the target.
        CommentBean bean = (CommentBean) commentAdapter.getData().get(position);
        showCommentDialog(childComment.getUsername(), childComment.getId(), bean.getId());
    }

    /**
     * isPost is passed as an int, and onCreateDialog treats only 1 as true.
     */
    public static NewsCommentFragment newInstance(String newsId, int commentType, int shieldFlag, int isPost, PageInfoBean pageInfoBean) {
        final NewsCommentFragment commentDialog = new NewsCommentFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARGS_ID, newsId);
        bundle.putInt(IS_COMMENT, commentType);
        bundle.putInt(IS_SHIED, shieldFlag);
        bundle.putInt(IS_POST, isPost);
        bundle.putParcelable(ARGS_PAGE_INFO, pageInfoBean);
        commentDialog.setArguments(bundle);
        return commentDialog;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clearing the reply-paging entries means a later load starts every parent's child paging
        // again.
        if (!childClicks.isEmpty()) {
            childClicks.clear();
        }
    }

    @Override
    public final void addCommentSuccess(String doneTip, CommentBean bean, AddCommentParams params) {
        HToast.show(doneTip);
    }

    @Override
    public final void addCommentSuccess(String doneTip, CommentBean bean, String parentCommentId) {
        HToast.show(doneTip);
        // When shielded, only the toast is shown, and the list and count stay the same.
        if (shieldFlag != 1) {
            // Missing author fields are filled from the cached user so the new row can show a name
            // and avatar.
            if (TextUtils.isEmpty(bean.getUsername())) {
                bean.setUsername(UserCache.getInstance().getUserInfo().getUsername());
            }
            if (TextUtils.isEmpty(bean.getHeadImg())) {
                bean.setHeadImg(UserCache.getInstance().getUserInfo().getHeadimg());
            }

            if (commentViewListener != null) {
                // The count goes up by one even when the comment's state is not 1 and so it is not
                // shown.
                commentViewListener.updateCommentCount(1, true);
            }
            // A comment with no firstCommentId is top-level. It is added at the head of the list
            // only when its state is 1.
            if (TextUtils.isEmpty(bean.getFirstCommentId())) {
                if (bean.getState() == 1) {
                    if (commentAdapter.getData().isEmpty()) {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    commentAdapter.getData().add(0, bean);
                    commentAdapter.notifyItemInserted(0);
                }
            } else {
                for (int index = 0; index < commentAdapter.getData().size(); index++) {
                    CommentBean commentBean = (CommentBean) commentAdapter.getData().get(index);
                    String newsItemId = commentBean.getId();
                    if (TextUtils.equals(newsItemId, bean.getFirstCommentId())) {
                        List<CommentBean> list = commentBean.getList();
                        // The reply-to name is set only while going through the parent's existing
                        // children. If the parent has no children yet, no name is set.
                        for (int i = 0; i < list.size(); i++) {
                            CommentBean comment = list.get(i);
                            if (TextUtils.equals(bean.getReplyId(), bean.getFirstCommentId())) {
                                bean.setReplyUsername(commentBean.getUsername());
                            } else if (TextUtils.equals(bean.getReplyId(), comment.getId())) {
                                bean.setReplyUsername(comment.getUsername());
                            }
                        }

                        // Only a state-1 reply is put at the head of the parent's child list and
                        // raises childNum by one.
                        if (bean.getState() == 1) {
                            int count = commentBean.getChildNum() + 1;
                            list.add(0, bean);
                            commentBean.setChildList(list);
                            commentBean.setChildNum(count);
                            commentAdapter.getData().set(index, commentBean);
                            commentAdapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void addCommentFailure(int errorCode, String msg) {
        HToast.show(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        boolean praised = event.praised;
        String commentId = event.commentId;
        int position = event.position;
        if (praised) {
            // The event's position field is passed as the new praise count, and 0 as the comment
            // type.
            praiseSuccess(position, 0, commentId);
        } else {
            delPraiseSuccess(position, 0, commentId);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (controlFactory != null) {
            // Releases the presenter, and unregisters from EventBus only when registered, so this
            // is also safe when onCreateDialog never registered.
            controlFactory.releasePresenter();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean commentBean) {
        if (commentAdapter.getHolder(14,
                String.valueOf(commentAdapter.itemType)) != null) {
            ((NewsCommentPopHolder) commentAdapter.getHolder(
                    14,
                    String.valueOf(commentAdapter.itemType)))
                    .setItemActionListener(this);
        }
    }

    public interface ShowCommentViewListener {
        /**
         * Called with (1, true) after a comment is posted and with (replies + 1, false) after a
         * deletion.
         */
        void updateCommentCount(int commentCount, boolean increase);
    }

    /**
     * Whenever a drag starts, the sheet is forced back to collapsed, so the user cannot drag it to
     * another state. Slide offsets are ignored.
     */
    static class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
        private final BottomSheetBehavior<View> behavior;

        SheetStateCallback(BottomSheetBehavior<View> behavior) {
            this.behavior = behavior;
        }

        @Override
        public final void onStateChanged(View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public final void onSlide(View view, float slideOffset) {

        }
    }
}
