/*
 * Wraps an iFlytek SpeechRecognizer for voice dictation and forwards its events to one
 * onTranscodingResult callback. Builder fills a Params object with defaults, build creates the
 * wrapper, and the constructor immediately creates the recognizer with mInitListener. Each start
 * clears the text buffer, applies the parameters again and begins listening with
 * mRecognizerListener. That listener appends every result piece and reports the joined text when
 * the last piece arrives. release destroys the recognizer and drops the callback, after which
 * start and stop do nothing.
 */
package com.quatatra.etamine.home.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/*
 * xf 听写工具类（语音助手）：无动画dialog，回调音量
 */
public class XFVoiceUtils {
    private static final String TAG = "XFVoiceUtils";
    private Activity mActivity;
    private SpeechRecognizer mIat;
    /**
     * This is the same Params object the Builder filled, not a copy, so two wrappers built from
     * one Builder share their settings.
     */
    private XFUtils.Params mParams;
    private onTranscodingResult mOnTranscodingResult;
    private StringBuffer buffer = new StringBuffer();

    public XFVoiceUtils(Activity activity, Builder builder) {
        this.mActivity = activity;
        this.mParams = builder.mParams;
        mIat = SpeechRecognizer.createRecognizer(activity, mInitListener);
    }

    //开始听写
    public void start(boolean flag) {
        if (mIat == null) return;
        // Cleared before each session so text from an earlier dictation never leaks into the next
        // result.
        buffer.setLength(0);
        // Parameters are applied on every start, so a change to mParams takes effect at the next
        // session.
        setParam(mParams);
        int ret = mIat.startListening(mRecognizerListener);
        // Any code other than SUCCESS means listening did not start, and that code is embedded in
        // the failure message passed to onFailed.
        if (ret != ErrorCode.SUCCESS) {
            if (mOnTranscodingResult != null) {
                mOnTranscodingResult.onFailed("听写失败,错误码：" + ret);
            }
        }
    }

    //停止听写
    public void stop() {
        if (mIat != null) {
            // cancel ends the current session but keeps the recognizer, so start can be called
            // again afterwards.
            mIat.cancel();
        }
    }

    private void setParam(XFUtils.Params mParams) {
        // Clearing PARAMS first resets parameters set earlier, before the configured values are
        // applied one by one.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mParams.ENGINE_TYPE);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, mParams.RESULT_TYPE);
        mIat.setParameter(SpeechConstant.LANGUAGE, mParams.LANGUAGE);
        mIat.setParameter(SpeechConstant.ACCENT, mParams.ACCENT);
        mIat.setParameter(SpeechConstant.VAD_BOS, mParams.VAD_BOS);
        mIat.setParameter(SpeechConstant.VAD_EOS, mParams.VAD_EOS);
        mIat.setParameter(SpeechConstant.ASR_PTT, mParams.ASR_PTT);
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, mParams.AUDIO_FORMAT);
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, mParams.ASR_AUDIO_PATH);
    }

    public void setOnTranscodingResult(onTranscodingResult onTranscodingResult) {
        this.mOnTranscodingResult = onTranscodingResult;
    }

    /**
     * 释放资源
     */
    public void release() {
        // After this, mIat is null, so start and stop return at once. With the callback null,
        // later recognizer or init events reach no one.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
            mIat = null;
        }
        mOnTranscodingResult = null;
        mActivity = null;
    }

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // An init failure is reported only if a callback is already set when this runs; a
            // success is only logged.
            if (code != ErrorCode.SUCCESS && mOnTranscodingResult != null) {
                mOnTranscodingResult.onFailed("初始化失败，错误码：" + code);
            }
        }
    };

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            if (mOnTranscodingResult != null) {
                mOnTranscodingResult.onStartRecording();
            }
        }

        @Override
        public void onError(SpeechError error) {
            if (mOnTranscodingResult != null) {
                mOnTranscodingResult.onFailed(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            if (mOnTranscodingResult != null) {
                mOnTranscodingResult.onEndRecording();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each piece is appended whether or not a callback is set. For example, pieces "turn
            // on" and " the light", with isLast true on the second, give onSuccess("turn on the
            // light").
            buffer.append(results.getResultString());
            if (mOnTranscodingResult != null && isLast) {
                mOnTranscodingResult.onSuccess(buffer.toString());
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (mOnTranscodingResult != null) {
                mOnTranscodingResult.onVolumeChanged(volume, data);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * The defaults pick the cloud engine, plain-text results and Mandarin Chinese, and save the
     * audio to a fixed path under external storage. Every value is a string because setParameter
     * takes strings.
     */
    public static final class Builder {
        XFUtils.Params mParams = new XFUtils.Params();

        public Builder() {
            mParams.ENGINE_TYPE = SpeechConstant.TYPE_CLOUD;
            mParams.RESULT_TYPE = "plain";
            mParams.LANGUAGE = "zh_cn";
            mParams.ACCENT = "mandarin";
            mParams.VAD_BOS = "4000";
            mParams.VAD_EOS = "1000";
            mParams.ASR_PTT = "0";
            mParams.AUDIO_FORMAT = "wav";
            mParams.ASR_AUDIO_PATH = Environment.getExternalStorageDirectory() + "/msc/iat.wav";
        }

        public XFVoiceUtils build(Activity activity) {
            return new XFVoiceUtils(activity, this);
        }
    }

    /**
     * Each method is called only when a callback is set. onSuccess gets the joined text of a whole
     * session, and onFailed gets a readable message rather than a bare code.
     */
    public interface onTranscodingResult {
        void onStartRecording();//开始录音

        void onEndRecording();//结束录音

        void onSuccess(String result);//成功

        void onFailed(String result);//失败

        void onVolumeChanged(int volume, byte[] data);//音量
    }
}
