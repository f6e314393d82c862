/*
 * Provides a bottom-anchored hold-to-talk dialog that records audio and hands the finished file to
 * an OnRecordResult callback. The constructor shows an explanation dialog when RECORD_AUDIO is
 * missing and requests it through RxPermissions; PermissionObserver stores the answer and closes
 * that dialog. onTouch runs a small state machine through setState and updateViewState: a press
 * starts RecordManager and a countdown Timer, moves switch between recording and cancel, and a
 * release checks network, permission, duration and cancel before stopping. RecordResultHandler
 * passes the file on only when sendOnResult was set, either by a qualifying release or by
 * CountdownTask running out.
 */
package com.dravator.basic.rft.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.rft.R;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Registers itself as the speech button's touch listener in the constructor; the caller must
 * assign fragment to receive files, because results are dropped while it is null.
 */
public class SendVoiceBoard extends Dialog implements View.OnTouchListener {
    public final Activity activity;//弹窗所在的Activity
    public final LinearLayout cancelRoot;//取消发送的布局
    public final RelativeLayout voiceInputRoot;//语音输入控制布局
    public final ImageView dismissButton;//关闭语音输入控制布局的按钮
    public final TextView resultText;//语音输入结果的文本框
    public final TextView operationHint;//操作提示的文本框
    public final ImageView speechButton;//录音按钮
    public final ImageView loadingIcon;//结果转换标志
    public final RotateAnimation rotateAnimation;//loading的转圈动画
    /**
     * Refreshed on every press from the control area's current on-screen top, so it follows
     * wherever the dialog is drawn.
     */
    public int cancelBoundaryY;//上滑取消的边界值，在屏幕上的纵坐标小于该值时判定为上滑
    /**
     * Cleared on each press and after each delivered file; set only by a long enough release that
     * was not cancelled, or by the countdown reaching zero.
     */
    public boolean sendOnResult;//录音完成后是否发送（上滑取消后不发送）
    public RxPermissions rxPermissions;//录音权限申请
    public boolean permissionGranted;//是否获得录音权限
    /**
     * stopRecording cancels and nulls both this and countdownTask, and the next press builds new
     * ones, because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    public Timer countdownTimer;//录音计时器
    public TimerTask countdownTask;//录音25秒后开启倒计时
    /**
     * Reset to 6 on each press and decremented once per tick; ticks start 25 s after the press and
     * repeat every 1 s, so the sixth tick, about 30 s in, reaches zero and forces a send.
     */
    public int countdownSeconds = 6;//录音时间倒计时
    public int state = STATE_INIT;//当前状态：初始、录音、上滑取消、异常
    /**
     * Written by setState so the recording view can tell a fresh start (from INIT or ERROR, which
     * clears the text) from a return out of CANCEL, which keeps it.
     */
    public int lastState = STATE_INIT;//上一个状态
    private static final int STATE_RECORDING = 1;//正在录音
    private static final int STATE_CANCEL = 2;//上滑取消
    private static final int STATE_INIT = 0;//未新开始录音
    /**
     * The error reason travels to updateViewState as paramRelated: 17 for no permission, 16 for no
     * network, 18 for a recording that was too short.
     */
    private static final int STATE_ERROR = 3;//无网络、无权限或录音过短
    public long recordStartTime = 0;//开始录音的时间
    /**
     * Compared on ACTION_MOVE so the UI is redrawn only when the state flips between recording and
     * cancel, not on every move event.
     */
    public int displayedState = STATE_INIT;//当前UI上显示的状态
    public OnRecordResult fragment;//录音文件发送的回调
    /**
     * Created only while RECORD_AUDIO is not granted; PermissionObserver dismisses and nulls it
     * once the request answers.
     */
    public PermissionApplyInformDialog permissionDialog;//录音权限弹窗

    public interface OnRecordResult {//录音结果回调
        void onRecordResult(File file);
    }

    /**
     * The context is cast both to Activity and to FragmentActivity, so it must be a
     * FragmentActivity.
     */
    public SendVoiceBoard(Context context) {
        super(context, R.style.send_voice_dialog);
        activity = (Activity) context;
        // The explanation dialog appears only when permission is missing, but the request below is
        // made either way.
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            String applyPermissionCard = activity.getString(R.string.record_audio_permission_apply_tip);
            String applyPermissionExplain = activity.getString(R.string.record_audio_permission_use_instructions);
            if (permissionDialog == null) {
                permissionDialog = new PermissionApplyInformDialog(activity, applyPermissionCard, applyPermissionExplain);
            }
            if (!permissionDialog.isShowing()) permissionDialog.show();
        }

