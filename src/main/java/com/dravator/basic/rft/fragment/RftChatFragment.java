/*
 * Loads a program's full message list through RftChatPresenter, then, if "IS_POLLING" is set,
 * keeps asking for messages newer than the last one shown. The poll loop runs on a main-thread
 * Handler: each answer or error posts the poll Runnable again after POLL_MS. getNewMessage removes
 * any pending poll before asking, and onDestroyView removes it for good. Sending text and opening
 * the voice board need a signed-in user. A voice file is uploaded as a multipart request, and only
 * its errors are reported.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.presenter.rtf.RftChatPresenter;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChatAdapter;
import com.dravator.basic.rft.widget.SendVoiceBoard;

import java.io.File;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Chat of a channel's program (the live and on-demand pages' chat tab): the messages so far, newer ones fetched every
 * 10 s while polling, a text sent by a signed-in user; a finished voice recording is uploaded as the chat's voice message.
 */
@Route(path = "/rft/RftChatFragment")
public class RftChatFragment extends BaseFragment implements RftChatListWrapper.View {
    /**
     * The delay between one answer and the next poll.
     */
    public static final long POLL_MS = 10_000L;
    public String channelId;
    public String programId;
    /**
     * When false, messages load once and only a successful send fetches new ones.
     */
    public boolean polling;
    public RftChatPresenter presenter;
    public RftChatAdapter adapter;
    public RecyclerView rvChat;
    public EditText etChat;
    public View tvEmpty;
    /**
     * Bound to the main looper, so the poll runs on the UI thread and can read the adapter.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * postDelayed and removeCallbacks must use this one Runnable instance; a fresh lambda would
     * not be found and removed.
     */
    public final Runnable poll = () -> getNewMessage();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rft_chat;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // With no arguments, the ids are null and polling is false.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        channelId = args.getString("channelId");
        programId = args.getString("programId");
        polling = args.getBoolean("IS_POLLING");
        rvChat = rootView.findViewById(R.id.rv_chat);
        etChat = rootView.findViewById(R.id.et_chat);
        tvEmpty = rootView.findViewById(R.id.tv_chat_empty);
        adapter = new RftChatAdapter(context);
        rvChat.setLayoutManager(new LinearLayoutManager(context));
        rvChat.setAdapter(adapter);
        rootView.findViewById(R.id.tv_chat_send).setOnClickListener(new RftChatClickListener(this, 0));
        rootView.findViewById(R.id.tv_voice).setOnClickListener(new RftChatClickListener(this, 1));
        tvEmpty.setOnClickListener(new RftChatClickListener(this, 2));
        presenter = new RftChatPresenter(context, this);
        // First full load; its answer starts polling through showMessages.
        loadMessages();
    }

    public void loadMessages() {
        MessageListParams params = new MessageListParams();
        params.setChannelId(channelId);
        params.setProgramId(programId);
        presenter.loadMessageList(params);
    }

    /** Asks for the messages newer than the last one shown; while polling, asks again after POLL_MS. */
    public void getNewMessage() {
        // Drops a queued poll so a call made outside the loop, such as after sending, does not
        // leave an extra one waiting.
        handler.removeCallbacks(poll);
        NewMessageListParams params = new NewMessageListParams();
        params.setChannelId(channelId);
        params.setProgramId(programId);
        List<MessageBean> shown = adapter.getData();
        // With messages shown, the id of the bottom one is sent as lastId; with none, lastId is
        // left unset.
        if (!shown.isEmpty()) params.setLastId(shown.get(shown.size() - 1).getId());
        presenter.loadNewMessageList(params);
    }

    @Override
    public void handleMessageList(MessageListResult response) {
        // A null list keeps the messages already shown.
        if (response.getList() != null) adapter.replaceData(response.getList(), true);
        showMessages();
    }

    @Override
    public void handleNewMessageList(MessageListResult response) {
        if (response.getList() != null && !response.getList().isEmpty()) {
            adapter.addDataList(response.getList());
            // New messages go at the end, so the list scrolls to the newest row.
            rvChat.scrollToPosition(adapter.getItemCount() - 1);
        }
        showMessages();
    }

    public void showMessages() {
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // The isAdded check stops the loop from restarting after the fragment is detached.
        if (polling && isAdded()) handler.postDelayed(poll, POLL_MS);
    }

    @Override
    public void handleAddRTFComment(CommonResponse response) {
        if (response.isSuccess()) {
            // Clears the input and fetches new messages at once, which brings in the message just
            // sent.
            etChat.setText("");
            getNewMessage();
        } else {
            HToast.show(response.msg);
        }
    }

    @Override
    public void handleDelRTFComment(int position) {
        adapter.removeAt(position);
    }

    /**
     * Left empty: the presenter created in initWidget is kept.
     */
    @Override
    public void setPresenter(RftChatListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // An error also schedules the next poll, so polling continues after a network failure.
        if (polling && isAdded()) handler.postDelayed(poll, POLL_MS);
    }

    @Override
    public void onDestroyView() {
        // Stops the loop; answers that arrive later are held back by the isAdded checks.
        handler.removeCallbacks(poll);
        super.onDestroyView();
    }

    /** Sends the typed text; needs a signed-in user. */
    public static void handleClick(RftChatFragment fragment, View view) {
        // A user who is not signed in is sent to login and nothing is sent.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(fragment.getActivity(), null, null);
            return;
        }
        // Text is trimmed, so input of only spaces counts as empty.
        String text = fragment.etChat.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            HToast.show(fragment.getString(com.dravator.basic.core.R.string.comment_empty_prompt));
            return;
        }
        AddRTFCommandParams params = new AddRTFCommandParams();
        params.setChannelId(fragment.channelId);
        params.setProgramId(fragment.programId);
        params.setContent(text);
        // The answer comes back in handleAddRTFComment.
        fragment.presenter.addComment(params);
    }

    /** Opens the voice board; its recording comes back to sendVoiceFile. */
    public static void handleOtherClick(RftChatFragment fragment, View view) {
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(fragment.getActivity(), null, null);
            return;
        }
        // requireActivity throws if the fragment is not attached to an activity.
        SendVoiceBoard board = new SendVoiceBoard(fragment.requireActivity());
        board.fragment = new MultiActionListener(0, fragment);
        board.show();
    }

    /** A tap on the empty hint loads the messages again. */
    public static void handleExtraClick(RftChatFragment fragment, View view) {
        // A full reload that replaces the list.
        fragment.loadMessages();
    }

    public static void sendVoiceFile(RftChatFragment fragment, File file) {
        // A multipart form with a single "file" part holding the recording.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file))
                .build();
        // The result is ignored. There is no observeOn, so the error callback runs off the main
        // thread, which is why the toast is posted to the handler.
        RetrofitManager.getInstance().retrofit.create(RTFService.class).uploadFile(body)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, e -> {
                    e.printStackTrace();
                    // Falls back to toString when the error has no message.
                    fragment.handler.post(() -> HToast.show(e.getMessage() == null ? e.toString() : e.getMessage()));
                });
    }
}
