/*
 * Free-text feedback dialog opened on top of a FeedbackDialog. It shows the keyboard, keeps a
 * character counter and, on confirm, posts the text to UserService.dofeedback and closes both
 * dialogs. Its dismiss re-shows the FeedbackDialog through the activity's fragment manager, which
 * is why the result handlers dismiss this dialog first and the FeedbackDialog second. The context
 * must be a FragmentActivity for that cast to succeed.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.services.UserService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackSuggestDialog extends AppCompatDialog {
    public final Context context;
    public final FeedbackDialog feedbackDialog;
    public final EditText input;
    public final TextView lengthView;

    public FeedbackSuggestDialog(Context context, FeedbackDialog feedbackDialog) {
        // Theme and layout come from the core module's R, while the view ids below come from the
        // main module's R.
        super(context, R.style.SelectDateDialog);
        this.context = context;
        this.feedbackDialog = feedbackDialog;
        getWindow().setContentView(R.layout.dialog_feedback_suggest);
        Window window = getWindow();
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the window spans the full
        // width and wraps its height. dimAmount darkens what lies behind it by 0.4.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        attributes.dimAmount = 0.4f;
        attributes.gravity = 80;
        window.setAttributes(attributes);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.input = (EditText) findViewById(com.dravator.basic.main.R.id.et_feedback);
        lengthView = (TextView) findViewById(com.dravator.basic.main.R.id.tv_feedback_length);
        TextView confirmView = (TextView) findViewById(com.dravator.basic.main.R.id.tv_confirm);
        // Delayed by 100 ms instead of called at once, because the window is not yet shown while
        // the constructor runs.
        this.input.postDelayed(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.showSoftInput(input);
            }
        }, 100L);
        this.input.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {

            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter reads length over 300, for example "12/300". This listener only
                // displays the count and does not cut the text.
                lengthView.setText(String.format("%d/%d", Integer.valueOf(charSequence.length()), 300));
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Three cases. Empty text shows a prompt and stops. A repeat tap on confirm that
                // DoubleClickUtils flags is ignored. Anything else is submitted.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    HToast.showResId(com.dravator.basic.main.R.string.feedback);
                } else if (DoubleClickUtils.isDoubleClick(com.dravator.basic.main.R.id.tv_confirm)) {
                } else {
                    KeyboardUtils.hideSoftInput(view);
                    FeedBackParams feedBackParams = new FeedBackParams();
                    // Type 3 is sent with the raw, untrimmed text, so input made only of spaces
                    // passes the empty check and is sent as typed.
                    feedBackParams.setType(3);
                    feedBackParams.setContent(input.getText().toString());
                    // The request runs on the io scheduler and results arrive on the main thread,
                    // so the handlers below can update views.
                    RetrofitManager.getInstance().retrofit.create(UserService.class).dofeedback(feedBackParams.getMap()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<CommonResponse>() {
                        @Override // io.reactivex.Observer
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override // io.reactivex.Observer
                        public void onNext(CommonResponse commonResponse) {
                            HToast.show("收到反馈,将为您优化搜索结果");
                            // Order matters here. Dismissing this dialog re-shows the
                            // FeedbackDialog, and the next line then closes it; if the two were
                            // swapped, the FeedbackDialog would be left open.
                            FeedbackSuggestDialog.this.dismiss();
                            feedbackDialog.dismiss();
                        }

                        @Override // io.reactivex.Observer
                        public void onError(Throwable th) {
                            HToast.show("反馈失败");
                            // Same order as in onNext, so a failure also leaves neither dialog
                            // open.
                            FeedbackSuggestDialog.this.dismiss();
                            feedbackDialog.dismiss();
                        }

                        @Override // io.reactivex.Observer
                        public void onComplete() {

                        }
                    });
                }
            }
        });
    }

    @Override // androidx.appcompat.app.AppCompatDialog
    public void dismiss() {
        // Every close path, including cancel and an outside touch, goes through here. Each one
        // hides the keyboard and brings the FeedbackDialog back.
        KeyboardUtils.hideSoftInput(input);
        super.dismiss();
        feedbackDialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
    }

    @Override // androidx.appcompat.app.AppCompatDialog, android.app.Dialog
    public void show() {
        super.show();
        // Posts FeedbackSuggestFocusRunnable 50 ms after the window is shown.
        input.postDelayed(new FeedbackSuggestFocusRunnable(this), 50L);
    }
}
