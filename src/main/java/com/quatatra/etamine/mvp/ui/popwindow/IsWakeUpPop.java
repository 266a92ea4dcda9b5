/*
 * A full-width voice assistant popup starts speech recognition when shown, animates a wave view
 * with the input volume, and sends the recognized text to AssistantViewModel when recording ends.
 * The view model's LiveData reply comes back through observer, which opens a web page, runs a
 * command code, or falls back to the error state and listens again. mCurrentStatus selects which
 * text views showTipByStatus makes visible, and every status change is followed by a call to it.
 * Dismissing stops and releases the recognizer and posts ChangeAssistantStatusEvent.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.AppUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.util.XFVoiceUtils;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.ChangeAssistantStatusEvent;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceBean;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceResult;
import com.quatatra.etamine.mvp.model.bean.MoreFunctionPopBean;
import com.quatatra.etamine.mvvm.viewmodel.AssistantViewModel;
import com.quatatra.etamine.utils.CommandCodeUtils;
import com.quatatra.etamine.utils.SiriWaveView;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

public class IsWakeUpPop extends PopupWindow implements XFVoiceUtils.onTranscodingResult {

    private Context mContext;
    private View mPopView;
    private ImageView mCloseIv;
    private XFVoiceUtils xfUtils;
    private PopWindowCallback popWindowCallback;
    private AssistantViewModel mAssistantViewModel;
    /**
     * These are the values for mCurrentStatus; the recognition callbacks assign 2 and 3 as
     * literals, which match PARSE_STATUS and ERROR_STATUS.
     */
    public static final int AUTO_WAKEUP_STATUS = 0;
    public static final int CLICK_WAKEUP_STATUS = 1;
    public static final int PARSE_STATUS = 2;
    public static final int ERROR_STATUS = 3;
    private int mCurrentStatus = AUTO_WAKEUP_STATUS;

    private SiriWaveView siriWaveView;
    private TextView mTipTv;
    private TextView mRecordingTv;
    private TextView mGreetTv;
    private TextView mFailGreetTv;
    /**
     * These hold the last non-empty tip texts passed to show; an empty argument keeps the earlier
     * value, so both start empty.
     */
    private String mTips = "";
    private String mAutoTips="";
    /**
     * This is the latest text from onSuccess, read by onEndRecording and by the delayed request it
     * schedules.
     */
    private String voiceStr = "";

    IsWakeUpPop isWakeUpPop;

    /**
     * The context is cast to FragmentActivity and Activity in init, so passing any other Context
     * fails with ClassCastException. Only this constructor sets isWakeUpPop.
     */
    public IsWakeUpPop(Context context) {

        mContext = context;
        init(context);
        setPopupWindow();
        isWakeUpPop=this;
    }

    public IsWakeUpPop(Context context, @Nullable PopWindowCallback popWindowCallback) {
        mContext = context;
        this.popWindowCallback = popWindowCallback;
        init(context);
        setPopupWindow();
    }

    /**
     * This handles the reply to the request sent from onEndRecording. Only the first navigation
     * entry is used: a non-null jump URL opens MarketDetailActivity with it under "web_url",
     * otherwise its command code is run, and both paths then dismiss. An empty or null list shows
     * the error tips and restarts listening. A failed response only shows its message, when one is
     * present. A reply that arrives after the popup is dismissed is ignored.
     */
    private Observer observer = new Observer<BaseResponse<HelpVoiceResult>>() {
        @Override
        public void onChanged(@Nullable BaseResponse<HelpVoiceResult> listBaseResponse) {
            if (!isShowing()) {
                return;
            }
            if (listBaseResponse != null && listBaseResponse.isSuccess()) {
                if (listBaseResponse.getBody() != null) {
                    HelpVoiceResult helpVoiceResult = listBaseResponse.getBody();
                    if (helpVoiceResult != null) {
                        if (helpVoiceResult.getVoiceNavigationInfoDTOList() != null && helpVoiceResult.getVoiceNavigationInfoDTOList().size() > 0) {
                            if (helpVoiceResult.getVoiceNavigationInfoDTOList().get(0).getJumpUrl() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("web_url", helpVoiceResult.getVoiceNavigationInfoDTOList().get(0).getJumpUrl());
                                Intent intent = new Intent(mContext, MarketDetailActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                                // Dismissing here runs the dismiss listener, which stops and
                                // releases the recognizer.
                                IsWakeUpPop.this.dismiss();
                            } else {
                                CommandCodeUtils.getCommandCode(mContext,
                                        helpVoiceResult.getVoiceNavigationInfoDTOList().get(0).getCommandCode(),
                                        null, null, null, null, -1, null, false, null);
                                IsWakeUpPop.this.dismiss();
                            }
                        } else {
                            mCurrentStatus = ERROR_STATUS;
                            showTipByStatus();
                            xfUtils.stop();
                            xfUtils.start(false);
                        }
                    }
                }
                // This runs for any successful response, including one with a null body.
                if (siriWaveView != null) {
                    siriWaveView.stopAnim();
                }

            } else {
                if (listBaseResponse != null && listBaseResponse.getMsg() != null) {
                    ToastUtil.show2Txt(listBaseResponse.getMsg());
                }
            }

        }
    };

    /**
     * The view model comes from the activity scope, so it is shared with other code in the same
     * activity. The observer is bound to the activity's lifecycle, not to this popup.
     */
    private void init(Context context) {
        mAssistantViewModel = ViewModelProviders.of((FragmentActivity) context).get(AssistantViewModel.class);
        mPopView = LayoutInflater.from(context).inflate(R.layout.is_wake_up_pop, null);
        mCloseIv = mPopView.findViewById(R.id.iv_close);
        siriWaveView = mPopView.findViewById(R.id.siri_wave_view);
        mRecordingTv = mPopView.findViewById(R.id.tv_recording);
        mGreetTv = mPopView.findViewById(R.id.tv_greet);
        mFailGreetTv = mPopView.findViewById(R.id.tv_fail_greet);
        mTipTv = mPopView.findViewById(R.id.tv_tip);
        xfUtils = new XFVoiceUtils.Builder().build((Activity) context);
        mAssistantViewModel.getHelpVoiceResult().observe((FragmentActivity) context, observer);
    }

    /**
     * This must run after init, because setContentView needs mPopView and initData needs mCloseIv.
     */
    private void setPopupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置焦点
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // This runs for every dismissal, whether by the close icon, an outside touch or the
        // observer.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                if (xfUtils != null) {
                    xfUtils.stop();
                    xfUtils.release();
                }

                if (siriWaveView != null) {
                    siriWaveView.stopAnim();
                }

                EventBusUtil.post(new ChangeAssistantStatusEvent());
            }
        });
        setContentView(mPopView);
        initData();
    }


    private void initData() {
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * An empty tips or autoTips keeps the value from an earlier call. The recognizer's listener is
     * set to this popup before start, so its callbacks drive the status changes that follow.
     */
    public void show(View view, int currentStatus, String autoTips, @Nullable String  tips) {
        mCurrentStatus = currentStatus;

        if (!TextUtils.isEmpty(tips)) {
            mTips = tips;
        }
        if (!TextUtils.isEmpty(autoTips)) {
            mAutoTips = autoTips;
        }

        showAsDropDown(view);
        showTipByStatus();
        xfUtils.setOnTranscodingResult(this);
        xfUtils.start(false);
    }

    /**
     * Each status shows a fixed set of the four text views and hides the rest. PARSE_STATUS leaves
     * the text as onEndRecording set it, and a value outside 0 to 3 changes nothing.
     */
    private void showTipByStatus() {
        if (mCurrentStatus == AUTO_WAKEUP_STATUS) {
            mGreetTv.setText(mAutoTips);
            mGreetTv.setVisibility(View.VISIBLE);
            mFailGreetTv.setVisibility(View.GONE);
            mTipTv.setVisibility(View.GONE);
            mRecordingTv.setVisibility(View.GONE);
        } else if (mCurrentStatus == CLICK_WAKEUP_STATUS) {
            mRecordingTv.setText("“" + mTips + "”");
            mGreetTv.setVisibility(View.GONE);
            mFailGreetTv.setVisibility(View.GONE);
            mTipTv.setVisibility(View.VISIBLE);
            mRecordingTv.setVisibility(View.VISIBLE);
            mTipTv.setText("您可以说");
        } else if (mCurrentStatus == PARSE_STATUS) {
            mGreetTv.setVisibility(View.GONE);
            mFailGreetTv.setVisibility(View.GONE);
            mTipTv.setVisibility(View.GONE);
            mRecordingTv.setVisibility(View.VISIBLE);
        } else if (mCurrentStatus == ERROR_STATUS) {
            mGreetTv.setVisibility(View.GONE);
            mFailGreetTv.setVisibility(View.VISIBLE);
            mTipTv.setVisibility(View.VISIBLE);
            mRecordingTv.setVisibility(View.VISIBLE);
            mTipTv.setText("您可以说");
            mRecordingTv.setText("“" + mTips + "”");
        }
    }


    public PopWindowCallback getPopWindowCallback() {
        return popWindowCallback;
    }

    public void setPopWindowCallback(PopWindowCallback popWindowCallback) {
        this.popWindowCallback = popWindowCallback;
    }

    @Override
    public void onStartRecording() {
    }


    @Override
    public void onSuccess(String result) {
        voiceStr = result;
    }

    /**
     * This shows the recognized text and switches to PARSE_STATUS. After one second it sends the
     * text with the platform and the app version name, unless the popup was dismissed meanwhile,
     * and the answer arrives in observer.
     */
    @Override
    public void onEndRecording() {
        mRecordingTv.setText("“" + voiceStr + "”");
        mCurrentStatus = 2;
        showTipByStatus();
        mRecordingTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShowing()) {
                    return;
                }
                HelpVoiceBean bean = new HelpVoiceBean();
                bean.setVoiceText(voiceStr);
                bean.setPlatform("android");
                bean.setVersion(AppUtils.getAppVersionName());
                mAssistantViewModel.getHelpVoiceList(bean);
            }
        },1000);

    }

    /**
     * errMsg is not shown; the error status shows the suggested phrase from mTips instead.
     */
    @Override
    public void onFailed(String errMsg) {
        mCurrentStatus = 3;
        showTipByStatus();
    }

    /**
     * startAnim is called on every volume update. The animation is stopped by observer after a
     * successful reply and on dismiss.
     */
    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        if (siriWaveView != null) {
            siriWaveView.startAnim();
            siriWaveView.setVolume(volume);
        }
    }

    public interface PopWindowCallback {
        void select(MoreFunctionPopBean functionPopBean);


    }
}
