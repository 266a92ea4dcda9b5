/*
 * Edits the profile's signature, shows how many characters are left, and saves the full profile
 * through UserInfoPresenter. initData adds a TextWatcher that refreshes the counter on each
 * change, then prefills the input from the LibUserInfoBean in the intent extra "userBean". The
 * toolbar's right action writes the trimmed text into that bean and commitData sends all its
 * fields as a UserInfoCommitBean with saveUserInfo. A non-null saveResponse closes the screen and
 * posts a RefreshUserInfoEvent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerUserInfoComponent;
import com.quatatra.etamine.di.module.AddressActivityModule;
import com.quatatra.etamine.di.module.UserInfoModule;
import com.quatatra.etamine.mvp.contract.UserInfoContract;
import com.quatatra.etamine.mvp.data.event.RefreshUserInfoEvent;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.etamine.mvp.presenter.UserInfoPresenter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.InputUtils;
import com.quatatra.etamine.utils.RegexUtils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

public class UserInfoSignatureActivity extends CustomBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.et_signature)
    EditText mSignatureEt;

    @BindView(R.id.iv_clear)
    ImageView mClearIv;

    @BindView(R.id.tv_count)
    TextView mCountNumberTv;

    /**
     * Read in initData and changed by the right action before saving; null when no extra was
     * passed, which makes the right action do nothing.
     */
    private LibUserInfoBean mLibUserInfoBean;

    private String mSignature;

    /**
     * Total used by the counter; it matches the 200 given to InputUtils for the signature field.
     */
    int mCountnumber = 200;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which commitData needs; this activity is passed as the view
        // to UserInfoModule.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .addressActivityModule(new AddressActivityModule(null))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_user_info_signature;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, toolbar);
        initToolBar();

        InputUtils.setEditTextInhibitInputSpeChat(mSignatureEt, 200);

        // Added before the prefill below, so setting the saved signature also runs the watcher and
        // the counter matches it from the start.
        mSignatureEt.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private int wordNum;//记录文字数量

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = RegexUtils.getCharCount(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is the total minus the current length, e.g. 35 characters show
                // 165 and an empty field shows 200.
                int result = mCountnumber - s.toString().length();
                mCountNumberTv.setText(result + "");
            }
        });

        mLibUserInfoBean = (LibUserInfoBean) getIntent().getSerializableExtra("userBean");
        // Prefills only a non-empty signature from a bean that arrived; otherwise the field starts
        // empty.
        if (null != mLibUserInfoBean && !TextUtils.isEmpty(mLibUserInfoBean.getSignature())) {
            mSignature = mLibUserInfoBean.getSignature();
            mSignatureEt.setText(mSignature);
            // Moves the cursor after the last character so typing continues the text.
            mSignatureEt.setSelection(mSignatureEt.getText().toString().length());
        }
    }

    private void initToolBar() {
        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        toolbar.setRightEvent("完成", R.color.color_FF0036, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLibUserInfoBean != null) {
                    String signature = mSignatureEt.getText().toString().trim();

                    // Empty or all-space input is ignored with no message, unlike the name
                    // screens, which show a toast.
                    if (!TextUtils.isEmpty(signature)) {
                        // The bean holds the new signature from here on, whether or not the save
                        // succeeds.
                        mLibUserInfoBean.setSignature(signature);
                        commitData(mLibUserInfoBean);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text runs the watcher too, so the counter goes back to the full
                // 200.
                mSignatureEt.setText("");
                break;
        }
    }

    /**
     * Copies every field so the request holds the whole profile with only the signature edited.
     */
    private void commitData(LibUserInfoBean libUserInfoBean) {
        UserInfoCommitBean userInfoCommitBean = new UserInfoCommitBean();
        userInfoCommitBean.setEnduserId(libUserInfoBean.getEnduserId());
        userInfoCommitBean.setAvatarPath(libUserInfoBean.getAvatarPath());
        userInfoCommitBean.setNickname(libUserInfoBean.getNickname());
        userInfoCommitBean.setRealname(libUserInfoBean.getRealname());
        userInfoCommitBean.setSex(libUserInfoBean.getSex() + "");
        userInfoCommitBean.setBirthday(libUserInfoBean.getBirthday());
        userInfoCommitBean.setVipUserLiveAddressDTO(libUserInfoBean.getVipUserLiveAddressDTO());
        userInfoCommitBean.setIdentity(libUserInfoBean.getIdentity());
        userInfoCommitBean.setInterests(libUserInfoBean.getInterests());
        userInfoCommitBean.setSignature(libUserInfoBean.getSignature());

        mPresenter.saveUserInfo(userInfoCommitBean);
    }

    @Override
    public void CustomerCenterInfo(LibUserInfoBean data) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void saveResponse(UserInfoResultBean data) {
        // A null result leaves the screen open and gives no feedback.
        if (null != data) {
            ToastUtil.show2Txt("保存成功");
            finish();
            // Informs subscribers of RefreshUserInfoEvent that the profile was saved.
            EventBusUtil.post(new RefreshUserInfoEvent());
        }
    }

    @Override
    public void saveFail() {

    }
}
