/*
 * Concrete VoiceBoard that turns each state callback into text, colours, a mic icon and visibility
 * changes on its views. The base class decides which show and hide methods to call, and this class
 * only rewrites the title, subtitle, icons and result panel. Partial results update the title. A
 * final result goes to resultCallback's listener and closes the dialog. The view fields are public
 * and this class never assigns them, so they must be set before any callback runs.
 */
package net.dravator.stt.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.common.widget.stt.RecognizeInfo;

import kotlin.jvm.functions.Function1;

import net.dravator.stt.R;

public class SecondVoiceBoard extends VoiceBoard {
    /**
     * getContainerTop reads this layout's top, and VoiceBoard uses that top as the slide-to-cancel
     * boundary.
     */
    public RelativeLayout containerLayout;
    public TextView titleView, subtitleView;
    public ImageView hintIcon, micIcon, loadingIcon;
    public LinearLayout resultPanel;

    @Override
    public final void showIdleHint() {
        // Only the title style changes (grey, 18 sp), not its text. refreshState calls this before
        // each error method, and the error method then sets the text.
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    public final void showNetworkError() {
        titleView.setText("网络无法连接");
        subtitleView.setText("请查看网络连接或稍后重试");
        // The dark mic icon marks the network and microphone errors. Other states use the regular
        // icon or the recording icon.
        micIcon.setImageResource(R.mipmap.second_search_btn_dark);
        resultPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showNotUnderstood() {
        titleView.setText("抱歉，我没听清楚");
        subtitleView.setText("请说话大声点或换个安静的环境重新试试");
        micIcon.setImageResource(R.mipmap.second_search_btn_right);
        resultPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showSlideToCancel() {
        // The title is left alone so the words heard so far stay visible. This is the only state
        // here that shows the result panel.
        subtitleView.setText("松开结束,上滑取消");
        micIcon.setImageResource(R.mipmap.second_search_btn_right);
        resultPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showPressToSpeak() {
        // Text, colour and size are all reset so that an earlier result or error does not carry
        // over into the idle view.
        titleView.setText("按住说话");
        titleView.setTextColor(Color.parseColor("#999999"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        subtitleView.setText("");
        micIcon.setImageResource(R.mipmap.second_search_btn_right);
        resultPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showMicDenied() {
        titleView.setText("麦克风不可用");
        subtitleView.setText("请允许访问您的麦克风");
        micIcon.setImageResource(R.mipmap.second_search_btn_dark);
        resultPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showLoading() {
        loadingIcon.setVisibility(View.VISIBLE);
        // hideLoading clears this same animation and hides the icon.
        loadingIcon.startAnimation(rotateAnimation);
    }

    @Override
    public final void hideLoading() {
        loadingIcon.setVisibility(View.INVISIBLE);
        loadingIcon.clearAnimation();
    }

    @Override
    public final void showRecording() {
        // previousState holds the state from before the latest setState. A press from idle or from
        // an error clears old text. Coming back from the cancel zone (CANCEL then RECORDING) keeps
        // the partial text.
        if (previousState == 0 || previousState == STATE_DENIED) {
            titleView.setText("");
        }
        // Recording text is darker and smaller (14 sp) than the grey 18 sp idle and error title.
        titleView.setTextColor(Color.parseColor("#1C1C1C"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subtitleView.setText("松开结束,上滑取消");
        micIcon.setImageResource(R.mipmap.second_voice_btn_ing);
        resultPanel.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void onPartialResult(RecognizeInfo recognizerResult) {
        // A partial result only updates the title while the user speaks; the board stays open
        // for the final result.
        if (recognizerResult.getPayload() == null) return;
        String word = recognizerResult.getPayload().getResult();
        if (word != null) {
            titleView.setText(word);
        }
    }

    @Override
    public final void onResult(RecognizeInfo recognizerResult) {
        // With no payload the board stays open. Otherwise a non-null word goes to the title and
        // the listener, and the board is dismissed even when the word is null.
        if (recognizerResult.getPayload() != null) {
            String word = recognizerResult.getPayload().getResult();
            if (word != null) {
                titleView.setText(word);
                // resultCallback is inherited from VoiceBoard. If its listener is null, the word
                // is only shown in the title.
                Function1 listener = resultCallback.listener;
                if (listener != null) {
                    listener.invoke(word);
                }
            }
            dismiss();
        }
    }

    /**
     * Nothing happens when recognition ends. The dialog closes from onResult instead.
     */
    @Override
    public final void onEnd() {

    }

    /**
     * @return 容器顶部在屏幕上的纵坐标
     */
    @Override
    public final int getContainerTop() {
        int[] position = new int[2];
        containerLayout.getLocationOnScreen(position);
        // This is a screen coordinate, so VoiceBoard can compare it directly with
        // MotionEvent.getRawY.
        return position[1];
    }

    public SecondVoiceBoard(Context context, int resId) {
        // resId is passed to Dialog as the theme resource.
        super(context, resId);
    }

}
