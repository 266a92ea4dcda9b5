/*
 * Lets the user pick dev, qa or release as the environment. The choice is stored under
 * "environment" through SharedPreferencesUtils and shown as checked the next time the screen
 * opens. Only the stored value changes here: the toasts say the change takes effect after a
 * restart, and Api.BASE_ORG_URL is only logged.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.utils.SharedPreferencesUtils;
import com.quatatra.frame.util.ToastUtil;

public class ChangeEnvironmentActivity extends AppCompatActivity {

    @BindView(R.id.rg_change_env)
    RadioGroup rgChangeEnv;
    @BindView(R.id.rb_dev)
    RadioButton rbDev;
    @BindView(R.id.rb_qa)
    RadioButton rbQA;
    @BindView(R.id.rb_release)
    RadioButton rbRelease;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_environment);
        mUnbinder = ButterKnife.bind(this);
        // Any stored value other than "dev" or "qa" checks rbRelease, and so does the default
        // "master" used when nothing is stored. For example, a stored "qa" checks rbQA.
        String company = SharedPreferencesUtils.getInstance().getSP("environment", "master");

        if (company.equals("dev")) {
            rbDev.setChecked(true);

        } else if (company.equals("qa")) {
            rbQA.setChecked(true);
        } else {
            rbRelease.setChecked(true);
        }
        Log.d("BaseUrl", "当前BaseUrl----" + Api.BASE_ORG_URL);
        // The listener is attached after the initial setChecked, so restoring the stored choice
        // neither writes it again nor shows a toast.
        rgChangeEnv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_dev:
                        ToastUtil.show2Txt("切换到dev,重启后生效");
                        SharedPreferencesUtils.getInstance().putSP("environment", "dev");
                        break;
                    case R.id.rb_qa:
                        ToastUtil.show2Txt("切换到QA，重启后生效");
                        SharedPreferencesUtils.getInstance().putSP("environment", "qa");
                        break;
                    case R.id.rb_release:
                        ToastUtil.show2Txt("切换到Release，重启后生效");
                        // Release is stored as "master", the same value as the default read in
                        // onCreate.
                        SharedPreferencesUtils.getInstance().putSP("environment", "master");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the screen is gone.
        mUnbinder.unbind();
    }
}
