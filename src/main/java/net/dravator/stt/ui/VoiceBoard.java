/*
 * Press-and-hold speech dialog. onTouch runs a small state machine (normal, recording, cancel,
 * denied) and starts, stops or cancels a WordRecognizer. refreshState turns a state and an error
 * kind into calls to the abstract show and hide methods that subclasses implement. The recognizer
 * comes from recognizerProvider, with DefaultRecognizerProvider as the fallback, and it reports
 * back to this dialog through setCallback. Because RxPermissions is built by casting activity to
 * FragmentActivity, activity must be a FragmentActivity before show or the first touch. state and
 * previousState change only through setState.
 */
package net.dravator.stt.ui;

import speech.ui.SpeechPermissionCallback;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.widget.stt.RecognizeSimpleCallback;
import com.dravator.basic.common.widget.stt.RecognizerProvider;
import com.dravator.basic.common.widget.stt.WordRecognizer;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.dravator.stt.R;

/**
 * 根据RecognizeSimpleCallback、WordRecognizer的接口设计，支持单次的语音识别与取消
 */
public abstract class VoiceBoard extends Dialog implements View.OnTouchListener, RecognizeSimpleCallback {
    /**
     * Holds one of the STATE_ values. onTouch sets it, and refreshState renders it.
     */
    public int state;
    /**
     * The state before the latest setState. SecondVoiceBoard reads it to decide whether to clear
     * the title.
     */
    public int previousState;
    public RecognizerProvider recognizerProvider;
    public Activity activity;
    /**
     * Explains the microphone request while the system prompt is pending. It is dismissed and set
     * to null once the result arrives.
     */
    public PermissionApplyInformDialog permissionDialog;
    // idle, waiting for a press
    private static final int STATE_NORMAL = 0;
    // finger held down, recording
    private static final int STATE_RECORDING = 1;
    // finger slid above the container, releasing cancels
    private static final int STATE_CANCEL = 2;
    // showing an error hint
    static final int STATE_DENIED = 3;

    /**
     * Screen y of the container, captured on each press. A finger whose raw y is smaller than this
     * is in the cancel zone.
     */
    public int containerTop;
    /**
     * The state last rendered during a gesture. ACTION_MOVE compares against it so the views are
     * redrawn only when the state actually changes.
     */
    public int lastState;

    /**
     * The release handler compares this with the release time against a 1000 ms threshold.
     */
    public long touchDownTime;

    /**
     * 录音权限是否开启
     */
    public boolean recordPermissionGranted;
    /**
     * These values form a separate errType space. refreshState only tests NETWORK_DENIED and
     * PERMISSION_DENIED, so NONE and NOT_UNDERSTOOD both lead to the not-understood view when the
     * state is denied.
     */
    protected static final int NONE = 3;
    protected static final int NETWORK_DENIED = 16;
    protected static final int PERMISSION_DENIED = 17;
    protected static final int NOT_UNDERSTOOD = 18;


    public SpeechPermissionCallback resultCallback;
    public WordRecognizer recognizer;
    public RotateAnimation rotateAnimation;
    public RxPermissions permissions;


    public final void setState(int state) {
        // previousState is overwritten on every call, even with an unchanged value. For example,
        // two RECORDING calls in a row leave previousState at RECORDING.
        this.previousState = this.state;
        this.state = state;
    }

    /**
     * Renders the given state and leaves the fields alone. Callers usually pass state right after
     * setState. For example, DENIED with NONE runs showIdleHint, then showNotUnderstood, then
     * hideLoading.
     */
    public final void refreshState(int state, int errType) {
        switch (state) {
            case STATE_RECORDING:
                showRecording();
                showLoading();
                break;
            case STATE_CANCEL:
                showSlideToCancel();
                hideLoading();
                break;
            case STATE_DENIED:
                // The idle style is applied first for every error kind, and the error method that
                // follows sets the text and icon.
                showIdleHint();
                if (errType == NETWORK_DENIED) {
                    showNetworkError();
                    hideLoading();

                } else if (errType == PERMISSION_DENIED) {
                    showMicDenied();
                    hideLoading();

                } else {
                    showNotUnderstood();
                    hideLoading();

                }
                break;
            case STATE_NORMAL:
            // Any value that is not a known state also renders the press-to-speak view.
            default:
                showPressToSpeak();
                hideLoading();
        }
    }

    public abstract void showRecording();

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showMicDenied();

    public abstract void showPressToSpeak();

    public abstract void showIdleHint();

    public abstract int getContainerTop();

    public abstract void showSlideToCancel();

    public abstract void showNotUnderstood();

    public abstract void showNetworkError();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final void show() {
        // A recognizer is created here only if none exists and the microphone permission is
        // already held. Without the permission, show neither asks for it nor builds a recognizer.
        if (recognizer == null) {
            if (permissions == null) {
                permissions = new RxPermissions((FragmentActivity) activity);
            }
            recordPermissionGranted = permissions.isGranted(Manifest.permission.RECORD_AUDIO);
            if (recordPermissionGranted) {
                prepareRecognition(true);
            }
        }
        // Every show starts from the idle state and renders it before the dialog appears.
        setState(0);
        refreshState(state, NONE);
        super.show();
    }

