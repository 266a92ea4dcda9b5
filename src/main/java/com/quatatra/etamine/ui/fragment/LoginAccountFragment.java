/*
 * Looks up the account, password and remember-me views in initView, and initData fills them in, so
 * initView must run first. LoginActivity reads the values through the three getters, which return
 * empty or false before the views exist.
 */
package com.quatatra.etamine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.mvp.ui.activity.ForgetPassWordActivity;
import com.quatatra.frame.util.SPUtil;

/**
 * Account + password tab of LoginActivity; the activity's login button reads the fields. A
 * remembered account and password are filled in.
 */
public class LoginAccountFragment extends CustomBaseFragment {

    private EditText etAccount;
    private EditText etPwd;
    private CheckBox cbRemember;

    /**
     * The bundle becomes the fragment's arguments; nothing in this class reads them.
     */
    public static LoginAccountFragment newInstance(Bundle bundle) {
        LoginAccountFragment fragment = new LoginAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty: this fragment takes nothing from Dagger.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_account, container, false);
        etAccount = view.findViewById(R.id.cet_account);
        etPwd = view.findViewById(R.id.pet_pwd);
        cbRemember = view.findViewById(R.id.cb_remember);
        view.findViewById(R.id.tv_forget_password).setOnClickListener(v -> start(ForgetPassWordActivity.class));
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The flag defaults to false, so on first launch the box is unchecked and both fields stay
        // empty. When the flag is set, a missing name or password is filled in as "".
        boolean remember = SPUtil.getBoolean("sp_remember_pwd", false);
        cbRemember.setChecked(remember);
        if (remember) {
            etAccount.setText(SPUtil.getString("sp_user_name", ""));
            etPwd.setText(SPUtil.getString("sp_user_pwd", ""));
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Returns "" before initView has run; otherwise returns the text with surrounding spaces
     * trimmed.
     */
    public String getAccount() {
        return etAccount == null ? "" : etAccount.getText().toString().trim();
    }

    /**
     * The password is trimmed too, so one with leading or trailing spaces is returned without
     * them.
     */
    public String getPwd() {
        return etPwd == null ? "" : etPwd.getText().toString().trim();
    }

    /**
     * Returns false both before initView has run and when the box is unchecked.
     */
    public boolean isRemeber() {
        return cbRemember != null && cbRemember.isChecked();
    }
}
