/*
 * Shows the comment list for one media item inside a bottom-sheet dialog, with paging, sorting,
 * replies, praise and deletion. newInstance packs the arguments, and onCreateDialog reads them
 * back, builds the views and makes this fragment the callback target of a CommentControlFactory.
 * Unless the item is shielded, it then requests the first page. Top-level paging is shared between
 * loadComments, which asks for page pageNum, and handleMComments, which advances pageNum after a
 * non-empty page. Reply paging per parent lives in childClickBeans, which loadChildComments fills
 * and handleMChildComments advances. EventBus is registered in onCreateDialog and unregistered,
 * with the presenter released, in onDestroyView.
 */
package com.dravator.basic.core.widget.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.base.MultiActionRunnable;
import com.dravator.basic.core.event.DeleteMediaCommentEvent;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.utils.DividerUtils;
import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.listener.CarouselTouchListener;
import app.listener2.MultiListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 媒体稿件评论列表页
 */
public class MediaNewsCommentFragment extends BottomSheetDialogFragment implements View.OnClickListener, CommentControlFactory.MNewsCommentInterface, CommentControlFactory.AddMCommentListener, NewsMCommentPopHolder.ItemActionListener, CommentControlFactory.PraiseListener {

    public RelativeLayout commentLayout;
    public ImageView closeButton;
    public LRecyclerView recyclerView;
    public LRecyclerViewAdapter recyclerViewAdapter;
    public EmptyLayout emptyLayout;
    public CommentCommonAdapter commentAdapter;
    /**
     * Read from the "ID" argument and sent as the id of every top-level comment query.
     */
    public String commentId;
    /**
     * A non-zero isComment shows the publish bar. An isShield of 1 skips loading, shows the empty
     * state and stops new comments from being inserted.
     */
    public int isComment,isShield;
    /**
     * The next top-level page to request, starting at 1. Only a non-empty result advances it, and
     * while it is still 1 the adapter replaces its data instead of appending.
     */
    public int pageNum = 1;
    public View contentView;
    public CommentControlFactory controlFactory;
    public DeleteCommentDialog deleteDialog;
    /**
     * Captured once when the dialog is built and sent with every reply-page query, so all pages of
     * replies share the same timestamp.
     */
    public long requestTimeMillis;

    /**
     * Set to true before a reply input is opened and to false before a top-level comment input.
     */
    public boolean replyMode;
    /**
     * One entry per parent whose replies were expanded, holding the parent id, the next reply page
     * and the parent's adapter position. dismiss clears it.
     */
    public final ArrayList<ChildCommentClickBean> childClickBeans = new ArrayList<>();
    public DividerDecoration dividerDecoration;
    /**
     * Read from the theme config when the dialog is built and sent with each query. A value of 2
     * selects the like-sorting label, and any other value selects the default label.
     */
    public int commentSortStyle;
    public TextView sortTextView;
    public CommentSortingPopupWindow sortingPopupWindow;
    public PageInfoBean pageInfo;

    /**
     * Optional receiver of comment-count changes. Every use checks it for null first.
     */
    public ShowCommentViewListener showCommentListener;

