/*
 * Speaks text through the com.iflytek.cloud SpeechSynthesizer and tracks playback in one int: 0
 * idle, 1 speaking, 2 paused, 3 finished. The synthesizer is created by the first startSpeaking,
 * set to the cloud engine, and kept until destroyTts, which also resets the state to 0. The state
 * is written both by the synthesizer's listener callbacks and directly by stop, pause and resume.
 * setState lets callers overwrite it.
 */
package net.dravator.tts;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.stt.RecognizerProvider;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * 讯飞语音播报服务。state：0 空闲，1 播放中，2 暂停，3 结束。
 */
@Route(path = "/tts/TtsService")
public class TtsServiceImpl implements TtsService {
    private SpeechSynthesizer synthesizer;
    private int state;

    @Override
    public void init(Context context) {
    }

    private SpeechSynthesizer synthesizer() {
        if (synthesizer == null) {
            // The init listener only logs a non-zero code, so a failed init is never reported to
            // the callers of startSpeaking.
            synthesizer = SpeechSynthesizer.createSynthesizer(Utils.getContext(), code -> {
                if (code != 0) com.dravator.basic.common.utils.Logger.info("TTS 初始化失败: " + code);
            });
            synthesizer.setParameter("engine_type", "cloud");
        }
        return synthesizer;
    }

    @Override
    public void startSpeaking(String text, boolean lengthMode, Function0<Unit> onBegin,
                              Function4<Object, Object, Object, Object, Unit> onProgress, Function0<Unit> onFinish,
                              Function0<Unit> onError, Function3<Object, Object, Object, Unit> onEvent,
                              Function1<Object, Unit> onFinish2) {
        // Each call passes a new listener bound to this call's callbacks. onProgress gets
        // buffering progress with its info text, and onEvent gets speaking progress as percent and
        // positions.
        synthesizer().startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                state = 1;
                onBegin.invoke();
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                onProgress.invoke(percent, beginPos, endPos, info);
            }

            @Override
            public void onSpeakPaused() {
                state = 2;
            }

            @Override
            public void onSpeakResumed() {
                state = 1;
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                onEvent.invoke(percent, beginPos, endPos);
            }

            @Override
            public void onCompleted(SpeechError error) {
                // Completion sets state 3, then calls exactly one of onFinish (error null) or
                // onError. onFinish2 follows in both cases with the error, which is null on
                // success.
                state = 3;
                if (error == null) onFinish.invoke();
                else onError.invoke();
                onFinish2.invoke(error);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    @Override
    public void destroyTts() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            synthesizer = null;
        }
        // Reset to idle even when no synthesizer was ever created.
        state = 0;
    }

    @Override
    public void stopSpeaking() {
        if (synthesizer != null) synthesizer.stopSpeaking();
        // The state is set whether or not a synthesizer exists, so getState can read 3 even when
        // nothing has been spoken.
        state = 3;
    }

    @Override
    public void pauseSpeaking() {
        if (synthesizer != null) synthesizer.pauseSpeaking();
        state = 2;
    }

    @Override
    public void resumeSpeaking() {
        if (synthesizer != null) synthesizer.resumeSpeaking();
        state = 1;
    }

    @Override
    public RecognizerProvider getWordRecognizerProvider() {
        // Each use of the returned provider builds a new XfWordRecognizer, and each of those
        // creates its own recognizer.
        return XfWordRecognizer::new;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }
}
