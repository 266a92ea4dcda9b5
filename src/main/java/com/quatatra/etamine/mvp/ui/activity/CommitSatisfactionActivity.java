/*
 * Collects a free-text comment and submits it as a satisfaction survey or as feedback, depending
 * on the "type" intent extra. The toolbar's right action trims the text and rejects empty input
 * with a toast; otherwise it builds a bean and passes it to MineViewModel. The observers
 * registered in initObserve hide the loading indicator and close the screen when the matching
 * LiveData reports success. initView must create the view model before initData registers
 * observers on it.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.data.event.DeleteSatisfactionEvent;
import com.quatatra.etamine.mvp.model.bean.FeedbackBean;
import com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.MineViewModel;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.RegexUtils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

/**
 * Description：满意度调查
 */
public class CommitSatisfactionActivity extends CustomBaseActivity {

  /**
   * Values of the "type" extra. On submit, any value other than SATISFACTION_TYPE takes the
   * feedback path.
   */
  public static final int SATISFACTION_TYPE = 0;
  public static final int FEEDBACK_TYPE = 1;

  @BindView(R.id.toolbar)
  ToolBarView toolbar;
  @BindView(R.id.et_signature)
  EditText mSignatureEt;//签名

  @BindView(R.id.tv_count)
  TextView mCountNumberTv;//可输入字数

  @BindView(R.id.iv_clear)
  ImageView mClearIv;//清除内容按钮

  /**
   * afterTextChanged subtracts the current text length from this, so 15 typed characters show 185.
   */
  int mCountnumber = 200;//可输入总字数

  private String mSignature;

  private MineViewModel mMineViewModel;
  private int type = SATISFACTION_TYPE;

  @Override
  public int initView(Bundle savedInstanceState) {
    DisplayUtils.transparentStatusBar(this);
    mMineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
    return R.layout.activity_commit_satisfaction;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    DisplayUtils.setStatusBarColor(this, toolbar);

    initToolBar();
    // The submit listener reads type only when tapped, so reading the extra after initToolBar is
    // still in time.
    type = getIntent().getIntExtra("type", SATISFACTION_TYPE);
    mSignatureEt.addTextChangedListener(new TextWatcher() {
      private int selectionStart;
      private int selectionEnd;
      private int wordNum;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        wordNum = RegexUtils.getCharCount(s.toString());
      }

      @Override
      public void afterTextChanged(Editable s) {

        //动态显示可以输入的字数
        int number = mCountnumber - s.toString().length();
        mCountNumberTv.setText(number + "");

      }
    });

    initObserve();


  }

  private void initToolBar() {
    toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
      @Override
      public void onBackClick() {
        finish();
      }
    });

    toolbar.setRightEvent("提交", R.color.color_FF0036, view -> {
      String text = mSignatureEt.getText().toString().trim();
      if (type == SATISFACTION_TYPE) {
        if (!TextUtils.isEmpty(text)) {
          commitData(text);
        } else {
          ToastUtil.show2Txt("请输入您的建议");
        }
      } else {
        if (!TextUtils.isEmpty(text)) {
          commitFeedbackData(text);
        } else {
          ToastUtil.show2Txt("请输入您的反馈");
        }
      }

    });


  }

  private void initObserve() {
    mMineViewModel.mSatisfactionSurveyResult.observe(this, response -> {
      // Loading is hidden on every emission. Only a successful response with a non-null body shows
      // the toast, posts DeleteSatisfactionEvent and finishes.
      hideLoading();
      if (response.isSuccess() && response.getBody() != null) {
        ToastUtil.show2Txt("保存成功");
        EventBusUtil.post(new DeleteSatisfactionEvent());
        finish();
      }

    });


    // Feedback results follow the same rule but post no event.
    mMineViewModel.mFeedbackResult.observe(this, response -> {
      hideLoading();
      if (response.isSuccess() && response.getBody() != null) {
        ToastUtil.show2Txt("感谢您的反馈，我们会尽力做得更好");
        finish();
      }
    });
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @OnClick({R.id.iv_clear})
  public void onViewClick(View view) {
    // Clearing the text fires the TextWatcher, so the counter goes back to 200.
    if (view.getId() == R.id.iv_clear) {//清除
      mSignatureEt.setText("");
    }
  }

  //满意度调查提交数据
  private void commitData(String signature) {
    showLoading();
    // Every percent sign is removed before sending, so "100% good" is sent as "100 good". The
    // mSignature field itself is not changed.
    String mSignature = signature.replace("%", "");
    SatisfactionSurveyBean satisfactionSurveyBean = new SatisfactionSurveyBean();
    satisfactionSurveyBean.setAppVersion(AppUtils.getAppVersionName());
    satisfactionSurveyBean.setAppPlatform("安卓");
    // Submissions from this screen always send 0 here, together with the installed app's version
    // name.
    satisfactionSurveyBean.setIsSatisfied(0);
    satisfactionSurveyBean.setSurveyRemark(mSignature);
    mMineViewModel.saveSatisfactionSurvey(satisfactionSurveyBean);
  }

  //意见反馈提交数据
  private void commitFeedbackData(String signature) {
    showLoading();
    // Percent signs are stripped the same way before the feedback text is sent.
    String mSignature = signature.replace("%", "");
    FeedbackBean feedbackBean = new FeedbackBean();
    feedbackBean.setAppVersion(AppUtils.getAppVersionName());
    feedbackBean.setAppPlatform("安卓");
    feedbackBean.setFeedbackRemark(mSignature);
    mMineViewModel.saveFeedback(feedbackBean);
  }
}
