/*
 * Turns a tap on a feedback row into a server request. The row's item comes from the dialog's
 * adapter, and its text is appended to the dialog title to form the content. The parameters go out
 * through the user service, and a submit observer bound to the dialog receives the reply.
 */
package com.dravator.basic.main.widget;

import android.view.View;
import android.widget.AdapterView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.services.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the chosen feedback option to the server.
 */
public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
    public final FeedbackDialog dialog;

    public FeedbackItemClickListener(final FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        final FeedbackDialog dialog = this.dialog;
        // n is the tapped row position and must index the adapter's items. The item at that
        // position is cast to FeedbackData.
        final FeedbackDialog.FeedbackData feedbackData = (FeedbackDialog.FeedbackData)dialog.adapter.items.get(n);
        final FeedBackParams feedBackParams = new FeedBackParams();
        feedBackParams.setType(3);
        feedBackParams.setContent(dialog.title + feedbackData.text);
        // The request runs on the IO scheduler, and its result is delivered on the Android main
        // thread.
        RetrofitManager.getInstance().retrofit.create(UserService.class).dofeedback(feedBackParams.getMap()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new FeedbackSubmitObserver(dialog));
    }
}