    /**
     * Stores the arguments under the keys "ID", "isComment", "isShield" and "PageInfoBean".
     * onCreateDialog reads them back under the same keys.
     */
    public static MediaNewsCommentFragment newInstance(String id, int isComment,int isShield,PageInfoBean pageInfo) {
        MediaNewsCommentFragment mediaNewsCommentFragment = new MediaNewsCommentFragment();
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putInt("isComment", isComment);
        args.putInt("isShield", isShield);
        args.putParcelable("PageInfoBean", pageInfo);
        mediaNewsCommentFragment.setArguments(args);
        return mediaNewsCommentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-sheet theme here, because the style must be set before onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, com.dravator.basic.common.R.style.Theme_Dialog_BottomSheet);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentSortStyle = AppThemeInstance.getInstance().getCommentSortStyle();
        requestTimeMillis = System.currentTimeMillis();
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(contentView);
        // Makes the sheet container transparent so that only the inflated layout's own background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            commentId = bundle.getString("ID");
            isComment = bundle.getInt("isComment");
            isShield = bundle.getInt("isShield");
            pageInfo = bundle.getParcelable("PageInfoBean");
        }
        // Resets paging so that a rebuilt dialog starts again from the first page.
        pageNum = 1;
        //间隔
        dividerDecoration = DividerUtils.createDividerDecoration(requireContext());
        recyclerView = contentView.findViewById(R.id.rlv_comment);
        commentLayout = contentView.findViewById(R.id.rl_comment);
        closeButton = contentView.findViewById(R.id.iv_close_pop);
        emptyLayout = contentView.findViewById(R.id.empty_view);

        sortTextView = contentView.findViewById(R.id.tv_comment_sorting);
        sortTextView.setVisibility(ConfigUtils.isShowCommentSort()?View.VISIBLE:View.GONE);
        sortTextView.setOnClickListener(this);
        // A style of 2 shows the like-sorting label, and any other value shows the default label.
        sortTextView.setText(getString(commentSortStyle == 2 ? R.string.like_sorting : R.string.default_sorting));

        TextView commentPublish = contentView.findViewById(R.id.tv_comment);
        commentPublish.setOnClickListener(this);
        recyclerView.setOnTouchListener(new CarouselTouchListener(1, this));
        recyclerView.addItemDecoration(dividerDecoration);
        commentAdapter = new CommentCommonAdapter(getContext());
        // The same 24 is the first argument when setListener looks up the holder for this item
        // type.
        commentAdapter.itemType = 24;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Loading more is the only paging trigger, because pull-to-refresh is turned off just
        // below.
        recyclerView.setOnLoadMoreListener(new SearchEventListener(this));
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);

        commentLayout.setVisibility(isComment != 0 ? View.VISIBLE : View.GONE);
        commentAdapter.setMediaMode(isComment);
        controlFactory = new CommentControlFactory(getActivity());
        controlFactory.mNewsCommentInterface = this;
        controlFactory.addMCommentListener = this;
        controlFactory.praiseListener = this;
        // A shielded item shows the empty state straight away and never sends a request.
        if (isShield == 1) {
            emptyLayout.showState(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadComments();
        }
        commentPublish.setHint(ConfigUtils.getCommentHint(requireContext()));
        EventBus.getDefault().register(this);
        BottomSheetBehavior.from((View) contentView.getParent());
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The sheet content takes 60% of the screen height. For example, a 2000 px tall screen
        // gives 1200 px.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    /**
     * Requests 10 comments for the current pageNum in the chosen sort order. pageNum is not
     * advanced here, so calling this twice before a result arrives asks for the same page twice.
     */
    public void loadComments() {
        MQueryCommentsParams param = new MQueryCommentsParams();
        param.setPageSize(10);
        param.setPageNum(pageNum);
        param.setId(commentId);
        param.setCommentSortStyle(commentSortStyle);
        controlFactory.presenter.request(param, MQueryCommentsLogic.class);
    }

    @Override
    public void onClick(View v) {
        // Handles three views: the close icon dismisses the sheet, the publish bar opens a
        // top-level input and the sort label opens the sorting popup.
        if (R.id.iv_close_pop == v.getId()) {
            dismiss();
        } else if (R.id.tv_comment == v.getId()) {
            replyMode = false;
            // Empty title, parent id and reply id mark a new top-level comment rather than a
            // reply.
            showCommentDialog("", "", "");
        } else if (v.getId() == R.id.tv_comment_sorting) {
            // The popup is built only once. Its initial selection comes from commentSortStyle at
            // that moment, and the same SearchEventListener type handles its selection.
            if (sortingPopupWindow == null) {
                sortingPopupWindow = new CommentSortingPopupWindow(getContext(), commentSortStyle != 2);
                sortingPopupWindow.sortingSelectedListener = new SearchEventListener(this);
            }

            sortingPopupWindow.showAt(sortTextView);
        }
    }

    /**
     * Does nothing while the delete confirmation is showing. Otherwise the input's click handler
     * carries the parent id, the fixed value 15 and the reply id.
     */
    public void showCommentDialog(String title, String parentId, String replyId) {
        if (deleteDialog != null && deleteDialog.isDialogShowing()) return;
        CommentView2 commentDialogView = new CommentView2(getContext(), title, null);
        commentDialogView.clickListener = new MultiListener(this, parentId, 15, replyId);
        commentDialogView.show();
    }

    @Override
    public void handlePraise(MNewsCommentResponse pcmr) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setLevel(pcmr.getLevel());
        params.setId(pcmr.getId());
        // Sends a praise when the comment is not praised yet (isPraise 0), and a removal
        // otherwise, so each tap toggles the state.
        boolean praise = pcmr.getIsPraise() == 0;
        controlFactory.praiseMComment(praise, params);
    }

    @Override
    public void onReplyClick(MNewsCommentResponse pcmr) {
        replyMode = true;
        // When replying to a top-level comment, its id serves as both the parent id and the reply
        // id.
        showCommentDialog(pcmr.getUserName(), pcmr.getId(), pcmr.getId());
    }

    /**
     * Finds the paging entry for this parent, or creates one at page 1 that remembers the row
     * position. Both creation branches do the same thing. For example, the first tap on parent "a"
     * at row 3 adds ("a", 1, 3) and requests page 1. After handleMChildComments runs, the entry is
     * on page 2, so the next tap requests page 2.
     */
    @Override
    public void loadChildComments(int position, String commentId) {
        replyMode = true;
        int size = childClickBeans.size();
        ChildCommentClickBean childCommentClickBean = null;
        if (size > 0) {
            boolean contains = false;
            for (int i = 0; i < childClickBeans.size(); i++) {
                if (TextUtils.equals(childClickBeans.get(i).parentId, commentId)) {
                    childCommentClickBean = childClickBeans.get(i);
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                childCommentClickBean = new ChildCommentClickBean(commentId, 1, position);
                childClickBeans.add(childCommentClickBean);
            }
        } else {
            childCommentClickBean = new ChildCommentClickBean(commentId, 1, position);
            childClickBeans.add(childCommentClickBean);
        }

        MQueryChildCommentsParams param = new MQueryChildCommentsParams();
        // Page size and page number come from the entry, and handleMChildComments is the only
        // place that advances the page.
        param.setPageSize(childCommentClickBean.pageSize);
        param.setPageNum(childCommentClickBean.pageNo);
        param.setCurrentTimeMillis(requestTimeMillis);
        param.setId(commentId);
        controlFactory.presenter.request(param, MQueryChildCommentsLogic.class);
    }

    @Override
    public void onDeleteClick(MNewsCommentResponse response) {
        String commentText = response.getContent();

        // This method does not change the list itself. Confirming only asks the presenter to
        // delete by level and id, and handleDelComment removes rows when a DeleteMediaCommentEvent
        // arrives.
        deleteDialog = new DeleteCommentDialog(commentText, new DeleteCommentDialog.OnDeleteListener() {

            @Override
            public void onDelete() {
                controlFactory.presenter.deleteMComment(response.getLevel(), response.getId());
            }
        });
        // The dialog is kept in a field so that showCommentDialog can refuse to open an input
        // while it is showing.
        deleteDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onChildReplyClick(int position, MNewsCommentResponse entity) {
        // position indexes the adapter's data directly. The tapped reply's id becomes the parent
        // id, and the top-level comment at that row supplies the reply id.
        MNewsCommentResponse entity1 = (MNewsCommentResponse) commentAdapter.getData().get(position);
        replyMode = true;
        showCommentDialog(entity.getUserName(), entity.getId(), entity1.getId());
    }

    @Override
    public void handleMComments(MNewsCommentListResponse publishCommentsResponse) {
        // Ends the footer's loading state, passing the page size of 10 used by loadComments.
        recyclerView.refreshComplete(10);
        // An empty page while rows exist means there are no further pages, so the list stays as it
        // is. With no rows at all, the empty state is shown instead. In both cases pageNum stays
        // unchanged.
        if (publishCommentsResponse.getList() == null || publishCommentsResponse.getList().isEmpty()) {
            if (!commentAdapter.getData().isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.showState(10, getString(R.string.error_no_comment));
            }
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The replace flag is true only for page 1, so later pages are appended, and pageNum then
        // points at the next page.
        commentAdapter.replaceData(publishCommentsResponse.getList(), pageNum == 1);
        pageNum += 1;
    }

    @Override
    public void handleErrorMsg(int eventType, String errorMsg) {
        HToast.show(errorMsg);
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse publishCommentsResponse, String parentId) {
        // A null list leaves the entry's page number unchanged, so the next tap asks for the same
        // page again.
        if (publishCommentsResponse.getList() == null) {
            return;
        }
        //刷新指定子评论
        for (int i = 0; i < childClickBeans.size(); i++) {
            ChildCommentClickBean ccb = childClickBeans.get(i);
            if (TextUtils.equals(ccb.parentId, parentId)) {
                // Uses the row position recorded when the parent was first expanded.
                MNewsCommentResponse contentCommentResponse = (MNewsCommentResponse) commentAdapter.getData().get(ccb.position);
                List<MNewsCommentResponse> currentCommentList = contentCommentResponse.getList();
                // The first reply page has its first two entries, already shown, dropped.
                if (ccb.pageNo == 1) {
                    // Math.min keeps this valid for pages with fewer than two entries. Clearing
                    // the subList removes them from the response's own list.
                    publishCommentsResponse.getList().subList(0, Math.min(2, publishCommentsResponse.getList().size())).clear();
                }
                // New replies go in before the last element of the current list, which stays at
                // the end. For example, with childNum 5 and [r1, r2, X], a first page of four
                // entries keeps two, giving [r1, r2, n1, n2, X] of size 5. X stays because 4 < 5.
                int where = currentCommentList.size() - 1;
                currentCommentList.addAll(where, publishCommentsResponse.getList());
                // The trailing element is dropped once the other entries reach childNum.
                // Continuing the example, one more reply makes the size 6, and since 5 >= 5, X is
                // removed.
                if (currentCommentList.size() - 1 >= contentCommentResponse.getChildNum()) {
                    currentCommentList.remove(currentCommentList.size() - 1);
                }
                contentCommentResponse.setList(currentCommentList);
                commentAdapter.notifyItemChanged(ccb.position);
                // Advances the page so that the next tap on this parent requests the following
                // page.
                ccb.pageNo += 1;
            }
        }
    }

    @Override
    public void handleRequestError(String msg, int code) {
        HToast.show(msg);
        recyclerView.refreshComplete(10);
        // The error state replaces the list only when it is empty. Otherwise the rows already
        // loaded stay visible and only the toast appears.
        if (commentAdapter.getData().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void addMChildCommentSuccess(String msg, String parentId, MNewsCommentResponse pcmr) {
        HToast.show(msg);
        if (showCommentListener != null) {
            showCommentListener.updateCommentCount(1, true);
        }
        //回复操作
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            MNewsCommentResponse entity = (MNewsCommentResponse) commentAdapter.getData().get(i);
            if (TextUtils.equals(entity.getId(), parentId)) {
                //当前评论添加回复
                List<MNewsCommentResponse> replyList = entity.getList();
                int childNum = entity.getChildNum();
                replyList.add(0, pcmr);
                entity.setList(replyList);
                entity.setChildNum(childNum + 1);
                commentAdapter.notifyItemChanged(i);
            }
        }

    }

    @Override
    public void addMCommentFailure(int type, String msg) {
        HToast.show(msg);
    }

    @Override
    public void addMCommentSuccess(String msg) {
        HToast.show(msg);
    }

    @Override
    public void praiseSuccess(int type, int num, String msgId) {
        // Stores the first argument as the praise count and marks the comment as praised.
        // getAdapterPosition maps the data index to the wrapper adapter's position, and payload 2
        // is passed with the change.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            MNewsCommentResponse entity = (MNewsCommentResponse) commentAdapter.getData().get(i);
            if (TextUtils.equals(entity.getId(), msgId)) {
                entity.setPraiseNum(type);
                entity.setIsPraise(1);
                recyclerViewAdapter.notifyItemChanged(recyclerViewAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    @Override
    public void delPraiseSuccess(int type, int num, String msgId) {
        // The same as praiseSuccess, except that the comment is marked as not praised.
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            MNewsCommentResponse entity = (MNewsCommentResponse) commentAdapter.getData().get(i);
            if (TextUtils.equals(entity.getId(), msgId)) {
                entity.setPraiseNum(type);
                entity.setIsPraise(0);
                recyclerViewAdapter.notifyItemChanged(recyclerViewAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse pcmr) {
        HToast.show(msg);

        // After the toast, a shielded item or a reply without an id leaves the list and the count
        // untouched.
        if (isShield == 1) return;
        if (TextUtils.isEmpty(pcmr.getId())) {
            return;
        }
        if (commentAdapter.getData().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (showCommentListener != null) {
            showCommentListener.updateCommentCount(1, true);
        }
        // The new comment goes first, and the whole list is redrawn.
        commentAdapter.addData(0, pcmr);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the reply paging entries, so that expanding replies after reopening starts again from
     * page 1.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (!childClickBeans.isEmpty()) {
            childClickBeans.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (controlFactory != null) {
            controlFactory.releasePresenter();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any MNewsCommentResponse posted on the bus makes this fragment reattach itself as the item
     * action listener of the holder looked up by 24 and the adapter's itemType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(MNewsCommentResponse pcmr) {
        NewsMCommentPopHolder holder = (NewsMCommentPopHolder) commentAdapter.getHolder(24, String.valueOf(commentAdapter.itemType));
        if (holder != null) {
            holder.setItemActionListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDelComment(DeleteMediaCommentEvent event) {
        if (event == null) {
            return;
        }
        String eventCommentId = event.commentId;
        if (TextUtils.isEmpty(eventCommentId)) {
            return;
        }
        if (commentAdapter.getData() == null || commentAdapter.getData().isEmpty()) {
            return;
        }
        int pos = -1;
        int childNum = 0;
        if (event.position == 1) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                MNewsCommentResponse entity = (MNewsCommentResponse) commentAdapter.getItem(i);
                if (TextUtils.equals(entity.getId(), eventCommentId)) {
                    pos = i;
                    childNum = entity.getChildNum();
                    break;
                }
            }
            if (pos >= 0) {
                commentAdapter.removeAt(pos);
                if (commentAdapter.getData().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.showState(10, getString(R.string.error_no_comment));
                }
                if (showCommentListener != null) {
                    // The count falls by the comment plus its replies, so a comment with 3 replies
                    // lowers it by 4.
                    showCommentListener.updateCommentCount(1 + childNum, false);
                }
            }

        } else {
            //回复刷新
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            emptyLayout.postDelayed(new MultiActionRunnable(7, this), 500);
        }
    }


    /**
     * Receives the size of a change in comment count and whether it is an increase.
     */
    public interface ShowCommentViewListener {
        void updateCommentCount(int count, boolean isAdd);
    }

    /**
     * Forces the sheet back to collapsed whenever dragging starts. The slide callback does
     * nothing.
     */
    static class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
        private final BottomSheetBehavior<View> behavior;

        SheetStateCallback(BottomSheetBehavior<View> behavior) {
            this.behavior = behavior;
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING)
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    }
}
