// Stand-in for ZlwAudioRecorder: recording formats.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        MP3,
        WAV,
        PCM
    }
}
