package net.dravator.tts;

import android.widget.Toast;

import com.dravator.basic.common.utils.Utils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.jvm.functions.Function1;

/**
 * 听写UI听写结果回调
 */
class VoiceRecognizerListener implements RecognizerDialogListener {
    /**
     * Receives the text parsed from each result, as SecondVoiceBoard hands on its words.
     */
    public final Function1 listener;

    VoiceRecognizerListener(Function1 listener) {
        this.listener = listener;
    }

    /**
     * Each recognizer result string is handed to the dictation JSON parser, and its text to the
     * listener.
     */
    @Override
    public final void onResult(RecognizerResult results, boolean isLast) {
        String text = results.getResultString();
        listener.invoke(parseIatResult(text));
    }

    @Override
    public final void onError(SpeechError error) {
        // Three known error codes get their own message, and every other code falls through to the
        // generic one.
        switch (error.getErrorCode()) {
            case 10118:
                Toast.makeText(Utils.getContext(), "\u60a8\u597d\u50cf\u6ca1\u6709\u8bf4\u8bdd", Toast.LENGTH_SHORT).show();
                break;
            case 20001:
                Toast.makeText(Utils.getContext(), "\u8bf7\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
                break;
            case 20016:
                Toast.makeText(Utils.getContext(), "\u8bf7\u5141\u8bb8\u7a0b\u5e8f\u83b7\u53d6\u5f55\u97f3\u6743\u9650", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(Utils.getContext(), "\u5f02\u5e38", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Expects an object whose ws array holds entries with a cw array. Any parse error is caught
     * and printed, so it never reaches the caller, which gets the words read before it.
     */
    private String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate per entry is used. An empty cw array throws here and
                // ends the loop.
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
