/*
 * Plain stand-in for the iFlytek speech SDK's SpeechSynthesizer; the cloud speech service is not
 * rebuilt. There is no engine: setting up reports NO_ENGINE to the InitListener, parameters are
 * taken with nothing to apply them to, and startSpeaking speaks nothing: it logs the text under
 * the tag SpeechSynthesizer and ends at once with an error.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    public static final int NO_ENGINE = -1;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(NO_ENGINE);
        }
        return new SpeechSynthesizer();
    }

    /**
     * Drops every pair and reports true, where the SDK applies it.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        android.util.Log.i("SpeechSynthesizer", text);
        if (listener != null) {
            listener.onCompleted(new SpeechError("no speech engine here"));
        }
        return NO_ENGINE;
    }
}
