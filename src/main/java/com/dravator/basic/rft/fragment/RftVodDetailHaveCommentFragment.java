/*
 * Shows a TV program's episodes in a player, with the program's comments listed below. initWidget
 * reads programId, snippetId and RTFType from the arguments and wires the six bar buttons and both
 * lists. It then either shows the KEY_DATA episodes or asks the presenter for them, and it always
 * asks for the comments. Results come back through the RftProgramVodListWrapper.View callbacks:
 * episode lists go to showEpisodes, which picks one to play, and comment results fill
 * commentAdapter. current is the episode on play; share, collect and praise act on it and do
 * nothing while it is null, but a new comment goes to the program.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.CommentView2;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.rft.RftProgramAddCommentParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.ProgramSnippetAdapter;
import com.dravator.basic.rft.adapter.RftCommentListAdapter;

import java.util.List;

/**
 * A TV program on demand with its comments: the episodes (given as KEY_DATA or loaded by programId) play in the player,
 * the program's comments list below; share, collect, praise and writing a comment sit in the bars.
 */
@Route(path = "/rft/RftVodDetailHaveCommentFragment")
public class RftVodDetailHaveCommentFragment extends BaseFragment implements RftProgramVodListWrapper.View {
    /**
     * Program whose episodes and comments are loaded; new comments are also posted against it.
     */
    public String programId;
    public String snippetId;
    public int rtfType;
    /**
     * Episode on play, null until play first runs; play sets its select flag and clears the
     * previous one's.
     */
    public VodProgramBean current;
    /**
     * Created at the end of initWidget's wiring; the comment-row lambda reads it only when a row
     * is tapped, so the later assignment is enough.
     */
    public RftProgramVodListPresenter presenter;
    public XYVideoPlayer player;
    public TextView tvTitle;
    public ImageView ivCollect;
    public ImageView ivPraise;
    public NestedScrollView scrollView;
    public RecyclerView rvComment;
    public final ProgramSnippetAdapter snippetAdapter = new ProgramSnippetAdapter();
    public final RftCommentListAdapter commentAdapter = new RftCommentListAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rft_vod_detail_have_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Arguments may be absent; an empty Bundle makes every read below return null or 0 instead
        // of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        programId = args.getString("programId");
        // getString with a default returns the "PID" value when "snippetId" is missing or mapped
        // to null.
        snippetId = args.getString("snippetId", args.getString("PID"));
        // A missing RTFType reads as 0, so the back button stays visible.
        rtfType = args.getInt("RTFType");
        player = rootView.findViewById(R.id.player);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivCollect = rootView.findViewById(R.id.iv_collect);
        ivPraise = rootView.findViewById(R.id.iv_praise);
        scrollView = rootView.findViewById(R.id.scroll_view);
        rvComment = rootView.findViewById(R.id.rv_comment);
        View ivBack = rootView.findViewById(R.id.iv_back);
        // As a channel tab (RTFType 1) the page has no screen of its own to leave.
        ivBack.setVisibility(rtfType == 1 ? View.GONE : View.VISIBLE);
        ivBack.setOnClickListener(new RftVodCommentClickListener(this, 0));
        rootView.findViewById(R.id.iv_share).setOnClickListener(new RftVodCommentClickListener(this, 1));
        rootView.findViewById(R.id.iv_comment).setOnClickListener(new RftVodCommentClickListener(this, 2));
        ivCollect.setOnClickListener(new RftVodCommentClickListener(this, 3));
        ivPraise.setOnClickListener(new RftVodCommentClickListener(this, 4));
        rootView.findViewById(R.id.tv_write_comment).setOnClickListener(new RftVodCommentClickListener(this, 5));
        RecyclerView rvSnippet = rootView.findViewById(R.id.rv_snippet);
        rvSnippet.setLayoutManager(new LinearLayoutManager(context));
        rvSnippet.setAdapter(snippetAdapter);
        // A tapped row plays that episode; play moves the selection mark and redraws the list.
        snippetAdapter.setOnItemClickListener((adapter, view, position) -> play(snippetAdapter.getItem(position)));
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);
        // The delete request carries the row position along with the comment id;
        // handleDelVodProgramComment later removes the row at that position.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) ->
                presenter.deleteVodComment(position, commentAdapter.getItem(position).getId()));
        presenter = new RftProgramVodListPresenter(context, this);
        // A non-empty KEY_DATA list is shown with no request; otherwise one page of 50 episodes of
        // programId is requested and arrives through the list callbacks.
        List<VodProgramBean> given = args.getParcelableArrayList("KEY_DATA");
        if (given != null && !given.isEmpty()) {
            showEpisodes(given);
        } else {
            VodProgramListParams params = new VodProgramListParams();
            params.setProgramId(programId);
            params.setPageSize(50);
            presenter.loadVodProgramList(params);
        }
        // Comments load in both cases.
        loadComments();
    }

    /**
     * Asks presenter.loadVodList for programId with a page size of 50; handleAddProgramComment
     * runs this again after a comment posts so the new comment appears.
     */
    public void loadComments() {
        VodProgramListParams params = new VodProgramListParams();
        params.setProgramId(programId);
        params.setPageSize(50);
        presenter.loadVodList(params);
    }

    /** Lists the episodes and plays the one asked for (snippetId), else the first. */
    public void showEpisodes(List<VodProgramBean> list) {
        snippetAdapter.setList(list);
        // The list must be non-empty, and both callers check for that. The loop has no break, so
        // the last match wins if ids repeat. For example, snippetId "b" in [a, b, c] plays b; with
        // no match, a plays.
        VodProgramBean first = list.get(0);
        for (VodProgramBean bean : list) {
            if (TextUtils.equals(bean.getId(), snippetId)) first = bean;
        }
        play(first);
    }

    public void play(VodProgramBean bean) {
        // Clearing the old flag keeps a single row marked; notifyDataSetChanged redraws the old
        // row and the new one.
        if (current != null) current.setSelect(false);
        current = bean;
        bean.setSelect(true);
        // The collect and praise icons reset for each episode, so the first tap on either always
        // sends an add request.
        ivCollect.setSelected(false);
        ivPraise.setSelected(false);
        snippetAdapter.notifyDataSetChanged();
        tvTitle.setText(bean.getTitle());
        player.setUp(bean.getPlayUrl(), true, bean.getTitle());
        player.startPlayLogic();
    }

    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        // A null or empty list leaves the episodes and the player as they were.
        if (result.getList() != null && !result.getList().isEmpty()) showEpisodes(result.getList());
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult result) {
        // Snippet lists are shown the same way as program lists.
        handleVodProgramList(result);
    }

    @Override
    public void handleVodProgramCommentList(RftProgramCommentResult result) {
        // A failed result keeps the rows already shown.
        if (result.isSuccess()) commentAdapter.setList(result.getList());
    }

    @Override
    public void handleAddProgramComment(BaseResponse result) {
        // On success the whole list is fetched again instead of the row being added locally.
        if (result.isSuccess()) {
            HToast.show(getString(R.string.rft_vod_comment_done));
            loadComments();
        } else {
            HToast.show(result.msg);
        }
    }

    @Override
    public void handleDelVodProgramComment(int position) {
        // The position is the one passed to deleteVodComment when the row was tapped.
        commentAdapter.removeAt(position);
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
    }

    @Override
    public void onDestroyView() {
        // Released before super so the player stops while its view still exists.
        player.release();
        super.onDestroyView();
    }

    public static void onBackClick(RftVodDetailHaveCommentFragment fragment, View view) {
        // Back finishes the whole host activity, not just this fragment.
        fragment.requireActivity().finish();
    }

    public static void onShareClick(RftVodDetailHaveCommentFragment fragment, View view) {
        VodProgramBean bean = fragment.current;
        // Nothing is shared before an episode has started playing.
        if (bean == null) return;
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setId(bean.getId());
        shareInfo.setShareTitle(bean.getTitle());
        shareInfo.setShareSummary(bean.getSummary());
        shareInfo.setSharePic(bean.getCoverImg());
        shareInfo.setShareUrl(bean.getShareUrl());
        shareInfo.setType(23);
        ShareUtil.getInstance().showShareDialog(fragment.getActivity(), shareInfo, false, true);
    }

    /** Scrolls down to the comments. */
    public static void onCommentClick(RftVodDetailHaveCommentFragment fragment, View view) {
        // The target y is the parent's top plus the list's top inside that parent; for example,
        // 800 + 40 scrolls to 840. This assumes that parent sits directly in the scroll content.
        fragment.scrollView.smoothScrollTo(0, ((View) fragment.rvComment.getParent()).getTop() + fragment.rvComment.getTop());
    }

    /** Collect or un-collect the playing episode; needs a signed-in user. */
    public static void onCollectClick(RftVodDetailHaveCommentFragment fragment, View view) {
        if (fragment.current == null) return;
        // A signed-out user is sent to login, and the icon state stays as it was.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(fragment.getActivity(), null, null);
            return;
        }
        // The icon's selected state picks the request: selected sends a cancel using
        // setContentIds, unselected sends an add using setContentId.
        if (view.isSelected()) {
            CancelCollectParams params = new CancelCollectParams();
            params.setContentIds(fragment.current.getId());
            fragment.presenter.sendRequest(params, CancelCollectLogic.class);
        } else {
            AddCollectParams params = new AddCollectParams();
            params.setContentId(fragment.current.getId());
            fragment.presenter.sendRequest(params, AddCollectLogic.class);
        }
        // The icon flips as soon as the request is sent, without waiting for the reply.
        view.setSelected(!view.isSelected());
    }

    /** Praise the playing episode or withdraw the praise. */
    public static void onPraiseClick(RftVodDetailHaveCommentFragment fragment, View view) {
        // Unlike collect, there is no login check here. Add and cancel both send
        // NewsAddPraiseParams with only the id set, and the selected state picks the logic class.
        if (fragment.current == null) return;
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId(fragment.current.getId());
        fragment.presenter.sendRequest(params, view.isSelected() ? NewsCancelPraiseLogic.class : NewsAddPraiseLogic.class);
        view.setSelected(!view.isSelected());
    }

    /** A new comment on the program; needs a signed-in user. */
    public static void onWriteCommentClick(RftVodDetailHaveCommentFragment fragment, View view) {
        // Signed-out users go to login and no dialog opens.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(fragment.getActivity(), null, null);
            return;
        }
        CommentView2 dialog = new CommentView2(fragment.requireContext(), "", null);
        dialog.clickListener = (v, msg) -> {
            // Empty text shows a prompt and leaves the dialog open for another try.
            if (TextUtils.isEmpty(msg)) {
                HToast.show(fragment.getString(com.dravator.basic.core.R.string.comment_empty_prompt));
                return;
            }
            RftProgramAddCommentParams params = new RftProgramAddCommentParams();
            // The comment targets the program, not the playing episode; the reply reaches
            // handleAddProgramComment, which reloads the list.
            params.setProgramId(fragment.programId);
            params.setTxt(msg);
            fragment.presenter.addVodComment2(params);
            // The dialog closes once the request is sent, before any reply arrives.
            dialog.dismiss();
        };
        dialog.show();
    }
}
