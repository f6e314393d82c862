// Stand-in for iFlytek MSC: no speech service is set up here, so it holds no parameters.
package com.iflytek.cloud;

public class SpeechUtility {
    private static final SpeechUtility INSTANCE = new SpeechUtility();

    public static SpeechUtility getUtility() {
        return INSTANCE;
    }

    public String getParameter(String key) {
        return null;
    }
}
