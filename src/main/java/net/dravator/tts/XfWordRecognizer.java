/*
 * Dictates speech with the com.iflytek.cloud SpeechRecognizer and reports the growing text to a
 * RecognizeCallback. The recognizer is created with the object. start clears the accumulated text,
 * asks for JSON results and listens. Each result segment goes through parseWords and is appended,
 * so every callback gets all the text so far: partial results until the last segment, then
 * onResult and onEnd.
 */
package net.dravator.tts;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.stt.PayloadInfo;
import com.dravator.basic.common.widget.stt.RecognizeCallback;
import com.dravator.basic.common.widget.stt.RecognizeInfo;
import com.dravator.basic.common.widget.stt.WordRecognizer;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 讯飞听写：每段结果的 ws/cw 词拼成文本，交给回调；最后一段作为最终结果。
 */
public class XfWordRecognizer implements WordRecognizer<RecognizeInfo> {
    private final SpeechRecognizer recognizer;
    private final StringBuilder text = new StringBuilder();
    private RecognizeCallback callback;

    public XfWordRecognizer() {
        // A non-zero init code is only logged. No callback can hear of it, as none can be set
        // before the constructor returns.
        recognizer = SpeechRecognizer.createRecognizer(Utils.getContext(), code -> {
            if (code != 0) {
                Logger.info(XfWordRecognizer.class.getName() + ":初始化失败，错误码：" + code);
            }
        });
    }

    @Override
    public void setCallback(RecognizeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        // Cleared per session so a new start does not append to the previous session's text.
        text.setLength(0);
        recognizer.setParameter("result_type", "json");
        recognizer.startListening(new RecognizerListener() {
            @Override
            public void onBeginOfSpeech() {
                if (callback != null) callback.onStart();
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Appended before the null-callback check, so the text stays whole even if a
                // callback is set in the middle of a session.
                text.append(parseWords(results.getResultString()));
                if (callback == null) return;
                RecognizeInfo info = new RecognizeInfo();
                PayloadInfo payload = new PayloadInfo();
                payload.setResult(text.toString());
                info.setPayload(payload);
                // isLast picks the final path. For example, segments giving "hel" and then "lo"
                // send a partial "hel", then onResult with "hello", then onEnd.
                if (isLast) {
                    callback.onResult(info);
                    callback.onEnd();
                } else {
                    callback.onPartialResult(info);
                }
            }

            @Override
            public void onError(SpeechError error) {
                Logger.info(error.getPlainDescription(true));
                if (callback != null) callback.onError();
            }

            @Override
            public void onEndOfSpeech() {
            }
        });
    }

    /** The first candidate word of each ws entry; malformed JSON gives no text. */
    static String parseWords(String json) {
        StringBuilder words = new StringBuilder();
        try {
            // Only cw[0] of each ws entry counts. For example,
            // {"ws":[{"cw":[{"w":"a"},{"w":"b"}]},{"cw":[{"w":"c"}]}]} gives "ac".
            JSONArray ws = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < ws.length(); i++) {
                words.append(ws.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words.toString();
    }

    @Override
    public void stop() {
        recognizer.stopListening();
    }

    @Override
    public void cancel() {
        recognizer.cancel();
    }

    @Override
    public void release() {
        recognizer.destroy();
    }
}
