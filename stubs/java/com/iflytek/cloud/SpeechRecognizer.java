// Stand-in for the unserved iFlytek MSC speech library: just enough for the app's calls (no speech service).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its parameters, but has no service to listen with: a session hears what {@link #speak} queued
 * (handed back as one final result, as plain text or in the service's JSON form per RESULT_TYPE); with nothing queued it reports
 * the start of speech and then a "no speech service" error.
 */
public class SpeechRecognizer {
    private static String spoken;
    private final Map<String, String> parameters = new HashMap<>();

    /** What the next listening session hears (there is no microphone). */
    public static synchronized void speak(String words) {
        spoken = words;
    }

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
        String words;
        synchronized (SpeechRecognizer.class) {
            words = spoken;
            spoken = null;
        }
        if (listener != null) {
            listener.onBeginOfSpeech();
            if (words == null) {
                listener.onError(new SpeechError(ErrorCode.ERROR_NO_SERVICE, "no speech service"));
            } else {
                RecognizerResult result = new RecognizerResult("json".equals(parameters.get(SpeechConstant.RESULT_TYPE)) ? resultJson(words) : words);
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onEndOfSpeech();
                    listener.onResult(result, true);
                });
            }
        }
        return ErrorCode.SUCCESS;
    }

    /** {"sn":1,"ls":true,"ws":[{"cw":[{"w":words}]}]} */
    private static String resultJson(String words) {
        try {
            JSONObject w = new JSONObject().put("w", words);
            JSONObject ws = new JSONObject().put("cw", new JSONArray().put(w));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void cancel() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}
