// Stand-in for the unserved iFlytek MSC speech library: just enough for the app's calls (no speech service).
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its parameters, but has no service to listen with: each session reports the start of
 * speech and then a "no speech service" error.
 */
public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    /** A null value removes the key; PARAMS with null clears every parameter. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            listener.onBeginOfSpeech();
            listener.onError(new SpeechError(ErrorCode.ERROR_NO_SERVICE, "no speech service"));
        }
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
