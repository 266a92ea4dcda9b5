/*
 * Wraps the iFlytek SpeechRecognizer for one-shot dictation. The constructors take a Params set,
 * either defaults or one from a Builder, and then create the recognizer and dialog through init.
 * start(flag) resets the collected text, pushes every Params field into the recognizer and begins
 * listening, and when flag is true it first shows an animation dialog. Recognizer callbacks build
 * up the text in mIatResults and buffer, hand the whole text to onTranscodingResult.onSuccess only
 * on the last result, and send errors to onFailed. release cancels and destroys the recognizer and
 * drops the dialogs, the listener and the activity.
 */
package com.quatatra.etamine.home.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.quatatra.etamine.mvp.ui.fragment.dialog.DialogVioceFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/*
* xf 听写工具类
* */
public class XFUtils {
       /**
        * Log tag for init codes, raw results and audio chunk sizes.
        */
       private   static  final String TAG = "XFUtils";
       private Activity mActivity;
       /**
        * Created in init; start returns at once while it is null.
        */
       private SpeechRecognizer mIat;
       private RecognizerDialog mIatDialog;
       /**
        * Set only by start(true); the recognizer callbacks dismiss it and set it back to null when
        * speech ends or an error arrives.
        */
       private DialogVioceFragment mVoiceDialog;//讯飞动画dialog
       /**
        * Key is the result's sn and value is its text. LinkedHashMap keeps insertion order, so
        * joining the values follows the order of arrival, and a repeated sn replaces its text but
        * keeps its position.
        */
       private HashMap<String, String> mIatResults = new LinkedHashMap<>();
       /**
        * The same object the listeners read RESULT_TYPE from, so its fields are read anew on each
        * start and each result.
        */
       private Params mParams;
       /**
        * Read by every callback; while it is null, results and errors are dropped silently.
        */
       private onTranscodingResult mOnTranscodingResult;
       /**
        * Uses a fresh Builder's defaults, e.g. cloud engine, plain results, zh_cn with mandarin.
        */
       public XFUtils(Activity activity) {
              this.mActivity = activity;
              this.mParams = new Builder().mParams;
              init(activity);
       }
       /**
        * Keeps a reference to the builder's own Params object, so builder setters called after
        * this still take effect on the next start.
        */
       public  XFUtils(Activity activity,Builder builder){
              this.mActivity = activity;
              this.mParams = builder.mParams;
              init(activity);
       }
       /**
        * Both the recognizer and the dialog report their init code to mInitListener.
        */
       public void init(Activity activity){
              mIat = SpeechRecognizer.createRecognizer(activity, mInitListener);
              mIatDialog = new RecognizerDialog(activity, mInitListener);
       }