    @Override
    public final void onError() {
        // An online failure counts as not understood. Only a missing active connection at the
        // moment of the error shows the network hint.
        ConnectivityManager connectivityManager = (ConnectivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeInfo != null && activeInfo.isConnected();
        if (!isConnected) {
            setState(STATE_DENIED);
            refreshState(state, NETWORK_DENIED);
        } else {
            setState(STATE_DENIED);
            refreshState(state, NOT_UNDERSTOOD);
        }

    }

    /**
     * 语音识别对象的实例化
     *
     * @param permissionAuthorized 录音权限是否开启
     */
    public final void prepareRecognition(boolean permissionAuthorized) {
        Activity activity = this.activity;
        // With true, the recognizer is created at once. With false, the permission is requested,
        // and a granted result creates the recognizer in onRecordPermissionChanged.
        if (permissionAuthorized) {
            if (recognizerProvider == null) {
                recognizerProvider = new DefaultRecognizerProvider();
            }
            recognizer = recognizerProvider.createRecognizer();
            recognizer.setCallback(this);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                String tip = activity.getString(R.string.record_audio_permission_apply_tip);
                String useCase = activity.getString(R.string.record_audio_permission_use_instructions);
                // One explanation dialog is reused and shown only when it is not already showing,
                // so repeated calls don't stack dialogs.
                if (permissionDialog == null) {
                    permissionDialog = new PermissionApplyInformDialog(activity, tip, useCase);
                }
                if (!permissionDialog.isShowing()) {
                    permissionDialog.show();
                }
            }
            if (permissions == null) {
                permissions = new RxPermissions((FragmentActivity) activity);
            }
            // Only onNext acts on the result. The other observer callbacks do nothing.
            permissions
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            VoiceBoard.this.onRecordPermissionChanged(aBoolean);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    void onRecordPermissionChanged(boolean permissionAuthorized) {
        // The explanation dialog is dropped, so the next request builds a new one.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (permissionAuthorized) {
            recordPermissionGranted = true;
            if (recognizerProvider == null) {
                recognizerProvider = new DefaultRecognizerProvider();
            }
            // On a grant, a fresh recognizer replaces any earlier one and registers this dialog as
            // its callback.
            recognizer = recognizerProvider.createRecognizer();
            recognizer.setCallback(VoiceBoard.this);
        } else {
            recordPermissionGranted = false;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Activity activity = this.activity;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (permissions == null) {
                    permissions = new RxPermissions((FragmentActivity) activity);
                }
                // The permission is checked again on every press, and the result is stored for the
                // release handler to use.
                recordPermissionGranted = permissions.isGranted(Manifest.permission.RECORD_AUDIO);
                if (!recordPermissionGranted) {
                    setState(STATE_DENIED);
                    refreshState(state, PERMISSION_DENIED);
                }
                if (recordPermissionGranted) {
                    // Reading the top on every press keeps the cancel boundary in step with the
                    // current layout.
                    containerTop = getContainerTop();
                    // The views are first reset to the idle look, and then recording is applied on
                    // top of it.
                    refreshState(STATE_NORMAL, NONE);

                    // 记录按下的时间
                    touchDownTime = System.currentTimeMillis();
                    setState(STATE_RECORDING);
                    // lastState starts at RECORDING, so the first move only redraws if the finger
                    // is already in the cancel zone.
                    lastState = STATE_RECORDING;
                    refreshState(state, NONE);
                    // A press starts recognition, so the words spoken while holding are captured.
                    // The ACTION_UP branch stops or cancels it.
                    WordRecognizer recognizer = this.recognizer;
                    if (recognizer != null) {
                        recognizer.start();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with containerTop 800, a raw y of 750 means cancel and a raw y of 820
                // means recording.
                if (event.getRawY() < containerTop) {
                    // out to the top
                    setState(STATE_CANCEL);
                } else {
                    setState(STATE_RECORDING);
                }

                if (lastState != state) {
                    refreshState(state, NONE);
                    lastState = state;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the checks run in a fixed order: network first, then permission, then
                // hold time, and finally the cancel zone.
                long upTime = System.currentTimeMillis();

                ConnectivityManager connectivityManager = (ConnectivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeInfo != null && activeInfo.isConnected();
                // When offline, the recognizer is cancelled and the network hint wins, even if the
                // finger was in the cancel zone.
                if (!isConnected) {
                    if (recognizer != null) {
                        recognizer.cancel();
                    }
                    setState(STATE_DENIED);
                    refreshState(state, NETWORK_DENIED);
                    return true;
                } else if (!recordPermissionGranted) {
                    if (recognizer != null) {
                        recognizer.cancel();
                    }
                    setState(STATE_DENIED);
                    refreshState(state, PERMISSION_DENIED);
                    return true;
                } else if ((upTime - touchDownTime) < 1000) {
                    // A release in the cancel zone always cancels quietly and returns to idle,
                    // whatever the hold time.
                    if (state == STATE_CANCEL) {
                        if (recognizer != null) {
                            recognizer.cancel();
                        }
                        setState(STATE_NORMAL);
                        refreshState(state, NONE);
                        return true;
                    } else {
                        if (recognizer != null) {
                            recognizer.cancel();
                        }
                        setState(STATE_DENIED);
                        refreshState(state, NOT_UNDERSTOOD);
                        return true;
                    }
                } else {
                    if (state == STATE_CANCEL) {
                        if (recognizer != null) {
                            recognizer.cancel();
                        }
                        setState(STATE_NORMAL);
                        refreshState(state, NONE);
                        return true;
                    } else {
                        // Held for 1000 ms or more and not cancelled: recognition stops listening
                        // and delivers its result, and the board keeps its recording state. With
                        // no recognizer, the release is still consumed and nothing else happens.
                        if (recognizer != null) {
                            recognizer.stop();
                            return true;
                        }
                    }
                }
                return true;
        }
        // Other touch actions are not consumed.
        return false;
    }


    public VoiceBoard(Context context, int resId) {
        // resId is passed to Dialog as the theme resource.
        super(context, resId);
    }


    public interface OnSpeechResult {

    }
}
