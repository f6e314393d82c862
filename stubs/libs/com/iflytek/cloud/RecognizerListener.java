// Stand-in for iFlytek MSC: dictation progress and results.
package com.iflytek.cloud;

public interface RecognizerListener {
    void onBeginOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEndOfSpeech();
}