       /**
        * Same as start(false): no animation dialog is shown.
        */
       public void start(){
              start(false);
       }
       /**
        * Holds the text given to onSuccess; it is cleared at each start, so one session's text
        * never leaks into the next.
        */
       private StringBuffer buffer = new StringBuffer();
       //开始听写 true 显示语音动画dialog  false 不显示
       public void   start(boolean flag){
              // If recognizer creation returned null, nothing starts and no callback fires.
              if (mIat == null) return;
              // Both stores are reset before listening, so sn keys from an earlier session can't
              // merge into this one.
              buffer.setLength(0);
              mIatResults.clear();
              // Parameters are applied again on every start, so changes to Params between sessions
              // take effect.
              setParam(mParams);
              // 开始听写
              if(flag){
                     mVoiceDialog = DialogVioceFragment.newInstance();
                     // The cast needs mActivity to be a FragmentActivity, or a ClassCastException
                     // is thrown. The dialog is shown first, so an error reported at once can close it.
                     mVoiceDialog.show(((FragmentActivity)mActivity).getSupportFragmentManager(), getClass().getName());
                     ret = mIat.startListening(mRecognizerListener);
              }else{
                     // ret keeps the SDK's return code; any value other than ErrorCode.SUCCESS
                     // means listening did not begin.
                     ret = mIat.startListening(mRecognizerListener);
                     if (ret != ErrorCode.SUCCESS) {
                            if(mOnTranscodingResult != null){
                                   // The failure message includes the code ret so the listener can
                                   // show or log it.
                                   mOnTranscodingResult.onFailed("\u542c\u5199\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + ret + ",\u8bf7\u70b9\u51fb\u7f51\u5740https://www.xfyun.cn/document/error-code\u67e5\u8be2\u89e3\u51b3\u65b9\u6848");
                            }
                     }
              }


       }

       /**
        * Last return code from startListening.
        */
       int ret = 0;
       /**
        * 参数设置
        * @param mParams
        *
        */
       public void setParam(Params mParams) {
              // 清空参数
              mIat.setParameter(SpeechConstant.PARAMS, null);

              // 设置听写引擎
              mIat.setParameter(SpeechConstant.ENGINE_TYPE, mParams.ENGINE_TYPE);
              // 设置返回结果格式
              mIat.setParameter(SpeechConstant.RESULT_TYPE, mParams.RESULT_TYPE);

              // ACCENT is sent only when LANGUAGE is exactly "zh_cn"; another value such as
              // "en_us" sends LANGUAGE alone. LANGUAGE must not be null, or equals throws.
              if (mParams.LANGUAGE.equals("zh_cn")) {
                     mIat.setParameter(SpeechConstant.LANGUAGE, mParams.LANGUAGE);
                     mIat.setParameter(SpeechConstant.ACCENT, mParams.ACCENT);
              } else {
                     mIat.setParameter(SpeechConstant.LANGUAGE, mParams.LANGUAGE);
              }

              // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
              mIat.setParameter(SpeechConstant.VAD_BOS, mParams.VAD_BOS);

              // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
              mIat.setParameter(SpeechConstant.VAD_EOS, mParams.VAD_EOS);

              // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
              mIat.setParameter(SpeechConstant.ASR_PTT, mParams.ASR_PTT);

              // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
              mIat.setParameter(SpeechConstant.AUDIO_FORMAT, mParams.AUDIO_FORMAT);
              // The default path points into external storage, so saving there needs the storage
              // permission noted above.
              mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, mParams.ASR_AUDIO_PATH);
       }
       /**
        * Set this before start; callbacks read the field when they fire, so a listener set later
        * only sees later events.
        */
       public void setOnTranscodingResult(onTranscodingResult onTranscodingResult){
              this.mOnTranscodingResult = onTranscodingResult;
       }
       /**
        * 释放资源
        */
       public void release(){
              // cancel stops a running session before destroy frees the recognizer.
              if(mIat != null){
                     mIat.cancel();
                     mIat.destroy();
              }
              if (mIatDialog != null) {
                     mIatDialog.dismiss();
                     mIatDialog = null;
              }
              if(mVoiceDialog != null){
                     mVoiceDialog.dismiss();
                     mVoiceDialog = null;
              }
              if(mOnTranscodingResult != null){
                     mOnTranscodingResult = null;
              }
              // With the listener and dialogs nulled, any callback arriving after release reports
              // nothing.
              mActivity = null;
       }

