// Stand-in for ZlwAudioRecorder: records the microphone with Android's MediaRecorder (AAC, .m4a) into the record directory.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private Application context;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private String recordDir;
    private RecordResultListener resultListener;
    private MediaRecorder recorder;
    private File output;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored in this stub, while the library uses it to switch its logging on or off.
     */
    public void init(Application application, boolean showLog) {
        context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void start() {
        if (recorder != null) return;
        File dir = new File(recordDir != null ? recordDir : context.getCacheDir().getPath());
        dir.mkdirs();
        // The format chosen by changeFormat is ignored here: this stub always writes AAC into an
        // MPEG-4 .m4a file, while the library records WAV, MP3 or PCM as chosen.
        output = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(output.getPath());
            r.prepare();
            r.start();
            recorder = r;
        } catch (IOException | RuntimeException e) {
            Log.e("RecordManager", "start failed", e);
            r.release();
        }
    }

    public void stop() {
        MediaRecorder r = recorder;
        if (r == null) return;
        recorder = null;
        boolean ok = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            ok = false;
        } finally {
            r.release();
        }
        if (ok && resultListener != null && output.exists()) resultListener.onResult(output);
    }
}