        if (rxPermissions == null) rxPermissions = new RxPermissions((FragmentActivity) activity);
        // The answer arrives asynchronously, so permissionGranted may still be false here; the
        // press handler reads the permission again anyway.
        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new PermissionObserver(this));

        //设置窗口界面
        Window window = getWindow();//获取窗口
        // Full width, content height, pinned to the bottom with no decor padding, so the board
        // sits flush at the screen's lower edge.
        window.setGravity(Gravity.BOTTOM);//底部显示
        window.setWindowAnimations(R.style.dialog_anim);//动画效果
        window.getDecorView().setPadding(0, 0, 0, 0);//padding为0
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The content must be set before the findViewById calls below, otherwise they would find
        // no views.
        window.setContentView(R.layout.layout_send_voice_board);

        //获取各UI元素
        cancelRoot = findViewById(R.id.ll_speech_cancel_root);
        voiceInputRoot = findViewById(R.id.rl_voice_input_root);
        dismissButton = findViewById(R.id.iv_dismiss);
        speechButton = findViewById(R.id.iv_speech_btn);
        operationHint = findViewById(R.id.tv_speech_operation_hint);
        resultText = findViewById(R.id.tv_speech_result);
        loadingIcon = findViewById(R.id.iv_speech_loading);
        //关闭按钮的点击动作
        dismissButton.setOnClickListener(new DialogActionListener(SendVoiceBoard.this, 2));
        //loading的转圈动画
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 500 ms around the icon's centre, restarted up to 500 times; the
        // linear interpolator keeps the spin speed even.
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //OnTouch事件交由本类处理
        speechButton.setOnTouchListener(this);
    }

    /**
     * OnTouch对录音按钮的操作
     *
     * @param v 触碰的View
     * @param event MotionEvent
     * @return 是否处理
     */
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true on ACTION_DOWN is what makes the framework keep sending this gesture's
        // MOVE and UP events to this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://点按下

                // Cleared first so a file still arriving from an earlier recording is not sent by
                // this press.
                sendOnResult = false;//按下后不发送
                if (rxPermissions == null) rxPermissions = new RxPermissions((FragmentActivity) activity);
                // Checked again on every press rather than trusting the cached value, so a grant
                // made since construction is picked up.
                permissionGranted = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                if (!permissionGranted) {
                    setState(STATE_ERROR);
                    updateViewState(state, 17);//麦克风不可用
                }

                if (permissionGranted) {
                    int[] location = new int[2];
                    voiceInputRoot.getLocationOnScreen(location);
                    cancelBoundaryY = location[1];

                    // Drawing INIT first resets colour, size, icon and hint before the recording
                    // view is applied on top of it.
                    updateViewState(STATE_INIT, 3);//先显示初始状态
                    recordStartTime = System.currentTimeMillis();//开始录音的时间值
                    setState(STATE_RECORDING);
                    displayedState = STATE_RECORDING;
                    updateViewState(state, 3);//显示录音状态1

                    //录音时长限制
                    countdownSeconds = 6;
                    if (countdownTimer == null) countdownTimer = new Timer();
                    if (countdownTask == null) countdownTask = new CountdownTask(this);
                    // A fresh task is scheduled per press with a 25 s delay and a 1 s period.
                    countdownTimer.schedule(countdownTask, 25000, 1000);

                    // The listener is attached before start so the file produced by the later
                    // stop, from a release or from the countdown, reaches RecordResultHandler;
                    // files go to the app's cache directory.
                    RecordManager.getInstance().init(activity.getApplication(), false);// 录音初始化
                    RecordManager.getInstance().changeRecordDir(activity.getCacheDir().getPath());//录音文件地址
                    RecordManager.getInstance().setRecordResultListener(new RecordResultHandler(this));//录音结束后发送录音文件
                    RecordManager.getInstance().start();//开始录音
                }
                return true;
            case MotionEvent.ACTION_MOVE://移动事件，根据位置判断是否上滑取消
                // An error press started no recording, so moves are ignored and the error view
                // stays.
                if (state == STATE_ERROR) {
                    return true;
                }
                // Raw Y is screen-relative, matching getLocationOnScreen, so the test works
                // regardless of the button's own position; anything above the control area's top
                // counts as cancel.
                if (event.getRawY() < cancelBoundaryY) {
                    //上滑取消
                    setState(STATE_CANCEL);
                }
                else {
                    setState(STATE_RECORDING);
                }
                if (displayedState != state) {
                    updateViewState(state, 3);//状态变化时刷新UI
                    displayedState = state;
                }
                return true;
            case MotionEvent.ACTION_UP://点按抬起
            case MotionEvent.ACTION_CANCEL:
                // Used only after the network and permission checks below have passed.
                long intervalTime = System.currentTimeMillis() - recordStartTime;
                boolean isConnected = false;
                ConnectivityManager conn = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Only a connected mobile or Wi-Fi network counts; any other network type leaves
                // isConnected false.
                if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
                    isConnected = true;
                }
                // sendOnResult is still false from the press, so stopping here discards the
                // recording.
                if (!isConnected) {//网络连接不可用
                    stopRecording();
                    setState(STATE_ERROR);
                    updateViewState(state, 16);
                    return true;
                }
                if (!permissionGranted) {//无录音权限
                    stopRecording();
                    setState(STATE_ERROR);
                    updateViewState(state, 17);
                    return true;
                }
                // Example: a release 600 ms after the press is too short; above the boundary it
                // acts as a plain cancel, otherwise it becomes ERROR with code 18, whose view only
                // stops the spinner.
                if (intervalTime < 1000) {//录音时间小于1秒
                    if (state == STATE_CANCEL) {
                        //有上滑取消的情况不变成未识别
                        stopRecording();
                        setState(STATE_INIT);
                        updateViewState(state, 3);//等价于点一下取消
                        return true;
                    }
                    else {
                        //无上滑取消的情况变成未识别
                        stopRecording();
                        setState(STATE_ERROR);
                        updateViewState(state, 18);
                        return true;
                    }
                }
                else {//录音时间够1秒
                    // Example: a release at 1500 ms sends unless the finger ended above the
                    // boundary, in which case the recording is discarded.
                    if (state == STATE_CANCEL) {
                        //有上滑取消的情况不发送
                        stopRecording();
                        setState(STATE_INIT);
                        updateViewState(state, 3);//等价于点一下取消
                        return true;
                    }
                    else {
                        //无上滑取消的情况可发送
                        sendOnResult = true;//时间足够的只要抬起就可以发送
                        stopRecording();
                        setState(STATE_INIT);
                        updateViewState(state, 3);//结束录音发送音频
                        // The overridden show resets the view to INIT, so the next opening starts
                        // clean after this dismiss.
                        dismiss();//关闭弹窗
                        return true;
                    }
                }
        }
        // Other actions, such as extra pointers, are left unhandled.
        return false;
    }

    /**
     * 显示弹窗并恢复初始状态
     */
    public final void show() {
        // Every opening starts from INIT, so an error or cancel view from the previous use does
        // not linger.
        setState(STATE_INIT);
        updateViewState(state, 3);
        super.show();
    }

    /**
     * 结束语音输入的相关操作
     */
    public final void stopRecording() {
        // The null checks let this run when no countdown was scheduled, as on an error press,
        // while RecordManager is told to stop in every case.
        if (countdownTimer != null) {//取消倒计时
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        RecordManager.getInstance().stop();//结束录音
    }

    /**
     * 根据状态变化更新View状态
     *
     * @param curState 进行操作后的状态
     * @param paramRelated 状态关联的参数
     */
    public final void updateViewState(int curState, int paramRelated) {
        // paramRelated matters only for ERROR, and other callers pass 3; INIT shares the default
        // branch, so any unknown state draws the initial view.
        switch (curState) {
            case STATE_INIT://初始
            default:
                resultText.setText("按住说话");
                resultText.setTextColor(Color.parseColor("#999999"));
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                operationHint.setText("");
                speechButton.setImageResource(R.drawable.rft_ic_search_btn_right);
                cancelRoot.setVisibility(View.INVISIBLE);
                loadingIcon.setVisibility(View.INVISIBLE);
                loadingIcon.clearAnimation();
                break;
            case STATE_CANCEL://取消
                operationHint.setText("松开结束,上滑取消");
                speechButton.setImageResource(R.drawable.rft_ic_search_btn_right);
                cancelRoot.setVisibility(View.VISIBLE);
                loadingIcon.setVisibility(View.INVISIBLE);
                loadingIcon.clearAnimation();
                break;
            case STATE_RECORDING://录音
                // Clears a leftover prompt or error message only when recording starts from INIT
                // or ERROR; coming back from CANCEL keeps any countdown text on screen.
                if (lastState == STATE_INIT || lastState == STATE_ERROR) {
                    resultText.setText("");
                }
                resultText.setTextColor(Color.parseColor("#1C1C1C"));
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                operationHint.setText("松开结束,上滑取消");
                speechButton.setImageResource(R.drawable.rft_ic_voice_btn_ing);
                cancelRoot.setVisibility(View.INVISIBLE);
                loadingIcon.setVisibility(View.VISIBLE);
                loadingIcon.startAnimation(rotateAnimation);
                break;
            case STATE_ERROR:
                // Codes 16 and 17 show a message with the dark button; any other code, such as 18,
                // only stops the spinner and leaves the text and icons as they were.
                switch (paramRelated) {
                    case 17://录音权限没打开
                        resultText.setText("麦克风不可用");
                        operationHint.setText("请允许访问您的麦克风");
                        speechButton.setImageResource(R.drawable.rft_ic_search_btn_dark);
                        cancelRoot.setVisibility(View.INVISIBLE);
                        loadingIcon.setVisibility(View.INVISIBLE);
                        loadingIcon.clearAnimation();
                        break;
                    case 16://无网络连接
                        resultText.setText("网络无法连接");
                        operationHint.setText("请查看网络连接或稍后重试");
                        speechButton.setImageResource(R.drawable.rft_ic_search_btn_dark);
                        cancelRoot.setVisibility(View.INVISIBLE);
                        loadingIcon.setVisibility(View.INVISIBLE);
                        loadingIcon.clearAnimation();
                        break;
                    default:
                        loadingIcon.setVisibility(View.INVISIBLE);
                        loadingIcon.clearAnimation();
                        break;
                }
                break;
        }
    }

    /**
     * 改变录音按钮控制状态
     *
     * @param state 新状态
     */
    public final void setState(int state) {
        // MOVE events pass the same state repeatedly, so lastState can end up equal to state; only
        // the recording branch of updateViewState reads it.
        lastState = this.state;//旧状态
        this.state = state;//新状态
    }

    /**
     * onError and onComplete do nothing, so a failed request leaves permissionGranted unchanged
     * and the explanation dialog open.
     */
    static class PermissionObserver implements Observer<Boolean> {
        public final SendVoiceBoard board;

        public PermissionObserver(SendVoiceBoard sendVoiceBoard) {
            this.board = sendVoiceBoard;
        }

        public final void onNext(Boolean granted) {
            SendVoiceBoard sendVoiceBoard = this.board;
            //权限申请有结果后关闭说明弹窗
            Dialog dialog = sendVoiceBoard.permissionDialog;
            if (dialog != null && dialog.isShowing()) {
                sendVoiceBoard.permissionDialog.dismiss();
                sendVoiceBoard.permissionDialog = null;
            }
            // The press handler reads the permission again, so this value mainly covers a release
            // that arrives before the next press check.
            sendVoiceBoard.permissionGranted = granted.booleanValue();
        }

        public final void onComplete() {}

        public final void onError(Throwable throwable) {}

        public final void onSubscribe(Disposable disposable) {}
    }

    /**
     * Runs on the Timer's background thread, so the countdown text is posted to the UI thread
     * through UiUpdateRunnable with selector 0.
     */
    static class CountdownTask extends TimerTask {
        public final SendVoiceBoard board;

        public CountdownTask(SendVoiceBoard sendVoiceBoard) {
            this.board = sendVoiceBoard;
        }

        public final void run() {
            SendVoiceBoard sendVoiceBoard = this.board;
            //在主线程更新倒计时文字
            sendVoiceBoard.activity.runOnUiThread(new UiUpdateRunnable(0, this));
            int remaining = sendVoiceBoard.countdownSeconds - 1;
            sendVoiceBoard.countdownSeconds = remaining;
            // At zero the board behaves like a long enough release: the send flag is set before
            // the stop so the resulting file is delivered.
            if (remaining == 0) {
                //时间到后直接发送
                sendVoiceBoard.sendOnResult = true;
                sendVoiceBoard.stopRecording();
                sendVoiceBoard.dismiss();
            }
        }
    }

    /**
     * Each press installs a new instance of this handler on the shared RecordManager before
     * recording starts.
     */
    static class RecordResultHandler implements RecordResultListener {
        public final SendVoiceBoard board;

        public RecordResultHandler(SendVoiceBoard sendVoiceBoard) {
            this.board = sendVoiceBoard;
        }

        public final void onResult(File file) {
            SendVoiceBoard sendVoiceBoard = this.board;
            //录音结束后只在需要发送时发送录音文件
            if (sendVoiceBoard.sendOnResult && sendVoiceBoard.fragment != null) {
                // The flag is cleared before the callback, so one stop delivers at most one file
                // even if another result arrives before the next press.
                sendVoiceBoard.sendOnResult = false;
                sendVoiceBoard.fragment.onRecordResult(file);
            }
        }
    }
}