       // 用HashMap存储听写结果
       private void printResult(RecognizerResult results) {
              // The text comes from parseIatResult, and sn is read from the same JSON string
              // separately.
              String text = parseIatResult(results.getResultString());
              // If the JSON fails to parse, sn stays null and the text is stored under the null
              // key, which HashMap accepts.
              String sn = null;
              // 读取json结果中的sn字段
              try {
                     JSONObject resultJson = new JSONObject(results.getResultString());
                     sn = resultJson.optString("sn");
              } catch (JSONException e) {
                     e.printStackTrace();
              }

              // A repeated sn overwrites the earlier text for that sn.
              mIatResults.put(sn, text);

              // The full text is rebuilt from all stored parts, e.g. sn 1 "hello" and sn 2 "
              // world" give "hello world".
              StringBuffer resultBuffer = new StringBuffer();
              for (String key : mIatResults.keySet()) {
                     resultBuffer.append(mIatResults.get(key));
              }
              // 用拼接好的完整结果替换当前结果
              buffer.setLength(0);
              buffer.append(resultBuffer);
       }
       /**
        * Joins the first candidate word "w" of each "ws" entry's "cw" list, e.g.
        * {"ws":[{"cw":[{"w":"a"},{"w":"b"}]},{"cw":[{"w":"c"}]}]} gives "ac". Any parse error
        * stops the loop and returns the words gathered so far.
        */
       public static String parseIatResult(String json) {
              StringBuffer ret = new StringBuffer();
              try {
                     JSONTokener tokener = new JSONTokener(json);
                     JSONObject joResult = new JSONObject(tokener);

                     // A missing "ws" array throws, is caught below, and yields "".
                     JSONArray words = joResult.getJSONArray("ws");
                     for (int i = 0; i < words.length(); i++) {
                            // 转写结果词，默认使用第一个结果
                            JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                            // An empty "cw" array throws here, so words after it are lost but
                            // earlier ones are kept.
                            JSONObject obj = items.getJSONObject(0);
                            ret.append(obj.getString("w"));
                     }
              } catch (Exception e) {
                     e.printStackTrace();
              }
              return ret.toString();
       }
       /**
        * Merges results like mRecognizerListener.onResult does, but never touches mVoiceDialog.
        */
       private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
              @Override
              public void onResult(RecognizerResult results, boolean isLast) {

                     // "json" results are merged by sn and "plain" results are appended raw; for
                     // any other type buffer is left unchanged.
                     if (mParams.RESULT_TYPE.equals("json")) {
                            printResult(results);
                     }else if (mParams.RESULT_TYPE.equals("plain")) {
                            buffer.append(results.getResultString());
                     }

                     // Only the last result reaches onSuccess, so the listener gets one full text
                     // rather than partial pieces.
                     if(mOnTranscodingResult != null && isLast){
                            mOnTranscodingResult.onSuccess(buffer.toString());
                     }
              }
              @Override
              public void onError(SpeechError error) {
                     if(mOnTranscodingResult != null){
                            mOnTranscodingResult.onFailed(error.getPlainDescription(true));
                     }
              }
       };
       /**
        * Logs the init code and reports any code other than ErrorCode.SUCCESS through onFailed,
        * but only once a listener is set.
        */
       private InitListener mInitListener = new InitListener() {
              @Override
              public void onInit(int code) {
                     Log.d(TAG, "SpeechRecognizer init() code = " + code);
                     if (code != ErrorCode.SUCCESS) {
                            if(mOnTranscodingResult != null){
                                   mOnTranscodingResult.onFailed("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + code + ",\u8bf7\u70b9\u51fb\u7f51\u5740https://www.xfyun.cn/document/error-code\u67e5\u8be2\u89e3\u51b3\u65b9\u6848");
                            }
                     }
              }
       };
       /**
        * Passed to startListening; it drives the whole session from start of speech to result.
        */
       private RecognizerListener mRecognizerListener = new RecognizerListener() {

              @Override
              public void onBeginOfSpeech() {
                     if(mOnTranscodingResult != null){
                            // Fires when the SDK detects that speech has begun.
                            mOnTranscodingResult.onStartRecording();
                     }
              }

              /**
               * 错误回调
               * @param error
               */
              @Override
              public void onError(SpeechError error) {
                     if(mOnTranscodingResult != null){
                            mOnTranscodingResult.onFailed(error.getPlainDescription(true));
                     }
                     // The animation dialog is closed on error so it doesn't stay on screen after
                     // a failed session.
                     if(mVoiceDialog!=null&&!mVoiceDialog.isHidden()){
                            mVoiceDialog.dismiss();
                            mVoiceDialog = null;
                     }
              }

              @Override
              public void onEndOfSpeech() {
                     if(mOnTranscodingResult != null){
                            mOnTranscodingResult.onEndRecording();
                     }
                     // The dialog closes when speech ends; results can still arrive after this in
                     // onResult.
                     if(mVoiceDialog!=null&&!mVoiceDialog.isHidden()){
                            mVoiceDialog.dismiss();
                            mVoiceDialog = null;
                     }
              }
               /**
                * 结果回调
                * @param results
                * @param isLast
                */
              @Override
              public void onResult(RecognizerResult results, boolean isLast) {
                     // Logs the raw result string before it is merged.
                     Log.d(TAG, results.getResultString());
                     if (mParams.RESULT_TYPE.equals("json")) {
                            printResult(results);
                     }else if (mParams.RESULT_TYPE.equals("plain")) {
                            buffer.append(results.getResultString());
                     }
                     // The same last-result rule as in the dialog listener: onSuccess gets buffer
                     // only once.
                     if(mOnTranscodingResult != null && isLast){
                            mOnTranscodingResult.onSuccess(buffer.toString());
                     }
              }

              /**
               *  音频返回
               * @param volume
               * @param data
               */
              @Override
              public void onVolumeChanged(int volume, byte[] data) {
                     // Logs the size of the audio chunk delivered with each volume update.
                     Log.d(TAG, "\u8fd4\u56de\u97f3\u9891\u6570\u636e\uff1a"+data.length);
                     if(mVoiceDialog!=null&&!mVoiceDialog.isHidden()){
                            // The volume value drives the dialog's animation image while it is
                            // visible.
                            mVoiceDialog.chanageVoiceImage(volume);
                     }
              }

              // SDK events are ignored.
              @Override
              public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
              }
       };
       /**
        *
        * xf 识别配置
        *
        *参数	             默认值	     备注
        *ENGINE_TYPE	    cloud	 引擎类型
        *RESULT_TYPE	    plain	 听写返回的结果格式
        *LANGUAGE	        zh_cn	 设置听写的语言
        * ACCENT	        mandarin 设置语言区域
        * VAD_BOS	        4000	  设置前端点检测静音超时时间，单位：ms
        * VAD_EOS	        1000	后端点检测静音超时时间，单位：ms
        * ASR_PTT	        0	    设置阿拉伯数字输出和标点符号
        * AUDIO_FORMAT	    wav	   设置后台录音保存的音频格式
        * ASR_AUDIO_PATH	   	      设置音频保存路径
        *
        */
       public static final class Params{
              /**
               * All values are strings passed unchanged to setParameter; VAD values are
               * milliseconds as text, e.g. "4000".
               */
              public String ENGINE_TYPE;
              public String RESULT_TYPE;
              public String LANGUAGE;
              public String ACCENT;
              public String VAD_BOS;
              public String VAD_EOS;
              /**
               * Only ASR_PTT has a field default. A bare Params has a null LANGUAGE, so setParam
               * would throw on it; use Builder for a full set.
               */
              public String ASR_PTT= "0";
              public String AUDIO_FORMAT;
              public String ASR_AUDIO_PATH;
       }

       /**
        * The constructor fills every Params field with a default, each setter overrides one field
        * and returns this for chaining, and build creates an XFUtils that shares this Params.
        */
       public  static final class Builder{
              /**
               * Package-private so XFUtils can read it directly.
               */
              Params mParams = new Params();
              public Builder(){
                     //初始化默认设置
                     mParams.ENGINE_TYPE = SpeechConstant.TYPE_CLOUD;
                     // The default "plain" makes the listeners append each raw result string as it
                     // arrives.
                     mParams.RESULT_TYPE = "plain";
                     mParams.LANGUAGE = "zh_cn";
                     mParams.ACCENT = "mandarin";
                     mParams.VAD_BOS = "4000";
                     mParams.VAD_EOS = "1000";
                     mParams.ASR_PTT = "0";
                     mParams.AUDIO_FORMAT = "wav";
                     // The WAV recording is saved under the msc folder of external storage.
                     mParams.ASR_AUDIO_PATH = Environment.getExternalStorageDirectory() + "/msc/iat.wav";
              }
              /**
               * 设置引擎类型
               * @param ENGINE_TYPE
               * @return
               */
              public Builder setEngineType(String ENGINE_TYPE){
                      mParams.ENGINE_TYPE = ENGINE_TYPE;
                      return this;
              }

              /**
               * 设置返回结果格式
               * @param RESULT_TYPE
               * @return
               */
              public Builder setResultType(String RESULT_TYPE){
                  // The listeners handle only "json" and "plain"; other values leave the result
                  // text empty.
                  mParams.RESULT_TYPE = RESULT_TYPE;
                  return this;
              }

              /**
               * 设置识别语种
               * @param LANGUAGE
               * @return
               */
              public Builder setLanguage(String LANGUAGE){
                     // Only "zh_cn" also applies ACCENT in setParam.
                     mParams.LANGUAGE = LANGUAGE;
                     return this;
              }

              /**
               * 设置语言区域
               * @param ACCENT
               * @return
               */
              public Builder setAccent(String ACCENT){
                     mParams.ACCENT = ACCENT;
                     return this;
              }
              /**
               * 设置前端点检测静音超时时间
               * @param VAD_BOS
               * @return
               */
              public Builder setVadBos(String VAD_BOS){
                      // The default "4000" ends the session after 4 s of silence before any
                      // speech.
                      mParams.VAD_BOS = VAD_BOS;
                      return this;
              }

              /**
               * 设置后端点检测静音超时时间
               * @param VAD_EOS
               * @return
               */
              public Builder setVadEos(String VAD_EOS){
                     // The default "1000" stops recording after 1 s of silence once speech has
                     // started.
                     mParams.VAD_EOS = VAD_EOS;
                     return this;
              }
              /**
               * 设置阿拉伯数字输出和标点符号
               * @param ASR_PTT
               * @return
               */
              public Builder setAsrPtt(String ASR_PTT){
                     // "0" returns results without punctuation; "1" adds it.
                     mParams.ASR_PTT = ASR_PTT;
                     return this;
              }
              /**
               * 设置后台录音保存的音频格式
               * @param AUDIO_FORMAT
               * @return
               */
              public Builder setAudioFormat(String AUDIO_FORMAT){
                     mParams.AUDIO_FORMAT = AUDIO_FORMAT;
                     return this;
              }
              /**
               * 设置音频保存路径
               * @param ASR_AUDIO_PATH
               * @return
               */
              public Builder setAsrAudioPath(String ASR_AUDIO_PATH){
                     mParams.ASR_AUDIO_PATH = ASR_AUDIO_PATH;
                     return this;
              }
              /**
               * Returns a recognizer that is ready for setOnTranscodingResult and start.
               */
              public XFUtils build(Activity activity){
                     return new XFUtils(activity,this);
              }

       }
       /**
        * Callbacks for one dictation session: recording start and end, the full text on success,
        * or a readable message on failure.
        */
       public   interface  onTranscodingResult{
                  void onStartRecording();//开始录音
                  void onEndRecording();//结束录音
                  void onSuccess(String result);//成功
                  void onFailed(String result);//失败
       }
}
