// Stand-in for the iFlytek speech SDK's SpeechSynthesizer, a text-to-speech service: it plays no
// sound, keeps the text last spoken (readable with getLastSpokenText) and reports the speech as
// begun and completed on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static String lastSpokenText;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        }
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        lastSpokenText = text;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        });
        return 0;
    }

    /** Stand-in only: the text last given to startSpeaking. */
    public static String getLastSpokenText() {
        return lastSpokenText;
    }
}
