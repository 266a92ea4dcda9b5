/*
 * Phone-number and SMS-code input tab. Tapping the get-code label checks the typed number and asks
 * the presenter for a code. The presenter's reply arrives in responseSmsCode, which stores the
 * returned grant code and starts a TimeSmsCode on that label. Three public getters expose the
 * trimmed number, the trimmed typed code and the stored grant code. getSmsResult stays null until
 * a reply has arrived.
 */
package com.quatatra.etamine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerLoginMobileComponent;
import com.quatatra.etamine.di.module.LoginMobileModule;
import com.quatatra.etamine.mvp.contract.LoginMobileContract;
import com.quatatra.etamine.mvp.presenter.LoginMobilePresenter;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.TimeSmsCode;

/**
 * Phone + SMS code tab of LoginActivity. "Get code" sends the code and keeps the grant code the
 * server returns; the activity's login button reads the fields.
 */
public class LoginMobileFragment extends CustomBaseFragment<LoginMobilePresenter> implements LoginMobileContract.View {

    private EditText etMobile;
    private EditText etCode;
    private TextView tvGetCode;
    private TimeSmsCode timeSmsCode;
    /**
     * Grant code from the latest responseSmsCode call. It is null before the first reply and is
     * replaced by each later one.
     */
    private String smsResult;

    public static LoginMobileFragment newInstance(Bundle bundle) {
        LoginMobileFragment fragment = new LoginMobileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a LoginMobileModule that wraps this fragment as the
        // contract view, then injects into this fragment.
        DaggerLoginMobileComponent.builder().appComponent(appComponent).loginMobileModule(new LoginMobileModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_mobile, container, false);
        etMobile = view.findViewById(R.id.cet_mobile);
        etCode = view.findViewById(R.id.et_code);
        tvGetCode = view.findViewById(R.id.tv_get_code);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Checks run in order: an empty number shows one toast, and a number failing
        // RegexUtils.isMobileSimple shows another. Only a number passing both reaches the
        // presenter. getMobile trims first, so spaces alone count as empty.
        tvGetCode.setOnClickListener(v -> {
            String mobile = getMobile();
            if (StringUtils.isEmpty(mobile)) {
                ToastUtil.show2Txt(R.string.please_enter_mobile_number);
            } else if (!RegexUtils.isMobileSimple(mobile)) {
                ToastUtil.show2Txt(R.string.please_enter_mobile_number_true);
            } else {
                mPresenter.getSmsCode(mobile);
            }
        });
    }

    @Override
    public void responseSmsCode(String grantCode) {
        smsResult = grantCode;
        // A new TimeSmsCode is made on the get-code label for every reply, and the field keeps
        // only the newest one.
        timeSmsCode = new TimeSmsCode(tvGetCode);
        timeSmsCode.start();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no reply ever arrived, because the timer is only created in responseSmsCode.
        if (timeSmsCode != null) {
            timeSmsCode.cancel();
        }
    }

    public String getMobile() {
        // Returns an empty string before initView has found the field, so callers can test for
        // emptiness without a null check.
        return etMobile == null ? "" : etMobile.getText().toString().trim();
    }

    public String getSms() {
        return etCode == null ? "" : etCode.getText().toString().trim();
    }

    public String getSmsResult() {
        return smsResult;
    }
}
