/*
 * Sets up one shared speech synthesizer for cloud voice playback and tracks its playback state.
 * getInstance builds VoiceUtils once, and the constructor creates the static synthesizer, retrying
 * creation one time, then sets its voice and audio-file parameters. applySpeed later replaces the
 * speed from a saved grade. MySynthesizerListener callbacks write playState and log progress,
 * session and audio events. The synthesizer, instance and playState are static, so all callers
 * share them.
 */
package net.dravator.tts;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;


import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.certification.fragment.MultiTypeListener;

/**
 * 语音播报工具类
 */
public class VoiceUtils {
    public static VoiceUtils instance;
    public static SpeechSynthesizer synthesizer;
    /**
     * Set by MySynthesizerListener: 1 while playing or resumed, 2 when paused, 3 after completion,
     * and 0 before any callback arrives.
     */
    public static int playState;
    public VoiceUtils() {
        Context context =Utils.getContext();
        // Setup runs only while no synthesizer exists, so a later VoiceUtils reuses the static one
        // without resetting its parameters.
        if (null == synthesizer) {
                synthesizer= SpeechSynthesizer.createSynthesizer(context, initListener);
                if (null == synthesizer) {
                    //首次创建失败时重试一次
                    synthesizer= SpeechSynthesizer.createSynthesizer(context, initListener);
                }
            // If both attempts return null, every parameter step is skipped and synthesizer stays
            // null for later callers.
            if (null != synthesizer) {
                //清空参数
                synthesizer.setParameter("params", null);
                //根据合成引擎设置相应参数
                synthesizer.setParameter("engine_type", "cloud");
                synthesizer.setParameter("tts_data_notify", "1");//支持实时音频返回
                synthesizer.setParameter("speed", "50");
                synthesizer.setParameter("pitch", "50");
                synthesizer.setParameter("volume", "50");
                synthesizer.setParameter("stream_type", "3");
                synthesizer.setParameter("request_audio_focus", "true");
                //保存音频格式及路径
                synthesizer.setParameter("audio_format", "pcm");
                synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
            }
        }
    }

    public static VoiceUtils getInstance() {
        if (null == instance) {
            synchronized (VoiceUtils.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (null == instance) {
                    instance = new VoiceUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化语音合成监听
     */
    public static final MultiTypeListener initListener = new MultiTypeListener(17);

    /**
     * Uses the integer saved under BROADCAST_VOICE_SPEED_GRADE as an index into
     * broadcast_voice_list, so a value of 2 selects the array's third entry, which replaces the
     * speed of 50 set at construction. synthesizer must already exist, so getInstance has to run
     * first.
     */
    public static SpeechSynthesizer applySpeed() {
        Context context = Utils.getContext();
        int a = SPUtils.getInt(1, "BROADCAST_VOICE_SPEED_GRADE",context);
        String[] manuallyList = context.getResources().getStringArray(com.dravator.basic.common.R.array.broadcast_voice_list);
        synthesizer.setParameter("speed", manuallyList[a]);
        return synthesizer;
    }

    /**
     * 合成回调监听
     */
    public static class MySynthesizerListener implements SynthesizerListener {
        @Override
        public final void onSpeakBegin() {
            playState = 1;
            Logger.info("\u5f00\u59cb\u64ad\u653e");
        }

        @Override
        public final void onSpeakPaused() {
            playState = 2;
            Logger.info("\u6682\u505c\u64ad\u653e");
        }

        @Override
        public final void onSpeakResumed() {
            playState = 1;
            Logger.info("\u7ee7\u7eed\u64ad\u653e");
        }

        @Override
        public final void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Logger.info("onBufferProgress:", percent, beginPos, endPos);
        }

        @Override
        public final void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Logger.info("onSpeakProgress:", percent, beginPos, endPos);
        }

        @Override
        public final void onCompleted(SpeechError error) {
            // Set to 3 whether playback ended normally or with an error; the error only changes
            // what is logged.
            playState = 3;
            if (error == null) {
                Logger.info("\u64ad\u653e\u5b8c\u6210");
            } else {
                Logger.info(error.getPlainDescription(true));
            }
        }

        @Override
        public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Logger.error("session id =" + sid);
            }
            //	实时音频流输出
            if (21001 == eventType) {
                byte[] buf = obj.getByteArray("buffer");
                // Concatenating the array logs its identity string, not its bytes.
                Logger.error("MscSpeechLog", "buf is =" + buf);
            }

        }
    }
}
