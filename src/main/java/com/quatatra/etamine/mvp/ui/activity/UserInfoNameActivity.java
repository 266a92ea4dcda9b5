/*
 * Edits the profile's real name and saves the whole profile through the presenter. initData takes
 * a LibUserInfoBean from the intent extra "userBean" and fills the input with its real name. The
 * toolbar's right action trims the input, writes it into that same bean and passes it to
 * commitData, which copies every field into a UserInfoCommitBean for
 * UserInfoPresenter.saveUserInfo. The presenter answers through the UserInfoContract.View
 * callbacks, and only saveResponse with a non-null result acts: it closes the screen and posts a
 * RefreshUserInfoEvent.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;

public class UserInfoNameActivity extends CustomBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.et_name)
    ClearEditText mNameEt;

    /**
     * Profile from the intent: it supplies the prefilled text and is also the object the edit is
     * written into before saving; it stays null when no extra was passed, and the right action
     * then does nothing.
     */
    private LibUserInfoBean mLibUserInfoBean;

    private String mName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection here is what sets mPresenter, so commitData depends on this having run before
        // any tap; this activity is handed to UserInfoModule as the contract view.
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
        return R.layout.activity_user_info_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, toolbar);
        initToolBar();
        // The name field gets 20 here; the nickname screen passes 30 and the signature screen 200.
        InputUtils.setEditTextInhibitInputSpeChat(mNameEt, 20);
        mLibUserInfoBean = (LibUserInfoBean) getIntent().getSerializableExtra("userBean");
        // Prefills only when a bean arrived and its real name is non-empty; otherwise the field
        // starts blank.
        if (null != mLibUserInfoBean && !TextUtils.isEmpty(mLibUserInfoBean.getRealname())) {
            mName = mLibUserInfoBean.getRealname();
            mNameEt.setText(mName);
            // Puts the cursor after the last character, e.g. a five-letter name places it at index
            // 5, so typing appends.
            mNameEt.setSelection(mNameEt.getText().toString().length());
        }
    }

    private void initToolBar() {
        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // With no bean from the intent a tap is ignored silently, with no toast.
        toolbar.setRightEvent("完成", R.color.color_FF0036, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLibUserInfoBean != null) {
                    // Trimming makes input of only spaces count as empty, so it brings the toast
                    // instead of a save.
                    String name = mNameEt.getText().toString().trim();

                    if (!TextUtils.isEmpty(name)) {
                        // The bean itself is changed before the request is sent, so it already
                        // holds the new name even if the save then fails.
                        mLibUserInfoBean.setRealname(name);
                        commitData(mLibUserInfoBean);
                    } else {
                        ToastUtil.show2Txt("请输入正确的字符");
                    }
                }
            }
        });
    }

    @OnClick({})
    public void onViewClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Copies every profile field, not only the edited one, so the request carries the full current
     * profile with just the real name changed.
     */
    private void commitData(LibUserInfoBean libUserInfoBean) {
        UserInfoCommitBean userInfoCommitBean = new UserInfoCommitBean();
        userInfoCommitBean.setEnduserId(libUserInfoBean.getEnduserId());
        userInfoCommitBean.setAvatarPath(libUserInfoBean.getAvatarPath());
        userInfoCommitBean.setNickname(libUserInfoBean.getNickname());
        userInfoCommitBean.setRealname(libUserInfoBean.getRealname());
        // With no sex chosen none is sent, rather than the text "null".
        userInfoCommitBean.setSex(libUserInfoBean.getSex() == null ? null : libUserInfoBean.getSex() + "");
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
        // A null result leaves the screen open and shows nothing.
        if (null != data) {
            ToastUtil.show2Txt("保存成功");
            finish();
            // Lets subscribers of RefreshUserInfoEvent know the profile was saved.
            EventBusUtil.post(new RefreshUserInfoEvent());
        }
    }

    @Override
    public void saveFail() {

    }
}
