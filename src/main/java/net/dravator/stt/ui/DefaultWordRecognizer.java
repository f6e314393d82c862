/*
 * Recognizes speech with Android's SpeechRecognizer and reports to a RecognizeCallback. start
 * creates the recognizer on first use and listens with partial results on. The listener methods
 * turn each result Bundle into a RecognizeInfo whose payload holds one text. stop, cancel and
 * release act only while a recognizer exists, and release drops it so the next start builds a new
 * one. setCallback must come before start, because every event that arrives with no callback is
 * dropped.
 */
package net.dravator.stt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.stt.PayloadInfo;
import com.dravator.basic.common.widget.stt.RecognizeCallback;
import com.dravator.basic.common.widget.stt.RecognizeInfo;
import com.dravator.basic.common.widget.stt.WordRecognizer;

import java.util.ArrayList;

/**
 * 默认识别：系统语音识别服务；设备上没有时报错。
 */
public class DefaultWordRecognizer implements WordRecognizer<RecognizeInfo>, RecognitionListener {
    private SpeechRecognizer recognizer;
    private RecognizeCallback callback;

    @Override
    public void setCallback(RecognizeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        // With no recognition service, start reports onError at once and creates nothing, so stop,
        // cancel and release stay no-ops.
        if (!SpeechRecognizer.isRecognitionAvailable(Utils.getContext())) {
            if (callback != null) callback.onError();
            return;
        }
        if (recognizer == null) {
            // Created once and reused by later starts until release; this object is its listener.
            recognizer = SpeechRecognizer.createSpeechRecognizer(Utils.getContext());
            recognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Partial results make onPartialResults fire while the user is still speaking, before the
        // final onResults.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
    }

    @Override
    public void stop() {
        if (recognizer != null) recognizer.stopListening();
    }

    @Override
    public void cancel() {
        if (recognizer != null) recognizer.cancel();
    }

    @Override
    public void release() {
        if (recognizer != null) recognizer.destroy();
        // Nulled after destroy so a later start creates a fresh recognizer rather than reusing the
        // destroyed one.
        recognizer = null;
    }

    private static RecognizeInfo toInfo(Bundle results) {
        ArrayList<String> texts = results == null ? null : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        PayloadInfo payload = new PayloadInfo();
        // Only the list's first entry is used. A null Bundle, a missing list or an empty list give
        // a payload whose result is null, not an empty string.
        payload.setResult(texts == null || texts.isEmpty() ? null : texts.get(0));
        RecognizeInfo info = new RecognizeInfo();
        info.setPayload(payload);
        return info;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (callback != null) callback.onStart();
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (callback != null) callback.onPartialResult(toInfo(partialResults));
    }

    @Override
    public void onResults(Bundle results) {
        // Only a final result is followed by onEnd; an error ends the session with onError alone.
        if (callback == null) return;
        callback.onResult(toInfo(results));
        callback.onEnd();
    }

    @Override
    public void onError(int error) {
        if (callback != null) callback.onError();
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
